// Stand-in for BaseRecyclerViewAdapterHelper's default load-more row, built in code (a spinner with a
// label, a tap-to-retry text and an end text) so it needs no layout resource.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId(), failId = View.generateViewId(), endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context c = parent.getContext();
        int h = (int) (40 * c.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(c);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        LinearLayout loading = new LinearLayout(c);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(c), new LinearLayout.LayoutParams(h / 2, h / 2));
        loading.addView(text(c, 0, "正在加载中..."));
        root.addView(loading, new FrameLayout.LayoutParams(-1, -1));
        root.addView(text(c, failId, "加载失败，请点我重试"), new FrameLayout.LayoutParams(-1, -1));
        root.addView(text(c, endId, "没有更多数据"), new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    private static TextView text(Context c, int id, String s) {
        TextView t = new TextView(c);
        if (id != 0) t.setId(id);
        t.setGravity(Gravity.CENTER);
        t.setText(s);
        t.setTextColor(0xFF999999);
        return t;
    }

    /**
     * Gives 0 because this stub builds the row in code in createView, whereas the real
     * SimpleLoadMoreView returns its own layout resource and inflates it.
     */
    @Override
    public int getLayoutId() { return 0; }

    @Override
    protected int getLoadingViewId() { return loadingId; }

    @Override
    protected int getLoadFailViewId() { return failId; }

    @Override
    protected int getLoadEndViewId() { return endId; }
}
