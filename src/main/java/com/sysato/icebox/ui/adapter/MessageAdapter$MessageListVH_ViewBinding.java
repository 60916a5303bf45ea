/*
 * Wires a MessageListVH to its row layout: the constructor looks up the date TextView and the
 * detail LinearLayout in the source view and stores them on the holder, and unbind clears both
 * fields again. A binding can be undone only once, because unbind nulls its target before clearing
 * the fields and throws if the target is already null.
 */
package com.sysato.icebox.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class MessageAdapter$MessageListVH_ViewBinding implements Unbinder {
    private MessageAdapter.MessageListVH target;

    @UiThread
    public MessageAdapter$MessageListVH_ViewBinding(MessageAdapter.MessageListVH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout has no view with this id or the
        // view is not of the requested type.
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.ll_detail_container = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'll_detail_container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.MessageListVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_date = null;
        target.ll_detail_container = null;
    }
}
