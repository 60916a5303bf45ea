/*
 * Drop-down popup with a partial shadow that lists four fixed sort options. It reports the tapped
 * option's title and index to the listener given at construction. onCreate builds the list and
 * adapter after the popup inflates its layout.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.sysato.mall.R;

import java.util.ArrayList;
import java.util.List;

public class CustomPartShadowPopupView extends PartShadowPopupView {
    /**
     * Must be non-null, because the item click handler calls it without a check.
     */
    private SortSelectListener listener;

    public CustomPartShadowPopupView(@NonNull Context context, SortSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.search_mode_list;
    }

    protected RecyclerView recyclerView;
    @Override
    protected void onCreate() {
        super.onCreate();
        // The view exists only after super.onCreate() has inflated the search_mode_list layout.
        recyclerView = findViewById(R.id.rv_product_sort);

        // List order sets the position passed to the listener. Position 0 is the default sort, and
        // 1 to 3 follow in the order added.
        List<String> list = new ArrayList<>();
        list.add("默认排序");
        list.add("价格高到低");
        list.add("价格低到高");
        list.add("销量高到低");

        SortAdapter sortAdapter = new SortAdapter(R.layout.product_sort_item, list);
        recyclerView.setAdapter(sortAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The item at the tapped position is the title string itself, so the title and index
        // always refer to the same row.
        sortAdapter.setOnItemClickListener((adapter, view, position) ->
                listener.onSelected((String) adapter.getItem(position), position));
    }

    class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public SortAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindTitle(helper, item);
        }

        /**
         * Writes the option title into the row's text view. convert calls it for each bound row.
         */
        protected void bindTitle(BaseViewHolder holder, String title) {
            holder.setText(R.id.tv_product_sort, title);
        }
    }

    public interface SortSelectListener {
        void onSelected(String title, int position);
    }
}
