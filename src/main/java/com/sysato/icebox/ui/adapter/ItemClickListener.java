/*
 * Callbacks for a click and a boolean-returning long click at a position.
 */
package com.sysato.icebox.ui.adapter;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
    boolean onItemLongClick(View view, int position);
}
