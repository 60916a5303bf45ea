/*
 * Fills the fragment's RecyclerView field with the view whose id is recyclerview_food_select under
 * the given root; findRequiredViewAsType fails when that view is missing or of another type.
 */
package com.sysato.icebox.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class FoodSpecificFragment_ViewBinding implements Unbinder {
  private FoodSpecificFragment target;

  @UiThread
  public FoodSpecificFragment_ViewBinding(FoodSpecificFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_food_select, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Clears the target before the field, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FoodSpecificFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
