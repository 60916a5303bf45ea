/*
 * Binds the views of the shopping list layout to a PhoneShoppingListFragment's fields, and routes
 * clicks on eight of those views to the fragment's single onClick method. The constructor looks up
 * every view by id in the given root. Each clickable view is also kept in a private field so that
 * unbind can detach its listener after the fragment's fields have been cleared. unbind works once
 * per binding; a second call throws.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.CircleCheckBox;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhoneShoppingListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Null marks this binding as already released.
     */
    private PhoneShoppingListFragment target;

    /**
     * These eight fields hold the clickable views. They are kept apart from the fragment's fields
     * because unbind nulls the fragment's fields first and still needs these references to remove
     * the listeners.
     */
    private View viewAddShoppingItem;
    private View viewToolbarMenu;
    private View viewToolbarActionButton;
    private View viewPushProductShoppingCart;
    private View viewDelete;
    private View viewStoreAll;
    private View viewBuyAll;
    private View viewSelectAll;

    /**
     * This must run on the UI thread, and source must be an inflated root that contains every id
     * used below. If an id is missing or a view has the wrong class, the lookup throws, and the
     * quoted text names the field in the message.
     */
    @UiThread
    public PhoneShoppingListFragment_ViewBinding(final PhoneShoppingListFragment target, View source) {
        this.target = target;

        // One local variable is reused for each view that needs a field, a stored reference and a
        // listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
        // The view is fetched as a plain View first, so the same reference can be cast for the
        // fragment field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu' and method 'onClick'");
        target.toolbar_menu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
        viewToolbarMenu = view;
        // A DebouncingOnClickListener drops clicks that arrive before the previous click has
        // finished being posted, so a fast double tap reaches onClick once. All eight listeners
        // call the same onClick, which has to tell the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.action_menu_view = Utils.findRequiredViewAsType(source, R.id.action_menu_view, "field 'action_menu_view'", ActionMenuView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_action_button, "field 'toolbar_action_button' and method 'onClick'");
        target.toolbar_action_button = Utils.castView(view, R.id.toolbar_action_button, "field 'toolbar_action_button'", Button.class);
        viewToolbarActionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_push_product_shopping_cart, "field 'fl_push_product_shopping_cart' and method 'onClick'");
        target.fl_push_product_shopping_cart = Utils.castView(view, R.id.fl_push_product_shopping_cart, "field 'fl_push_product_shopping_cart'", FrameLayout.class);
        viewPushProductShoppingCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.mci_shopping_cart_count = Utils.findRequiredViewAsType(source, R.id.mci_shopping_cart_count, "field 'mci_shopping_cart_count'", MessageCountIndicator.class);
        // The field name differs from the layout id it is read from. Renaming either side means
        // this pairing must be updated too.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_buy_list, "field 'recyclerView'", SupportEmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // empty_view is bound as a plain View with no type check, so any view class in the layout
        // fits.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        view = Utils.findRequiredView(source, R.id.bt_add_shopping_item, "field 'bt_add_shopping_item' and method 'onClick'");
        target.bt_add_shopping_item = Utils.castView(view, R.id.bt_add_shopping_item, "field 'bt_add_shopping_item'", Button.class);
        viewAddShoppingItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.bottom_action_bar = Utils.findRequiredViewAsType(source, R.id.bottom_action_bar, "field 'bottom_action_bar'", FrameLayout.class);
        // bt_select_all is cast to CircleCheckBox, but its click still goes through the shared
        // onClick and not through a checked-change callback.
        view = Utils.findRequiredView(source, R.id.bt_select_all, "field 'bt_select_all' and method 'onClick'");
        target.bt_select_all = Utils.castView(view, R.id.bt_select_all, "field 'bt_select_all'", CircleCheckBox.class);
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'bt_delete' and method 'onClick'");
        target.bt_delete = Utils.castView(view, R.id.bt_delete, "field 'bt_delete'", Button.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_buy_all, "field 'bt_buy_all' and method 'onClick'");
        target.bt_buy_all = Utils.castView(view, R.id.bt_buy_all, "field 'bt_buy_all'", Button.class);
        viewBuyAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_store_all, "field 'bt_store_all' and method 'onClick'");
        target.bt_store_all = Utils.castView(view, R.id.bt_store_all, "field 'bt_store_all'", Button.class);
        viewStoreAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    /**
     * CallSuper means a subclass that overrides unbind must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared. A
        // repeated call then fails the null check and throws IllegalStateException.
        PhoneShoppingListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so it holds no views after unbinding. Fragment
        // code that reads these fields afterwards gets null.
        target.toolbar = null;
        target.toolbar_logo = null;
        target.toolbar_menu = null;
        target.toolbar_title = null;
        target.action_menu_view = null;
        target.toolbar_action_button = null;
        target.fl_push_product_shopping_cart = null;
        target.mci_shopping_cart_count = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.empty_view = null;
        target.bt_add_shopping_item = null;
        target.bottom_action_bar = null;
        target.bt_select_all = null;
        target.bt_delete = null;
        target.bt_buy_all = null;
        target.bt_store_all = null;

        // The listeners are removed from the stored views because each anonymous listener captures
        // target. Without this, the views would keep the fragment reachable after unbind.
        viewToolbarMenu.setOnClickListener(null);
        viewToolbarMenu = null;
        viewToolbarActionButton.setOnClickListener(null);
        viewToolbarActionButton = null;
        viewPushProductShoppingCart.setOnClickListener(null);
        viewPushProductShoppingCart = null;
        viewAddShoppingItem.setOnClickListener(null);
        viewAddShoppingItem = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewBuyAll.setOnClickListener(null);
        viewBuyAll = null;
        viewStoreAll.setOnClickListener(null);
        viewStoreAll = null;
    }
}
