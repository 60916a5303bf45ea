/*
 * Binds AddIngredientsActivity's recyclerView field to the view with id recyclerview_food_select
 * and clears it on unbind; the one-argument constructor searches the activity's decor view.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class AddIngredientsActivity_ViewBinding implements Unbinder {
  private AddIngredientsActivity target;

  @UiThread
  public AddIngredientsActivity_ViewBinding(AddIngredientsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIngredientsActivity_ViewBinding(AddIngredientsActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_food_select, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AddIngredientsActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
