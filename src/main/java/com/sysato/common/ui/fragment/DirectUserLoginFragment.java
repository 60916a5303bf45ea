/*
 * Screen for password login with two routes. The login button runs an Rx chain that trades account
 * and password for auth info, saves it, loads the mall user profile, optionally downloads the
 * avatar and then marks the user logged in. The merchant entrance button hands the same
 * credentials to AuthPresenter and waits for the showAuthResult or showAuthErrorMessage view
 * callback. The authInfo field is written inside the chain and read when the profile arrives, and
 * the account field carries the typed account from the merchant click to its success callback.
 * Forget-password and register buttons push their fragments onto the back stack.
 */
package com.sysato.common.ui.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.R;
import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.common.bus.RxBus;
import com.sysato.common.bus.Router;
import com.sysato.common.contract.AuthContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserAuthParams;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.event.Marker;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.presenter.AuthPresenter;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.common.ui.activity.BindInvitationCodeActivity;
import com.sysato.common.ui.widget.MaskableImageView;

import io.reactivex.ObservableSource;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class DirectUserLoginFragment extends BaseFragment<AuthPresenter> implements View.OnClickListener, AuthContract.AuthView {
    /**
     * Injected repository that attemptLogin calls directly for login, profile and avatar requests;
     * the presenter only holds the resulting subscription and stores results.
     */
    @Inject
    UserRepository dataManager;
    protected TextView titleView;
    protected EditText accountEdit;
    protected EditText passwordEdit;
    protected ImageButton showPwdButton;
    protected Button loginButton;
    protected LinearLayout loginPanel;
    protected Button forgetPwdButton;
    protected MaskableImageView logoImage;
    protected Button merchantEntranceButton;
    protected View rootView;
    /**
     * Auth info from the login response, set by saveAuthAndLoadUser before the profile request
     * starts, so the chain's onNext can read the user id from it.
     */
    private UserAuthInfo authInfo;
    /**
     * Created in initData; shown only on the merchant route and closed by showAuthResult or, after
     * a delay, by showAuthErrorMessage.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Account typed on the merchant route, kept so showAuthResult can store it when the
     * asynchronous authentication returns.
     */
    private String account;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_direct_user_login;
    }

    @Override
    protected void initView(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        accountEdit = (EditText) rootView.findViewById(R.id.et_account);
        passwordEdit = (EditText) rootView.findViewById(R.id.et_pwd);
        showPwdButton = (ImageButton) rootView.findViewById(R.id.ib_show_pwd);
        showPwdButton.setOnClickListener(this);
        loginButton = (Button) rootView.findViewById(R.id.bt_login);
        loginButton.setOnClickListener(this);
        loginPanel = (LinearLayout) rootView.findViewById(R.id.ll_login_panel);
        forgetPwdButton = (Button) rootView.findViewById(R.id.bt_forget_pwd);
        forgetPwdButton.setOnClickListener(this);
        merchantEntranceButton = (Button) rootView.findViewById(R.id.bt_merchant_entrance);
        merchantEntranceButton.setOnClickListener(this);
        rootView.findViewById(R.id.bt_register).setOnClickListener(this);
        titleView.setText(R.string.account_login);
        logoImage = (MaskableImageView) rootView.findViewById(R.id.toolbar_logo);
        logoImage.setOnClickListener(this);
        accountEdit.requestFocus();
    }

    @Override
    protected void initData() {
        // Prefills the account the presenter last stored; onUserLoggedIn and showAuthResult store
        // it on success, so the last successful account reappears here.
        accountEdit.setText(presenter.getAccount());
        loadingPopup = new XPopup.Builder(getContext()).asLoading();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_show_pwd) {
            // Remember the cursor before switching the input type and put it back afterwards, so
            // toggling visibility leaves the caret where the user was typing.
            int index = passwordEdit.getSelectionStart();
            int currentType = passwordEdit.getInputType();
            // Only the two exact text-password types toggle; e.g.
            // TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_PASSWORD becomes the visible variant with the
            // ic_display_pwd icon, and any other input type is left unchanged.
            if (currentType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showPwdButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_display_pwd));
            } else if (currentType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPwdButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide_pwd));
            }
            passwordEdit.setSelection(index);
        } else if (v.getId() == R.id.bt_login) {
            attemptLogin();
        } else if (v.getId() == R.id.bt_forget_pwd) {
            // Replaces the container content and adds to the back stack, so back, or that
            // fragment's own popBackStack, returns to this screen.
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, new RetrievePasswordFragment())
                    .addToBackStack(null).commit();
        } else if (v.getId() == R.id.bt_register) {
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, new RegisterFragment())
                    .addToBackStack(null).commit();
        } else if (v.getId() == R.id.bt_merchant_entrance) {

            // Merchant route: same emptiness check, but the request goes through the presenter and
            // the result arrives later via showAuthResult or showAuthErrorMessage rather than a
            // local observer.
            if (TextUtils.isEmpty(accountEdit.getText()) || TextUtils.isEmpty(passwordEdit.getText())) {
                showToast("账号和密码不能为空");
                return;
            }
            account = accountEdit.getText().toString();
            password = passwordEdit.getText().toString();
            UserAuthParams userAuthParams = new UserAuthParams();
            userAuthParams.setPrincipal(account);
            userAuthParams.setCredentials(password);
            presenter.authenticate(userAuthParams);
            loadingPopup.setTitle("登录中").show();

        } else if (v.getId() == R.id.toolbar_logo) {
            // The toolbar logo acts as a back button.
            activity.onBackPressed();
        }
    }

    private void attemptLogin() {
        if (TextUtils.isEmpty(accountEdit.getText()) || TextUtils.isEmpty(passwordEdit.getText())) {
            showToast("用户名或密码不能为空");
            return;
        }

        UserAuthParams userAuthParams = new UserAuthParams();
        userAuthParams.setPrincipal(accountEdit.getText().toString());
        userAuthParams.setCredentials(passwordEdit.getText().toString());
        DirectUserLoginFragment fragment = this;
        // Chain: appLogin on the io scheduler, plainHttpResponseTransformer yields the
        // UserAuthInfo, then saveAuthAndLoadUser stores it and switches to the profile request;
        // the second observeOn is needed because getUserInfo subscribes on io, so the profile is
        // delivered on the main thread for the UI work in onNext.
        presenter.addDisposable(dataManager.appLogin(userAuthParams).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                compose(RxTransformers.plainHttpResponseTransformer()).
                flatMap(fragment::saveAuthAndLoadUser).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<MallUserInfo>() {
                    @Override
                    public void onNext(MallUserInfo userInfoResponse) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setAvatar(userInfoResponse.getPic());
                        userInfo.setEmail(userInfoResponse.getUserMail());
                        userInfo.setNickname(userInfoResponse.getNickName());
                        userInfo.setRealName(userInfoResponse.getRealName());
                        // Sex string "F" maps to 1, anything else, including null, maps to 0; e.g.
                        // "M" gives 0.
                        userInfo.setSex("F".equals(userInfoResponse.getSex()) ? 1 : 0);
                        userInfo.setTel(userInfoResponse.getUserMobile());
                        userInfo.setUserMemo(userInfoResponse.getUserMemo());
                        // Account name and id both come from the auth user id, not the profile;
                        // the account name also keys the avatar cache path below.
                        userInfo.setAccountName(authInfo.getUserId());
                        userInfo.setInvitationCode(userInfoResponse.getInvitationCode());
                        userInfo.setFlag(userInfoResponse.getFlag());
                        userInfo.setId(authInfo.getUserId());

                        // With an avatar URL the login finishes only after the download settles;
                        // without one it finishes at once.
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            presenter.addDisposable(dataManager.downloadFile(userInfo.getAvatar(), AppUtils.getCacheFilePath(userInfo.getAccountName())).
                                    compose(RxTransformers.ioMainSingleTransformer()).
                                    subscribeWith(new DisposableObserver<File>() {
                                        @Override
                                        public void onNext(File file) {
                                            Logger.info("头像文件下载成功" + file.getAbsolutePath());
                                            onUserLoggedIn(userInfo);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed download still completes the login; any
                                            // partial file left at the cache path is deleted
                                            // first.
                                            Logger.error("头像文件下载失败" + Log.getStackTraceString(e));
                                            File cachedFile = new File(AppUtils.getCacheFilePath(userInfo.getAccountName()));
                                            if (cachedFile.exists()) {
                                                cachedFile.delete();
                                            }
                                            onUserLoggedIn(userInfo);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    }));
                        } else {
                            onUserLoggedIn(userInfo);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the login call, the transformer or the profile load lands
                        // here; the auth info that saveAuthAndLoadUser may already have saved is
                        // cleared.
                        showToast(AppUtils.getErrorMessage(e, "登录失败"));
                        presenter.clearUserAuthInfo();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void showAuthResult(UserAuthInfo info) {
        // Merchant success: flags merchant login, saves the returned info as the real auth info,
        // stores the account kept from the click, closes the popup, then posts a Marker on RxBus
        // and routes to the merchant order page.
        Logger.info("登录商家成功:" + info);
        presenter.setLoginMerchant(true);
        presenter.saveRealAuthInfo(info);
        presenter.setAccount(account);
        loadingPopup.dismiss();
        RxBus.getInstance().post(new Marker());
        Router.navigate("/mall/merchant/order");
    }

    @Override
    public void showAuthErrorMessage(String message) {
        // Reuses the loading popup to show the error text, closing it after 2000 ms.
        loadingPopup.setTitle(message).delayDismiss(2000L);
    }

    /**
     * Final step of the user-login route, reached on avatar success, avatar failure or no avatar:
     * persists status, account and user info, then pops this screen, posts UserInfoHolder on RxBus
     * and opens the main route unless PhoneMainActivity already roots a task.
     */
    private void onUserLoggedIn(UserInfo userInfo) {
        Logger.info("登录成功：" + userInfo);
        presenter.setLoginStatus(true);
        presenter.setAccount(userInfo.getAccountName());
        presenter.saveUserInfo(userInfo);
        showToast("登录成功");
        if (userInfo.needBindInvitationCode()) {
            // The invitation-code screen is opened before this screen is popped on the next line.
            openActivity(BindInvitationCodeActivity.class);
        }
        activity.onBackPressed();
        RxBus.getInstance().post(new UserInfoHolder(userInfo));
        if (!isActivityRunning("com.sysato.icebox.ui.activity.PhoneMainActivity")) {
            Router.navigate("/app/main");
        }
    }

    /**
     * Runs inside flatMap: records authInfo for onNext and saves it through the presenter before
     * the profile request is returned, so the save always precedes the profile call.
     */
    private ObservableSource<MallUserInfo> saveAuthAndLoadUser(UserAuthInfo userAuthInfo) throws Exception {
        authInfo = userAuthInfo;
        presenter.saveAuthInfo(userAuthInfo);
        return dataManager.getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 判断指定的 Activity 是否为某个运行中任务的根 Activity
     *
     * @param activityName Activity 的完整类名
     */
    private boolean isActivityRunning(String activityName) {
        // Checks at most 10 tasks returned by getRunningTasks; the base activity's class name must
        // equal the given name exactly.
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = manager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo taskInfo : tasksInfo) {
            if (taskInfo.baseActivity.getClassName().equals(activityName)) {
                return true;
            }
        }
        return false;
    }

}
