/*
 * Shows food classifications for picking in a RecyclerView, optionally followed by one trailing
 * add item, and reports taps and long presses to an ItemClickListener as adapter positions. Each
 * food row loads its icon file with Glide, puts a float icon on items whose root classify id is 5,
 * and shows a check icon when selection mode is on and the item is not original. Clicks find their
 * position through the RecyclerView captured when the first holder is created, so onClick and
 * onLongClick depend on onCreateViewHolder having run. Only setSelectable notifies the adapter;
 * the other setters leave refreshing to the caller.
 */
package com.sysato.icebox.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.peiqifresh.icebox.R;
import com.sysato.common.util.LongPressHelper;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.util.CollectionUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class FoodSelectAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {

    /**
     * getItemViewType returns these ordinals, and inflateViewHolder compares the int view type
     * against them.
     */
    enum ViewType {
        NORMAL, ADD
    }

    private ItemClickListener listener;
    /**
     * Non-null after construction; setFoods stores its argument as given, without that null check.
     */
    private List<FoodClassify> foods;
    /**
     * When true, non-original items show their check icon; bindFood reads it on every bind.
     */
    private boolean selectable;
    private boolean addVisible;
    private Context context;

    /**
     * Taken from the parent of the first created holder; every later click maps its view back to a
     * position through this one RecyclerView.
     */
    private RecyclerView recyclerView;

    public FoodSelectAdapter(List<FoodClassify> foods, Context context) {
        this.foods = foods;
        this.context = context;
        // A null list becomes an empty list, so getItemCount and bindFood can call size directly.
        if (null == this.foods)
            this.foods = Collections.emptyList();
    }

    private void setCheckIcon(ImageView imageView, boolean checked) {
        imageView.setImageResource(checked ? R.drawable.ic_checked : R.drawable.ic_not_checked);
    }

    /**
     * Inflates item_food_select for NORMAL and item_food_add for ADD, then sets this adapter as
     * the click listener and registers it with LongPressHelper using a 1000 ms argument.
     */
    @NonNull
    public FoodViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FoodViewHolder holder;
        View view = null;
        if (viewType == ViewType.NORMAL.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_food_select, parent, false);
        } else if (viewType == ViewType.ADD.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_food_add, parent, false);
        }
        holder = new FoodViewHolder(view);
        view.setOnClickListener(this);
        LongPressHelper.setLongPressListener(view, 1000L, this);
        if (null == recyclerView)
            recyclerView = (RecyclerView) parent;
        return holder;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    /**
     * Positions at or past foods.size() get no data binding. For example, with 3 foods and
     * addVisible set, position 3 is the add item and the size check skips it.
     */
    public void bindFood(@NonNull FoodViewHolder holder, int position) {
        if (position < foods.size()) {
            FoodClassify foodClassify = foods.get(position);
            // A null path gets the fixed signature value 1 instead of a file time, and disk
            // caching is off, so every load reads the file again.
            String url = foodClassify.getIconPath();
            // the file's modification time is the signature, so a changed icon is loaded again
            Glide.with(context).asBitmap().apply(
                    RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                            .signature(
                                    new MediaStoreSignature("image/png", url == null ? 1L : new File(url).lastModified(), 0))
            ).load(url).into(holder.foodIcon);
            if (CollectionUtils.getRootClassifyId(foods.get(position).getId()) == 5) {
                // ice type = 5
                holder.floatIcon.setImageResource(R.drawable.ice);
            } else {
                // Clearing is needed because a recycled holder may still show the ice drawable
                // from an earlier item.
                holder.floatIcon.setImageDrawable(null);
            }
            holder.foodName.setText(foods.get(position).getName());
            // INVISIBLE rather than GONE keeps the checkbox space, so rows keep the same layout
            // whether or not a box shows.
            holder.checkbox.setVisibility((isSelectable() && !foodClassify.getOriginal()) ? View.VISIBLE : View.INVISIBLE);
            // Outside selection mode the check image is left as it was, because the box is hidden
            // anyway.
            if (isSelectable()) {
                setCheckIcon(holder.checkbox, foodClassify.isChecked());
            }

        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setFoods(List<FoodClassify> foods) {
        this.foods = foods;
    }

    /**
     * Changes the mode without notifying, so rows on screen keep their old checkboxes until they
     * are rebound.
     */
    public void setSelectableSilently(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Rebinds every row only when the value actually changes.
     */
    public void setSelectable(boolean selectable) {
        if (this.selectable != selectable) {
            this.selectable = selectable;
            notifyDataSetChanged();
        }
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * No notify here, so the add item appears or disappears only after the caller refreshes the
     * adapter.
     */
    public void setAddVisible(boolean addVisible) {
        this.addVisible = addVisible;
    }

    public boolean isAddVisible() {
        return addVisible;
    }

    public List<FoodClassify> getFoods() {
        return foods;
    }

    @Override
    public int getItemCount() {
        // the add item follows the foods when addVisible is set
        boolean addVisible = this.addVisible;
        return addVisible ? foods.size() + 1 : foods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to foods.size() exists only when addVisible adds the extra item.
        return (position == foods.size() ? ViewType.ADD : ViewType.NORMAL).ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFood((FoodViewHolder) holder, position);
    }

    @Override
    public void onClick(View view) {
        // getChildAdapterPosition may return NO_POSITION (-1) for a view that is not bound, and
        // that value is passed to the listener unchanged.
        View inflate = recyclerView.findContainingItemView(view);
        int position = recyclerView.getChildAdapterPosition(inflate);
        if (null != listener)
            listener.onItemClick(view, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public boolean onLongClick(View view) {
        View inflate = recyclerView.findContainingItemView(view);
        int position = recyclerView.getChildAdapterPosition(inflate);
        // The listener decides whether the long press is consumed; with no listener it is not
        // consumed.
        if (null != listener)
            return listener.onItemLongClick(view, position);
        return false;
    }

    /**
     * Looks up the icon, float icon, name and checkbox views once per holder, so binds avoid
     * repeated findViewById calls.
     */
    class FoodViewHolder extends RecyclerView.ViewHolder {

        ImageView foodIcon;
        ImageView floatIcon;
        TextView foodName;
        ImageView checkbox;

        public FoodViewHolder(View itemView) {
            super(itemView);
            foodIcon = (ImageView) itemView.findViewById(R.id.food_icon);
            floatIcon = (ImageView) itemView.findViewById(R.id.food_icon_float);
            foodName = (TextView) itemView.findViewById(R.id.food_name);
            checkbox = (ImageView) itemView.findViewById(R.id.circle_checkbox);
        }
    }
}
