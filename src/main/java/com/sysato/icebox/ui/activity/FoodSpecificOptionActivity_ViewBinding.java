/*
 * Connects FoodSpecificOptionActivity's toolbar, tab strip, pager and tab-arrow buttons to its
 * fields. Clicks on the toolbar action button and the toolbar menu icon go to the activity's
 * onClick. Construction looks up every view by id, so it needs the layout already inflated, and it
 * throws on the first missing or wrongly typed view. Unbind reverses this exactly once: it nulls
 * the activity's fields, removes the two listeners, and throws if called again.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class FoodSpecificOptionActivity_ViewBinding implements Unbinder {
  private FoodSpecificOptionActivity target;

  private View viewToolbarActionButton;

  private View viewToolbarMenu;

  @UiThread
  public FoodSpecificOptionActivity_ViewBinding(FoodSpecificOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodSpecificOptionActivity_ViewBinding(final FoodSpecificOptionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The description string appears only in the exception message when the lookup fails. castView
    // then checks that the found view is a Button before it is stored.
    view = Utils.findRequiredView(source, R.id.toolbar_action_button, "field 'toolbar_action_button' and method 'onClick'");
    target.toolbar_action_button = Utils.castView(view, R.id.toolbar_action_button, "field 'toolbar_action_button'", Button.class);
    viewToolbarActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu' and method 'onClick'");
    target.toolbar_menu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
    viewToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are plain field bindings with no click wiring. The tab layout's id is
    // tableLayout, while the field is tabLayout, so renaming either one breaks the lookup at
    // runtime rather than at compile time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ib_prev_tab = Utils.findRequiredViewAsType(source, R.id.ib_prev_tab, "field 'ib_prev_tab'", ImageButton.class);
    target.ib_next_tab = Utils.findRequiredViewAsType(source, R.id.ib_next_tab, "field 'ib_next_tab'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSpecificOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_action_button = null;
    target.toolbar_menu = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ib_prev_tab = null;
    target.ib_next_tab = null;

    // Only the action button and the menu icon got listeners in the constructor, so only they are
    // detached. The other five views are simply dropped from the activity.
    viewToolbarActionButton.setOnClickListener(null);
    viewToolbarActionButton = null;
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
  }
}
