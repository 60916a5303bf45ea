/*
 * Connects FoodTypeOptionActivity's toolbar views to its fields and puts a debouncing click
 * listener on the search icon, the six category views and the search bar. Each listener forwards
 * to the activity's onClick. When only the activity is given, views are looked up in its decor
 * view, so binding must follow setting the content view. A missing or wrongly typed view throws
 * during construction. Each clicked view is held in a field so unbind can remove its listener;
 * unbind clears fields and listeners once and throws if called again.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class FoodTypeOptionActivity_ViewBinding implements Unbinder {
  private FoodTypeOptionActivity target;

  private View viewToolbarMenu;

  private View viewMeatEggsFresh;

  private View viewFruit;

  private View viewDairySnacks;

  private View viewOther;

  private View viewFrozen;

  private View viewRelativelayout;

  private View viewVegetables;

  @UiThread
  public FoodTypeOptionActivity_ViewBinding(FoodTypeOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodTypeOptionActivity_ViewBinding(final FoodTypeOptionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
    // The toolbar_menu view is both the toolbar_add field and a click source, so it is looked up
    // once and the same view is cast and given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_add' and method 'onClick'");
    target.toolbar_add = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_add'", ImageView.class);
    viewToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The category views are click sources only, with no field in the activity, so just the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.meat_eggs_fresh, "method 'onClick'");
    viewMeatEggsFresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fruit, "method 'onClick'");
    viewFruit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetables, "method 'onClick'");
    viewVegetables = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dairy_snacks, "method 'onClick'");
    viewDairySnacks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frozen, "method 'onClick'");
    viewFrozen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onClick'");
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout, "method 'onClick'");
    // In the activity's onClick, this view shares the toolbar_menu branch, so both open the search
    // screen.
    viewRelativelayout = view;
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
    FoodTypeOptionActivity target = this.target;
    // Nulling target first means a second unbind throws here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_logo = null;
    target.toolbar_add = null;
    target.toolbar_title = null;

    // All eight listeners set in the constructor are removed here. A clickable view added there
    // needs its own field and removal line here too, or it keeps a reference to the activity.
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
    viewMeatEggsFresh.setOnClickListener(null);
    viewMeatEggsFresh = null;
    viewFruit.setOnClickListener(null);
    viewFruit = null;
    viewVegetables.setOnClickListener(null);
    viewVegetables = null;
    viewDairySnacks.setOnClickListener(null);
    viewDairySnacks = null;
    viewFrozen.setOnClickListener(null);
    viewFrozen = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewRelativelayout.setOnClickListener(null);
    viewRelativelayout = null;
  }
}
