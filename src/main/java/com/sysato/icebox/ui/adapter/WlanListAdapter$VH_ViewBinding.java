/*
 * Connects the five view fields of WlanListAdapter.VH to one row layout by id and type, and unbind
 * nulls them again. Utils.findRequiredViewAsType throws when a view is missing or has another
 * type, and its message names the field.
 */
package com.sysato.icebox.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class WlanListAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which makes a second unbind throw.
     */
    private WlanListAdapter.VH target;

    @UiThread
    public WlanListAdapter$VH_ViewBinding(WlanListAdapter.VH target, View source) {
        this.target = target;

        target.iv_signal_level = Utils.findRequiredViewAsType(source, R.id.iv_signal_level, "field 'iv_signal_level'", ImageView.class);
        target.tv_wlan_name = Utils.findRequiredViewAsType(source, R.id.tv_wlan_name, "field 'tv_wlan_name'", TextView.class);
        target.tv_wlan_desc = Utils.findRequiredViewAsType(source, R.id.tv_wlan_desc, "field 'tv_wlan_desc'", TextView.class);
        target.tv_connect_state = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'tv_connect_state'", TextView.class);
        target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WlanListAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding drops the holder and repeated unbinding is
        // detected.
        this.target = null;

        target.iv_signal_level = null;
        target.tv_wlan_name = null;
        target.tv_wlan_desc = null;
        target.tv_connect_state = null;
        target.iv_lock = null;
    }
}
