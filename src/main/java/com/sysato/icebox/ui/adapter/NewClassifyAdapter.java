/*
 * Lists food classifications by name, one TextView row per FoodClassify. Every row's root view
 * shares this adapter as its click listener. On a click, the adapter finds the row's adapter
 * position through the RecyclerView captured when the first holder was created, then passes the
 * view and position to the ItemClickListener if one is set.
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
import com.sysato.icebox.core.bean.FoodClassify;

import java.util.List;

public class NewClassifyAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<FoodClassify> foods;
    private Context context;
    private RecyclerView recyclerView;

    public NewClassifyAdapter(List<FoodClassify> foods, Context context) {
        this.foods = foods;
        this.context = context;
    }

    @NonNull
    public VH createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_food_classify, parent, false);
        if (recyclerView == null) {
            recyclerView = (RecyclerView) parent;
        }
        // All rows share one listener, so the position is worked out at click time rather than
        // fixed at bind time, and it stays correct after items move.
        itemView.setOnClickListener(this);     //单击
        return new VH(itemView);
    }

    public void bindItem(@NonNull VH holder, final int position) {
        holder.food_name.setText(foods.get(position).getName());
    }

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return foods == null ? 0 : foods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((VH) holder, position);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            View holder = recyclerView.findContainingItemView(view);
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row that no
            // longer has an adapter position, and that value is passed to the listener unchanged.
            int holderIndex = recyclerView.getChildAdapterPosition(holder);
            listener.onItemClick(view, holderIndex);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.food_name)
        TextView food_name;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
