/*
 * Drives a settings screen: rows open other activities or swap child fragments into
 * fl_settings_container, a log-out row asks for confirmation, and the version row runs an update
 * check, download and install. The fragment calls SettingsPresenter methods, and the view and
 * popup callbacks it overrides update toasts, dialogs, row visibility or the update popup. State
 * shared across these calls is the confirmation dialog, the logging-out loading dialog, the popup
 * and the version picked for download. startDownload does nothing until showVersionInfo has stored
 * a newer version, and install reads the file at the same APK_DOWNLOAD_PATH that startDownload
 * hands to the presenter.
 */
package com.sysato.icebox.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.peiqifresh.icebox.R;
import com.sysato.common.base.AppConstants;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.activity.AccountAndSecurityActivity;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.util.LoadingDialogs;
import com.sysato.icebox.base.fragment.FridgeBaseFragment;
import com.sysato.icebox.misc.AvatarContract;
import com.sysato.icebox.core.bean.AppVersion;
import com.sysato.icebox.presenter.SettingsPresenter;
import com.sysato.icebox.ui.activity.FeedbackActivity;
import com.sysato.icebox.ui.activity.FontSizeConfigActivity;
import com.sysato.icebox.ui.activity.GroupManagementActivity;
import com.sysato.icebox.ui.activity.SkinManageActivity;
import com.sysato.icebox.ui.widget.NewestVersionPopup;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * Registered with ARouter under this path so it can be created by route lookup. It passes itself
 * as the UpdateCallback when it builds NewestVersionPopup, and startDownload, install and cancel
 * implement that callback.
 */
@Route(path = "/app/mainSettings")
public class MainSettingsFragment extends FridgeBaseFragment<SettingsPresenter> implements View.OnClickListener,
        AvatarContract.View,
        NewestVersionPopup.UpdateCallback{
    /**
     * Confirmation dialog for logging out; built on first use and then reused, and dismissed from
     * onClick after either of its buttons is handled.
     */
    private Dialog logOutDialog;
    /**
     * Loading dialog shown while a log-out request runs; set by the confirm button and cleared by
     * onAvatarSaved, showAvatarUrl or showEmpty, each of which dismisses it and drops the
     * reference.
     */
    private Dialog loggingOutDialog;
    @BindView(R.id.tv_setting_software_version)
    TextView tv_setting_software_version;
    @BindView(R.id.bt_log_out)
    Button bt_log_out;
    @BindView(R.id.fl_grop_management)
    ViewGroup fl_grop_management;
    @BindView(R.id.fl_feedback_and_suggestions)
    ViewGroup fl_feedback_and_suggestions;
    @BindView(R.id.fl_account_management)
    ViewGroup fl_account_management;
    @BindView(R.id.fl_sw_version)
    FrameLayout fl_sw_version;
    @BindView(R.id.fl_about_us)
    FrameLayout fl_about_us;

    /**
     * Update popup for the latest newer version found; null until showVersionInfo finds one, which
     * is why the progress, done and error callbacks check it first.
     */
    private NewestVersionPopup updatePopup;
    /**
     * Version chosen for download; startDownload reads its path and sends no request while this is
     * still null.
     */
    private AppVersion latestVersion;

    /**
     * Accepts an archive only when it parses, carries at least one signature, names this app's
     * package, and its signature array equals the installed app's element by element in the same
     * order; a failed lookup of the installed package also returns false.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * When the signature check fails the file is deleted and a toast is shown; otherwise the
     * system package installer is opened for it.
     */
    private void installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkPath);
        if (!isSignedLikeThisApp(file)) {
            file.delete();
            showToast("安装包校验失败");
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.sysato.common.fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // addFlags must follow setFlags, because setFlags replaces every earlier flag;
            // swapping the two would lose the read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void showLogOutDialog(){


        if (logOutDialog == null || !logOutDialog.isShowing()) {

            if (logOutDialog == null){
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.common_white_dialog_layout, null, false);
                dialogView.findViewById(R.id.bt_negative).setOnClickListener(this);
                dialogView.findViewById(R.id.bt_positive).setOnClickListener(this);

                View dialogIcon = dialogView.findViewById(R.id.dialog_icon);
                dialogIcon.setVisibility(View.GONE);//删除图标，重新设置位置
                TextView tvTitle = (TextView) dialogView.findViewById(R.id.dialog_title);//提示标题
                tvTitle.setText(R.string.Confirm_log_out);//标题
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中

                logOutDialog = new CommonDialog(activity, (int) getResources().getDimension(R.dimen.common_white_dialog_width),
                        (int) getResources().getDimension(R.dimen.common_white_dialog_height));//弹出的对话框
                logOutDialog.setContentView(dialogView);
                logOutDialog.setCancelable(true);
            }
            logOutDialog.show();
        }

    }

    /**
     * Version row clicks go through RxView with throttleFirst: the first click calls
     * presenter.loadAvatar and further clicks within 2 seconds are dropped, so quick repeated taps
     * make one call.
     */
    private void setupCheckUpdateClick() {
        RxView.clicks(fl_sw_version)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.loadAvatar();
                    }
                })
                .subscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_settings;
    }

    @Override
    public void showVersionInfo(AppVersion version) {
        if (version.getVersion().equals("1.1.15")){
            showToast("当前已是最新版本");
            return;
        }
        String[] local = "1.1.15".split("\\.");//本地版本
        String[] server = version.getVersion().split("\\.");//服务器版本
        for (int i=0;i<server.length;i++){
            int localPart = i < local.length ? Integer.parseInt(local[i]) : 0;
            if (Integer.parseInt(server[i]) > localPart){
                updatePopup = new NewestVersionPopup(activity, this);
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .asCustom(updatePopup)
                        .show();
                // Stored only once the popup is shown, for startDownload to use.
                latestVersion = version;
                break;
            }else if (Integer.parseInt(server[i]) < localPart){
                showToast("当前已是最新版本");
                break;
            }
        }
    }

    @Override
    protected void initData() {
        // The displayed version is the same literal showVersionInfo compares against, so both have
        // to change together.
        tv_setting_software_version.setText("1.1.15");
        setupCheckUpdateClick();
    }

    /**
     * Forwards download progress to the popup when one exists and ignores it otherwise.
     */
    @Override
    public void showAvatarProgress(int progress) {
        if (updatePopup != null) {
            updatePopup.updateProgress(progress);
        }
    }

    @Override
    public void onNoAvatar() {
    }

    @Override
    public void onAvatarError(Throwable t) {

    }

    /**
     * Completes a log-out: closes the loading dialog, switches the rows to the same logged-out
     * layout onResume uses, then goes back.
     */
    @Override
    public void onAvatarSaved() {
        LoadingDialogs.dismissDialog(loggingOutDialog);
        loggingOutDialog = null;
        showToast(getString(R.string.logout_success));
        bt_log_out.setVisibility(View.GONE);
        fl_grop_management.setVisibility(View.GONE);
        fl_feedback_and_suggestions.setVisibility(View.VISIBLE);
        fl_account_management.setVisibility(View.GONE);
        activity.onBackPressed();
    }

    /**
     * Ends the log-out wait and shows the received string as a toast.
     */
    @Override
    public void showAvatarUrl(String avatarUrl) {
        LoadingDialogs.dismissDialog(loggingOutDialog);
        loggingOutDialog = null;
        showToast(avatarUrl);
    }

    @Override
    public String getFragmentName() {
        return getString(R.string.title_settings);
    }

    @Override
    public void showNickname(String nickname) {
        showToast(nickname);
    }

    /**
     * Switches the popup to its install prompt once the download reports completion.
     */
    @Override
    public void onUploadDone() {
        if (updatePopup != null) {
            updatePopup.showInstallPrompt();
        }
    }

    /**
     * Shows the error text inside the popup instead of a toast.
     */
    @Override
    public void showUploadMessage(String message) {
        if (updatePopup != null) {
            updatePopup.showDownloadError(message);
        }
    }

    /**
     * Closes the log-out loading dialog and changes nothing else.
     */
    @Override
    public void showEmpty() {
        LoadingDialogs.dismissDialog(loggingOutDialog);
        loggingOutDialog = null;
    }

    /**
     * 10000 is the request code install uses when opening the unknown-sources setting; the result
     * code is not checked, so installApk runs either way and its signature check still applies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            installApk(AppConstants.APK_DOWNLOAD_PATH);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //禁止fragment中软键盘中的控件触发事件后自动弹出键盘
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Handles every settings row plus the confirmation dialog's buttons. Cases that return skip
     * the final dismiss; bt_positive (after starting the log-out) and bt_negative break out so
     * logOutDialog.dismiss runs. A bt_positive click while logged out returns early and leaves the
     * dialog open. The two fragment cases replace the container and add to the back stack, so Back
     * returns here.
     */
    @SuppressLint("ResourceType")
    @OnClick({R.id.fl_about_us, R.id.fl_time_setting, R.id.fl_skin_switch, R.id.fl_font_size,
            R.id.fl_countdown_reminder, R.id.bt_log_out, R.id.fl_grop_management,
            R.id.fl_account_management, R.id.fl_feedback_and_suggestions})
    @Override
    public void onClick(View view) {
        FridgeBaseFragment fragment;
        FragmentTransaction transaction;
        switch (view.getId()) {
            case R.id.fl_time_setting://初始时间设置
                fragment = new InitialTimeSettingsFragment();
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_settings_container, fragment, "initialTimeSettings");
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            case R.id.fl_skin_switch://皮肤切换
                openActivity(SkinManageActivity.class);
                return;
            case R.id.fl_font_size://字体设置
                openActivity(FontSizeConfigActivity.class);
                return;
            case R.id.fl_countdown_reminder://倒计时提醒
                fragment = new TimeSettingsFragment();
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_settings_container, fragment, "timeSettings");
                transaction.addToBackStack(null);
                transaction.commit();
                return;

            case R.id.fl_grop_management://群组管理
                startActivity(new Intent(activity, GroupManagementActivity.class));
                return;
            case R.id.fl_account_management://账号安全
                openActivity(AccountAndSecurityActivity.class);
                return;
            case R.id.bt_log_out://退出登录
                showLogOutDialog();
                return;
            case R.id.fl_about_us://关于我们
                openActivity(AboutUsActivity.class);
                return;
            case R.id.fl_feedback_and_suggestions://意见反馈
                // Feedback needs a login; without one the login screen opens instead.
                if (!presenter.isLoggedIn()) {
                    showToast("请先登录账号！");
                    openActivity(DirectLoginActivity.class);
                    return;
                }
                openActivity(FeedbackActivity.class);
                return;
            case R.id.bt_positive:
                if (!presenter.isLoggedIn()) {
                    showToast("没有登录账号");
                    return;
                }
                // The loading dialog is opened before the request so whichever callback ends the
                // log-out has a dialog to dismiss.
                loggingOutDialog = LoadingDialogs.showLoadingDialog(activity, getString(R.string.logging_out));
                presenter.loadProfile();
                break;
            case R.id.bt_negative://取消退出
                break;
            default:
                return;
        }
        logOutDialog.dismiss();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Re-reads login state on every resume, so rows reflect a login or logout done on another
     * screen; the feedback row stays visible in both branches.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter.isLoggedIn()) {
            presenter.loadGroups();//判断是否登录，刷新用户信息
            bt_log_out.setVisibility(View.VISIBLE);
            fl_grop_management.setVisibility(View.VISIBLE);
            fl_feedback_and_suggestions.setVisibility(View.VISIBLE);
            fl_account_management.setVisibility(View.VISIBLE);
        } else {
            bt_log_out.setVisibility(View.GONE);
            fl_grop_management.setVisibility(View.GONE);
            fl_feedback_and_suggestions.setVisibility(View.VISIBLE);
            fl_account_management.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the remote path of the stored version and the local target file to the presenter.
     */
    @Override
    public void startDownload() {
        if (latestVersion != null) {
            presenter.updateProfile(latestVersion.getPath(), AppConstants.APK_DOWNLOAD_PATH);
        }
    }

    /**
     * From Android O an app needs the user's permission to install packages; without it the
     * settings page for this package opens, and installing continues in onActivityResult with code
     * 10000.
     */
    @Override
    public void install() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, 10000);
            } else {
                installApk(AppConstants.APK_DOWNLOAD_PATH);
            }
        } else {
            installApk(AppConstants.APK_DOWNLOAD_PATH);
        }
    }

    @Override
    public void cancel() {
        // cancel the download and delete the file
        presenter.disposeDownload();
        // Deleting a file that does not exist just returns false, so cancel also works before
        // anything was written.
        File file = new File(AppConstants.APK_DOWNLOAD_PATH);
        file.delete();
    }

}
