/*
 * Connects the message management fragment's toolbar views, message list and empty-message
 * placeholder to views found in a layout root. Each lookup fails if its id is missing or the view
 * has the wrong type. unbind() nulls those fields once and throws on a second call. The fragment's
 * setupViews and showOptions rely on these fields being set first.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;

public class PhoneMessageManagementFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as cleared.
   */
  private PhoneMessageManagementFragment target;

  @UiThread
  public PhoneMessageManagementFragment_ViewBinding(PhoneMessageManagementFragment target,
      View source) {
    this.target = target;

    // The toolbar and its parts must all exist in the fragment's layout, because the fragment
    // hides, relabels and recolours them without null checks.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
    target.toolbar_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_action_button = Utils.findRequiredViewAsType(source, R.id.toolbar_action_button, "field 'toolbar_action_button'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'recyclerView'", SupportEmptyRecyclerView.class);
    // The placeholder bound here is what the fragment passes to the recycler view as its empty
    // view.
    target.ll_not_message = Utils.findRequiredViewAsType(source, R.id.ll_not_message, "field 'll_not_message'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneMessageManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind() throw instead of clearing
    // twice.
    this.target = null;

    target.toolbar = null;
    target.toolbar_logo = null;
    target.toolbar_menu = null;
    target.toolbar_title = null;
    target.toolbar_action_button = null;
    target.recyclerView = null;
    target.ll_not_message = null;
  }
}
