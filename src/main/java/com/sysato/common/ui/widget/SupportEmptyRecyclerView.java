/*
 * RecyclerView that shows a separate empty view while its adapter has no items. setAdapter moves
 * one observer to each new adapter, and that observer refreshes the state on every data change.
 * setAdapter also refreshes once itself.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SupportEmptyRecyclerView extends RecyclerView {
    public SupportEmptyRecyclerView(Context context) {
        super(context);
    }

    private View emptyView;
    public SupportEmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportEmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so it no longer drives this view's empty state.
        Adapter oldAdapter = getAdapter();
        if(oldAdapter != null){
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if(adapter != null){
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Syncs visibility with the new adapter at once, without waiting for a data change.
        dataObserver.onChanged();
    }

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateEmptyState();
        }

        private void updateEmptyState(){
            Adapter adapter = getAdapter();
            // Does nothing without both an adapter and an empty view, so setEmptyView alone
            // changes nothing until the next data change or setAdapter call.
            if(adapter != null && emptyView != null){
                if(adapter.getItemCount() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
                    // An empty list only shows the empty view. The list is made visible again only
                    // when it has items.
                    setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
