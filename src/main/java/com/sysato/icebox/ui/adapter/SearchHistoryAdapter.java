/*
 * Shows saved search history entries by name, one TextView per NameTimeKey. Binding attaches click
 * and long-click lambdas to each row's text; both pass the tapped view and the bound position to
 * the OnItemActionListener, and a long click is always reported as consumed.
 */
package com.sysato.icebox.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peiqifresh.icebox.R;
import com.sysato.icebox.core.dao.NameTimeKey;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private List<NameTimeKey> histories;
    private Context context;
    /**
     * Both click handlers call this directly, so it has to be set before any row is tapped.
     */
    private OnItemActionListener listener;

    public SearchHistoryAdapter(Context context, List<NameTimeKey> histories) {
        this.context = context;
        this.histories = histories;
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_searchhistory, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    public void bindItem(@NonNull RecyclerViewHolder holder, final int position) {
        holder.mTextView.setText(histories.get(position).getName());
        // The lambdas capture the position at bind time, so if items are inserted or removed
        // without a rebind, a click reports the old index.
        holder.mTextView.setOnLongClickListener(v -> onItemLongClick(position, v));
        holder.mTextView.setOnClickListener(v -> onItemClick(position, v));
    }


    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    private boolean onItemLongClick(int pos, View itemView){
        listener.onItemLongClick(itemView, pos);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    private void onItemClick(int index, View view) {
        listener.onItemClick(view ,index);
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView mTextView;

        RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return histories == null ? 0 : histories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Both callbacks receive the tapped TextView and the row position it was bound with.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, int pos);
        void onItemLongClick(View view, int pos);
    }
}
