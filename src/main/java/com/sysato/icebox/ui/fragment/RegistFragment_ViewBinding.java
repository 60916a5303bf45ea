/*
 * ButterKnife binding for RegistFragment: stores the form's views in the fragment's fields and
 * forwards clicks on the auth-code text to onClick; unbind clears the fields and that listener.
 * The register button gets no listener here because the fragment subscribes to its clicks through
 * RxView.
 */
package com.sysato.icebox.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class RegistFragment_ViewBinding implements Unbinder {
  private RegistFragment target;

  private View viewTvGetAuthCode;

  /**
   * Each lookup throws if the layout lacks the id, naming the field in the message.
   */
  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source) {
    this.target = target;

    View view;
    target.et_telephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'et_telephone'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tv_get_auth_code' and method 'onClick'");
    target.tv_get_auth_code = Utils.castView(view, R.id.tv_get_auth_code, "field 'tv_get_auth_code'", TextView.class);
    viewTvGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_repeat = Utils.findRequiredViewAsType(source, R.id.et_pwd_repeat, "field 'et_pwd_repeat'", EditText.class);
    target.bt_regist = Utils.findRequiredViewAsType(source, R.id.bt_regist, "field 'bt_regist'", Button.class);
  }

  /**
   * Setting target to null is what makes a second call fail the null check and throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_telephone = null;
    target.et_auth_code = null;
    target.tv_get_auth_code = null;
    target.et_account = null;
    target.et_pwd = null;
    target.et_pwd_repeat = null;
    target.bt_regist = null;

    viewTvGetAuthCode.setOnClickListener(null);
    viewTvGetAuthCode = null;
  }
}
