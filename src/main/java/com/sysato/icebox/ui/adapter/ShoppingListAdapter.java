/*
 * Shows one card per shopping list: owner avatar and name, details grouped under time headers with
 * counters and check icons, and a note that only the current account's list can edit. User actions
 * go to an OnItemActionListener with the card's adapter position and the item's index in the
 * list's full detail list. FoodEventListener callbacks come the other way and trigger notify calls
 * or redraw a check icon. Positions are resolved through the RecyclerView taken from the first
 * holder's parent, and the context must be an Activity, either PhoneMainActivity or
 * ShoppingListActivity, because bindItem casts it to both.
 */
package com.sysato.icebox.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.GoodsCounterView;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.activity.ShoppingListActivity;
import com.sysato.icebox.util.CollectionUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShoppingListAdapter extends RecyclerView.Adapter implements View.OnClickListener, FoodEventListener {

    private OnItemActionListener listener;
    private List<ShoppingList> shoppingLists;
    private Context context;
    /**
     * Controls whether check icons are shown; onExpandAll flips it and rebinds every card.
     */
    private boolean editable;

    private RecyclerView recyclerView;

    public ShoppingListAdapter(Context context, List<ShoppingList> shoppingLists) {
        this.context = context;
        this.shoppingLists = shoppingLists;
    }

    /**
     * Shows the cursor once the note is pressed; returning false lets the EditText still handle
     * the touch for focus and editing.
     */
    private static boolean onNotesTouch(VH holder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            holder.et_notes_left.setCursorVisible(true);
        }
        return false;
    }

    /**
     * Every view type gets item_buy_list; bindItem builds the detail rows later.
     */
    @NonNull
    public VH inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_buy_list, parent, false);
        if (null == recyclerView)
            recyclerView = (RecyclerView) parent;
        return new VH(inflate);
    }

    public OnItemActionListener getListener() {
        return listener;
    }

    @Override
    public void onRowRemoved(int position) {
        notifyItemRemoved(position);
    }

    /**
     * Redraws the whole card, since bindItem rebuilds all detail views; foodPosition is not used.
     */
    @Override
    public void onFoodRemoved(int position, int foodPosition) {
        notifyItemChanged(position);
    }

    /**
     * Sets the tapped ImageView to the checked state of the detail at foodPosition in the list at
     * position.
     */
    @Override
    public void onFoodAction(View view, int position, int foodPosition) {
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(shoppingLists.get(position).getDetailList().get(foodPosition).isChecked() ? R.drawable.ic_checked : R.drawable.ic_not_checked);
    }

    @Override
    public void onIconClick(View view, int position) {
    }

    @Override
    public void onFoodIconClick(View view, int position, int foodPosition) {
    }

    //data bind
    public void bindItem(@NonNull VH holder, int position) {
        // The card is rebuilt on every bind: ll_detail_container is emptied, then each group adds
        // one header followed by its detail views.
        ShoppingList shoppingList = shoppingLists.get(position);

        String avatarUrl = shoppingList.getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with((Activity) context).asBitmap().load(shoppingList.getAvatarUrl()).into(holder.iv_avatar);
        } else {
            holder.iv_avatar.setImageResource(R.drawable.ic_avatar);
        }
        String account = shoppingList.getAccount();
        // Without an account, Build.DEVICE is shown instead of the list name.
        holder.tv_owner.setText(TextUtils.isEmpty(account) ? Build.DEVICE : shoppingList.getName());
        holder.ll_detail_container.removeAllViews();

        // inflateDetailMap runs before getDetailMap on every bind, and the map's iteration order
        // sets the order of the headers.
        Set<Map.Entry<String, List<ShoppingListDetail>>> entries = shoppingList.inflateDetailMap().getDetailMap().entrySet();
        Iterator<Map.Entry<String, List<ShoppingListDetail>>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<ShoppingListDetail>> entry = iterator.next();
            View timeHeader = LayoutInflater.from(context).inflate(R.layout.shopping_list_time_header, holder.ll_detail_container, false);
            TextView tv_create_time = timeHeader.findViewById(R.id.tv_create_time);
            tv_create_time.setText(entry.getKey());
            holder.ll_detail_container.addView(timeHeader);
            List<ShoppingListDetail> shoppingListDetails = entry.getValue();
            int size = shoppingListDetails.size();

            for (int i = 0; i < size; i++) {
                ShoppingListDetail detail = shoppingListDetails.get(i);
                // The index in the full detail list is the foodPosition passed to listeners. For
                // example, a group holding the third and fifth details yields 2 and 4, not 0 and
                // 1. Equal details all get the first match's index.
                int absolutePosition = shoppingList.getDetailList().indexOf(detail);
                View detailView = LayoutInflater.from(context).inflate(R.layout.shopping_list_detail, holder.ll_detail_container, false);
                // A detail without a FoodClassify builds its icon path with an empty account id.
                String iconPath = CollectionUtils.buildIconPath(CollectionUtils.getParentDir(detail.getFoodClassifyId()),
                        detail.getFoodName(),
                        detail.getFoodClassify() != null ? detail.getFoodClassify().getAccountId() : "");
                Glide.with((Activity) context).asBitmap().load(iconPath).into((ImageView) detailView.findViewById(R.id.iv_food_icon));
                // A tap on the food icon toggles bought, a long press stores the item.
                detailView.findViewById(R.id.iv_food_icon).setOnClickListener(v -> listener.onItemClick(v, recyclerView.getChildAdapterPosition(holder.itemView), absolutePosition));
                // The long press is always reported as consumed. Both handlers look up the card
                // position at tap time through holder.itemView, so they stay correct after rows
                // move.
                detailView.findViewById(R.id.iv_food_icon).setOnLongClickListener(v -> { listener.onItemLongClick(v, recyclerView.getChildAdapterPosition(holder.itemView), absolutePosition); return true; });

                TextView tv_food_name = detailView.findViewById(R.id.tv_food_name);
                tv_food_name.setText(String.format(context.getString(R.string.food_name), detail.getFoodName()));

                // The detail index rides in a keyed tag so the callback can report it; the card
                // position is looked up when the count changes.
                GoodsCounterView counterView = detailView.findViewById(R.id.counter_view);
                counterView.setGoodsNumber(detail.getCount());
                counterView.setTag(R.id.decrease_position, absolutePosition);
                counterView.setOnGoodsChangedListener(new GoodsCounterView.OnGoodsChangedListener() {
                    @Override
                    public void goodsNumberChanged(GoodsCounterView goodsCounter, int number) {
                        // number is a change, not a total, so a count of 2 and number -1 gives 1.
                        // Its sign picks the callback, and zero goes to onDecreaseClick.
                        goodsCounter.setGoodsNumber(goodsCounter.getGoodsNumber() + number);
                        if (null != ShoppingListAdapter.this.listener) {
                            if (number > 0) {
                                listener.onIncreaseClick(goodsCounter
                                        , recyclerView.getChildAdapterPosition(recyclerView.findContainingItemView(goodsCounter))
                                        , (int) goodsCounter.getTag(R.id.decrease_position));
                            } else {
                                listener.onDecreaseClick(goodsCounter
                                        , recyclerView.getChildAdapterPosition(recyclerView.findContainingItemView(goodsCounter))
                                        , (int) goodsCounter.getTag(R.id.decrease_position));
                            }
                        }
                    }
                });
                ImageView iv_checked = detailView.findViewById(R.id.iv_checked);
                // Only in editable mode do the check icons show and get their image, tags and
                // click handler.
                iv_checked.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
                if (iv_checked.getVisibility() == View.VISIBLE) {
                    iv_checked.setImageResource(detail.isChecked() ? R.drawable.ic_checked : R.drawable.ic_not_checked);
                    // Two tags are set: the plain tag holds the card view for the row lookup, and
                    // the keyed tag holds the detail index. onClick reads both.
                    iv_checked.setTag(holder.itemView);
                    iv_checked.setTag(R.id.checked_position, absolutePosition);
                    iv_checked.setOnClickListener(this);
                }

                holder.ll_detail_container.addView(detailView);
            }
            //分割线
            if (iterator.hasNext()) {
                // A 3 pixel high divider is added between groups only, never after the last group.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3);
                View devider = new View(context);
                devider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                devider.setBackground(context.getResources().getDrawable(R.drawable.shape_buy_list_cut_off_rule));
                holder.ll_detail_container.addView(devider, lp);
            }
        }

        // The old watcher is removed before setText; otherwise setting this list's note would fire
        // a watcher that compares against another list's note.
        if (holder.notesWatcher != null) {
            holder.et_notes_left.removeTextChangedListener(holder.notesWatcher);
            holder.notesWatcher = null;
        }
        holder.et_notes_left.setText(shoppingList.getNote());
        // The cursor stays hidden until the note is touched; see onNotesTouch.
        holder.et_notes_left.setCursorVisible(false);
        // The phone tab lives in PhoneMainActivity, the tablet list is ShoppingListActivity.
        String currentAccount = context instanceof PhoneMainActivity ? ((PhoneMainActivity) context).getCurrentAccount() : ((ShoppingListActivity) context).getCurrentAccount();
        //判断是否为当前用户的购物列表
        if (shoppingList.getAccount().equals(currentAccount)) {
            // Only the owner's card gets a focusable note, a touch listener, a text watcher and a
            // visible save button.
            holder.et_notes_left.setFocusable(true);
            holder.et_notes_left.setFocusableInTouchMode(true);
            holder.et_notes_left.setOnTouchListener((View v, MotionEvent event) -> onNotesTouch(holder, v, event));
            // The note as it was at bind time is the baseline the save button compares against.
            final String orginNote = shoppingList.getNote();
            holder.notesWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                /**
                 * 比较输入框中的值和初始化的值
                 * 不相等: enabled = ture
                 * 相等: enabled = false
                 */
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    holder.bt_save_note.setEnabled(!orginNote.equals(charSequence.toString()));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            holder.et_notes_left.addTextChangedListener(holder.notesWatcher);
            holder.bt_save_note.setVisibility(View.VISIBLE);
            /**
             * 判断是否可以点击
             * 默认,初始化的时候,保存按钮是不可已经点击的
             */
            holder.bt_save_note.setEnabled(!shoppingList.getNote().equals(holder.et_notes_left.getText().toString()));
            holder.bt_save_note.setOnClickListener(this);
            // onClick reads the note text through this tag.
            holder.bt_save_note.setTag(holder.et_notes_left);
        } else {
            // Notes on other accounts' lists cannot take focus, so they stay read only, and their
            // save button is removed.
            holder.et_notes_left.setFocusable(false);
            holder.et_notes_left.setFocusableInTouchMode(false);
            holder.bt_save_note.setVisibility(View.GONE);
        }

    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setShoppingLists(List<ShoppingList> shoppingLists) {
        this.shoppingLists = shoppingLists;
    }

    /**
     * Sets the mode without notifying; the caller must rebind.
     */
    public void setEditable(boolean selectable) {
        this.editable = selectable;
    }

    @Override
    public void onRefresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onExpandAll() {
        // Flips the mode, so two calls restore the previous one.
        this.editable = !this.editable;
        notifyDataSetChanged();
    }

    @Override
    public void onReload() {
        notifyDataSetChanged();
    }

    @Override
    public void onDataChanged() {
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    public List<ShoppingList> getShoppingLists() {
        return shoppingLists;
    }

    @Override
    public int getItemCount() {
        return shoppingLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((VH) holder, position);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, because save buttons and check icons share this adapter as their
        // click listener.
        switch (view.getId()) {
            case R.id.bt_save_note:
                EditText notes = (EditText) view.getTag();
                if (null != listener)
                    listener.onNoteSave(notes.getText().toString());
                break;
            case R.id.iv_checked:
                // The card view stored in bindItem gives the row position at click time.
                View container = (View) view.getTag();
                if (null != listener)
                    listener.onCheckClick(view
                            , recyclerView.getChildAdapterPosition(container)
                            , (int) view.getTag(R.id.checked_position));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public interface OnItemActionListener {
        /**
         * In every callback except onNoteSave, position is an adapter position and the last
         * argument is an index into that list's full detail list.
         */
        void onItemClick(View v, int position, int foodtPosition);

        void onItemLongClick(View v, int position, int foodPosition);

        void onDecreaseClick(View v, int position, int foodPosition);

        void onIncreaseClick(View v, int position, int foodPosition);

        void onCheckClick(View v, int position, int foodPosition);

        void onNoteSave(String note);

    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_owner)
        TextView tv_owner;
        @BindView(R.id.et_note)
        EditText et_notes_left;
        @BindView(R.id.ll_detail_container)
        LinearLayout ll_detail_container;
        @BindView(R.id.bt_save_note)
        Button bt_save_note;
        /**
         * Kept on the holder so the next bind can detach it before reusing the EditText.
         */
        TextWatcher notesWatcher;

        public VH(View itemView) {
            super(itemView);
            // Fills the @BindView fields through VH's view binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
