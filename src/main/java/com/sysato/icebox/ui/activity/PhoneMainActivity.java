/*
 * Hosts a five-tab phone main screen whose bottom navigation bar switches between inventory,
 * shopping list, mall, cart and profile fragments. It also serves as the view for the app update
 * presenter. initData builds the tabs, requests storage and location permissions, reads the
 * routing extras, wires the double-press exit stream and schedules a version check five seconds
 * later. When a newer version is reported, a popup drives the flow: startDownload, then the
 * progress and completion callbacks, then install, which may first open the unknown-sources
 * settings and resume in onActivityResult. Several presenter callbacks and onResume recount
 * pending items and push that count to the profile tab.
 */
package com.sysato.icebox.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.next.easynavigation.constant.Anim;
import com.peiqifresh.icebox.R;
import com.sysato.common.base.AppConstants;
import com.sysato.common.base.fragment.BaseMainFragment;
import com.sysato.common.bus.Router;
import com.sysato.common.callback.ProgressListener;
import com.sysato.common.callback.PageListener;
import com.sysato.common.ui.widget.SkinEasyNavigationBar;
import com.sysato.common.util.NotificationConstants;
import com.sysato.common.util.TopActivityHelper;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.bean.AppVersion;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.presenter.AppUpdatePresenter;
import com.sysato.icebox.service.RefreshDataService;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryMainFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragment;
import com.sysato.icebox.ui.widget.NewestVersionPopup;
import com.sysato.icebox.util.CollectionUtils;
import com.sysato.icebox.weather.AppVersionContract;
import com.sysato.mall.ui.fragment.MallMainFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Phone main
 *
 */
@Route(path = "/app/main")
public class PhoneMainActivity extends FridgeBaseActivity<AppUpdatePresenter> implements PageListener,
        AppVersionContract.View, NewestVersionPopup.UpdateCallback {

    @BindView(R.id.navigationBar)
    SkinEasyNavigationBar navigationBar;
    private PhoneInventoryMainFragment inventoryFragment;
    private PhoneShoppingListFragment shoppingListFragment;
    private Fragment mallFragment;
    private Fragment cartFragment;
    private Fragment profileFragment;
    private String[] navigationTitles;
    private final int initialTab = 1;
    /**
     * Icons are matched to tabs by index, so this order, and the order of the selected icons
     * below, must follow the order in which initData adds the fragments.
     */
    private int[] navIcons = {
            R.drawable.ic_navigation_fridge,
            R.drawable.ic_navigation_shopping_list,
            R.drawable.ic_navigation_mall,
            R.drawable.ic_navigation_shopping_cart,
            R.drawable.ic_navigation_personal_center
    };
    private int[] navSelectedIcons = {
            R.drawable.ic_navigation_fridge_select,
            R.drawable.ic_navigation_shopping_list_select,
            R.drawable.ic_navigation_mall_select,
            R.drawable.ic_navigation_shopping_cart_select,
            R.drawable.ic_navigation_personal_center_select
    };
    /**
     * Tab positions come from insertion order in initData: 0 inventory, 1 shopping list, 2 mall, 3
     * cart, 4 profile. onPageSelected and handleMessageIntent depend on these positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set from the intent's "store" extra each time handleMessageIntent runs. Together with
     * message, it decides which screen is opened.
     */
    @Autowired(name = "store")
    public boolean store;
    @Autowired(name = "message")
    public boolean message;
    /**
     * Assigned only in switchFragment, so it stays null until the navigation bar reports a tab
     * selection.
     */
    private BaseMainFragment currentFragment;
    private static final long EXIT_INTERVAL = 2000;
    //控制几帧事件内双击返回按钮
    private io.reactivex.subjects.PublishSubject<Boolean> backPressSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Created only when a newer version is found. The progress, completion and download-error
     * callbacks do nothing while it is null.
     */
    private NewestVersionPopup updatePopup;
    /**
     * Kept so startDownload knows which package path to fetch once the user accepts the update.
     */
    private AppVersion appVersion;

    private void openNotificationSettings() {
        NotificationConstants.openNotificationSettings(this);
    }

    private void checkAppVersion() {
        presenter.loadVersion();
    }

    /**
     * Makes the chosen fragment current, then calls onTabSelected(index) on every other fragment
     * so hidden tabs learn which index is showing. The newly current fragment is not notified.
     * Every element of fragments must be a BaseMainFragment, or the cast throws
     * ClassCastException.
     */
    private void switchFragment(Fragment fragment, int index) {
        currentFragment = (BaseMainFragment) fragment;
        for (Fragment f : fragments) {
            if (f != currentFragment) {
                ((BaseMainFragment) f).onTabSelected(index);
            }
        }
    }

    private static void onPermissionDenied() {

    }

    /**
     * Receives the location permission result. granted is not inspected, so the relocation and the
     * notification check run whether or not it was granted.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        // Relocation happens only when the mall tab is the current one.
        if (currentFragment == mallFragment) {
            ((MallMainFragment) mallFragment).relocate();
        }
        checkNotificationPermission();
    }

    private void installApk(String appPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(appPath);
        Uri uri;
        // From Android N a plain file URI cannot be handed to another app, so a FileProvider
        // content URI is used with a read grant. Older versions accept Uri.fromFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Like showResult and onNoUpdate, this only recounts the profile tab's badge.
     */
    @Override
    public void showChecking() {
        refreshMessageBadge();
    }

    /**
     * Runs checkAppVersion once on the main thread after five seconds. The task is registered with
     * the presenter's disposables, so disposing them cancels a pending check.
     */
    private void scheduleVersionCheck() {
        presenter.addDisposable(AndroidSchedulers.mainThread()
                .scheduleDirect(this::checkAppVersion, 5, TimeUnit.SECONDS));
    }

    /**
     * Status 0 selects the small layout (icon size 27, bottom margin 18). Any other value selects
     * the large one (43 and 30), the same pairs initData chooses by skin.
     */
    @Override
    public void onStatusChanged(int developStatus) {
        super.onStatusChanged(developStatus);

        if (developStatus == 0) {
            setSmallNavigation();
        } else {
            setLargeNavigation();
        }
    }

    /**
     * Shows the prompt only when notifications are off and the presenter's refusal flag is clear.
     * The flag is set right after the dialog is shown, whichever button is pressed, so the dialog
     * is not shown again while the flag stays set.
     */
    private void checkNotificationPermission() {
        if (!NotificationConstants.isNotificationEnabled(this) && !presenter.isRefuseNotifyAccess()) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.asConfirm("温馨提示",
                    "为获得更好的体验，请打开通知权限！", "残忍拒绝", "确定", this::openNotificationSettings, PhoneMainActivity::onPermissionDenied, false)
                    .bindLayout(R.layout.default_mall_dialog)
                    .show();
            presenter.setRefuseNotifyAccess(true);
        }
    }

    /**
     * The overlay check exists only from API 23. The settings screen is opened with request code
     * 1, which onActivityResult does not act on.
     */
    private void checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Compares the server version with the fixed local version "1.1.15" and opens the update popup
     * only when the server version is higher.
     */
    @Override
    public void showVersion(AppVersion version) {
        Activity curActivity = TopActivityHelper.getInstance().getActivity();
        // The popup is attached to the top activity. If there is none, or it is not current, the
        // check is retried in five seconds.
        if (curActivity == null || !TopActivityHelper.isCurrentActivity(curActivity)) {
            // Try again later, when this screen is on top
            scheduleVersionCheck();
            return;
        }
        if (!version.getVersion().equals("1.1.15")) {
            boolean shouldUpdate = false;
            String[] localVersions = "1.1.15".split("\\.");
            String[] remoteVersions = version.getVersion().split("\\.");
            // Compare the version segments numerically, from the first one on
            for (int i = 0; i < remoteVersions.length; i += 1) {
                try {
                    int local = i < localVersions.length ? Integer.parseInt(localVersions[i]) : 0;
                    if (Integer.parseInt(remoteVersions[i]) > local) {
                        shouldUpdate = true;
                        break;
                    }
                    if (Integer.parseInt(remoteVersions[i]) < local) {
                        break;
                    }
                } catch (NumberFormatException e) {
                    CrashReport.postCatchedException(e);
                    return;
                }
            }
            if (shouldUpdate) {
                updatePopup = new NewestVersionPopup(curActivity, this);
                updatePopup.setForceUpdate(version.isForceUpdate());
                // Touches outside never close the popup, and a forced update cannot be closed with
                // the back key either.
                new XPopup.Builder(curActivity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(!version.isForceUpdate())
                        .asCustom(updatePopup)
                        .show();
                appVersion = version;
            }
        }
    }

    @Override
    public void showResult(Object str) {
        refreshMessageBadge();
    }

    @Override
    public void onNoUpdate() {
        refreshMessageBadge();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_main;
    }

    @Override
    public void showProgress(int progress) {
        if (null != updatePopup) {
            updatePopup.updateProgress(progress);
        }
    }

    /**
     * Sets the badge of tab index 3, the cart tab, using position as the count.
     */
    @Override
    public void onPageSelected(int position) {
        navigationBar.setMsgPointCount(3, position);
    }

    @Override
    public void onDownloadDone() {
        if (null != updatePopup) {
            updatePopup.showInstallPrompt();
        }
    }

    @Override
    protected void initData() {
        inventoryFragment = new PhoneInventoryMainFragment();
        fragments.add(inventoryFragment);
        shoppingListFragment = new PhoneShoppingListFragment();
        fragments.add(shoppingListFragment);
        // The mall, cart and profile fragments are fetched from the router by path. The casts in
        // switchFragment and refreshMessageBadge require them to be BaseMainFragment instances,
        // and the profile fragment must also be a ProgressListener.
        mallFragment = Router.getFragment("/mall/main");
        fragments.add(mallFragment);
        cartFragment = Router.getFragment("/mall/shopping_cart_fragment");
        fragments.add(cartFragment);
        profileFragment = Router.getFragment("/mall/userProfile");
        fragments.add(profileFragment);
        navigationTitles = getResources().getStringArray(R.array.navigation_item_title);
        // Icon size and bottom margin follow the skin: 27 and 18 for the default skin, otherwise
        // 43 and 30, matching setSmallNavigation and setLargeNavigation.
        navigationBar
                .titleItems(navigationTitles)
                .normalIconItems(navIcons)
                .selectIconItems(navSelectedIcons)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .smoothScroll(false)
                .mode(0)
                .iconSize(isDefaultSkin() ? 27 : 43)
                .scaleType(ImageView.ScaleType.FIT_XY)
                .anim(Anim.ZoomIn)
                .msgPointLeft(-10)
                .msgPointTop(-14)
                .hintPointSize(7)
                .msgPointSize(14)
                .navigationBackground(R.color.color_navigation_view_background)
                .normalTextStyle(R.style.style_navigation_text_normal)
                .selectTextStyle(R.style.style_navigation_text_select)
                .tabMarginBottom(isDefaultSkin() ? 18 : 30)
                .setOnTabSelectListener((fragment, position) -> switchFragment(fragment, position))
                .build();
        RxPermissions rxPermissions = new RxPermissions(this);
        // The storage request's result is ignored. The location result goes to onPermissionResult.
        presenter.addDisposable(rxPermissions.request(AppConstants.WRITE_STORAGE_PERMISSIONS)
                .subscribe());
        presenter.addDisposable(rxPermissions.request(AppConstants.LOCATION_PERMISSIONS)
                .subscribe(this::onPermissionResult));
        // Runs after build() because it may select the mall tab on the finished bar.
        handleMessageIntent();
        // Each press is debounced by 100 ms, so a burst counts once, and each surviving press
        // shows the press-again-to-exit toast. timeInterval measures the gap since the previous
        // surviving press; the first gap is measured from subscription, so skip(1) drops it.
        // Example: presses at 0 and 1500 ms emit at 100 and 1600, a gap of 1500 < 2000, so the
        // activity finishes. A second press after more than 2000 ms only shows the toast again.
        presenter.addDisposable(backPressSubject.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        showToast("再按一次退出");
                    }
                })
                .timeInterval(TimeUnit.MILLISECONDS)
                .skip(1)
                .filter(new io.reactivex.functions.Predicate<io.reactivex.schedulers.Timed<Boolean>>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull io.reactivex.schedulers.Timed<Boolean> timed) throws Exception {
                        return timed.time() < EXIT_INTERVAL;
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<io.reactivex.schedulers.Timed<Boolean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull io.reactivex.schedulers.Timed<Boolean> timed) throws Exception {
                        finish();
                    }
                })
        );
        scheduleVersionCheck();
        // The refresh service is started, with its delayed-refresh action, only for a logged-in
        // user.
        if (presenter.isLoggedIn()) {
            startService(new Intent(this, RefreshDataService.class).setAction(RefreshDataService.ACTION_REFRESH_DELAY));
        }
    }

    /**
     * Injects store and message from the current intent. It opens message management only when
     * message is true and store is false; every other combination selects the mall tab (index 2).
     */
    private void handleMessageIntent() {
        ARouter.getInstance().inject(this);
        if (!store && message) {
            Router.navigate("/app/message_management");
        } else {
            navigationBar.selectTab(fragments.indexOf(mallFragment));
        }
    }

    private void setSmallNavigation() {
        navigationBar.iconSize(27);
        navigationBar.tabMarginBottom(18);
    }

    private void setLargeNavigation() {
        navigationBar.iconSize(43);
        navigationBar.tabMarginBottom(30);
    }

    @Override
    public void showDialog(String msg) {
        if (null != updatePopup) {
            updatePopup.showDownloadError(msg);
        }
    }

    @Override
    protected void initView() {

    }

    public String getCurrentAccount() {
        return presenter.getAccount();
    }

    /**
     * Counts ExpiredFood entries whose isExpired() is false, plus group applications whose dispose
     * result is 0, and sends the total to the profile tab. Example: three foods with one expired,
     * and applications with results 0 and 1, give 2 + 1 = 3. A list that fails isNotEmpty adds
     * nothing.
     */
    public void refreshMessageBadge() {
        List<ExpiredFood> expired = presenter.getExpiredFoods();
        List<GroupApplication> groupApplications = presenter.getGroupApplications();
        int notificationCount = 0;
        if (CollectionUtils.isNotEmpty(expired)) {
            for (ExpiredFood food : expired) {
                if (!food.isExpired()) {
                    notificationCount += 1;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(groupApplications)) {
            for (GroupApplication application : groupApplications) {
                if (application.getDisposeResult() == 0) {
                    notificationCount += 1;
                }
            }
        }
        ((ProgressListener) profileFragment).onProgressChanged(notificationCount);
    }

    public int getNavigationHeight() {
        return (int) navigationBar.getNavigationHeight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10000 comes from install after the unknown-sources settings screen. Installation
        // is attempted on return whatever resultCode is.
        if (requestCode == 10000) {
            installApk(AppConstants.APK_DOWNLOAD_PATH);
        }
    }

    /**
     * A current fragment whose needsRefresh() is true consumes the back press. Otherwise the press
     * feeds the exit stream set up in initData.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment.needsRefresh()) {
            return;
        }
        backPressSubject.onNext(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so the injection in handleMessageIntent reads the new extras
        // instead of those of the launching intent.
        setIntent(intent);
        handleMessageIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMessageBadge();
    }

    public SkinEasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * Does nothing until showVersion has stored a version. It downloads to the fixed path that
     * install and cancel also use.
     */
    @Override
    public void startDownload() {
        if (null != appVersion) {
            presenter.downloadUpdate(appVersion.getPath(), AppConstants.APK_DOWNLOAD_PATH);
        }
    }

    /**
     * From Android O the app needs permission to install unknown apps. Without it, the settings
     * screen is opened with request code 10000 and installation resumes in onActivityResult.
     */
    @Override
    public void install() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                Uri packageUri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, 10000);
                return;
            }
        }
        installApk(AppConstants.APK_DOWNLOAD_PATH);
    }

    /**
     * Stops the download and deletes whatever has been written to the download path.
     */
    @Override
    public void cancel() {
        presenter.cancelDownload();
        new File(AppConstants.APK_DOWNLOAD_PATH).delete();
    }

}
