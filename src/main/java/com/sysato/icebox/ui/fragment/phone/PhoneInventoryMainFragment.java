/*
 * Hosts the inventory screen: a ViewPager with two PhoneInventoryManagementFragment pages, food
 * type 0 first and food type 1 second, each shown as a tab with a custom icon view. The toolbar
 * swaps between a QR scan icon and a cancel button according to the current page's edit mode, kept
 * in step by tab and page listeners and by refreshToolbar. Tapping the QR icon gets camera
 * permission and opens the scanner, whose result returns through onActivityResult into
 * handleIntent. handleIntent reads invitation links, storage codes or classify icon names. Joining
 * a group goes through a confirmation dialog and the presenter; other codes open the food chooser
 * or post a classify on RxBus.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.common.base.fragment.BaseMainFragment;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.Constants;
import com.sysato.icebox.base.fragment.FridgeBaseMainFragment;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.holder.FoodClassifyHolder;
import com.sysato.icebox.sync.FoodClassifyDetailContract;
import com.sysato.icebox.presenter.JoinGroupPresenter;
import com.sysato.icebox.ui.activity.FoodTypeOptionActivity;
import com.sysato.icebox.ui.adapter.InventoryPagerAdapter;
import com.sysato.icebox.util.CollectionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneInventoryMainFragment extends FridgeBaseMainFragment<JoinGroupPresenter> implements FoodClassifyDetailContract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_logo)
    MaskableImageView toolbarLogo;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    MaskableImageView toolbar_menu;
    @BindView(R.id.toolbar_action_button)
    Button toolbar_action_button;
    @BindView(R.id.iv_float_add_food)
    MaskableImageView ivFloatAddFood;
    /**
     * Created in initData. getCurrentFragment treats null as not yet set up.
     */
    private InventoryPagerAdapter pagerAdapter;
    /**
     * Page last reported by the adapter's select listener. onFragmentSelected compares the other
     * pages to it.
     */
    private Fragment currentFragment;
    /**
     * Index 0 holds the food type 0 page and index 1 the food type 1 page. Tab positions,
     * getCurrentFragment and handleIntent rely on that order and on the size being two.
     */
    private List<PhoneInventoryManagementFragment> fragments;
    /**
     * Join group confirmation. showJoinGroupDialog checks it to avoid a second dialog, then
     * replaces it.
     */
    private Dialog dialog;
    /**
     * Request code for the scanner. onActivityResult handles only this code.
     */
    public static final int REQUEST_SCAN = 4;
    /**
     * Last text delivered by the scanner, kept after handleIntent returns.
     */
    String scanResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory_main;
    }

    @Override
    protected void setupViews() {

        toolbarLogo.setVisibility(View.GONE);

        toolbarTitle.setText(R.string.toobar_title_icebox_management);
        toolbar_menu.setVisibility(View.VISIBLE);
        toolbar_menu.setImageResource(R.drawable.ic_qr_code);
        toolbar_action_button.setText(R.string.cancel);

    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        PhoneInventoryManagementFragment refrigeratorManagementFragment = new PhoneInventoryManagementFragment();
        refrigeratorManagementFragment.setFoodType(0);

        PhoneInventoryManagementFragment freezerManagementFragment = new PhoneInventoryManagementFragment();
        freezerManagementFragment.setFoodType(1);

        // Adding the pages in this order puts food type 0 at position 0 and food type 1 at
        // position 1.
        fragments.add(refrigeratorManagementFragment);
        fragments.add(freezerManagementFragment);

        pagerAdapter = new InventoryPagerAdapter(getChildFragmentManager(), fragments);
        pagerAdapter.setTabSelectListener((fragment, position) -> onFragmentSelected(fragment, position));
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page. With two pages, getTabAt(0) and
        // getTabAt(1) below return tabs, so this call must come before them.
        tabLayout.setupWithViewPager(viewPager);
        // The decor view is passed only so the inflated tab gets layout params for a parent.
        // attachToRoot false keeps it detached so setCustomView can own it.
        TextView refrigerator = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab,
                (ViewGroup) activity.getWindow().getDecorView(), false);
        refrigerator.setText(refrigeratorManagementFragment.getFragmentName());
        refrigerator.setCompoundDrawablesWithIntrinsicBounds(refrigeratorManagementFragment.getIconRes(), 0, 0, 0);
        // Sets the gap between the tab icon and its text to 5 dp, converted to pixels.
        refrigerator.setCompoundDrawablePadding(AppUtils.dpToPx(activity, 5f));

        TextView freezer = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab,
                (ViewGroup) activity.getWindow().getDecorView(), false);
        freezer.setText(freezerManagementFragment.getFragmentName());
        freezer.setCompoundDrawablesWithIntrinsicBounds(freezerManagementFragment.getIconRes(), 0, 0, 0);
        freezer.setCompoundDrawablePadding(AppUtils.dpToPx(activity, 5f));

        tabLayout.getTabAt(0).setCustomView(refrigerator);
        tabLayout.getTabAt(1).setCustomView(freezer);
        // Both a tab listener and a page listener update the toolbar, so it follows the selection
        // whether the user taps a tab or swipes a page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateToolbarForPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateToolbarForPage(position);
            }
        });

    }

    /**
     * Makes every page that is in edit mode leave it. A null or empty list is skipped.
     */
    @Override
    public void onTabSelected(int position) {
        if (CollectionUtils.isNotEmpty(fragments)) {
            for (PhoneInventoryManagementFragment paused : fragments
                    ) {
                if (paused.isEditMode()) {
                    paused.exitEditMode();
                }

            }
        }

    }

    /**
     * Starts the scanner. Its result arrives in onActivityResult under REQUEST_SCAN.
     */
    private void showOptions() {
        Intent intent = new Intent(activity, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    /**
     * Starts the guide on the first page only, and depends on initData having filled fragments
     * first.
     */
    @Override
    protected void loadLazyData() {
        super.loadLazyData();
        fragments.get(0).startGuide();
    }

    /**
     * Answers for the visible page. Before the adapter and pages exist, it falls back to the base
     * rule.
     */
    @Override
    public boolean needsRefresh() {
        PhoneInventoryManagementFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            return currentFragment.needsRefresh();
        }
        return super.needsRefresh();
    }

    /**
     * Only extras with result_type 1 are handled; a missing key reads as 0, so the intent is
     * ignored. The scanned text is tested in order: an invitation link, then a storage:<digits>;
     * code, then a name from Constants.CLASSIFY_ICON_NAMES. Anything else ends in the invalid code
     * toast.
     */
    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                scanResult = bundle.getString("result_string");
                Logger.debug("扫描到了二维码：" + scanResult);
                // group invitation link: .../{inviteCode}/{groupId}/{groupName}
                if (scanResult != null && scanResult.startsWith("https://www.app-host.example/apis/p/client/g/%s/%s/%s".substring(0, 40))) {
                    // Group data comes from the last three path segments, counted from the end,
                    // and more than three segments are required. For a path ending in
                    // /ABC/42/Kitchen, groupName is Kitchen, groupId is 42 and inviteCode is ABC.
                    final Uri uri = Uri.parse(scanResult);
                    List<String> paths = uri.getPathSegments();
                    if (CollectionUtils.isNotEmpty(paths) && paths.size() > 3) {
                        String groupName = paths.get(paths.size() - 1);
                        String groupId = paths.get(paths.size() - 2);
                        String inviteCode = paths.get(paths.size() - 3);
                        // If the group id equals the signed-in account, ignoring spaces at either
                        // end, the scan is refused with a toast and no dialog opens.
                        if (groupId.trim().equals(presenter.getAccount().trim())) {
                            showToast("同一账号无法执行此操作！");
                            return;
                        }
                        showJoinGroupDialog(groupId, groupName, inviteCode);
                    }


                } else if (scanResult != null && scanResult.matches("^storage:\\d+;.*$")) {
                    // The id is the text between the first colon and the first semicolon, so
                    // storage:12;abc gives 12. The regex above ensures both marks exist and the id
                    // is all digits.
                    String id = scanResult.substring(scanResult.indexOf(":") + 1, scanResult.indexOf(";"));
                    // Long.valueOf still throws for a digit run too large for a long, and the
                    // catch turns that into the failure toast.
                    try {
                        Long storageID = Long.valueOf(id);
                        Intent intent1;
                        // A root classify id opens the chooser on that root, and a sub classify id
                        // opens it on its root. A food classify id is looked up and posted on
                        // RxBus as a FoodClassifyHolder, with a toast whether or not the lookup
                        // succeeds.
                        if (CollectionUtils.isRootClassify(storageID)) {
                            intent1 = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                            intent1.putExtra("root_classify_id", storageID.intValue());
                            startActivity(intent1);
                        } else if (CollectionUtils.isSubClassify(storageID)) {
                            intent1 = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                            intent1.putExtra("root_classify_id", (int) CollectionUtils.getRootClassifyId(storageID));
                            startActivity(intent1);
                        } else if (CollectionUtils.isFoodClassify(storageID)) {
                            FoodClassify foodClassify = presenter.getClassifyById(storageID.longValue());
                            if (foodClassify != null) {
                                RxBus.getInstance().post(new FoodClassifyHolder(foodClassify));
                                showToast("食材添加成功");
                            } else {
                                showToast("自动添加食材失败，请手动添加！");
                            }
                        } else {
                            showToast("自动添加食材失败，请手动添加！");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("自动添加食材失败，请手动添加！");
                    }
                } else {
                    // A name's position picks the root classify, three names per root, so index 7
                    // gives 7 / 3 + 1 = 3. A null or unknown result gives index -1 and the invalid
                    // toast. Page 1 is asked only when page 0 does not handle the intent, and the
                    // chooser opens only when neither page does.
                    int index = Arrays.asList(Constants.CLASSIFY_ICON_NAMES).indexOf(scanResult);
                    if (index >= 0 && fragments != null && fragments.size() == 2) {
                        if (!(fragments.get(0).handleIntentResult(intent) || fragments.get(1).handleIntentResult(intent))) {
                            Intent intent1 = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                            // three keys per root classify
                            intent1.putExtra("root_classify_id", (index / 3) + 1);
                            startActivity(intent1);
                        }
                    } else {
                        showToast("无效的二维码");
                    }
                }
            }
        }

    }

    /**
     * Confirms a successful group join with a toast.
     */
    @Override
    public void finishPage() {
        showToast(getString(R.string.join_group_success));
    }

    /**
     * Holds one scanned group's data for the dialog's buttons. showJoinGroupDialog creates a new
     * instance for each dialog.
     */
    private class JoinDialogClickListener implements View.OnClickListener {

        private String groupId;
        private String groupName;
        private String inviteCode;

        private JoinDialogClickListener(String groupId, String groupName, String inviteCode) {

            this.groupId = groupId;
            this.groupName = groupName;
            this.inviteCode = inviteCode;
        }

        /**
         * Positive while signed out shows a toast, opens the login screen and returns, leaving the
         * dialog open. While signed in, it passes the group id and invite code to the presenter
         * and dismisses the dialog.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_positive:
                    if (!presenter.isLoggedIn()) {
                        showToast("请先登录账号！");
                        openActivity(DirectLoginActivity.class);
                        return;
                    } else {
                        presenter.renameClassify(groupId, inviteCode);
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }

                case R.id.bt_negative:
                    if (dialog.isShowing())
                        dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * position comes from the tab or page listener and indexes fragments directly, so it must be 0
     * or 1.
     */
    private void updateToolbarForPage(int position) {
        if (CollectionUtils.isNotEmpty(fragments)) {
            PhoneInventoryManagementFragment fragment = fragments.get(position);
            setToolbarActionMode(fragment.isEditMode());
        }
    }

    /**
     * Every page other than the newly selected one gets onTabSelected(position). The selected page
     * is skipped by reference comparison, so only the pages left behind are notified.
     */
    private void onFragmentSelected(Fragment fragment, int position) {
        currentFragment = (BaseMainFragment) fragment;
        for (PhoneInventoryManagementFragment paused : fragments) {
            if (paused != currentFragment) {
                paused.onTabSelected(position);
            }
        }
    }

    /**
     * super runs first so the base class sees every result. Scan results with RESULT_OK then go to
     * handleIntent; cancelled scans and other request codes are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            handleIntent(data);
        }

    }

    /**
     * Returns early while a dialog is showing, so a second scan cannot stack another dialog on
     * top.
     */
    private void showJoinGroupDialog(String groupId, String groupName, String inviteCode) {
        if ((dialog != null && dialog.isShowing())) {
            return;
        }

        View dialogContentView = LayoutInflater.from(activity).inflate(R.layout.common_white_dialog_layout, null, false);
        JoinDialogClickListener listener = new JoinDialogClickListener(groupId, groupName, inviteCode);
        dialogContentView.findViewById(R.id.bt_negative).setOnClickListener(listener);
        dialogContentView.findViewById(R.id.bt_positive).setOnClickListener(listener);
        dialogContentView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView titleTV = (TextView) (dialogContentView.findViewById(R.id.dialog_title));
        titleTV.setText(String.format(getString(R.string.confirm_as_group_member), groupName));

        // Centres the title and halves its existing top margin in place; for example, a 25 px
        // margin becomes 12 px by integer division. The cast requires the title's parent in that
        // layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleTV.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin /= 2;

        dialog = new CommonDialog(activity, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));

        dialog.setContentView(dialogContentView);
        dialog.setCancelable(true);

        // setupWindow is applied to the dialog window now, and to the activity window again on
        // dismiss through onDialogDismiss.
        CollectionUtils.setupWindow(dialog.getWindow());
        dialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
        dialog.show();
    }

    /**
     * Handles taps on the toolbar menu, the toolbar cancel button and the floating add button.
     */
    @OnClick({R.id.toolbar_menu, R.id.toolbar_action_button, R.id.iv_float_add_food})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_menu:
                // If camera permission is already held, the scanner opens at once. Otherwise the
                // request is bound to this fragment's lifecycle, so a result after destroy is
                // dropped, and a denial does nothing.
                RxPermissions rxPermissions = new RxPermissions(activity);
                if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    showOptions();
                } else {
                    rxPermissions.request(Manifest.permission.CAMERA).compose(RxTransformers.bindUntilDestroy(this)).subscribe(granted -> onPermissionResult(granted));
                }
                break;
            // The cancel button takes only the visible page out of edit mode.
            case R.id.toolbar_action_button:
                PhoneInventoryManagementFragment currentFragment = getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.exitEditMode();
                }
                break;
            // Opens FoodTypeOptionActivity by class, with the chooser action attached.
            case R.id.iv_float_add_food:
                intent = new Intent(activity, FoodTypeOptionActivity.class);
                intent.setAction("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                startActivity(intent);
                break;

        }

    }

    /**
     * Returns the page at the pager's current item, or null before initData has created the
     * adapter and the list.
     */
    private PhoneInventoryManagementFragment getCurrentFragment() {
        if (pagerAdapter != null && CollectionUtils.isNotEmpty(fragments)) {
            return fragments.get(viewPager.getCurrentItem());
        }
        return null;
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            showOptions();
        }
    }

    /**
     * Package-visible entry that sets the toolbar from an edit mode flag.
     */
    void refreshToolbar(boolean editMode) {
        setToolbarActionMode(editMode);
    }

    /**
     * Edit mode shows the cancel button in place of the QR icon; otherwise the QR icon shows and
     * the button is hidden, so the two never show together.
     */
    private void setToolbarActionMode(boolean editMode) {
        if (editMode) {
            toolbar_action_button.setVisibility(View.VISIBLE);
            toolbar_menu.setVisibility(View.GONE);
        } else {
            toolbar_action_button.setVisibility(View.GONE);
            toolbar_menu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies setupWindow to the activity window once the join dialog closes, however it was
     * closed.
     */
    private void onDialogDismiss(DialogInterface d) {
        CollectionUtils.setupWindow(activity.getWindow());
    }

}
