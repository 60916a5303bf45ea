// Stand-in for flexbox's FlexboxLayoutManager (support RecyclerView build): lays items out left to right in
// rows, starting a new row when the next item does not fit (FlexWrap.WRAP), each row aligned to the start
// and as tall as its tallest item; the rows scroll vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap = FlexWrap.WRAP, flexDirection = FlexDirection.ROW, alignItems = AlignItems.FLEX_START, justifyContent = JustifyContent.FLEX_START;
    private int scrollY, contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) { this.flexWrap = flexWrap; requestLayout(); }

    /**
     * Stored but never read by onLayoutChildren, so unlike the library, direction, alignItems and
     * justifyContent change nothing; only flexWrap affects layout.
     */
    public void setFlexDirection(int flexDirection) { this.flexDirection = flexDirection; requestLayout(); }

    public void setAlignItems(int alignItems) { this.alignItems = alignItems; requestLayout(); }

    public void setJustifyContent(int justifyContent) { this.justifyContent = justifyContent; requestLayout(); }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0;
        // Unlike the library, which lays out only visible rows and recycles the rest, this stub
        // binds and places every item on each pass.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (flexWrap == FlexWrap.WRAP && x > left && x + w > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y - scrollY, x + w, y + h - scrollY);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = Math.max(-scrollY, Math.min(dy, Math.max(0, contentHeight - getHeight()) - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
