/*
 * Looks up the inventory screen's views by id under a root view and stores them in the activity's
 * fields. Taps on the toolbar menu, add, shopping cart and home views are routed to the activity's
 * onClick. Each route goes through a DebouncingOnClickListener, so a second tap that arrives
 * before the first has been handled is dropped. The four click views are also kept here, so unbind
 * can detach their listeners and clear every reference once the activity no longer needs them.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryManagementActivity_ViewBinding implements Unbinder {
  private InventoryManagementActivity target;

  /**
   * Held so that unbind can remove its listener; the same view also backs target.toolbar_menu.
   */
  private View toolbarMenuView;

  private View addView;

  private View shoppingCartView;

  private View homeView;

  @UiThread
  public InventoryManagementActivity_ViewBinding(InventoryManagementActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryManagementActivity_ViewBinding(final InventoryManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // really is an ImageView. The quoted text names the field and the method in the exception
    // thrown when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu' and method 'onClick'");
    target.toolbar_menu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.message_count_indicator = Utils.findRequiredViewAsType(source, R.id.message_count_indicator, "field 'message_count_indicator'", MessageCountIndicator.class);
    // The add, shopping cart and home views have no field on the activity. The references kept
    // here are the only ones, and unbind uses them to detach the listeners.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onClick'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so a second call throws instead of
    // clearing twice.
    this.target = null;

    target.toolbar = null;
    target.toolbar_logo = null;
    target.toolbar_menu = null;
    target.toolbar_title = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.message_count_indicator = null;

    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    addView.setOnClickListener(null);
    addView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
