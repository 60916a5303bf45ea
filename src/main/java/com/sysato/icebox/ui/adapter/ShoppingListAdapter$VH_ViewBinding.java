/*
 * Connects the view fields of ShoppingListAdapter.VH to the views of one item layout by id and
 * type, and unbind sets them back to null. Utils.findRequiredViewAsType throws if a view is absent
 * or has another type, naming the field in its message.
 */
package com.sysato.icebox.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class ShoppingListAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Becomes null on the first unbind, so a second unbind throws IllegalStateException.
     */
    private ShoppingListAdapter.VH target;

    @UiThread
    public ShoppingListAdapter$VH_ViewBinding(ShoppingListAdapter.VH target, View source) {
        this.target = target;

        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.tv_owner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tv_owner'", TextView.class);
        // The et_note id is bound to the field named et_notes_left.
        target.et_notes_left = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_notes_left'", EditText.class);
        target.ll_detail_container = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'll_detail_container'", LinearLayout.class);
        target.bt_save_note = Utils.findRequiredViewAsType(source, R.id.bt_save_note, "field 'bt_save_note'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingListAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds the holder and repeated
        // unbinding is detected.
        this.target = null;

        target.iv_avatar = null;
        target.tv_owner = null;
        target.et_notes_left = null;
        target.ll_detail_container = null;
        target.bt_save_note = null;
    }
}
