/*
 * Adds gaps between items of a BaseQuickAdapter list laid out in two alternating columns, with
 * parity counted from after the header views.
 */
package com.sysato.mall.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.mall.R;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(Context context) {
        super();
        spacing = context.getResources().getDimensionPixelSize(R.dimen.dp_7);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Other adapters get no offsets.
        if (parent.getAdapter() instanceof BaseQuickAdapter){
            BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
            int headerViewCount = adapter.getHeaderLayoutCount();
            // Headers get no bottom gap.
            if(parent.getChildAdapterPosition(view) >= headerViewCount){
                outRect.bottom = spacing;
            }
            // True when the position minus the header count is odd. Those items get the left
            // half-gap and the rest get the right half. A 7 px gap gives left 3 and right 4.
            if(parent.getChildAdapterPosition(view) % 2 == 0 ? headerViewCount % 2 != 0 : headerViewCount % 2 == 0){
                outRect.left = (int) Math.floor(spacing / 2d);
            }else{
                outRect.right = (int) Math.ceil(spacing / 2d);
            }
        }

    }
}
