/*
 * Displays a vertical list of food rows, where each row item holds a nested grid RecyclerView
 * driven by its own FoodRowAdapter, plus a days label, an expand button and a delete button. Row
 * adapters are cached in rowAdapters by row position so expanded state survives rebinding. The
 * RowChangeListener methods keep that cache and each adapter's rowPosition in step as rows and
 * foods change. Expanding a row grows its item height by the extra grid lines its foods need.
 * Callers must update foodRows before calling the matching change method, since every method reads
 * the current lists.
 */
package com.sysato.icebox.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.extra.SpaceItemDecoration;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.ui.activity.FontSizeConfigActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * The type Food inventory adapter.
 */
public class FoodInventoryAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener, RowChangeListener {
    private Context context;
    /**
     * Each inner list is one displayed row; bindHolder reads its first element for the days label,
     * so a bound row must not be empty.
     */
    private List<LinkedList<Food>> foodRows;
    /**
     * Height in pixels of a collapsed row item, measured once from the first created holder; 0
     * means not yet measured.
     */
    private int rowHeight;
    /**
     * Per-row adapters indexed by row position; may be shorter than foodRows while later rows have
     * never been bound.
     */
    private LinkedList<FoodRowAdapter> rowAdapters = null;
    /**
     * Columns per grid line, shared by all instances and read by FoodRowAdapter for its cell count
     * and row offset; every constructor call overwrites it.
     */
    public static int visibleCount = 5;
    /**
     * Outer list, captured from the parent in createHolder or given through setRecyclerView;
     * refreshAll, insertFood, removeFood and onClick dereference it.
     */
    private RecyclerView recyclerView;
    private OnRowItemListener listener;
    /**
     * Passed to each row adapter as its selection mode, which controls checkbox visibility;
     * flipped by toggleExpandAll.
     */
    private boolean expandAll;
    private int fontSize;

    /**
     * Instantiates a new Food inventory adapter.
     *
     * @param context  the context
     * @param foodRows the food rows
     * @param fontSize the font size
     */
    public FoodInventoryAdapter(Context context, List<LinkedList<Food>> foodRows, int fontSize) {
        this.context = context;
        this.foodRows = foodRows;
        this.fontSize = fontSize;
        rowAdapters = new LinkedList<>();
        // The default font size gives 5 columns and any other value gives 4; createHolder uses the
        // same test to pick the larger layout.
        visibleCount = (fontSize == FontSizeConfigActivity.FontSize.FONT_SIZE_DEFAULT.getValue()) ? 5 : 4;
    }

    @NonNull
    public InventoryViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate((fontSize == FontSizeConfigActivity.FontSize.FONT_SIZE_DEFAULT.getValue()) ? R.layout.item_food_inventory : R.layout.item_food_inventory_larger, parent, false);
        InventoryViewHolder viewHolder = new InventoryViewHolder(view);
        // Both buttons share onClick, which tells them apart by view id.
        viewHolder.expandButton.setOnClickListener(this);
        viewHolder.deleteButton.setOnClickListener(this);
        // Runs only for the first created holder; every row is then assumed to share this
        // collapsed height.
        if (rowHeight == 0) {
            // The parent passed here is the outer RecyclerView, so capturing it lets later lookups
            // work without setRecyclerView.
            recyclerView = (RecyclerView) parent;
            // EXACTLY specs built from the layout params make the measured height equal the
            // layout's declared height, which therefore has to be a concrete pixel size.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
            rowHeight = view.getMeasuredHeight();
        }

        return viewHolder;
    }

    /**
     * Update row height.
     *
     * @param parent   the parent
     * @param position the position
     */
    private void updateRowHeight(View parent, int position) {
        // Only changes the layout params; callers outside binding call requestLayout themselves.
        // Example: an expanded row with 12 foods, 5 columns and cell height h gets rowHeight + 2h,
        // collapsed gets rowHeight. If the row adapter has not yet measured a cell, its offset is
        // 0.
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.height = (rowAdapters.get(position).isExpanded()) ? rowAdapters.get(position).getRowOffset() + rowHeight : rowHeight;
    }

    /**
     * Gets listener.
     *
     * @return the listener
     */
    public OnRowItemListener getListener() {
        return this.listener;
    }

    /**
     * On bind holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    public void bindHolder(@NonNull InventoryViewHolder holder, int position) {
        RecyclerView rv = holder.foodRecyclerView;
        // A fresh GridLayoutManager on every bind lays the row's foods out visibleCount per line.
        rv.setLayoutManager(new GridLayoutManager(context, visibleCount));
        rv.setHasFixedSize(false);
        FoodRowAdapter foodRowAdapter;

        // Row adapters are reused by position so a row keeps its expanded state across rebinds. A
        // new one is created only when the cache is not longer than position, filling any gap first.
        if (rowAdapters.size() <= position) {
            while (rowAdapters.size() < position) {
                int gap = rowAdapters.size();
                rowAdapters.add(new FoodRowAdapter(context, foodRows.get(gap), gap, this.fontSize));
            }
            foodRowAdapter = new FoodRowAdapter(context, foodRows.get(position), position, this.fontSize);
            rowAdapters.add(foodRowAdapter);
        } else {
            foodRowAdapter = rowAdapters.get(position);
            foodRowAdapter.setFoods(foodRows.get(position));
        }
        // Listener, long-click forwarding and selection mode are reapplied on every bind, so
        // cached adapters pick up changes made since they were built.
        foodRowAdapter.setListener(listener);
        foodRowAdapter.setLongClickListener(this);
        foodRowAdapter.setSelectionMode(expandAll);

        rv.setAdapter(foodRowAdapter);

        // The decoration is added only once per nested list, since recycled holders keep their
        // decorations.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new SpaceItemDecoration(0, 0));
        }

        // Runs after the adapter is chosen, so the height reflects the cached expanded state; the
        // new height takes effect in the layout pass that follows binding.
        updateRowHeight(holder.itemView, position);

        // The label shows the first food's remaining shelf life, so the row list must be
        // non-empty.
        int daysNumber = foodRows.get(position).get(0).getRemainShelflife();
        holder.daysText.setText("" + daysNumber);

        // Positive days use the normal color; 0 or fewer use the red one, for both the number and
        // the character label.
        int colorFood = context.getResources().getColor((daysNumber > 0) ? R.color.color_day_text : R.color.color_day_text_red);
        holder.daysText.setTextColor(colorFood);
        holder.daysCharacterText.setTextColor(colorFood);

        // Tagging both buttons with the row item lets onClick recover the row's current adapter
        // position from the clicked button.
        holder.deleteButton.setTag(holder.itemView);
        holder.expandButton.setTag(holder.itemView);
        // INVISIBLE rather than GONE keeps the button's space; a row with visibleCount or fewer
        // foods (e.g. 5 of 5) has nothing hidden to expand.
        holder.expandButton.setVisibility(
                foodRows.get(position).size() <= visibleCount ? View.INVISIBLE : View.VISIBLE);
        if (holder.expandButton.getVisibility() == View.VISIBLE) {
            // The icon follows the cached adapter's expanded state, so a rebound expanded row
            // still shows the shrink icon.
            holder.expandButton.setImageResource(foodRowAdapter.isExpanded() ? R.drawable.ic_shrink : R.drawable.ic_expand);
        }
    }

    /**
     * Set recycler view.
     *
     * @param recyclerView the recycler view
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Set listener.
     *
     * @param listener the listener
     */
    public void setListener(OnRowItemListener listener) {
        this.listener = listener;
        // Also pushes the listener into adapters already cached; adapters created later get it in
        // bindHolder.
        for (FoodRowAdapter adapter : rowAdapters) {
            adapter.setListener(listener);
        }
    }

    /**
     * Set food rows.
     *
     * @param foodRows the food rows
     */
    public void setFoodRows(List<LinkedList<Food>> foodRows) {
        // Replaces the data without any notification or change to the adapter cache.
        this.foodRows = foodRows;
    }

    /**
     * Set expand all.
     *
     * @param expandAll the expand all
     */
    public void setExpandAll(boolean expandAll) {
        // Only stored; row adapters receive it at their next bind, unlike toggleExpandAll, which
        // pushes it immediately.
        this.expandAll = expandAll;
    }

    /**
     * Notifies every cached row adapter, then fixes the expand button and height only for rows on
     * screen; off-screen rows get those when rebound. An expanded row whose height falls back to
     * rowHeight is collapsed. Example with 5 columns: an expanded row dropping from 6 to 5 foods
     * gets offset 0, its height equals rowHeight, so it is marked collapsed and shows the expand
     * icon. The cast requires the outer layout manager to be a LinearLayoutManager or subclass.
     */
    @Override
    public void refreshAll() {
        for (FoodRowAdapter adapter : rowAdapters) {
            adapter.notifyDataSetChanged();
            // The cache index equals the row position because the cache is ordered by row.
            int position = rowAdapters.indexOf(adapter);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (position < manager.findFirstVisibleItemPosition() || position > manager.findLastVisibleItemPosition()) {
                continue;
            }
            InventoryViewHolder viewHolder = (InventoryViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && foodRows.get(position).size() <= visibleCount) {
                viewHolder.expandButton.setVisibility(View.INVISIBLE);
            }
            if (viewHolder != null && adapter.isExpanded()) {
                int size = viewHolder.itemView.getLayoutParams().height;
                updateRowHeight(viewHolder.itemView, position);
                // Layout is requested only when the height actually changed.
                if (size != viewHolder.itemView.getLayoutParams().height) {
                    viewHolder.itemView.requestLayout();
                }
                if (viewHolder.itemView.getLayoutParams().height == rowHeight) {
                    // setExpanded does not notify; with visibleCount or fewer foods the collapsed
                    // and expanded cell counts are equal, so no rebind is needed.
                    adapter.setExpanded(false);
                    viewHolder.expandButton.setImageResource(adapter.isExpanded() ? R.drawable.ic_shrink : R.drawable.ic_expand);
                }
            }
        }
    }

    class InventoryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView foodRecyclerView;
        TextView daysText;
        TextView daysCharacterText;
        ImageView expandButton;
        ImageView daysIcon;
        Button deleteButton;

        /**
         * Instantiates a new Inventory view holder.
         *
         * @param itemView the item view
         */
        public InventoryViewHolder(View itemView) {
            super(itemView);
            foodRecyclerView = itemView.findViewById(R.id.recyclerview_food_row);
            daysText = itemView.findViewById(R.id.tv_days);
            daysCharacterText = itemView.findViewById(R.id.tv_days_character);
            expandButton = itemView.findViewById(R.id.iv_expand);
            daysIcon = itemView.findViewById(R.id.iv_days);
            deleteButton = itemView.findViewById(R.id.bt_delete);
        }
    }

    /**
     * Keeps the cache aligned after a row has been inserted into foodRows at position: the new
     * adapter is appended, put first, or spliced in, and each adapter after it gets rowPosition
     * raised by one so its food clicks report the right row. A position past the cache size adds
     * nothing, because bindHolder fills such gaps later, but the insertion is still notified.
     * Example: a cache of 3 with an insert at 1 becomes [old0, new, old1, old2], with old1 and
     * old2 moving from 1 and 2 to 2 and 3.
     */
    @Override
    public void insertRow(int position) {
        if (position == rowAdapters.size()) {
            rowAdapters.add(new FoodRowAdapter(context, foodRows.get(position), position, fontSize));
        } else if (position == 0) {
            rowAdapters.addFirst(new FoodRowAdapter(context, foodRows.get(position), position, fontSize));

            for (int i = position + 1; i < rowAdapters.size(); i++) {
                FoodRowAdapter adapter = rowAdapters.get(i);
                adapter.setRowPosition(adapter.getRowPosition() + 1);
            }
        } else if (position < rowAdapters.size()) {
            // The middle case rebuilds the list from the two sublists around the new adapter and
            // replaces the cached list object.
            LinkedList<FoodRowAdapter> foodRowAdapterList = new LinkedList<>();
            if (position > 0) {
                foodRowAdapterList.addAll(rowAdapters.subList(0, position));
            }
            foodRowAdapterList.add(new FoodRowAdapter(context, foodRows.get(position), position, fontSize));
            foodRowAdapterList.addAll(rowAdapters.subList(position, rowAdapters.size()));
            rowAdapters = foodRowAdapterList;
            for (int i = position + 1; i < rowAdapters.size(); i++) {
                FoodRowAdapter adapter = rowAdapters.get(i);
                adapter.setRowPosition(adapter.getRowPosition() + 1);
            }
        }
        notifyItemInserted(position);
    }


    /**
     * Drops the cached adapter if the row was ever cached, notifies the removal, then lowers by
     * one the rowPosition of every adapter that moved up. Example: removing row 1 of 4 leaves
     * three adapters, and those formerly at 2 and 3 get rowPosition 1 and 2.
     */
    @Override
    public void removeRow(int position) {
        if (rowAdapters.size() > position) {
            rowAdapters.remove(position);
        }
        notifyItemRemoved(position);

        for (int i = position; i < rowAdapters.size(); i++) {
            FoodRowAdapter adapter = rowAdapters.get(i);
            adapter.setRowPosition(adapter.getRowPosition() - 1);
        }
    }

    /**
     * Called after a food has been added to foodRows at rowPosition; the position argument is not
     * read. Rows never bound are ignored, because bindHolder builds them from current data.
     * Off-screen rows are rebound later through notifyItemChanged, and visible rows are patched in
     * place.
     */
    @Override
    public void insertFood(int rowPosition, int position) {
        if (rowPosition < rowAdapters.size()) {
            rowAdapters.get(rowPosition).notifyDataSetChanged();
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (rowPosition < manager.findFirstVisibleItemPosition() || rowPosition > manager.findLastVisibleItemPosition()) {
                notifyItemChanged(rowPosition);
            } else {
                InventoryViewHolder viewHolder = (InventoryViewHolder) recyclerView.findViewHolderForAdapterPosition(rowPosition);
                // The expand button appears exactly when the row first exceeds one line, e.g. on
                // reaching 6 foods with 5 columns.
                if (viewHolder != null && foodRows.get(rowPosition).size() == visibleCount + 1) {
                    viewHolder.expandButton.setVisibility(View.VISIBLE);
                }
                // An expanded row needs more height only when the new food starts a new grid line:
                // with 5 columns, sizes 6, 11 and 16 leave remainder 1.
                if (viewHolder != null && rowAdapters.get(rowPosition).isExpanded() && (foodRows.get(rowPosition).size() % visibleCount == 1)) {
                    updateRowHeight(viewHolder.itemView, rowPosition);
                    viewHolder.itemView.requestLayout();
                }
            }
        }
    }

    /**
     * Called after a food has been removed from foodRows; the inner adapter is told which cell
     * went away, and rows never bound are ignored. Off-screen rows are rebound later through
     * notifyItemChanged, and the method returns early.
     */
    @Override
    public void removeFood(int rowPosition, int position) {
        if (rowPosition < rowAdapters.size()) {
            rowAdapters.get(rowPosition).notifyItemRemoved(position);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (rowPosition < manager.findFirstVisibleItemPosition() || rowPosition > manager.findLastVisibleItemPosition()) {
                notifyItemChanged(rowPosition);
                return;
            }

            InventoryViewHolder viewHolder = (InventoryViewHolder) recyclerView.findViewHolderForAdapterPosition(rowPosition);

            // With 5 columns, dropping to exactly 5 foods leaves nothing hidden, so the expand
            // button is hidden.
            if (viewHolder != null && foodRows.get(rowPosition).size() == visibleCount) {
                viewHolder.expandButton.setVisibility(View.INVISIBLE);
            }

            // Remainder 0 means the removal emptied the last grid line, so an expanded row shrinks
            // by one line: going from 11 to 10 foods with 5 columns takes it from rowHeight plus 2
            // cells to plus 1.
            if (viewHolder != null && rowAdapters.get(rowPosition).isExpanded() && (foodRows.get(rowPosition).size() % visibleCount == 0)) {
                updateRowHeight(viewHolder.itemView, rowPosition);
                viewHolder.itemView.requestLayout();

                // Back at a single line the height equals rowHeight, so the row is marked
                // collapsed and its icon reset; no notify is needed because both states show
                // visibleCount cells.
                if (viewHolder.itemView.getLayoutParams().height == rowHeight) {
                    rowAdapters.get(rowPosition).setExpanded(false);
                    viewHolder.expandButton.setImageResource(rowAdapters.get(rowPosition).isExpanded() ? R.drawable.ic_shrink : R.drawable.ic_expand);
                }
            }
        }
    }

    /**
     * Flips expandAll and pushes it to every cached row adapter as its selection mode; each
     * adapter rebinds to show or hide its checkboxes, and rows created later get it in bindHolder.
     */
    @Override
    public void toggleExpandAll() {
        expandAll = !expandAll;
        for (FoodRowAdapter adapter : rowAdapters) {
            adapter.updateSelectionMode(expandAll);
        }
    }

    /**
     * The row must already be cached, since the index is not range-checked here; the row adapter
     * updates only the checkbox image when that cell is visible.
     */
    @Override
    public void refreshCheckbox(int rowPosition, int position) {
        rowAdapters.get(rowPosition).refreshRow(position);

    }

    /**
     * Rebinds the cells inside every cached row but not the outer row items, so days labels,
     * heights and expand buttons stay as they were.
     */
    @Override
    public void reloadRows() {
        for (FoodRowAdapter adapter : rowAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds one cell of a cached row; uncached rows pick up the change when first bound.
     */
    @Override
    public void changeFood(int rowPosition, int position) {
        if (rowPosition < rowAdapters.size()) {
            rowAdapters.get(rowPosition).notifyItemChanged(position);
        }
    }

    /**
     * Is expand all boolean.
     *
     * @return the boolean
     */
    public boolean isExpandAll() {
        return expandAll;
    }

    /**
     * Gets food rows.
     *
     * @return the food rows
     */
    public List<LinkedList<Food>> getFoodRows() {
        return foodRows;
    }

    /**
     * One outer item per row list, whether or not its adapter is cached yet.
     */
    @Override
    public int getItemCount() {
        return foodRows.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((InventoryViewHolder) holder, position);
    }

    /**
     * The adapter position is looked up from the tagged row item at click time rather than
     * captured at bind, so it stays correct after inserts and removals. NO_POSITION, returned when
     * the item no longer has a position, makes either branch do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_delete:
                if (this.listener != null) {
                    View parent = (View) v.getTag();
                    int position = recyclerView.getChildAdapterPosition(parent);
                    if (position != RecyclerView.NO_POSITION) {
                        // The delete button only reports the row; any removal is left to the
                        // listener.
                        listener.onRowClick(v, position);
                    }
                }
                break;
            case R.id.iv_expand:
                View parent = (View) v.getTag();
                int position = recyclerView.getChildAdapterPosition(parent);
                // Toggling is refused for rows whose foods fit in one line.
                if (position != RecyclerView.NO_POSITION && foodRows.get(position).size() > visibleCount) {
                    ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();

                    FoodRowAdapter rowFoodAdapter = rowAdapters.get(position);
                    // toggleExpanded rebinds the cells with the new cell count before the height
                    // is recomputed from the new state.
                    rowFoodAdapter.toggleExpanded();
                    updateRowHeight(parent, position);
                    ((ImageView) v).setImageResource(rowAdapters.get(position).isExpanded() ? R.drawable.ic_shrink : R.drawable.ic_expand);
                    parent.requestLayout();
                }
                break;
            default:
                break;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (createHolder(parent, viewType));
    }

    /**
     * Long presses on food icons arrive here through each FoodRowAdapter; the event is consumed
     * only when a listener exists.
     */
    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemLongClick(v);
            return true;
        }
        return false;
    }


    /**
     * The interface On row item listener.
     */
    public interface OnRowItemListener {
        /**
         * On row click.
         *
         * @param parent   the parent
         * @param position the position
         */
        void onRowClick(View parent, int position);

        /**
         * On food click.
         *
         * @param parent      the parent
         * @param rowPosition the row position
         * @param position    the position
         */
        void onFoodClick(View parent, int rowPosition, int position);

        /**
         * On item long click.
         *
         * @param parent the parent
         */
        void onItemLongClick(View parent);
    }
}
