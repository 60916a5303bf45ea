/*
 * Binds the activity's navigationBar field to the view with that id, searching the window's decor
 * view by default. It clears the field on unbind. A missing or wrongly typed view makes binding
 * fail.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.SkinEasyNavigationBar;

public class PhoneMainActivity_ViewBinding implements Unbinder {
  private PhoneMainActivity target;

  @UiThread
  public PhoneMainActivity_ViewBinding(PhoneMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneMainActivity_ViewBinding(PhoneMainActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", SkinEasyNavigationBar.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    PhoneMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw the exception above.
    this.target = null;

    target.navigationBar = null;
  }
}
