/*
 * Adds empty space in pixels to the right of and below each RecyclerView item, with nothing on the
 * left or top.
 */
package com.sysato.common.ui.extra;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty space (px) to the right of and below every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, (8, 12) gives every item, the last one included, 8px on its right and 12px
        // below it.
        outRect.set(0, 0, horizontalSpace, verticalSpace);
    }
}
