/*
 * Connects a ShoppingListActivity to its layout: each view field is filled from the source view by
 * id, and the toolbar menu icon and the add-item button both forward clicks to the activity's
 * single onClick. The two clickable views are kept in fields so unbind can detach their listeners;
 * unbind also nulls every view field and may be called only once.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingListActivity_ViewBinding implements Unbinder {
    private ShoppingListActivity target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View viewToolbarMenu;
    private View viewAddShoppingItem;

    @UiThread
    public ShoppingListActivity_ViewBinding(ShoppingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingListActivity_ViewBinding(final ShoppingListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
        // toolbar_menu is both a field and a click target, so it is found untyped first, kept for
        // its listener, then cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu' and method 'onClick'");
        target.toolbar_menu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
        viewToolbarMenu = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.action_menu_view = Utils.findRequiredViewAsType(source, R.id.action_menu_view, "field 'action_menu_view'", ActionMenuView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_buy_list, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The add button is a click target but not a field; both listeners pass the clicked view,
        // so the activity can tell the two apart by id.
        view = Utils.findRequiredView(source, R.id.bt_add_shopping_item, "method 'onClick'");
        viewAddShoppingItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
        target.toolbar_logo = null;
        target.toolbar_menu = null;
        target.toolbar_title = null;
        target.action_menu_view = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The anonymous listeners capture target, so they are removed here so that the views stop
        // referencing the activity.
        viewToolbarMenu.setOnClickListener(null);
        viewToolbarMenu = null;
        viewAddShoppingItem.setOnClickListener(null);
        viewAddShoppingItem = null;
    }
}
