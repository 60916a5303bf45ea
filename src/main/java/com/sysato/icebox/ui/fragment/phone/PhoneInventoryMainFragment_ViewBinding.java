/*
 * Connects the phone inventory screen's fragment fields to views found in a layout root, and sends
 * clicks on three of those views to one handler on the fragment. The constructor looks up the
 * toolbar, tab and pager views and the floating add button, and stores each clickable view so that
 * the click can be undone later. unbind() reverses this once: it clears the fragment's fields,
 * then detaches the listeners through the stored views.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.MaskableImageView;

public class PhoneInventoryMainFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(), where it becomes null; a null value is how a second
   * unbind() is detected.
   */
  private PhoneInventoryMainFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, because unbind() nulls
   * those fields before it removes the listeners.
   */
  private View toolbarMenuView;

  private View actionButtonView;

  private View floatAddFoodView;

  @UiThread
  public PhoneInventoryMainFragment_ViewBinding(final PhoneInventoryMainFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbarLogo'", MaskableImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The lookup fails when the id is absent from the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu' and method 'onViewClicked'");
    target.toolbar_menu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_menu'", MaskableImageView.class);
    toolbarMenuView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same onViewClicked, so the handler has to tell them
        // apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_action_button, "field 'toolbar_action_button' and method 'onViewClicked'");
    target.toolbar_action_button = Utils.castView(view, R.id.toolbar_action_button, "field 'toolbar_action_button'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_float_add_food, "field 'ivFloatAddFood' and method 'onViewClicked'");
    target.ivFloatAddFood = Utils.castView(view, R.id.iv_float_add_food, "field 'ivFloatAddFood'", MaskableImageView.class);
    floatAddFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneInventoryMainFragment target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLogo = null;
    target.toolbarTitle = null;
    target.toolbar_menu = null;
    target.toolbar_action_button = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivFloatAddFood = null;

    // Listeners are removed so the views no longer call back into a fragment whose views are gone.
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    floatAddFoodView.setOnClickListener(null);
    floatAddFoodView = null;
  }
}
