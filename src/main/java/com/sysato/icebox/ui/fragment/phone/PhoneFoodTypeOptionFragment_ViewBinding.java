/*
 * Connects PhoneFoodTypeOptionFragment to its inflated layout. The constructor finds each required
 * view in the source tree and stores the toolbar views in the fragment's fields. It gives each
 * clickable view a debouncing listener that forwards to the fragment's onClick, and keeps its own
 * reference to that view so unbind can detach the listener later. The constructor runs on the UI
 * thread once the layout exists; unbind may run only once, and afterwards the fragment's view
 * fields are null.
 */
package com.sysato.icebox.ui.fragment.phone;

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

public class PhoneFoodTypeOptionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PhoneFoodTypeOptionFragment target;

  /**
   * Each view* field holds a clickable view only so unbind can clear its listener, since the
   * fragment keeps no field for these views.
   */
  private View viewRelativeLayout;

  private View viewFrozen;

  private View viewDairySnacks;

  private View viewFruit;

  private View viewMeatEggsFresh;

  private View viewOther;

  private View viewToolbarMenu;

  private View viewVegetables;

  @UiThread
  public PhoneFoodTypeOptionFragment_ViewBinding(final PhoneFoodTypeOptionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class. The quoted text names the member in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
    View view;
    // The menu view is both the toolbar_add field and a click target. It is looked up once, cast
    // for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_add' and method 'onClick'");
    target.toolbar_add = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_add'", ImageView.class);
    viewToolbarMenu = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // re-enabled on the main thread, so a fast double tap normally calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meat_eggs_fresh, "method 'onClick'");
    viewMeatEggsFresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fruit, "method 'onClick'");
    viewFruit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetables, "method 'onClick'");
    viewVegetables = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dairy_snacks, "method 'onClick'");
    viewDairySnacks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frozen, "method 'onClick'");
    viewFrozen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onClick'");
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container is bound the same way, so its taps also reach onClick, where its case does
    // nothing.
    view = Utils.findRequiredView(source, R.id.relativelayout, "method 'onClick'");
    viewRelativeLayout = view;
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
    // The local copy gives the null check and the clearing one snapshot. Clearing this.target
    // first makes any later unbind call throw.
    PhoneFoodTypeOptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.toolbar = null;
    target.toolbar_logo = null;
    target.toolbar_add = null;
    target.toolbar_title = null;

    // Each listener is removed before its reference is cleared, so a stale view can no longer call
    // back into the fragment.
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
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
  }
}
