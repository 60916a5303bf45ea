/*
 * Looks up seven views of the invite screen under a root view and stores them in the activity's
 * fields; no click listeners are attached. unbind sets each field back to null and throws if it is
 * called a second time.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class InviteMemberActivity_ViewBinding implements Unbinder {
  private InviteMemberActivity target;

  @UiThread
  public InviteMemberActivity_ViewBinding(InviteMemberActivity target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view; any missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMemberActivity_ViewBinding(InviteMemberActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
    // The toolbar_menu id is stored in the field named toolbar_add; the quoted text only labels
    // that field in the exception message.
    target.toolbar_add = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_add'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.iv_invite_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_invite_qrcode, "field 'iv_invite_qrcode'", ImageView.class);
    target.tv_owner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tv_owner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_logo = null;
    target.toolbar_add = null;
    target.toolbar_title = null;
    target.iv_avatar = null;
    target.iv_invite_qrcode = null;
    target.tv_owner = null;
  }
}
