/*
 * Butter Knife binding for GroupManagementActivity. The constructor finds each bound view by id
 * under the source view and assigns it to the activity's field; findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind clears those fields again.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupManagementActivity_ViewBinding implements Unbinder {
  private GroupManagementActivity target;

  @UiThread
  public GroupManagementActivity_ViewBinding(GroupManagementActivity target) {
    // Uses the window's decor view as the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagementActivity_ViewBinding(GroupManagementActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
    target.toolbar_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SupportEmptyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagementActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbind.
    target.toolbar = null;
    target.toolbar_logo = null;
    target.toolbar_menu = null;
    target.toolbar_title = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.tv_empty = null;
    target.refreshLayout = null;
    target.bt_submit = null;
  }
}
