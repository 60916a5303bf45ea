/*
 * Binds the four views of a group-member row into a GroupMemberApdapter.VH by id, and nulls them
 * again on unbind.
 */
package com.sysato.icebox.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class GroupMemberApdapter$VH_ViewBinding implements Unbinder {
  private GroupMemberApdapter.VH target;

  @UiThread
  public GroupMemberApdapter$VH_ViewBinding(GroupMemberApdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the inflated row or has the wrong
    // view type, so the layout must contain all four ids.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", TextView.class);
    target.iv_mark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'iv_mark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is captured and cleared before the fields are nulled. Because of that, a second
    // unbind hits the null check and throws instead of silently doing nothing.
    GroupMemberApdapter.VH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_admin = null;
    target.iv_mark = null;
  }
}
