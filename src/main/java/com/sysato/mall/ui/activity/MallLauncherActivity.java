/*
 * Hosts a two-page screen, a mall page and a personal-centre page, in a pager tied to a tab bar,
 * and prompts for notification access unless the presenter says it already did. initData drives
 * the setup: it binds the pager and tab views, creates both fragments, and gives the pager an
 * adapter that hands back those same two instances. It then links the tab bar to the pager and
 * runs the notification check. The presenter holds the flag that records whether the notification
 * prompt has been shown.
 */
package com.sysato.mall.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.lxj.xpopup.XPopup;
import com.sysato.common.core.bean.UserAuthParams;
import com.sysato.common.ui.widget.ControlScrollViewPager;
import com.sysato.common.util.NotificationConstants;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.FeedbackContract;
import com.sysato.mall.presenter.ShopInfoPresenter;
import com.sysato.mall.ui.fragment.MallMainFragment;
import com.sysato.mall.ui.fragment.PhoneUserProfileFragment;

public class MallLauncherActivity extends MallBaseActivity<ShopInfoPresenter> implements FeedbackContract.View {

    private final int initialTab = 1;
    private MallMainFragment mainFragment;
    private PhoneUserProfileFragment profileFragment;
    protected ControlScrollViewPager viewPager;
    protected TabLayout tabLayout;

    private void autoLogin() {
        UserAuthParams token = new UserAuthParams();
        token.setPrincipal("13000000000");
        token.setCredentials("password_placeholder");
        token.setIdentityCode("1234567890987654321");
        token.setSmsVerifyCode("123456");

        presenter.login(token);
    }

    /**
     * Must run before initData touches viewPager or tabLayout, which stay null until these
     * lookups.
     */
    private void bindViews() {
        viewPager = findViewById(R.id.csvp);
        tabLayout = findViewById(R.id.tl);
    }

    private void requestOverlayPermission() {
        // permission
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Shows the prompt only when notifications are off and the presenter's refuse flag is not yet
     * set. Confirming opens the notification settings; the other button runs doNothing.
     */
    private void checkNotificationPermission() {
        if (!NotificationConstants.isNotificationEnabled(this) && !presenter.isRefuseNotifyAccess()) {
            new XPopup.Builder(this)
                    .asConfirm("温馨提示", "为获得更好的体验，请打开通知权限！",
                            "残忍拒绝", "确定", () -> openPermissionSettings(), () -> doNothing(), false)
                    .bindLayout(R.layout.default_mall_dialog)
                    .show();
            // The flag is set as soon as the dialog is shown, whichever button is pressed, so
            // later checks skip the prompt while the presenter keeps it set.
            presenter.setRefuseNotifyAccess(true);
        }
    }

    /**
     * Empty cancel callback, so the dialog simply closes.
     */
    private static void doNothing() {

    }

    private void openPermissionSettings() {
        NotificationConstants.openNotificationSettings(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_launcher;
    }

    @Override
    protected void initData() {
        bindViews();
        // init Fragments
        mainFragment = new MallMainFragment();
        profileFragment = new PhoneUserProfileFragment();

        viewPager.setScrollable(false);
        // FragmentPagerAdapter calls getItem only when the fragment for a page is not already in
        // the FragmentManager, so the two fields are the instances the pager shows.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? mainFragment : profileFragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "商城" : "个人中心";
            }
        });
        // Needs the adapter set first. It builds one tab per page, labelled from getPageTitle, and
        // keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    profileFragment.onTabSelected(0);
                } else {
                    mainFragment.onTabSelected(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        checkNotificationPermission();

        hasData();
    }

    @Override
    protected void initView() {

    }
}
