/*
 * Butter Knife view binding for MessageManagementActivity. The constructor looks up each bound
 * view by id under the source view and stores it in the matching activity field, and unbind nulls
 * those fields again. Utils.findRequiredViewAsType throws, naming the field, if a view is missing
 * or has the wrong type.
 */
package com.sysato.icebox.ui.activity;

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

public class MessageManagementActivity_ViewBinding implements Unbinder {
    private MessageManagementActivity target;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    @UiThread

    public MessageManagementActivity_ViewBinding(MessageManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread

    public MessageManagementActivity_ViewBinding(MessageManagementActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
        target.toolbar_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_action_button = Utils.findRequiredViewAsType(source, R.id.toolbar_action_button, "field 'toolbar_action_button'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'recyclerView'", SupportEmptyRecyclerView.class);
        target.ll_not_message = Utils.findRequiredViewAsType(source, R.id.ll_not_message, "field 'll_not_message'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageManagementActivity target = this.target;
        // The target is cleared right after this check, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
