/*
 * Supplies the cells of one grid row inside FoodInventoryAdapter, each showing a food's icon,
 * name, an overlay image and, in selection mode, a checkbox. When collapsed it shows
 * FoodInventoryAdapter.visibleCount cells, with blank cells padding short rows; when expanded it
 * shows every food and never fewer than visibleCount. The cell height measured on first creation
 * feeds getRowOffset, which the parent adds to its row height when expanded. Icon clicks go to the
 * shared OnRowItemListener with this row's rowPosition, and long presses go to the long-click
 * listener set by the parent.
 */
package com.sysato.icebox.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.peiqifresh.icebox.R;
import com.sysato.common.util.LongPressHelper;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.ui.activity.FontSizeConfigActivity;
import com.sysato.icebox.util.CollectionUtils;
import com.shehuan.niv.NiceImageView;

import java.io.File;
import java.util.List;

/**
 * The type Food row adapter.
 */
public class FoodRowAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    /**
     * The same list object as the parent's row in foodRows, read directly, so changes there show
     * up on the next bind.
     */
    private List<Food> foods;
    private Context context;
    /**
     * The nested list, captured in createHolder; onClick and refreshRow read it, so they need at
     * least one cell to have been created.
     */
    private RecyclerView recyclerView;
    private FoodInventoryAdapter.OnRowItemListener itemClickListener;
    /**
     * Decides getItemCount; changed by toggleExpanded (with rebind) or setExpanded (without).
     */
    private boolean expanded;
    private boolean selectionMode;
    private View.OnLongClickListener longClickListener;
    /**
     * Row index reported in food clicks; the parent adjusts it when rows above are inserted or
     * removed.
     */
    private int rowPosition;
    private int fontSize;
    /**
     * Height of one cell in pixels, measured once; it stays 0 until the first cell is created,
     * which makes getRowOffset 0.
     */
    private int rowHeight;

    /**
     * Instantiates a new Food row adapter.
     *
     * @param context     the context
     * @param foods       the foods
     * @param rowPosition the row position
     * @param fontSize    the font size
     */
    public FoodRowAdapter(Context context, List<Food> foods, int rowPosition, int fontSize) {
        this.context = context;
        this.foods = foods;
        this.rowPosition = rowPosition;
        this.fontSize = fontSize;
    }

    @NonNull
    public FoodViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate((fontSize == FontSizeConfigActivity.FontSize.FONT_SIZE_DEFAULT.getValue()) ? R.layout.item_food_row : R.layout.item_food_row_larger, parent, false);
        FoodViewHolder viewHolder = new FoodViewHolder(view);
        // The parent here is the nested RecyclerView this adapter is set on.
        recyclerView = (RecyclerView) parent;
        // Measured once; EXACTLY specs built from the layout params give the declared cell height.
        if (rowHeight == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
            rowHeight = view.getMeasuredHeight();
        }
        // Only the icon is given click and long-press handlers here.
        viewHolder.foodIcon.setOnClickListener(this);
        // LongPressHelper is given this adapter as the long-click handler along with 1000L; its
        // events reach onLongClick.
        LongPressHelper.setLongPressListener(viewHolder.foodIcon, 1000L, this);
        return viewHolder;
    }

    /**
     * Sets check icon.
     *
     * @param checkbox the checkbox
     * @param checked  the checked
     */
    private void setCheckIcon(ImageView checkbox, boolean checked) {
        checkbox.setImageResource(checked ? R.drawable.ic_checked : R.drawable.ic_not_checked);
    }

    /**
     * Gets listener.
     *
     * @return the listener
     */
    public FoodInventoryAdapter.OnRowItemListener getListener() {
        return this.itemClickListener;
    }

    /**
     * Cells at or past foods.size() are padding and are cleared, including any pending Glide load,
     * so a recycled cell shows no stale image, name, checkbox or border. Example: 3 foods,
     * collapsed, with 5 columns binds positions 3 and 4 as blanks.
     */
    public void bindHolder(@NonNull FoodViewHolder holder, int position) {
        if (position < foods.size()) {
            Food foodItem = foods.get(position);
            // An icon path is built once from the food's id, name and classification account id
            // (empty when there is no classification) and stored on the food, so later binds reuse
            // it.
            if (TextUtils.isEmpty(foodItem.getIconPath())) {
                String iconName = CollectionUtils.getParentDir(foodItem.getId());
                String iconPath = CollectionUtils.buildIconPath(iconName, foodItem.getName(), foodItem.getFoodClassify() != null ? foodItem.getFoodClassify().getAccountId() : "");
                foodItem.setIconPath(iconPath);
            }

            // A null path uses the fixed signature 1; disk caching is turned off for these loads.
            String path = foodItem.getIconPath();
            // The file's modification time is used as cache signature so a changed icon is reloaded
            Glide.with(context).asBitmap()
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                            .signature(new MediaStoreSignature("image/png",
                                    path == null ? 1L : new File(path).lastModified(), 0)))
                    .load(foodItem.getIconPath()).into(holder.foodIcon);

            // The overlay image is set only for foods whose root classification id is 5; every
            // other food gets it cleared, which matters because cells are recycled.
            boolean exp = CollectionUtils.getRootClassifyId(foodItem.getId()) == 5L;
            if (exp) {
                holder.floatIcon.setImageResource(R.drawable.ice);
            } else {
                holder.floatIcon.setImageDrawable(null);
            }
            holder.nameText.setText(foodItem.getName());
            // INVISIBLE keeps the checkbox's space, so switching selection mode does not shift the
            // cell; the image is updated only while the checkbox is shown.
            holder.checkbox.setVisibility(isSelectionMode() ? View.VISIBLE : View.INVISIBLE);
            if (isSelectionMode()) {
                setCheckIcon(holder.checkbox, foodItem.isChecked());
            }

            holder.foodIcon.setBorderColor(context.getResources().getColor(R.color.color_round_image_border));
            holder.floatIcon.setBorderColor(context.getResources().getColor(R.color.color_round_image_border));
        } else {
            Glide.with(context).clear(holder.foodIcon);
            holder.foodIcon.setImageDrawable(null);
            holder.floatIcon.setImageDrawable(null);
            holder.nameText.setText("");
            holder.checkbox.setVisibility(View.INVISIBLE);
            holder.foodIcon.setBorderColor(Color.TRANSPARENT);
            holder.floatIcon.setBorderColor(Color.TRANSPARENT);
        }
        // The icon is tagged with its cell so onClick can find that cell's current adapter
        // position.
        holder.foodIcon.setTag(holder.itemView);
    }

    /**
     * Refresh row.
     *
     * @param position the position
     */
    public void refreshRow(int position) {
        // Updates just the checkbox image of a visible cell, avoiding a full rebind that would
        // reload the icon; a cell that is not on screen is notified instead. Requires createHolder
        // to have run, since recyclerView is read, and position must index a real food.
        FoodViewHolder viewHolder = (FoodViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            setCheckIcon(viewHolder.checkbox, foods.get(position).isChecked());
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Set long click listener.
     *
     * @param longClickListener the long click listener
     */
    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Set listener.
     *
     * @param listener the listener
     */
    public void setListener(FoodInventoryAdapter.OnRowItemListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Set foods.
     *
     * @param foods the foods
     */
    public void setFoods(List<Food> foods) {
        // Replaces the list without notifying; the parent's bindHolder sets this adapter on the
        // nested list right after.
        this.foods = foods;
    }

    /**
     * Sets selection mode.
     *
     * @param selectionMode the selection mode
     */
    public void setSelectionMode(boolean selectionMode) {
        // Stores the mode without notifying, for use before the parent attaches the adapter;
        // updateSelectionMode also rebinds.
        this.selectionMode = selectionMode;
    }

    /**
     * Sets row position.
     *
     * @param rowPosition the row position
     */
    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    /**
     * Update selection mode.
     *
     * @param selectionMode the selection mode
     */
    public void updateSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        this.notifyDataSetChanged();
    }

    /**
     * Is selection mode boolean.
     *
     * @return the boolean
     */
    public boolean isSelectionMode() {
        return this.selectionMode;
    }

    /**
     * Toggle expanded.
     */
    public void toggleExpanded() {
        // Rebinds because getItemCount depends on expanded.
        this.expanded = !this.expanded;
        this.notifyDataSetChanged();
    }

    /**
     * Sets expanded.
     *
     * @param expanded the expanded
     */
    public void setExpanded(boolean expanded) {
        // No rebind; the parent calls it only once a row fits in one line, where both states give
        // visibleCount cells.
        this.expanded = expanded;
    }

    /**
     * Gets row offset.
     *
     * @return the row offset
     */
    public int getRowOffset() {
        // Extra height beyond the first grid line, with ceil(size / visibleCount) lines in all.
        // Example: 12 foods, 5 columns and cell height 100 give (3 - 1) * 100 = 200; 1 to 5 foods
        // give 0, and an empty list gives minus one cell height.
        return ((int) Math.ceil(foods.size() * 1.0 / FoodInventoryAdapter.visibleCount) - 1) * rowHeight;
    }

    /**
     * Is expanded boolean.
     *
     * @return the boolean
     */
    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Gets row position.
     *
     * @return the row position
     */
    public int getRowPosition() {
        return rowPosition;
    }

    /**
     * Gets foods.
     *
     * @return the foods
     */
    public List<Food> getFoods() {
        return foods;
    }

    @Override
    public int getItemCount() {
        // Collapsed: always visibleCount cells, hiding foods past the first line and padding short
        // rows. Expanded: all foods, at least visibleCount. Example with 5 columns: 7 foods give 5
        // cells collapsed and 7 expanded, while 3 foods give 5 either way.
        return (expanded) ? Math.max(foods.size(), FoodInventoryAdapter.visibleCount) : FoodInventoryAdapter.visibleCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((FoodViewHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        // Only food icon clicks are handled.
        if (v.getId() != R.id.food_icon) {
            return;
        }
        if (this.itemClickListener != null) {
            View parent = (View) v.getTag();
            int position = recyclerView.getChildAdapterPosition(parent);
            // Clicks on padding cells, and on a cell already removed, are ignored.
            if (position != RecyclerView.NO_POSITION && position < foods.size()) {
                this.itemClickListener.onFoodClick(v, rowPosition, position);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (createHolder(parent, viewType));
    }

    /**
     * Returns whatever the forwarded listener returns, so the parent decides whether the press is
     * consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            return longClickListener.onLongClick(v);
        }
        return false;
    }

    @Override
    public String toString() {
        return "RowFoodAdapter{" +
                "rowPosition=" + rowPosition +
                '}';
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        NiceImageView foodIcon;
        NiceImageView floatIcon;
        TextView nameText;
        ImageView checkbox;
        FrameLayout decorationLayout;

        /**
         * Instantiates a new Food view holder.
         *
         * @param itemView the item view
         */
        public FoodViewHolder(View itemView) {
            super(itemView);
            foodIcon = itemView.findViewById(R.id.food_icon);
            floatIcon = itemView.findViewById(R.id.food_icon_float);
            nameText = itemView.findViewById(R.id.food_name);
            checkbox = itemView.findViewById(R.id.circle_checkbox);
            decorationLayout = itemView.findViewById(R.id.fl_decorate);
        }
    }
}
