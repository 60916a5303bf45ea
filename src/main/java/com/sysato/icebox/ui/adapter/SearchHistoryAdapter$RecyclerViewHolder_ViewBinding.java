/*
 * Attaches the TextView with id tv to the holder's mTextView field, failing through
 * findRequiredViewAsType if the layout lacks a matching view, and clears the field on unbind. A
 * binding can be unbound only once: the target reference is nulled first, so a second call throws.
 */
package com.sysato.icebox.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class SearchHistoryAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.RecyclerViewHolder target;

    @UiThread
    public SearchHistoryAdapter$RecyclerViewHolder_ViewBinding(SearchHistoryAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.RecyclerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextView = null;
    }
}
