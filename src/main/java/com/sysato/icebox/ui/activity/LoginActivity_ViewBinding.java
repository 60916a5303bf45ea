/*
 * Looks up nine views of the login screen under a root view and stores them in the activity's
 * fields. The forgot-password, register and show-password views also get
 * DebouncingOnClickListeners that forward to the activity's onClick, which switches on the view
 * id. The login button gets only its field, because its taps are handled by an RxView stream in
 * the activity. unbind clears the fields and the listeners, and throws if it is called a second
 * time.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three references exist so that unbind can set each listener back to null.
   */
  private View forgetPwdView;

  private View registView;

  private View showPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the content view must be set first; a missing required
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // A single lookup serves both the field and the listener. castView checks the type, and the
    // quoted text names both uses in the exception raised when the id is absent or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onClick'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_regist, "field 'bt_regist' and method 'onClick'");
    target.bt_regist = Utils.castView(view, R.id.bt_regist, "field 'bt_regist'", Button.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The panel and the toolbar are bound as plain fields with no listener; the activity shows and
    // hides the panel as its fragments come and go.
    target.ll_login_panel = Utils.findRequiredViewAsType(source, R.id.ll_login_panel, "field 'll_login_panel'", LinearLayout.class);
    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ib_show_pwd, "field 'ib_show_pwd' and method 'onClick'");
    target.ib_show_pwd = Utils.castView(view, R.id.ib_show_pwd, "field 'ib_show_pwd'", ImageButton.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.et_account = null;
    target.et_pwd = null;
    target.tv_forget_pwd = null;
    target.bt_login = null;
    target.bt_regist = null;
    target.ll_login_panel = null;
    target.common_toolbar = null;
    target.ib_show_pwd = null;

    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registView.setOnClickListener(null);
    registView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
  }
}
