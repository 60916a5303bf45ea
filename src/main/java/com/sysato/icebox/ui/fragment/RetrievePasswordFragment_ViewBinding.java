/*
 * Butter Knife binding that fills RetrievePasswordFragment's six view fields from a root view and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * fails when the id is absent or the view has another type. unbind may run only once; afterwards
 * the fragment keeps no references to those views.
 */
package com.sysato.icebox.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class RetrievePasswordFragment_ViewBinding implements Unbinder {
  private RetrievePasswordFragment target;

  @UiThread
  public RetrievePasswordFragment_ViewBinding(RetrievePasswordFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the lookup fails.
    target.et_telephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'et_telephone'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    target.tv_get_auth_code = Utils.findRequiredViewAsType(source, R.id.tv_get_auth_code, "field 'tv_get_auth_code'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_repeat = Utils.findRequiredViewAsType(source, R.id.et_pwd_repeat, "field 'et_pwd_repeat'", EditText.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_telephone = null;
    target.et_auth_code = null;
    target.tv_get_auth_code = null;
    target.et_pwd = null;
    target.et_pwd_repeat = null;
    target.bt_commit = null;
  }
}
