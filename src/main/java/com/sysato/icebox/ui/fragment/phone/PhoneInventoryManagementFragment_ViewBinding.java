/*
 * Connects the inventory list fragment to its recycler view, refresh layout and empty placeholder,
 * found in a layout root, and clears those references in unbind(). A second unbind() throws.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhoneInventoryManagementFragment_ViewBinding implements Unbinder {
  private PhoneInventoryManagementFragment target;

  @UiThread
  public PhoneInventoryManagementFragment_ViewBinding(PhoneInventoryManagementFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SupportEmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The empty placeholder is bound as a plain View, so no type check is made on it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneInventoryManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call throw.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}
