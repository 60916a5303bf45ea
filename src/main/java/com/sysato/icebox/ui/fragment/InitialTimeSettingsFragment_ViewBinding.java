/*
 * Binds the fragment's RecyclerView and reset button from the root view by id, and sends reset
 * clicks to the fragment's onClick through a DebouncingOnClickListener. The button is kept in
 * resetButtonView so unbind can take its click listener off again. unbind clears the target before
 * anything else, so a second call throws IllegalStateException.
 */
package com.sysato.icebox.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class InitialTimeSettingsFragment_ViewBinding implements Unbinder {
  private InitialTimeSettingsFragment target;

  private View resetButtonView;

  @UiThread
  public InitialTimeSettingsFragment_ViewBinding(final InitialTimeSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_initial_time_settings_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_reset_button, "method 'onClick'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onClick's switch sees the id bt_reset_button
        // and opens the reset dialog.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialTimeSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops a later click from reaching a fragment whose bindings are
    // already cleared.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
