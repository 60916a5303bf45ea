package com.sysato.icebox.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.sysato.icebox.core.bean.FoodClassify;

import java.util.List;

/**
 * The type Initial time adapter.
 */
public class InitialTimeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Lists each food classify with its shelf life. A click reports the item's list position to
     * the listener.
     */
    private Context context;
    private List<FoodClassify> foodClassifies;
    private OnTimeItemClickListener listener = null;

    /**
     * Instantiates a new Initial time adapter.
     *
     * @param context         the context
     * @param foodClassifies the food material list
     */
    public InitialTimeAdapter(Context context, List<FoodClassify> foodClassifies) {
        this.context = context;
        this.foodClassifies = foodClassifies;
    }

    @NonNull
    public InitialTimeViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_initial_time_setting, parent, false);
        // The click listener is attached once per created view. The position comes from the tag
        // set on each bind, because recycled views change position.
        view.setOnClickListener(this);
        InitialTimeViewHolder holder = new InitialTimeViewHolder(view);
        return holder;
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(OnTimeItemClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(@NonNull InitialTimeViewHolder holder, int position) {
        holder.foodMaterialText.setText(foodClassifies.get(position).getName());
        // The shelf life is shown as a plain number.
        holder.daysText.setText("" + foodClassifies.get(position).getShelfLife());
        // onClick casts this tag back to int, so it must be set on every bind.
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((InitialTimeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return foodClassifies.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if (foodClassifies != null && listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * The type Initial time view holder.
     */
    public class InitialTimeViewHolder extends RecyclerView.ViewHolder {
        TextView foodMaterialText;
        TextView daysText;

        /**
         * Instantiates a new Initial time view holder.
         *
         * @param itemView the item view
         */
        public InitialTimeViewHolder(View itemView) {
            super(itemView);
            foodMaterialText = itemView.findViewById(
                    R.id.tv_initial_time_food_metarial);
            daysText = itemView.findViewById(R.id.tv_initial_time_days);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The interface On time item click listener.
     */
    public interface OnTimeItemClickListener {
        /**
         * On item click.
         *
         * @param view     the view
         * @param position the position
         */
        void onItemClick(View view, int position);
    }
}
