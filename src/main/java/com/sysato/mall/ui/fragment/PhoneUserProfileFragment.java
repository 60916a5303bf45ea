/*
 * Hosts the personal center screen, a toolbar over a child fragment container. setupViews adds a
 * back stack listener that retitles the toolbar and toggles the logo, the menu and the message
 * button from the tag of the fragment in the container. loadLazyData brings back the fragment
 * tagged personalCenter, adding it once and later popping the whole child back stack. The toolbar
 * menu opens a QR scanner whose result goes out on RxBus, and onProgressChanged feeds the count
 * badge.
 */
package com.sysato.mall.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.common.bus.RxBus;
import com.sysato.common.bus.Router;
import com.sysato.common.callback.ProgressListener;
import com.sysato.common.core.event.IntentHolder;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.CommentContract;
import com.sysato.mall.presenter.CommentPresenter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/mall/userProfile")
public class PhoneUserProfileFragment extends MallBaseMainFragment<CommentPresenter>
        implements View.OnClickListener , ProgressListener, CommentContract.View {
    /**
     * Request code matched in onActivityResult to pick out the scanner's reply.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
    TextView toolbarTitle;

    ImageView toolbarLogo;

    ImageView toolbarMenu;

    FrameLayout settingsContainer;

    FrameLayout pushCartContainer;

    ImageView cartIcon;

    MessageCountIndicator cartCountIndicator;
    /**
     * Last count from onProgressChanged, kept so setupViews can show it if it arrived before the
     * indicator was bound.
     */
    private int cartCount;

    /**
     * Casts, so the fragment passed in must be a PersonalCenterFragment; loadLazyData passes the
     * one tagged personalCenter.
     */
    private static void refreshPersonalCenter(BaseFragment fragment) {
        ((PersonalCenterFragment) fragment).resetScroll();
    }

    /**
     * Uses startActivityForResult so the scanner's reply comes back to onActivityResult with
     * REQUEST_CODE_SCAN.
     */
    private void showOptions() {
        Intent intent = new Intent(activity,CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void setupViews() {
        toolbarTitle.setText(R.string.page_personal_center_title);
        toolbarLogo.setVisibility(View.GONE);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setImageResource(R.drawable.ic_qr_code);
        // Runs after each child back stack change: the title comes from whatever fragment now sits
        // in the container, and its tag picks the toolbar layout, e.g. popping from mainSettings
        // back to personalCenter hides the logo and shows the menu and message button; unlisted
        // tags leave visibility unchanged.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager fm = PhoneUserProfileFragment.this.getChildFragmentManager();
                BaseFragment  fragment = (BaseFragment) fm.findFragmentById(R.id.fl_settings_container);
                toolbarTitle.setText(fragment.getFragmentName());
                switch (fragment.getTag()) {
                    case "personalCenter":
                        toolbarLogo.setVisibility(View.GONE);
                        toolbarMenu.setVisibility(View.VISIBLE);
                        pushCartContainer.setVisibility(View.VISIBLE);
                        break;
                    case "mainSettings":
                    case "timeSettings":
                    case "initialTimeSettings":
                        toolbarLogo.setVisibility(View.VISIBLE);
                        toolbarMenu.setVisibility(View.GONE);
                        pushCartContainer.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        pushCartContainer.setVisibility(View.VISIBLE);

        // The cart slot is reused as a message button; onClick routes it to message management.
        cartIcon.setImageResource(R.drawable.ic_message);
        cartCountIndicator.setCount(cartCount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView(View view) {
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarLogo = view.findViewById(R.id.toolbar_logo);
        toolbarMenu = view.findViewById(R.id.toolbar_menu);
        settingsContainer = view.findViewById(R.id.fl_settings_container);

        pushCartContainer = view.findViewById(R.id.fl_push_product_shopping_cart);
        cartIcon = view.findViewById(R.id.iv_shopping_cart);
        cartCountIndicator = view.findViewById(R.id.mci_shopping_cart_count);

        toolbarMenu.setOnClickListener(this);
        pushCartContainer.setOnClickListener(this);
    }

    @Override
    public void onTabSelected(int position) {

    }

    @Override
    protected void onLayoutReady(View contentView) {
        needsRefresh();
    }

    /**
     * The indicator is null before initView, so the count is stored and applied later in
     * setupViews.
     */
    @Override
    public void onProgressChanged(int progress) {
        cartCount = progress;
        if(cartCountIndicator != null) {
            cartCountIndicator.setCount(progress);
        }
    }

    @Override
    protected boolean isDataLoaded() {
        return true;
    }

    @Override
    protected void loadLazyData() {
        FragmentManager fm = getChildFragmentManager();
        // Three cases: personalCenter is present but covered by another fragment, present and
        // shown, or not yet added.
        BaseFragment fragment = (BaseFragment) fm.findFragmentByTag("personalCenter");
        Fragment currentFragment = fm.findFragmentById(R.id.fl_settings_container);
        if(fragment != null) {
            if((currentFragment != fragment)) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; personalCenter was
                // added without addToBackStack, so it stays and becomes the shown fragment.
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                toolbarTitle.setText(fragment.getFragmentName());
                fm.executePendingTransactions();

                // 回退栈弹出后，延迟到主线程刷新个人中心
                AndroidSchedulers.mainThread().scheduleDirect(() -> refreshPersonalCenter(fragment), 10L, TimeUnit.MILLISECONDS);
            } else {
                ((PersonalCenterFragment) fragment).resetScroll();
            }
        } else {
            // commitAllowingStateLoss lets this add go through even after state is saved; the add
            // is not on the back stack, so later pops never remove it.
            fm.beginTransaction()
                .add(R.id.fl_settings_container, new PersonalCenterFragment(),  "personalCenter")
                .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean needsRefresh() {
        FragmentManager fm = getChildFragmentManager();
        // popBackStackImmediate throws once state is saved, hence the isStateSaved check first;
        // returns true only when an entry was popped, false on an empty stack.
        if(!fm.isStateSaved()  && fm.popBackStackImmediate()) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan is forwarded, wrapped in an IntentHolder for RxBus subscribers;
        // canceled or other requests are dropped.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            RxBus.getInstance().post(new IntentHolder(data));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.toolbar_menu) {
            showOptions();
        } else if(v.getId() == R.id.fl_push_product_shopping_cart) {
            Router.navigate("/app/message_management");
        }
    }
}
