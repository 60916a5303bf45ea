/*
 * Looks up the skin screen's toolbar views and skin list container in a source view and assigns
 * them to the matching SkinManageActivity fields; unbind nulls them again. No click listeners are
 * attached here, because the activity wires its own row buttons.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class SkinManageActivity_ViewBinding implements Unbinder {
    private SkinManageActivity target;

    @UiThread
    public SkinManageActivity_ViewBinding(SkinManageActivity target) {
        // Uses the window's decor view as the search root, so binding has to happen after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkinManageActivity_ViewBinding(SkinManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so a
        // layout lacking any of these five views fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
        target.toolbar_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.skin_layout_container = Utils.findRequiredViewAsType(source, R.id.skin_layout_container, "field 'skin_layout_container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinManageActivity target = this.target;
        // target is cleared below, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
        target.toolbar_logo = null;
        target.toolbar_menu = null;
        target.toolbar_title = null;
        target.skin_layout_container = null;
    }
}
