/*
 * Shows a five-column grid of food classifies and turns a tap into one of three outcomes picked by
 * the "key_action" argument: a confirm dialog that reports the food through onIconChosen, an
 * immediate onIconChosen report, or a count dialog that posts a FoodCountHolder on RxBus and
 * finishes the activity. A long press on a non-original food posts BooleanHolder(true) on RxBus;
 * the subscription made in the constructor receives it and switches this fragment into select
 * mode, where taps toggle checked state instead. The food list is one reference shared with the
 * adapter, and selectedIndex carries the tapped position into whichever dialog answers it.
 */
package com.sysato.icebox.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.extra.SpaceItemDecoration;
import com.sysato.icebox.base.fragment.FridgeBaseFragment;
import com.sysato.icebox.sync.ClassifySyncContract;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.holder.BooleanHolder;
import com.sysato.icebox.core.holder.FoodCountHolder;
import com.sysato.icebox.presenter.ClassifySyncPresenter;
import com.sysato.icebox.ui.adapter.FoodSelectAdapter;
import com.sysato.icebox.ui.adapter.ItemClickListener;
import com.sysato.icebox.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FoodSpecificFragment extends FridgeBaseFragment<ClassifySyncPresenter> implements View.OnClickListener, ClassifySyncContract.View {

    @BindView(R.id.recyclerview_food_select)
    RecyclerView recyclerView;

    private FoodSelectAdapter adapter;
    /**
     * Shared by reference with the adapter; a caller that changes it must tell the adapter through
     * onFoodAdded, updateFoods or refreshAdapter.
     */
    private List<FoodClassify> foods;
    private FoodClassify baseClassify;
    private OnFoodActionListener listener;

    /**
     * Read from "key_prefered"; when true the add tile is hidden, long presses do nothing and
     * select-mode events are ignored.
     */
    private boolean preferred;
    private Dialog countDialog;
    private Dialog confirmDialog;
    /**
     * Position of the last food tapped outside select mode; both dialogs and the confirm button
     * read foods.get(selectedIndex).
     */
    private int selectedIndex;
    /**
     * Changed only by onSelectModeEvent, so every switch arrives through RxBus, even one started
     * by this fragment's own long press.
     */
    private boolean selectMode;
    private String action;

    /**
     * Held from construction until onDestroy so the BooleanHolder subscription can be disposed
     * with the fragment.
     */
    private Disposable subscription;
    /**
     * Attached to both buttons of the count dialog once, when that dialog is first built.
     */
    private View.OnClickListener countClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_negative:
                    hideSoftInput(countDialog.getWindow());
                    if (countDialog.isShowing()) {
                        countDialog.dismiss();
                    }
                    break;
                case R.id.bt_positive:
                    int quantity;
                    try {
                        final String s = ((EditText) countDialog.findViewById(R.id.et_count)).getText().toString();
                        // Integer.valueOf throws NumberFormatException for empty or non-digit
                        // text, so the toast below shows and the dialog stays open.
                        quantity = Integer.valueOf(s);
                    } catch (NumberFormatException e) {
                        showToast("请输入合法的数字！");
                        return;
                    }
                    // Zero and negatives are refused: "3" posts a count of 3 for the selected
                    // food, while "0" only shows a toast.
                    if (quantity > 0) {
                        hideSoftInput(countDialog.getWindow());
                        if (countDialog.isShowing()) {
                            countDialog.dismiss();
                        }
                        RxBus.getInstance().post(new FoodCountHolder(foods.get(selectedIndex), quantity));
                        activity.finish();
                    } else {
                        showToast("请输入大于0数字！");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public FoodSpecificFragment() {
        // Subscribing here means select-mode events can arrive before the view exists;
        // updateSelectMode skips the still-null adapter and initData later applies the stored
        // selectMode.
        subscription = RxBus.getInstance().toObservable(BooleanHolder.class).subscribe(holder -> onSelectModeEvent(holder));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_food_specific;
    }

    /**
     * newFood itself is not read: the caller must already have appended it to the shared list,
     * because the insertion is reported at the last index, e.g. index 4 once the list holds 5
     * foods.
     */
    public void onFoodAdded(FoodClassify newFood) {
        if (adapter != null) {
            adapter.notifyItemInserted(foods.size() - 1);
        }
    }

    public void setListener(OnFoodActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        // getArguments() is dereferenced directly, so the fragment must be given its arguments
        // before initData runs.
        action = getArguments().getString("key_action");
        preferred = getArguments().getBoolean("key_prefered");
        baseClassify = getArguments().getParcelable("key_food_base_classify");

        // The adapter gets whatever list foods holds now, so setFoodList belongs before this; a
        // later list has to go through updateFoods.
        adapter = new FoodSelectAdapter(foods, activity);
        adapter.setAddVisible(!preferred); // a custom food is added under the page's classify
        // Applies a mode that may already have arrived over RxBus before the view was built.
        adapter.setSelectableSilently(selectMode);

        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the food list, such as position 3 when there are 3 foods, or
                // any tap while the list is null, count as a tap on the base classify tile.
                if (foods == null || position >= foods.size() || position < 0) {
                    if (listener != null) {
                        listener.onBaseItemClicked(baseClassify);
                    }
                } else {
                    final FoodClassify classify = foods.get(position);
                    if (!selectMode) {
                        selectedIndex = position;
                        // An action that matches none of the three strings leaves the tap with no
                        // effect beyond storing selectedIndex.
                        if ("com.sysato.icebox.intent.action.CHOOSE_FOOD".equals(action)) {
                            showConfirmDialog();
                        } else if ("com.sysato.icebox.intent.action.CHOOSE_ICON".equals(action)) {
                            if (listener != null) {
                                listener.onIconChosen(classify);
                            }
                        } else if ("com.sysato.icebox.intent.action.CHOOSE_SHOPPING_LIST_FOOD".equals(action)) {
                            showCountDialog();
                        }
                    } else {
                        // Original foods cannot be checked; only custom ones toggle and report the
                        // new state.
                        if (!classify.getOriginal()) {
                            classify.setChecked(!classify.isChecked());
                            adapter.notifyItemChanged(position);
                            listener.onCheckedChanged(classify.isChecked());
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                if (preferred) {
                    return true;
                }
                if (foods != null && position < foods.size() && position >= 0) {
                    if (!foods.get(position).getOriginal()) {
                        // The mode is not set here; the event comes back to onSelectModeEvent
                        // through this fragment's own subscription.
                        RxBus.getInstance().post(new BooleanHolder(true));
                    }
                }
                return true;
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Replaces the shared list and redraws every item when the adapter exists; before initData it
     * only stores the list.
     */
    public void updateFoods(List<FoodClassify> foods) {
        this.foods = foods;
        if (adapter != null) {
            adapter.setFoods(foods);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the list without touching the adapter; refreshAdapter pushes it afterwards.
     */
    public void setFoodList(List<FoodClassify> foods) {
        this.foods = foods;
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.setFoods(foods);
            adapter.notifyDataSetChanged();
        }
    }

    public List<FoodClassify> getFoods() {
        return foods;
    }

    @Override
    public void onClick(View view) {
        // Wired to the confirm dialog's two buttons and its icon; an icon click falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.bt_positive:
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                if (listener != null) {
                    // Reports the food whose position was stored when the confirm dialog was
                    // opened.
                    listener.onIconChosen(foods.get(selectedIndex));
                }
                break;
            case R.id.bt_negative:
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so no select-mode event is handled after destruction.
        subscription.dispose();
        super.onDestroy();
    }

    private void updateSelectMode(boolean selectMode) {
        if (adapter != null) {
            adapter.setSelectable(selectMode);
        }
    }

    /*------------------------------------Helper Methods------------------------------------*/

    private void onSelectModeEvent(BooleanHolder holder) {
        if (preferred) {
            return;
        }
        // An event carrying the current flag is dropped, so onModeChanged fires once per actual
        // change.
        if (selectMode == holder.getFlag()) {
            return;
        }
        selectMode = holder.getFlag();
        updateSelectMode(selectMode);
        listener.onModeChanged(selectMode);
    }

    /**
     * Callbacks to the host: onBaseItemClicked receives the base classify from the arguments, the
     * others report a chosen food, a mode change or a new checked state.
     */
    public interface OnFoodActionListener {
        void onIconChosen(FoodClassify foodClassify);

        void onBaseItemClicked(FoodClassify foodClassify);

        void onModeChanged(boolean selectMode);

        void onCheckedChanged(boolean checked);
    }


    private void showCountDialog() {
        if (countDialog != null && countDialog.isShowing()) {
            return;
        }

        // Built once and reused, so the count field is cleared only on the first build and keeps
        // earlier text when reopened.
        if (countDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_add_shopping_item, null, false);
            dialogView.findViewById(R.id.bt_negative).setOnClickListener(countClickListener);
            dialogView.findViewById(R.id.bt_positive).setOnClickListener(countClickListener);
            ((EditText) dialogView.findViewById(R.id.et_count)).setText("");

            countDialog = new CommonDialog(activity, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            countDialog.setContentView(dialogView);
            countDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            countDialog.setCancelable(true);
        }

        countDialog.show();
        // The icon is reloaded on every show because the reused dialog may now stand for a
        // different selectedIndex.
        Glide.with(this).asBitmap().load(foods.get(selectedIndex).getIconPath()).into((ImageView) countDialog.findViewById(R.id.dialog_icon));
    }

    /**
     * 确认添加的弹窗
     */
    private void showConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }

        // Built once like the count dialog; its own window goes through
        // CollectionUtils.setupWindow, and the dismiss listener passes the activity window back to
        // the same call.
        if (confirmDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.common_white_dialog_layout, null, false);
            dialogView.findViewById(R.id.bt_negative).setOnClickListener(this);
            dialogView.findViewById(R.id.bt_positive).setOnClickListener(this);
            TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
            title.setText(R.string.confirm_add);
            ImageView dialogIcon = (ImageView) dialogView.findViewById(R.id.dialog_icon);
            dialogIcon.setOnClickListener(this);

            confirmDialog = new CommonDialog(activity, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            confirmDialog.setContentView(dialogView);
            confirmDialog.setCancelable(true);
            CollectionUtils.setupWindow(confirmDialog.getWindow());
            confirmDialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
        }

        confirmDialog.show();
        Glide.with(this).asBitmap().load(foods.get(selectedIndex).getIconPath()).into((ImageView) confirmDialog.findViewById(R.id.dialog_icon));
    }

    /**
     * Runs on every dismissal, by a button or by cancelling, since the dialog is cancelable.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        CollectionUtils.setupWindow(activity.getWindow());
    }
}
