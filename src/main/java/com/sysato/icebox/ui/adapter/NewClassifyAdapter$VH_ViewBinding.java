/*
 * Binds the food_name TextView of a NewClassifyAdapter.VH by looking it up in the source view, and
 * clears it on unbind. Once unbind has run the target is null, so any later unbind call throws
 * IllegalStateException.
 */
package com.sysato.icebox.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class NewClassifyAdapter$VH_ViewBinding implements Unbinder {
    private NewClassifyAdapter.VH target;

    @UiThread
    public NewClassifyAdapter$VH_ViewBinding(NewClassifyAdapter.VH target, View source) {
        this.target = target;

        target.food_name = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'food_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewClassifyAdapter.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.food_name = null;
    }
}
