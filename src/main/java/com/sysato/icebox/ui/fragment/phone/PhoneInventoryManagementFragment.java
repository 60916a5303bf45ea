/*
 * Shows the foods of one compartment, fridge or freezer as chosen by foodType, as rows of foods
 * that share a remaining shelf life, and lets the user add, edit and delete them. The data lives
 * in groupedFoods, which the adapter mirrors. Each change edits that list first, then tells the
 * adapter the affected position, then hands the food to the presenter for storage, server calls
 * and alarms. A long press switches the adapter to expand-all, which this fragment treats as edit
 * mode, with a bottom popup bar for select-all and delete. Pull-to-refresh syncs with the server
 * when logged in, and a five-minute timer and a date/time broadcast receiver reload the list.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.peiqifresh.icebox.R;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.extra.DividerItemDecoration;
import com.sysato.common.ui.widget.CircleCheckBox;
import com.sysato.common.ui.widget.SkinEasyNavigationBar;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.NavigationBarUtils;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.fragment.FridgeBaseMainFragment;
import com.sysato.icebox.sync.FoodListContract;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.presenter.FoodInventoryPresenter;
import com.sysato.icebox.ui.activity.MessageManagementActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.adapter.FoodInventoryAdapter;
import com.sysato.icebox.util.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter callbacks from FoodListContract.View and row and food clicks from the adapter's
 * OnRowItemListener all arrive here on the fragment.
 */
public class PhoneInventoryManagementFragment extends FridgeBaseMainFragment<FoodInventoryPresenter>
        implements View.OnClickListener, FoodListContract.View,
        FoodInventoryAdapter.OnRowItemListener {

    /**
     * Values of foodType. The fridge fragment loads with loadSortedFoods and the freezer one with
     * loadExpiredFoods, and showClassifyItem uses the type to skip classifies meant for the other
     * compartment.
     */
    public static final int TYPE_FRIDGE = 0;
    public static final int TYPE_FREEZER = 1;

    @BindView(R.id.recyclerview)
    SupportEmptyRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Filled from a RESULT_TYPE_CLASSIFY intent result. It is attached to the next food built by
     * showClassifyItem and then reset to an empty string.
     */
    String classifyDesc;
    public static final int STATE_EDITING = 1;

    public static final int STATE_SELECT_ALL = 2;

    public static final int REQUEST_CHOOSE_ICON = 3;

    public static final int RESULT_TYPE_CLASSIFY = 1;
    public static final int RESULT_CODE_NEW_FOOD = 2;

    /**
     * Returned by findGroupByShelfLife when no group has a matching remaining shelf life.
     */
    public static final int INVALID_INDEX = -1;
    private static final int NO_VALUE = -1;

    private Dialog modifyAttrsDialog;
    private Dialog deleteDialog;
    /**
     * Exists only while in edit mode with the bar shown; dismissing it runs resetBottomBar.
     */
    private PopupWindow bottomBarPopup;

    /**
     * Bound by bindBottomBar and set back to null by resetBottomBar, so code that can run while
     * the bar is hidden must null-check them, as updateDeleteButton does.
     */
    private CircleCheckBox selectAllBox;
    private Button deleteButton;

    private int foodType = TYPE_FRIDGE;

    /**
     * Outer list holds the rows, and each inner list holds foods with the same remaining shelf
     * life. saveFood keeps rows in ascending order of their first food's shelf life, and the
     * adapter indexes rows and foods in this same list.
     */
    private LinkedList<LinkedList<Food>> groupedFoods;
    private FoodInventoryAdapter foodAdapter;

    private boolean editMode;
    /**
     * Number of foods now checked, kept by onFoodClick, selectAll and deselectAll. It enables the
     * delete button and, compared with countFoods, sets the select-all box.
     */
    private int checkedCount;

    /**
     * Classify picked in the icon chooser while the modify dialog is open. The confirm button
     * copies it onto the edited food, and onModifyDialogDismiss clears it so it does not carry
     * over to the next dialog.
     */
    private Food pendingFood;
    private Food editingFood;

    /**
     * False until setupAdapter first builds the adapter, after which setupAdapter only swaps rows.
     * showCount sets it back to false to force a rebuild with a new viewType.
     */
    private boolean adapterInitialized;

    private TimeChangeReceiver timeReceiver;
    /**
     * Set when startGuide runs before the fragment has an activity. initData then starts the guide
     * and clears the flag.
     */
    private boolean pendingGuide;

    /**
     * Set by onRowClick and cleared by the bottom bar's delete button and by handleIntentResult. It
     * decides what the confirm button removes.
     */
    private boolean deleteRowMode;
    /**
     * Row chosen by onRowClick, and the row deleteSelected removes while deleteRowMode is true.
     */
    private int rowIndex;

    /**
     * Stored by the Single in startGuide. The guide's onRemoved callback completes it, and that
     * removes the sample group.
     */
    private io.reactivex.SingleEmitter<Long> guideEmitter;
    /**
     * Passed to the adapter's constructor. It starts from presenter.getFontSize in initData and is
     * replaced through showCount.
     */
    private int viewType;
    private DividerItemDecoration dividerDecoration;

    /**
     * Enables delete only when at least one food is checked. It does nothing while the bottom bar
     * is hidden.
     */
    private void updateDeleteButton() {
        if (deleteButton != null) {
            deleteButton.setEnabled(checkedCount > 0);
        }
    }

    /**
     * Sums the sizes of all rows. For example, rows of 2, 3 and 1 foods give 6, and onFoodClick
     * ticks select-all when checkedCount reaches that total.
     */
    private int countFoods() {
        int count = 0;
        for (List children : groupedFoods) {
            count += children.size();
        }
        return count;
    }

    /**
     * Deletes either one whole row or every checked food. In row mode (set by onRowClick) the row
     * at rowIndex goes, and the server is told only when logged in. Otherwise the checked foods
     * are collected across all rows, and rows left empty are removed too. cancelAlarms runs in
     * both modes with the foods taken out.
     */
    private void deleteSelected() {
        // In row mode, the row's list goes to removeFoodList (only when logged in), and
        // removeGroup then passes the same list to deleteFoodList.
        List<Food> deletedFoods;
        if (deleteRowMode) {
            if (presenter.isLoggedIn()) {
                presenter.removeFoodList(groupedFoods.get(rowIndex));
            }
            // The list reference is taken before removeGroup drops it from groupedFoods. The
            // object itself stays usable for cancelAlarms.
            deletedFoods = groupedFoods.get(rowIndex);
            removeGroup(rowIndex);
        } else {
            deletedFoods = new ArrayList<>();
            // Tracks the adapter position of the current row, which shifts down each time an
            // earlier row is removed.
            int row = 0;
            Iterator<LinkedList<Food>> iter = groupedFoods.iterator();
            while (iter.hasNext()) {
                LinkedList<Food> children = iter.next();
                Iterator<Food> iter2 = children.iterator();
                while (iter2.hasNext()) {
                    Food food = iter2.next();
                    if (food.isChecked()) {
                        // Removal goes through the iterator so the inner list can shrink during
                        // the loop without a ConcurrentModificationException.
                        iter2.remove();
                        presenter.deleteFoodItem(food);
                        deletedFoods.add(food);
                    }
                }

                if (children.isEmpty()) {
                    iter.remove();
                    foodAdapter.removeRow(row);
                    // Cancels the row++ below so the index stays put. For example, if row 1 of
                    // rows 0, 1 and 2 empties, the adapter removes position 1 and the next group,
                    // formerly at 2, is handled as row 1.
                    row--;
                }
                row++;
            }

            // Posted so the full rebind runs after the per-row removals above have been handed to
            // the RecyclerView, so the checked foods gone from rows that still exist are redrawn.
            recyclerview.post(() -> {
                refreshAdapter();
            });

            if (presenter.isLoggedIn()) {
                presenter.removeFoodList(deletedFoods);
            }
        }

        presenter.cancelAlarms(deletedFoods);
    }

    private void dismissBottomBar() {
        if (bottomBarPopup != null && bottomBarPopup.isShowing()) {
            bottomBarPopup.dismiss();
        }
    }

    /**
     * Runs from the popup's dismiss listener. It drops the listeners and the view references, then
     * unchecks every food and zeroes checkedCount, so leaving edit mode never keeps a selection.
     */
    private void resetBottomBar() {
        selectAllBox.setOnClickListener(null);
        selectAllBox = null;
        deleteButton.setOnClickListener(null);
        deleteButton = null;
        deselectAll();
    }

    /**
     * Rebinds every row from groupedFoods. deleteSelected uses it after bulk removals because
     * single-position notifications do not cover foods removed from rows that remain.
     */
    private void refreshAdapter() {
        foodAdapter.reloadRows();
    }

    /**
     * Opens the edit dialog for the food at valueIndex inside row foodIndex. Its buttons share one
     * ModifyAttrsClickListener, which holds that food and applies the changes on confirm.
     */
    private void showModifyAttrsDialog(int foodIndex, int valueIndex) {
        // A second tap while the dialog is open is ignored, so only one listener and one dialog
        // exist at a time.
        if (modifyAttrsDialog != null && modifyAttrsDialog.isShowing()) {
            return;
        }

        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_modify_food_attrs, null, false);

        ModifyAttrsClickListener clickListener = new ModifyAttrsClickListener(foodIndex, valueIndex);
        view.findViewById(R.id.bt_confirm).setOnClickListener(clickListener);
        view.findViewById(R.id.bt_cancle).setOnClickListener(clickListener);
        view.findViewById(R.id.bt_increase).setOnClickListener(clickListener);//加
        view.findViewById(R.id.bt_decrease).setOnClickListener(clickListener);//减
        view.findViewById(R.id.food_icon).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_shelf_life).setOnClickListener(clickListener);

        EditText editText = view.findViewById(R.id.et_shelf_life);
        // The field starts with the food's remaining shelf life as text, and the +/- buttons and
        // the confirm button parse it back with Integer.parseInt.
        editText.setText(groupedFoods.get(foodIndex).get(valueIndex).getRemainShelflife() + "");
        editText.setSelectAllOnFocus(true);
        //取消显示键盘
        editText.setFocusable(true);
        // Focus is cleared and touch-mode focus turned off so the keyboard does not open with the
        // dialog. The touch listener below turns focus back on at the first finger-up and selects
        // the whole number for replacing.
        editText.clearFocus();
        editText.setFocusableInTouchMode(false);
        editText.setOnTouchListener((v, event) -> {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.selectAll();

            }
            // Returning false lets the EditText still handle the touch itself, such as cursor
            // placement.
            return false;
        });

        Glide.with(this)
                .asBitmap()
                .load(groupedFoods.get(foodIndex).get(valueIndex).getIconPath())
                .into((ImageView) (view.findViewById(R.id.food_icon)));

        TextView textView1 = view.findViewById(R.id.dialog_title);
        textView1.setText(R.string.modify_food_attribute);

        modifyAttrsDialog = new CommonDialog(activity,
                (int) getResources().getDimension(R.dimen.modify_food_attrs_dialog_width),
                (int) getResources().getDimension(R.dimen.modify_food_attrs_dialog_height));
        modifyAttrsDialog.setContentView(view);
        // Not cancelable, so back or an outside tap does not close it, and only the confirm and
        // cancel buttons dismiss it.
        modifyAttrsDialog.setCancelable(false);
        Window window = modifyAttrsDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        CollectionUtils.setupWindow(modifyAttrsDialog.getWindow());
        // The dismiss listener resets the shared dialog state on every dismissal path, including
        // the early exit when the food can no longer be found.
        modifyAttrsDialog.setOnDismissListener(dialog -> {
            onModifyDialogDismiss(dialog);
        });
        modifyAttrsDialog.show();
    }

    /**
     * Restores the activity window through CollectionUtils.setupWindow and drops the dialog and
     * the picked classify, so showModifyAttrsDialog can open a fresh dialog next time.
     */
    private void onModifyDialogDismiss(DialogInterface dialog) {
        CollectionUtils.setupWindow(activity.getWindow());
        modifyAttrsDialog = null;
        pendingFood = null;
    }

    /**
     * Runs after the popup is shown. The fragment's onClick then tells the two buttons apart by
     * view id.
     */
    private void bindBottomBar(ViewGroup popupView) {
        selectAllBox = popupView.findViewById(R.id.bt_select_all);
        selectAllBox.setOnClickListener(this);
        deleteButton = popupView.findViewById(R.id.bt_delete);
        deleteButton.setOnClickListener(this);
    }

    /**
     * Builds the adapter on first use so saveFood can notify it, then stores the food and hands it
     * to scheduleAlarms.
     */
    private void insertFood(Food food) {
        if (!adapterInitialized) {
            setupAdapter();
        }
        saveFood(food);

        presenter.scheduleAlarms(food);
    }

    /**
     * A new food goes to the front of its row, so the adapter is told about position 0 of that
     * row.
     */
    private void insertFoodAt(Food food, int row) {
        groupedFoods.get(row).addFirst(food);
        if (foodAdapter != null) {
            foodAdapter.insertFood(row, 0);
        }

        presenter.insertFoodItem(food);
    }

    /**
     * Redraws one cell in place. The food keeps its row because its remaining shelf life did not
     * change.
     */
    private void updateFoodAt(Food food, int groupIndex, int valueIndex) {
        foodAdapter.changeFood(groupIndex, valueIndex);
        presenter.updateFoodItem(food);
    }

    /**
     * When logged in, the spinner is finished later by showFoodList (success) or onDeleteError
     * (failure). When logged out, the list reloads from local data and the spinner finishes at
     * once.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (presenter.isLoggedIn()) {
            presenter.syncFoodList(buildSyncRequest());
        } else {
            reloadFoods();
            this.refreshLayout.finishRefresh(true);
        }
    }

    private void setGuideEmitter(io.reactivex.SingleEmitter<Long> emitter) throws Exception {
        guideEmitter = emitter;
    }

    /**
     * Puts a new row at index row and keeps groupedFoods as the same list object. A row at or past
     * the end is appended, row 0 is pushed to the front, and any other index rebuilds the list
     * with the group spliced in. For example, with rows A, B and C and row 1, it becomes A, new,
     * B, C.
     */
    private void insertGroup(LinkedList<Food> group, int row) {
        if (row >= groupedFoods.size()) {
            groupedFoods.add(group);
        } else if (row == 0) {
            groupedFoods.addFirst(group);
        } else {
            LinkedList<LinkedList<Food>> foods = new LinkedList<>();
            if (row > 0) {
                foods.addAll(groupedFoods.subList(0, row));
            }
            foods.add(group);
            foods.addAll(groupedFoods.subList(row, groupedFoods.size()));
            groupedFoods.clear();
            groupedFoods.addAll(foods);

            // Only the splice case re-hands the rows to the adapter before insertRow notifies the
            // new position.
            foodAdapter.setFoodRows(groupedFoods);
        }

        foodAdapter.insertRow(row);
        presenter.saveFoodList(group);
    }

    /**
     * The second argument is the position inside the row, not a row index. The list is changed
     * first so the adapter sees the shortened row when notified.
     */
    private void removeFoodAt(int groupIndex, int row) {
        Food removedFood = groupedFoods.get(groupIndex).remove(row);
        foodAdapter.removeFood(groupIndex, row);
        presenter.deleteFoodItem(removedFood);
    }

    /**
     * Adds the food to the row whose first food has the same remaining shelf life, or else starts
     * a new row at its sorted position. If the list was never loaded, it is loaded first so the
     * searches have rows to scan.
     */
    private void saveFood(Food food) {
        if (groupedFoods == null) {
            reloadFoods();
        }

        int group = findGroupByShelfLife(food.getRemainShelflife());
        if (group != INVALID_INDEX) {
            insertFoodAt(food, group);
        } else {
            group = findInsertGroup(food.getRemainShelflife());
            LinkedList<Food> foodGroup = new LinkedList<>();
            foodGroup.add(food);
            insertGroup(foodGroup, group);
        }
        // Builds a PreferFoodClassify from the food's id, the current time and
        // presenter.countFoodsByClassify plus one, then hands it to bindFoodDao.
        PreferFoodClassify foodClassify = new PreferFoodClassify(food.getId(), System.currentTimeMillis(), presenter.countFoodsByClassify(food.getId()) + 1);
        presenter.bindFoodDao(foodClassify);
    }

    /**
     * Looks up the page now shown in the activity's navigation pager and calls refreshToolbar only
     * when that page is a PhoneInventoryMainFragment. It requires the host activity to be a
     * PhoneMainActivity.
     */
    private void notifyMainFragment(boolean editMode) {
        SkinEasyNavigationBar naviBar = ((PhoneMainActivity) activity).getNavigationBar();
        if (naviBar != null) {
            ViewPager pager = naviBar.getmViewPager();
            if (pager != null) {
                FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
                Fragment fragment = adapter.getItem(pager.getCurrentItem());
                if (fragment instanceof PhoneInventoryMainFragment) {
                    ((PhoneInventoryMainFragment) fragment).refreshToolbar(editMode);
                }
            }
        }
    }

    /**
     * Does nothing if the bar is already showing. Otherwise it builds a new popup each time,
     * because resetBottomBar drops the old button references on dismiss.
     */
    private void showBottomBar(boolean shouldAnim) {
        if (bottomBarPopup != null && bottomBarPopup.isShowing()) {
            return;
        }


        View contentView = getLayoutInflater().inflate(R.layout.bottom_delete_bar, null);

        bottomBarPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.bottom_delete_bar_height));
        // Not focusable, so the list behind it keeps receiving touches and key input while the bar
        // is up.
        bottomBarPopup.setFocusable(false);
        bottomBarPopup.setBackgroundDrawable(new ColorDrawable());
        bottomBarPopup.setOutsideTouchable(false);
        bottomBarPopup.setTouchable(true);

        if (shouldAnim) {
            bottomBarPopup.setAnimationStyle(R.style.anim_poputwd);
        }

        bottomBarPopup.setOnDismissListener(() -> {
            resetBottomBar();
        });


        ViewGroup rootView = (ViewGroup) bottomBarPopup.getContentView();
        // Anchored at the bottom-left of the decor view and lifted by the app's navigation height
        // plus the system navigation bar height, so it sits just above both.
        bottomBarPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.LEFT, 0, ((PhoneMainActivity) activity).getNavigationHeight() + NavigationBarUtils.getContextNavBarHeight(activity));

        bindBottomBar(rootView);
    }

    /**
     * A row index outside groupedFoods is ignored, so the list, the adapter and the presenter stay
     * unchanged.
     */
    private void removeGroup(int row) {
        if (groupedFoods.size() > row) {
            List<Food> foodGroup = groupedFoods.remove(row);
            foodAdapter.removeRow(row);
            presenter.deleteFoodList(foodGroup);
        }
    }

    /**
     * Returns the index of the first row whose first food has a larger remaining shelf life, or
     * the row count when none does. For example, with rows at 2, 5 and 9 days, 7 gives 2 and 12
     * gives 3, which is an append. Each row must hold at least one food.
     */
    private int findInsertGroup(int currFoodShelfLife) {
        int insertGroup = INVALID_INDEX;
        for (int i = 0; i < groupedFoods.size(); i++) {
            List<Food> foods = groupedFoods.get(i);
            Food food = foods.get(0);
            if (currFoodShelfLife < food.getRemainShelflife()) {
                insertGroup = i;
                break;
            }
        }

        if (insertGroup == INVALID_INDEX) {
            insertGroup = groupedFoods.size();
        }
        return insertGroup;
    }

    /**
     * Returns the first non-empty row whose first food's remaining shelf life equals the given
     * value, or INVALID_INDEX. For example, rows at 2, 5 and 9 with 5 give 1.
     */
    private int findGroupByShelfLife(int currFoodShelfLife) {
        int row = INVALID_INDEX;
        for (int i = 0; i < groupedFoods.size(); i++) {
            List<Food> foods = groupedFoods.get(i);
            if (foods.size() > 0) {
                Food food = foods.get(0);
                if (food.getRemainShelflife() == currFoodShelfLife) {
                    row = i;
                    break;
                }
            }
        }

        return row;
    }

    /**
     * Replaces groupedFoods with a freshly loaded list for this compartment. setupAdapter then
     * builds the adapter or swaps its rows.
     */
    private void reloadFoods() {
        groupedFoods = foodType == TYPE_FRIDGE ? presenter.loadSortedFoods()
                : presenter.loadExpiredFoods();
        setupAdapter();
    }

    /**
     * One receiver instance is reused. onDestroyView unregisters it and onViewCreated registers it
     * again, so each view lifetime gets one registration.
     */
    private void registerTimeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        if (timeReceiver == null) {
            timeReceiver = new TimeChangeReceiver();
        }
        activity.registerReceiver(timeReceiver, intentFilter);
    }

    /**
     * The foods passed in are only used by the dismiss listener. What gets deleted is decided by
     * deleteRowMode and the checked flags when the user confirms.
     */
    private void showDeleteDialog(Food... foods) {
        if ((deleteDialog != null && deleteDialog.isShowing())) {
            return;
        }

        // The dialog is inflated once and reused, with the fragment as listener for bt_negative
        // and bt_positive.
        if (deleteDialog == null) {
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.common_white_dialog_layout, null, false);
            view.findViewById(R.id.bt_negative).setOnClickListener(this);
            view.findViewById(R.id.bt_positive).setOnClickListener(this);
            view.findViewById(R.id.dialog_icon).setVisibility(View.GONE);

            TextView textView1 = view.findViewById(R.id.dialog_title);
            textView1.setText(R.string.confirm_delete);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView1.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            deleteDialog = new CommonDialog(activity,
                    (int) getResources().getDimension(R.dimen.common_white_dialog_width),
                    (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            deleteDialog.setContentView(view);
            deleteDialog.setCancelable(true);

            CollectionUtils.setupWindow(deleteDialog.getWindow());
        }

        // The dismiss listener is replaced on each show, so it always refers to the foods of the
        // latest request.
        deleteDialog.setOnDismissListener(dialog -> {
            onDeleteDialogDismiss(foods, dialog);
        });
        deleteDialog.show();
    }

    /**
     * Unchecks the first food passed to showDeleteDialog, such as the one handleIntentResult
     * checked, so a cancelled request leaves it unselected. With no foods passed, nothing changes.
     */
    private void onDeleteDialogDismiss(Food[] foods, DialogInterface dialog) {
        CollectionUtils.setupWindow(activity.getWindow());
        if (foods.length > 0) {
            foods[0].setChecked(false);
        }
    }

    /**
     * Handles every button of the modify dialog for one food. The food reference is fixed at
     * creation, while groupIndex and valueIndex are refreshed by locateFood before they are used.
     */
    private class ModifyAttrsClickListener implements View.OnClickListener {

        private int groupIndex;
        private int valueIndex;
        private final Food food;

        private ModifyAttrsClickListener(int groupIndex, int valueIndex) {
            this.groupIndex = groupIndex;
            this.valueIndex = valueIndex;
            this.food = groupedFoods.get(groupIndex).get(valueIndex);
        }

        /** Finds the current position of the edited food, since the groups may have changed. */
        private boolean locateFood() {
            for (int i = 0; i < groupedFoods.size(); i++) {
                LinkedList<Food> group = groupedFoods.get(i);
                for (int j = 0; j < group.size(); j++) {
                    Food candidate = group.get(j);
                    // Matches by identity first, then by primary key, so the same stored food is
                    // still found after a reload has replaced groupedFoods with new objects.
                    if (candidate == food || (food.getPrimaryKey() != null && food.getPrimaryKey().equals(candidate.getPrimaryKey()))) {
                        groupIndex = i;
                        valueIndex = j;
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_confirm://确定
                    EditText editText = modifyAttrsDialog.findViewById(R.id.et_shelf_life);
                    int shelfLife;
                    // If the food is no longer in the list, the dialog closes without saving
                    // anything.
                    if (!locateFood()) {
                        hideSoftInput(modifyAttrsDialog.getWindow());
                        modifyAttrsDialog.dismiss();
                        break;
                    }
                    editingFood = groupedFoods.get(groupIndex).get(valueIndex);
                    try {
                        shelfLife = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        CollectionUtils.showToast(activity, "请输入合法的数字！");
                        // An unparsable entry leaves the dialog open so the user can correct it.
                        return;
                    }

                    // A newly picked classify overwrites the food's identity fields. If the shelf
                    // life is unchanged, the food is updated in place here. If it changed, the
                    // block below moves it and carries these new fields with it.
                    if (pendingFood != null && editingFood.getId() != pendingFood.getId()) {
                        editingFood.setIconPath(pendingFood.getIconPath());
                        editingFood.setName(pendingFood.getName());
                        editingFood.setParent(pendingFood.getParent());
                        editingFood.setGrade(pendingFood.getGrade());
                        editingFood.setId(pendingFood.getId());
                        editingFood.setParentId(pendingFood.getParentId());
                        if (shelfLife == editingFood.getRemainShelflife()) {
                            if (presenter.isLoggedIn() && editingFood.getServerId() > 0) {
                                presenter.addFoodItem(presenter.getAccount(), (int) editingFood.getServerId(), editingFood.getName(), (int) editingFood.getId(), editingFood.getShelfLife(), editingFood.getCreateTime());
                            }
                            updateFoodAt(editingFood, groupIndex, valueIndex);
                            presenter.scheduleAlarms(editingFood);
                        }
                    }

                    if (shelfLife != editingFood.getRemainShelflife()) {
                        if (shelfLife > 0) {
                            editingFood.setRemainShelflife(shelfLife);
                            // The stored shelf life is recomputed from the new remaining days and
                            // the food's create time.
                            editingFood.setShelfLife(CollectionUtils.calcShelfLife(shelfLife, editingFood.getCreateTime()));
                            if (presenter.isLoggedIn() && editingFood.getServerId() > 0) {
                                presenter.addFoodItem(presenter.getAccount(), (int) editingFood.getServerId(), editingFood.getName(), (int) editingFood.getId(), editingFood.getShelfLife(), editingFood.getCreateTime());
                            }
                            // The food is taken out of its old row, and the whole row goes if it
                            // was the only food, so no empty row is left. saveFood then files it
                            // under its new shelf life.
                            if (groupedFoods.get(groupIndex).size() == 1) {//组内只有这一个食物时移除整组
                                removeGroup(groupIndex);
                            } else {
                                removeFoodAt(groupIndex, valueIndex);
                            }

                            saveFood(editingFood);
                            presenter.scheduleAlarms(editingFood);
                        } else {
                            CollectionUtils.showToast(activity, "请输入大于0的数字！");
                            // Zero or negative days leave the dialog open with a message and
                            // change nothing on the food's shelf life.
                            return;
                        }
                    }

                    hideSoftInput(modifyAttrsDialog.getWindow());
                    if (modifyAttrsDialog.isShowing()) {
                        modifyAttrsDialog.dismiss();
                    }
                    break;

                case R.id.bt_cancle://取消修改
                    hideSoftInput(modifyAttrsDialog.getWindow());
                    if (modifyAttrsDialog.isShowing()) {
                        modifyAttrsDialog.dismiss();
                    }
                    break;

                case R.id.bt_increase://加
                    EditText add_editText = modifyAttrsDialog.findViewById(R.id.et_shelf_life);
                    try {
                        // Adds one day but caps the value at 9999. For example, 42 becomes 43 and
                        // 9999 stays 9999. Non-numeric text is left as it is.
                        int i = (Integer.parseInt(add_editText.getText().toString()) + 1 > 9999) ? Integer.parseInt(add_editText.getText().toString()) : (1 + Integer.parseInt(add_editText.getText().toString()));
                        add_editText.setText(i + "");
                    } catch (NumberFormatException e) {

                    }
                    break;

                case R.id.bt_decrease:  //减
                    try {
                        EditText cut_editText = modifyAttrsDialog.findViewById(R.id.et_shelf_life);
                        String text1 = cut_editText.getText().toString();
                        // Subtracts one day but never goes below 1. For example, 5 becomes 4 and 1
                        // stays 1.
                        int i1 = (Integer.parseInt(text1) - 1 < 1) ? Integer.parseInt(text1) : (Integer.parseInt(text1) - 1);
                        cut_editText.setText(i1 + "");
                    } catch (NumberFormatException e) {
                    }
                    break;

                // Opens the keyboard on request, since the field is kept unfocused until touched.
                case R.id.tv_shelf_life:
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    EditText text_shelf_life = modifyAttrsDialog.findViewById(R.id.et_shelf_life);
                    //打开软件盘，并且获取焦点
                    text_shelf_life.setFocusableInTouchMode(true);
                    text_shelf_life.requestFocus();
                    inputManager.viewClicked(text_shelf_life);
                    inputManager.showSoftInput(text_shelf_life, 0);
                    text_shelf_life.selectAll();
                    break;
                case R.id.food_icon://选择图标
                    // The chooser result returns through onActivityResult with
                    // REQUEST_CHOOSE_ICON, which loads the picked icon and sets pendingFood.
                    Intent intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_ICON");
                    int rootClassifyId = (int) CollectionUtils.getRootClassifyId(food.getId());

                    intent.putExtra("root_classify_id", rootClassifyId);
                    startActivityForResult(intent, REQUEST_CHOOSE_ICON);
                    break;
            }
        }
    }


    /**
     * The first call sets up the layout manager, divider, empty view and adapter. Later calls only
     * hand the current groupedFoods to the adapter and redraw all of it.
     */
    private void setupAdapter() {
        if (!adapterInitialized) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setHasFixedSize(false);
            if (dividerDecoration != null) {
                // Removes any earlier divider before adding a new one, so a rebuild through
                // showCount does not stack dividers.
                recyclerview.removeItemDecoration(dividerDecoration);
            }
            dividerDecoration = new DividerItemDecoration(
                    LinearLayout.VERTICAL, 0x1AFFFFFF);
            recyclerview.addItemDecoration(dividerDecoration);

            recyclerview.setFocusable(false);
            recyclerview.setFocusableInTouchMode(false);
            // The empty view shows in place of the list when the adapter has no rows.
            recyclerview.setEmptyView(empty_view);
            foodAdapter = new FoodInventoryAdapter(activity, groupedFoods, viewType);
            foodAdapter.setRecyclerView(recyclerview);
            foodAdapter.setListener(this);
            recyclerview.setAdapter(foodAdapter);

            adapterInitialized = true;
        } else {
            foodAdapter.setFoodRows(groupedFoods);
            foodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recounts from zero while checking, so checkedCount equals the total number of foods
     * afterwards.
     */
    private void selectAll() {
        checkedCount = 0;
        for (LinkedList<Food> foods : groupedFoods) {
            for (Food food : foods) {
                food.setChecked(true);
                checkedCount++;
            }
        }

        foodAdapter.reloadRows();
        updateDeleteButton();
    }

    private void deselectAll() {
        for (LinkedList<Food> foods : groupedFoods) {
            for (Food food : foods) {
                food.setChecked(false);
            }
        }

        foodAdapter.reloadRows();
        checkedCount = 0;
        updateDeleteButton();
    }

    /**
     * Gathers every food with server id 0 from presenter.getGroupedFoods, which this local
     * variable shadows in place of the field, and sends them with the account and 0 as the sync
     * request.
     */
    private HttpSyncFoodInventory buildSyncRequest() {
        List<Food> newFoods = new ArrayList<>();
        List<LinkedList<Food>> groupedFoods = presenter.getGroupedFoods();
        for (List<Food> foods : groupedFoods) {
            for (Food food : foods) {
                if (food.getServerId() == 0) {
                    newFoods.add(food);
                }
            }
        }
        return new HttpSyncFoodInventory(presenter.getAccount(), 0, newFoods);
    }

    /**
     * Reloads the list on every registered broadcast so remaining shelf lives reflect the new day
     * or clock.
     */
    class TimeChangeReceiver extends BroadcastReceiver {
        public TimeChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            reloadFoods();

            String action = intent.getAction();
            // Alarms are set again only when the clock or time zone changes, not on a plain date
            // roll-over.
            if (Intent.ACTION_TIME_CHANGED.equals(action)
                    || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                presenter.scheduleAlarmsForLists(groupedFoods);
            }
        }
    }

    @Override
    public void onRefreshStart() {
        reloadFoods();
    }

    @Override
    public void onRefreshEnd() {
        showToast(getString(R.string.join_group_success));
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory_management;
    }

    /**
     * Marks row mode before the dialog opens, so confirming removes the whole row at rowIndex.
     */
    @Override
    public void onRowClick(View view, int row) {
        Logger.debug("onRowDeleteClick " + row);
        rowIndex = row;
        deleteRowMode = true;
        showDeleteDialog();
    }

    /**
     * In edit mode a tap toggles the check and keeps checkedCount and the select-all box in step.
     * Outside edit mode it opens the modify dialog.
     */
    @Override
    public void onFoodClick(View v, int groupIndex, int valueIndex) {
        Logger.debug("onItemClick " + groupIndex + " " + valueIndex);
        if (foodAdapter.isExpandAll()) {
            boolean checked = groupedFoods.get(groupIndex).get(valueIndex).isChecked();
            groupedFoods.get(groupIndex).get(valueIndex).setChecked(!checked);
            foodAdapter.refreshCheckbox(groupIndex, valueIndex);
            if (groupedFoods.get(groupIndex).get(valueIndex).isChecked()) {
                checkedCount++;
                // For example, with 6 foods, the sixth check brings checkedCount to 6 and ticks
                // select-all.
                if (checkedCount == countFoods()) {
                    selectAllBox.setChecked(true);
                }
            } else {
                checkedCount--;
                if (selectAllBox != null && selectAllBox.isChecked()) {
                    selectAllBox.setChecked(false);
                }
            }

            updateDeleteButton();
        } else {
            showModifyAttrsDialog(groupIndex, valueIndex);
        }
    }

    @Override
    public void showSwap(Food netFood, Food dbFood) {
        Logger.debug("插入网络数据成功serverFood：" + netFood + "=====" + dbFood);
        if (netFood == null) return;
        presenter.relocateFood(dbFood, netFood.getServerId(), netFood.getCreateTime());
        dbFood.setCreateTime(netFood.getCreateTime());
        dbFood.setServerId(netFood.getServerId());
    }

    @Override
    public void showClassifyItem(FoodClassify foodClassify) {
        // A classify for the other compartment is ignored, so the fridge and freezer fragments
        // only receive foods of their own kind.
        if (foodType == TYPE_FRIDGE && CollectionUtils.isFreezerClassify(foodClassify.getId())
                || foodType == TYPE_FREEZER && !CollectionUtils.isFreezerClassify(foodClassify.getId())) {
            return;
        }

        Food food = (Food) Food.convert2Food(foodClassify);
        if (!TextUtils.isEmpty(classifyDesc)) {
            food.setClassifyDesc(classifyDesc);
        }
        if (presenter.isLoggedIn()) {
            presenter.addFoodFull(presenter.getAccount(), food.getName(), (int) food.getId(), 0L, food);
        }
        insertFood(food);
        // The description is used once, so the next food added gets none unless a new result sets
        // it.
        classifyDesc = "";
    }

    @Override
    public void onLoadError(Throwable e) {
        Logger.debug("插入网络数据失败：" + Log.getStackTraceString(e));
    }

    @Override
    public void showFeedback(Object data) {
        reloadFoods();
    }

    @Override
    public void showError(Throwable e) {
        Logger.debug("同步群组网络数据失败：" + Log.getStackTraceString(e));
    }

    /**
     * Null data leaves local data as it is. Otherwise the server list replaces the local one, and
     * alarms are cancelled before the clear so none are left for foods that are gone, then set
     * again for every stored food (both compartments).
     */
    @Override
    public void showFoodList(List<Food> data) {
        Logger.debug("同步网络数据成功:" + (data != null ? data.size() : 0));
        if (data != null) {
            presenter.cancelAllAlarms();
            presenter.clearFoods();
            presenter.saveFoodList(data);
            reloadFoods();
            presenter.scheduleAllAlarms();
        }
        // Runs even for null data so the refresh spinner always stops after a sync reply.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void showGroups(List<UserGroup> userGroups) {
        Logger.debug("同步群组网络数据成功:" + userGroups);
        // Clears the stored groups before saving, so the saved groups are only those from this
        // reply.
        presenter.clearGroups();
        presenter.saveGroups(userGroups);
    }

    @Override
    public void onEmpty() {
        Logger.debug("更新网络数据成功");
    }

    /**
     * A new viewType needs a new adapter, since the type is only given to the constructor. If the
     * adapter does not exist yet, setupAdapter picks up the value later.
     */
    @Override
    public void showCount(int count) {
        this.viewType = count;
        if (adapterInitialized) {
            adapterInitialized = false;
            setupAdapter();
        }
    }

    @Override
    public void onSaveError(Throwable e) {
        Logger.debug("更新网络数据失败：" + Log.getStackTraceString(e));
    }

    @Override
    public void onDone() {
        Logger.debug("删除食物库存网络数据成功:");
    }

    public void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    @Override
    public void onDeleteError(Throwable e) {
        Logger.debug("同步网络数据失败：" + Log.getStackTraceString(e));
        // Rebinds whatever rows are loaded and stops the spinner with failure, so the list stays
        // usable.
        if (groupedFoods != null) {
            setupAdapter();
        }
        refreshLayout.finishRefresh(false);
    }

    @Override
    public String getFragmentName() {
        // Label for this compartment, chosen by foodType.
        return foodType == TYPE_FRIDGE ? "冷藏柜" : "冷冻柜";
    }

    @Override
    public void onSyncError(Throwable e) {
        Logger.debug("删除食物库存网络数据失败：" + Log.getStackTraceString(e));
    }

    @Override
    protected void loadLazyData() {
        super.loadLazyData();

    }

    @Override
    public void onTabSelected(int position) {
        // Switching tabs leaves edit mode, which dismisses the bottom bar and restores the list
        // margin.
        if (foodAdapter != null && foodAdapter.isExpandAll()) {
            exitEditMode();
        }
    }

    @Override
    public boolean needsRefresh() {
        // When in edit mode, leaving it counts as a refresh and returns true. Otherwise the base
        // class decides.
        if (foodAdapter != null && foodAdapter.isExpandAll()) {
            exitEditMode();
            return true;
        }
        return super.needsRefresh();
    }

    @Override
    public void showOptions() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initData() {
        // Read before the adapter is first built, so the first adapter already uses the stored
        // value.
        viewType = presenter.getFontSize();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // While refreshing, touches on the content are disabled, so the list cannot be edited
        // mid-sync.
        refreshLayout.setDisableContentWhenRefresh(true);

        groupedFoods = foodType == TYPE_FRIDGE ? presenter.loadSortedFoods()
                : presenter.loadExpiredFoods();
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this::onRefresh);
        // When logged in, autoRefresh triggers onRefresh and the sync builds the adapter through
        // showFoodList. When logged out, the adapter is built directly, and only if a list was
        // loaded.
        if (presenter.isLoggedIn()) {
            refreshLayout.autoRefresh();
        } else if (groupedFoods != null) {
            setupAdapter();
        }

        // Reloads every five minutes on the main thread so remaining shelf lives stay current. The
        // subscription is handed to presenter.addDisposable.
        presenter.addDisposable(Observable.interval(5, 5, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        reloadFoods();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

        // Replays a guide requested before the fragment was attached.
        if (pendingGuide) {
            startGuide();
            pendingGuide = false;
        }
    }

    @Override
    protected void onLayoutReady(View rootView) {
        // Opens MessageManagementActivity once the base class reports the layout is ready.
        openActivity(MessageManagementActivity.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The type is restored before the super call, so anything the superclass runs during it
        // already sees the right compartment.
        if (savedInstanceState != null) {
            foodType = savedInstanceState.getInt("type");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(getClass().getSimpleName() + " onActivityResult requestCode:" + requestCode
                + " resultCode:" + resultCode);
        if (requestCode == REQUEST_CHOOSE_ICON
                && resultCode == RESULT_CODE_NEW_FOOD) {
            // The picked icon is only used while the modify dialog is open. Otherwise the result
            // is dropped.
            if (modifyAttrsDialog.isShowing()) {
                if (data != null) {
                    FoodClassify foodClassify = data.getParcelableExtra("new_food");
                    if (foodClassify != null) {
                        // Held in pendingFood until confirm. The icon preview is swapped right
                        // away, but the stored food changes only if the user confirms.
                        pendingFood = Food.convert2Food(foodClassify);
                        Glide.with(this)
                                .asBitmap()
                                .load(pendingFood.getIconPath())
                                .into((ImageView) (modifyAttrsDialog.findViewById(R.id.food_icon)));
                    }
                }
            }
        }
    }

    @Override
    public boolean handleIntentResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return false;
            }
            // Only RESULT_TYPE_CLASSIFY is handled. Its string becomes classifyDesc even when no
            // food matches, so showClassifyItem can use it later.
            int itemType = bundle.getInt("result_type");
            String itemString = bundle.getString("result_string");
            if (itemType == RESULT_TYPE_CLASSIFY) {
                classifyDesc = itemString;
                if (CollectionUtils.isNotEmpty(groupedFoods)) {
                    for (List<Food> foodList : groupedFoods) {
                        for (Food food : foodList) {
                            Logger.debug("classifyDesc：" + food.getClassifyDesc()
                            );
                            // Stops at the first food whose description matches, checks it and
                            // opens the delete dialog in checked-food mode. Confirming then
                            // deletes every checked food, not only this one.
                            if (classifyDesc.equals(food.getClassifyDesc())) {
                                food.setChecked(true);
                                deleteRowMode = false;
                                showDeleteDialog(food);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_negative:
                if (deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                break;

            // Deletes first, then closes the dialog, then leaves edit mode. Leaving edit mode
            // dismisses the bar, and its reset unchecks whatever was left.
            case R.id.bt_positive:
                deleteSelected();
                if (deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }

                if (foodAdapter.isExpandAll()) {
                    exitEditMode();
                }
                break;

            case R.id.bt_select_all:
                // The box's own checked state decides the direction, so the same button both
                // selects and clears all foods.
                if (!selectAllBox.isChecked()) {
                    selectAll();
                    selectAllBox.setChecked(true);
                } else {
                    deselectAll();
                    selectAllBox.setChecked(false);
                }
                break;

            case R.id.bt_delete:
                // Clears any row mode left from an earlier row tap, so confirming deletes the
                // checked foods.
                deleteRowMode = false;
                showDeleteDialog();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so the receiver never outlives the view.
        if (timeReceiver != null) {
            activity.unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }

        // A popup left showing would outlive the view. Dismissing it also runs resetBottomBar.
        dismissBottomBar();

        super.onDestroyView();
    }

    @Override
    public void onItemLongClick(View v) {
        Logger.debug("onItemLongClick ");
        // A long press only enters edit mode, and the bottom bar comes up with its animation.
        if (!foodAdapter.isExpandAll()) {
            setEditMode(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Read back in onActivityCreated, so a recreated fragment shows the same compartment.
            outState.putInt("type", foodType);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerTimeReceiver();
    }

    public int getFoodType() {
        return foodType;
    }

    /**
     * Reverses setEditMode and must pair with it. Each call takes the bar height off the list's
     * bottom margin, so calling it without a prior setEditMode would shrink the margin below its
     * start.
     */
    public void exitEditMode() {
        foodAdapter.toggleExpandAll();
        dismissBottomBar();
        notifyMainFragment(false);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerview.getLayoutParams();
        params.bottomMargin -= (int) getResources().getDimension(R.dimen.bottom_delete_bar_height);
        recyclerview.setLayoutParams(params);
        editMode = false;
    }

    /**
     * Toggles the adapter into expand-all and adds the bar height to the list's bottom margin so
     * the last row is not hidden. The bar itself is shown only when shouldAnim is true, as the
     * guide calls it with false.
     */
    public void setEditMode(boolean shouldAnim) {
        foodAdapter.toggleExpandAll();
        if (shouldAnim) {
            showBottomBar(shouldAnim);
        }

        notifyMainFragment(true);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerview.getLayoutParams();
        params.bottomMargin += (int) getResources().getDimension(R.dimen.bottom_delete_bar_height);
        recyclerview.setLayoutParams(params);
        editMode = true;
    }

    public int getIconRes() {
        return foodType == TYPE_FRIDGE ? R.drawable.ic_refrigeration
                : R.drawable.ic_freezing;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Without an attached activity, the guide is only requested and initData starts it later.
     */
    public void startGuide() {
        if (this.activity == null || getActivity() == null) {
            pendingGuide = true;
            return;
        }

        // The Single stays pending until the guide is removed. Its success removes row 0, which is
        // the sample group the guide inserted at page index 1.
        Single.create((SingleOnSubscribe<Long>) emitter -> {
            setGuideEmitter(emitter);
        }).subscribeWith(new DisposableSingleObserver<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                //删除第一组食物
                removeGroup(0);
            }

            @Override
            public void onError(Throwable t) {

            }
        });

        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(300);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(300);
        exitAnimation.setFillAfter(true);

        // The third page is kept in a variable so the page-change listener can add a highlight to
        // it after the sample row exists.
        final GuidePage guideBuilder = GuidePage.newInstance()
                .setLayoutRes(R.layout.guide_my_fridge_page3, new int[]{R.id.fl_i_know})
                .setEverywhereCancelable(false)
                .setEnterAnimation(enterAnimation)
                .setExitAnimation(exitAnimation);

        // Three pages in order: an intro, a page with a circular highlight over a 50dp square 10dp
        // from the left and 106dp from the top, and the sample-row page. Through the label, the
        // show count of 1 and alwaysShow false, the library limits how often the guide appears.
        NewbieGuide.with(this)
                .setLabel("guide")
                .setShowCounts(1)
                .alwaysShow(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Completes the Single created above, which removes the sample row.
                        guideEmitter.onSuccess(1L);
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                        // On the second page a sample group from getFoodsByType is put at the top
                        // with its first food checked, and edit mode is entered without the bottom
                        // bar.
                        if (index == 1) {
                            LinkedList<Food> guideFoods = (LinkedList<Food>) presenter.getFoodsByType(5);
                            if (!guideFoods.isEmpty()) {
                                guideFoods.get(0).setChecked(true);
                            }
                            insertGroup(guideFoods, 0);
                            setEditMode(false);
                        } else if (index == 2) {
                            // On the third page edit mode ends, the first row's swipe menu is
                            // closed and that row becomes the highlight on guideBuilder.
                            exitEditMode();
                            SwipeMenuLayout v = (SwipeMenuLayout) recyclerview.getChildAt(0);
                            v.smoothClose();

                            guideBuilder.addHighLight(recyclerview.getChildAt(0));
                        }
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_my_fridge_page1, new int[]{R.id.fl_i_know})
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(AppUtils.dpToPx(App.getInstance(), 10),
                                AppUtils.dpToPx(App.getInstance(), 100 + 6),
                                AppUtils.dpToPx(App.getInstance(), 50 + 10),
                                AppUtils.dpToPx(App.getInstance(), 50 + 100 + 6)
                        ), HighLight.Shape.CIRCLE)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_my_fridge_page2, new int[]{R.id.fl_i_know})
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(guideBuilder)
                .show();
    }

}
