/*
 * Shows the fridge's food inventory as rows of foods grouped by remaining shelf life, and lets the
 * user edit, add and delete them. Data starts from presenter.groupFoods() in foodGroups, which the
 * FoodInventoryAdapter and every edit path share. Each change updates foodGroups first, then the
 * adapter at the same indexes, then passes the change to the presenter. New foods arrive through
 * showClassify, edits go through a modify dialog that can move a food to another group, and
 * deletion uses a bottom popup bar in the adapter's expand-all mode plus a shared confirm dialog.
 * Pull-to-refresh syncs with the server when online and logged in; a five-minute timer and
 * date/time broadcasts reload the groups.
 */
package com.sysato.icebox.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peiqifresh.icebox.R;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.extra.DividerItemDecoration;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.Constants;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.sync.FoodInventoryContract;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.presenter.InventoryPresenter;
import com.sysato.icebox.ui.adapter.FoodInventoryAdapter;
import com.sysato.icebox.util.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 食品库存管理界面
 */
@Deprecated
public class InventoryManagementActivity extends FridgeBaseActivity<InventoryPresenter> implements View.OnClickListener, FoodInventoryContract.View,
        FoodInventoryAdapter.OnRowItemListener {

    /**
     * Result code that onActivityResult checks, together with non-null data, for both the scan and
     * the manual add requests.
     */
    public static final int RESULT_FOOD_ADDED = 1;
    public static final int RESULT_GROUP_JOINED = 2;
    public static final int RESULT_NONE = -1;
    /**
     * Sentinel returned by findGroupIndex when no group has the requested remaining shelf life.
     */
    private static final int NO_POSITION = -1;
    /**
     * 更换食材图标
     */
    public static final int REQUEST_CHOOSE_ICON = 3;
    /**
     * 扫码二维码
     */
    public static final int REQUEST_SCAN_QR = 4;
    /**
     * Request codes for the food chooser: manual add from the add button, and add after a QR scan
     * matched a category name.
     */
    public static final int REQUEST_ADD_MANUAL = 2;
    public static final int REQUEST_ADD_BY_SCAN = 1;

    /**
     * Butter Knife fills these views from the layout that getLayoutId returns; they are null until
     * the base class binds them.
     */
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;
    @BindView(R.id.message_count_indicator)
    MessageCountIndicator message_count_indicator;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_menu;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 标识RecyclerView Adapter是否已初始化
     */
    private boolean adapterInitialized;

    /**
     * Rows shown by the adapter, one inner list per remaining shelf-life value. The placement code
     * assumes rows are ordered by the first food's remaining shelf life, ascending, and that no
     * row is empty, since it reads get(0) of every row. reloadFoodData replaces the whole
     * structure, so stored indexes or list references become stale after a reload.
     */
    private LinkedList<LinkedList<Food>> foodGroups;
    private FoodInventoryAdapter foodAdapter;
    /**
     * Food built from the last classify received in showClassify; showFood later copies the server
     * id and creation time onto this same object.
     */
    private Food pendingNewFood;
    /**
     * Food currently being confirmed in the modify dialog, re-read from foodGroups at the located
     * position on each confirm.
     */
    private Food editingFood;
    private Dialog modifyFoodDialog;
    private Dialog groupInviteDialog;
    private Dialog confirmDeleteDialog;
    /**
     * Replacement classify picked through the icon chooser while the modify dialog is open;
     * applied on confirm and cleared when the dialog is dismissed.
     */
    private Food pendingIconFood;

    /** 批量删除的按钮和按钮栏视图 */
    private PopupWindow deleteBarWindow;
    /**
     * Delete bar buttons, non-null only while the bottom bar is showing; updateDeleteButtonState
     * checks for null for that reason.
     */
    private View selectAllButton;
    private Button deleteButton;
    private Button cancelButton;
    /**
     * Number of foods currently checked in multi-select mode; set by selectAllFoods, reset by
     * deselectAllFoods and moved by one on each food click. The delete button is enabled only
     * while it is above zero.
     */
    private int checkedCount;
    /** 标识是否为单个删除操作 */
    private boolean singleDeleteMode;
    /** 单个删除时 要删除的项目position */
    private int rowDeletePosition;


    /**
     * Dismissing the popup triggers onDeleteBarDismissed through the listener set in
     * showBottomDeleteBar.
     */
    private void dismissDeleteBar() {
        if (deleteBarWindow != null && deleteBarWindow.isShowing()) {
            deleteBarWindow.dismiss();
        }
    }

    /**
     * 删除操作结束后的善后工作
     */
    private void onDeleteBarDismissed() {
        // Listeners are detached and references dropped because a new set of buttons is inflated
        // each time the bar is shown; the final deselect clears every check mark and resets
        // checkedCount.
        selectAllButton.setOnClickListener(null);
        selectAllButton = null;
        deleteButton.setOnClickListener(null);
        deleteButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        deselectAllFoods();
    }

    private void refreshAdapterView() {
        foodAdapter.refreshAll();
    }

    /**
     * 显示食品属性修改对话框
     *
     * @param groupPos 食品组在列表中的位置
     * @param itemPos  食品在分组中的位置
     */
    private void showModifyFoodDialog(int groupPos, int itemPos) {
        // Guards against stacking a second dialog when a food is tapped again while one is open.
        if (modifyFoodDialog != null && modifyFoodDialog.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_modify_food_attrs, (ViewGroup) null, false);
        // One listener handles every button, so confirm, the step buttons and the icon chooser all
        // work on the food found at these positions at the moment the dialog opened.
        ShelfLifeClickListener clickListener = new ShelfLifeClickListener(groupPos, itemPos);
        contentView.findViewById(R.id.bt_confirm).setOnClickListener(clickListener);
        contentView.findViewById(R.id.bt_cancle).setOnClickListener(clickListener);
        contentView.findViewById(R.id.bt_increase).setOnClickListener(clickListener);
        contentView.findViewById(R.id.bt_decrease).setOnClickListener(clickListener);
        contentView.findViewById(R.id.food_icon).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_shelf_life).setOnClickListener(clickListener);
        EditText shelfLife = (EditText) contentView.findViewById(R.id.et_shelf_life);
        // Prefills the field with the food's current remaining shelf life; the confirm handler
        // compares the entered value against it to decide whether the food must move to another
        // group.
        shelfLife.setText(foodGroups.get(groupPos).get(itemPos).getRemainShelflife() + "");

        // The field starts out not focusable in touch mode so the keyboard stays hidden when the
        // dialog opens; onShelfLifeTouch enables focus on the first finger lift.
        shelfLife.setSelectAllOnFocus(true);
        shelfLife.setFocusable(true);
        shelfLife.clearFocus();
        shelfLife.setFocusableInTouchMode(false);
        shelfLife.setOnTouchListener((v, event) -> onShelfLifeTouch(shelfLife, v, event));

        Glide.with(this)
                .asBitmap()
                .load(foodGroups.get(groupPos).get(itemPos).getIconPath())
                .into((ImageView) contentView.findViewById(R.id.food_icon));
        ((TextView) contentView.findViewById(R.id.dialog_title)).setText(R.string.modify_food_attribute);
        // Dialog size comes from dimension resources. It is not cancelable, so only the confirm
        // and cancel buttons close it, and the dismiss listener then clears the dialog and any
        // pending icon choice.
        modifyFoodDialog = new CommonDialog(this, (int) getResources().getDimension(R.dimen.modify_food_attrs_dialog_width), (int) getResources().getDimension(R.dimen.modify_food_attrs_dialog_height));
        modifyFoodDialog.setContentView(contentView);
        modifyFoodDialog.setCancelable(false);
        modifyFoodDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        CollectionUtils.setupWindow(modifyFoodDialog.getWindow());
        modifyFoodDialog.setOnDismissListener(dialog -> onModifyDialogDismissed(dialog));
        modifyFoodDialog.show();
    }

    /**
     * Reapplies CollectionUtils.setupWindow to the activity window once the invite dialog closes.
     */
    private void onGroupDialogDismissed(DialogInterface dialog) {
        CollectionUtils.setupWindow(getWindow());
    }

    /**绑定选择、删除、删除栏按钮到对应事件*/
    private void bindDeleteBarButtons(ViewGroup swipeMenu) {
        // The ids are looked up in the popup's content view; the activity's onClick then tells the
        // three buttons apart by id.
        selectAllButton = (View) swipeMenu.findViewById(R.id.bt_select_all);
        selectAllButton.setOnClickListener(this);
        deleteButton = (Button) swipeMenu.findViewById(R.id.bt_delete);
        deleteButton.setOnClickListener(this);
        cancelButton = (Button) swipeMenu.findViewById(R.id.bt_cancle);
        cancelButton.setOnClickListener(this);
    }

    /**
     * New foods go to the front of an existing row, so the adapter is told about an insert at item
     * 0 of that row. The adapter null check covers a row list that has never been shown.
     */
    private void addFoodToGroup(Food food, int groupPos) {
        foodGroups.get(groupPos).addFirst(food);
        if (foodAdapter != null) {
            foodAdapter.insertFood(groupPos, 0);
        }
        // Local change is handed to the presenter after the screen is updated.
        presenter.insertFood(food);
    }

    /**
     * The food object was already changed in place, so the adapter only needs to redraw that cell
     * before the presenter stores it.
     */
    private void updateFoodItem(Food food, int groupPos, int itemPos) {
        foodAdapter.changeFood(groupPos, itemPos);
        presenter.updateFood(food);
    }

    /**
     * Handles the group invite dialog built from a scanned QR code; holds the inviting account,
     * group name and group code taken from the URL path.
     */
    private class GroupInviteClickListener implements View.OnClickListener {
        private String account;
        private String groupName;
        private String groupCode;

        private GroupInviteClickListener(String account, String groupName, String groupCode) {
            this.account = account;
            this.groupName = groupName;
            this.groupCode = groupCode;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_positive:
                    // Joining needs a logged-in account, so the user is sent to the login screen
                    // and the dialog is left open.
                    if (!presenter.isLoggedIn()) {
                        showToast("请先登录账号！");
                        navigateTo(DirectLoginActivity.class);
                        return;
                    }
                    // No break follows, so after the request the positive case runs on into the
                    // negative case and closes the dialog.
                    presenter.renameFood(account, groupCode);
                case R.id.bt_negative:
                    if (groupInviteDialog.isShowing()) {
                        groupInviteDialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Builds a new dialog on every call, unlike the delete confirm dialog, because the listener
     * carries the scanned account, group name and code.
     */
    private void showGroupInviteDialog(String account, String groupName, String groupCode) {
        if (groupInviteDialog != null && groupInviteDialog.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.common_white_dialog_layout, (ViewGroup) null, false);
        GroupInviteClickListener clickListener = new GroupInviteClickListener(account, groupName, groupCode);
        contentView.findViewById(R.id.bt_negative).setOnClickListener(clickListener);
        contentView.findViewById(R.id.bt_positive).setOnClickListener(clickListener);
        contentView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
        // The group name fills the placeholder in the confirm text; the title is centered and its
        // top margin halved, so with a margin of 40 px it becomes 20 px.
        dialogTitle.setText(String.format(getString(R.string.confirm_as_group_member), groupName));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogTitle.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin /= 2;
        groupInviteDialog = new CommonDialog(this, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
        groupInviteDialog.setContentView(contentView);
        groupInviteDialog.setCancelable(true);
        CollectionUtils.setupWindow(groupInviteDialog.getWindow());
        groupInviteDialog.setOnDismissListener(dialog -> onGroupDialogDismissed(dialog));
        groupInviteDialog.show();
    }

    /**
     * Puts a new one-food row at groupPos, where the index comes from findInsertGroupIndex.
     * Appending or adding at the front mutates foodGroups in place; a middle position rebuilds the
     * list in order and hands the rows to the adapter again before the insert notice.
     */
    private void insertFoodGroup(LinkedList<Food> items, int groupPos) {
        if (groupPos >= foodGroups.size()) {
            foodGroups.add(items);
        } else if (groupPos == 0) {
            foodGroups.addFirst(items);
        } else {
            // Example: rows with remaining lives 2, 5, 9 and groupPos 2 give 2, 5, new, 9 after
            // the rebuild.
            LinkedList groups = new LinkedList();
            if (groupPos > 0) {
                groups.addAll(foodGroups.subList(0, groupPos));
            }
            groups.add(items);
            groups.addAll(foodGroups.subList(groupPos, foodGroups.size()));
            foodGroups.clear();
            foodGroups.addAll(groups);
            foodAdapter.setFoodRows(foodGroups);
        }
        // Requires that foodAdapter exists; saveNewFood creates it first when needed.
        foodAdapter.insertRow(groupPos);
        presenter.saveFoods(items);
    }

    /**
     * Removes a single food from a row that keeps other foods; a row holding only this food must
     * go through removeFoodGroup so no empty row is left.
     */
    private void removeFoodAt(int groupPos, int itemPos) {
        Food remove = foodGroups.get(groupPos).remove(itemPos);
        foodAdapter.removeFood(groupPos, itemPos);
        presenter.deleteFood(remove);
    }

    private void onDeleteDialogDismissed(DialogInterface dialog) {
        CollectionUtils.setupWindow(getWindow());
    }

    /**
     * Clearing modifyFoodDialog lets the next food tap build a fresh dialog; clearing
     * pendingIconFood drops an icon choice that was never confirmed.
     */
    private void onModifyDialogDismissed(DialogInterface dialog) {
        CollectionUtils.setupWindow(getWindow());
        modifyFoodDialog = null;
        pendingIconFood = null;
    }

    /**
     * Adds the food to the row with the same remaining shelf life, or creates a new row at the
     * sorted position. For rows 2, 5, 9, a food with 5 joins row 1 at its front, while a food with
     * 7 becomes a new row at index 2.
     */
    private void placeFoodInGroup(Food food) {
        int posGroup = findGroupIndex(food.getRemainShelflife());
        if (posGroup != NO_POSITION) {
            addFoodToGroup(food, posGroup);
        } else {
            int insertionGroup = findInsertGroupIndex(food.getRemainShelflife());
            LinkedList<Food> newGroup = new LinkedList();
            newGroup.add(food);
            insertFoodGroup(newGroup, insertionGroup);
        }
        // After placement a PreferFoodClassify record is built from the classify id, the current
        // time and presenter.countFoods for that id plus one, and is passed to
        // presenter.setFoodDao.
        PreferFoodClassify preferFoodClassify = new PreferFoodClassify(Long.valueOf(food.getId()), System.currentTimeMillis(),
                presenter.countFoods(food.getId()) + 1);
        presenter.setFoodDao(preferFoodClassify);
    }

    /**
     * Returns the first row whose remaining shelf life is larger than the given value, or the row
     * count to append. With rows 2, 5, 9, the value 1 gives 0, 7 gives 2 and 12 gives 3. Relies on
     * rows being sorted ascending and non-empty.
     */
    private int findInsertGroupIndex(int remainShelfLife) {
        for (int idx = 0; idx < foodGroups.size(); idx++) {
            if (remainShelfLife < foodGroups.get(idx).get(0).getRemainShelflife()) {
                return idx;
            }
        }
        return foodGroups.size();
    }

    /**
     * Linear scan comparing the first food of each non-empty row; foods in one row are expected to
     * share the same remaining shelf life.
     */
    private int findGroupIndex(int remainShelfLife) {
        for (int idx = 0; idx < foodGroups.size(); idx++) {
            LinkedList<Food> foodGroup = foodGroups.get(idx);
            if (foodGroup.size() > 0 && foodGroup.get(0).getRemainShelflife() == remainShelfLife) {
                return idx;
            }
        }
        return NO_POSITION;
    }

    /**
     * On finger lift the field becomes focusable, takes focus and selects its text so typing
     * replaces the old number. Returning false lets the EditText handle the touch normally as
     * well.
     */
    private static boolean onShelfLifeTouch(EditText shelfLife, View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            shelfLife.setFocusableInTouchMode(true);
            shelfLife.requestFocus();
            shelfLife.selectAll();
        }
        return false;
    }

    /**
     * Click handler for the modify dialog. It keeps the food object captured when the dialog
     * opened, because the stored row and item indexes can go stale after a reload or another edit.
     */
    private class ShelfLifeClickListener implements View.OnClickListener {
        private int foodGroupIdx;
        private int foodPosition;
        private final Food food;

        /**
         * Reads the food at construction, so the positions must be valid in foodGroups at the time
         * the dialog is built.
         */
        private ShelfLifeClickListener(int foodGroupIdx, int foodPosition) {
            this.foodGroupIdx = foodGroupIdx;
            this.foodPosition = foodPosition;
            this.food = foodGroups.get(foodGroupIdx).get(foodPosition);
        }

        /** Finds the current position of the edited food, since the groups may have changed. */
        private boolean locateFood() {
            // Matches by object identity first, then by a non-null primary key, which still finds
            // the food after reloadFoodData has replaced every list and food object.
            for (int i = 0; i < foodGroups.size(); i++) {
                LinkedList<Food> group = foodGroups.get(i);
                for (int j = 0; j < group.size(); j++) {
                    Food candidate = group.get(j);
                    if (candidate == food || (food.getPrimaryKey() != null && food.getPrimaryKey().equals(candidate.getPrimaryKey()))) {
                        foodGroupIdx = i;
                        foodPosition = j;
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onClick(View v) {
            EditText et_shelf_life;
            switch (v.getId()) {
                case R.id.bt_confirm:
                    EditText edShelfLife = (EditText) modifyFoodDialog.findViewById(R.id.et_shelf_life);
                    // When the food is no longer in the list the dialog just closes without saving
                    // anything.
                    if (!locateFood()) {
                        hideKeyboard(modifyFoodDialog.getWindow());
                        modifyFoodDialog.dismiss();
                        break;
                    }
                    editingFood = foodGroups.get(foodGroupIdx).get(foodPosition);
                    int purifiedInt;
                    try {
                        // Invalid text shows a toast and returns before dismissing, so the dialog
                        // stays open for correction.
                        purifiedInt = Integer.parseInt(edShelfLife.getText().toString());
                    } catch (NumberFormatException e) {
                        CollectionUtils.showToast(InventoryManagementActivity.this, "请输入合法的数字！");
                        return;
                    }
                    // An icon choice with a different classify id copies the name, icon, parent,
                    // grade and ids onto the edited food. If the shelf life is unchanged the food
                    // is updated in its current cell here; otherwise the move below stores it with
                    // the new classify data.
                    if (pendingIconFood != null && editingFood.getId() != pendingIconFood.getId()) {
                        editingFood.setIconPath(pendingIconFood.getIconPath());
                        editingFood.setName(pendingIconFood.getName());
                        editingFood.setParent(pendingIconFood.getParent());
                        editingFood.setGrade(pendingIconFood.getGrade());
                        editingFood.setId(pendingIconFood.getId());
                        editingFood.setParentId(pendingIconFood.getParentId());
                        if (purifiedInt == editingFood.getRemainShelflife()) {
                            // Server updates are sent only for foods that already have a server
                            // id, and only when online and logged in.
                            if (isOnlineAndLoggedIn() && editingFood.getServerId() > 0) {
                                presenter.addFood(presenter.getAccount(), (int)editingFood.getServerId(),editingFood.getName(), (int)editingFood.getId(),editingFood.getShelfLife(),editingFood.getCreateTime());
                            }
                            updateFoodItem(editingFood, foodGroupIdx, foodPosition);
                            presenter.scheduleAlarms(editingFood);
                        }
                    }
                    // A changed value must be positive. The food gets the new remaining life, a
                    // shelf life recomputed from its creation time, leaves its old row and is
                    // placed again, then its alarms are rescheduled. Example: a food with 5 days
                    // set to 3 moves from the row for 5 into the row for 3, or into a new row.
                    if (purifiedInt != editingFood.getRemainShelflife()) {
                        if (purifiedInt <= 0) {
                            CollectionUtils.showToast(InventoryManagementActivity.this, "请输入大于0的数字！");
                            return;
                        }
                        editingFood.setRemainShelflife(purifiedInt);
                        editingFood.setShelfLife(CollectionUtils.calcShelfLife(purifiedInt, editingFood.getCreateTime()));
                        if (isOnlineAndLoggedIn() && editingFood.getServerId() > 0) {
                            presenter.addFood(presenter.getAccount(), (int)editingFood.getServerId(),editingFood.getName(), (int)editingFood.getId(),editingFood.getShelfLife(),editingFood.getCreateTime());
                        }
                        // A row holding only this food is removed whole, which keeps the
                        // no-empty-row rule that findInsertGroupIndex depends on.
                        if (foodGroups.get(foodGroupIdx).size() == 1) {
                            removeFoodGroup(foodGroupIdx);
                        } else {
                            removeFoodAt(foodGroupIdx, foodPosition);
                        }
                        placeFoodInGroup(editingFood);
                        presenter.scheduleAlarms(editingFood);
                    }
                    hideKeyboard(modifyFoodDialog.getWindow());
                    if (modifyFoodDialog.isShowing()) {
                        modifyFoodDialog.dismiss();
                    }
                    break;
                case R.id.bt_cancle:
                    hideKeyboard(modifyFoodDialog.getWindow());
                    if (modifyFoodDialog.isShowing()) {
                        modifyFoodDialog.dismiss();
                    }
                    break;
                // Adds one unless the result would pass 9999, so 9999 stays 9999. Non-numeric text
                // leaves the field unchanged.
                case R.id.bt_increase:
                    try {
                        et_shelf_life = (EditText) modifyFoodDialog.findViewById(R.id.et_shelf_life);
                        et_shelf_life.setText((Integer.parseInt(et_shelf_life.getText().toString()) + 1 > 9999 ? Integer.parseInt(et_shelf_life.getText().toString()) : Integer.parseInt(et_shelf_life.getText().toString()) + 1) + "");
                    } catch (NumberFormatException e) {
                        return;
                    }
                    break;
                // Subtracts one unless the result would drop below 1, so 1 stays 1. Non-numeric
                // text leaves the field unchanged.
                case R.id.bt_decrease:
                    try {
                        et_shelf_life = (EditText) modifyFoodDialog.findViewById(R.id.et_shelf_life);
                        et_shelf_life.setText((Integer.parseInt(et_shelf_life.getText().toString()) - 1 < 1 ? Integer.parseInt(et_shelf_life.getText().toString()) : Integer.parseInt(et_shelf_life.getText().toString()) - 1) + "");
                    } catch (NumberFormatException e) {
                        return;
                    }
                    break;
                // Tapping the label focuses the field and asks the input method to show the
                // keyboard, since the field itself is not focusable in touch mode at first.
                case R.id.tv_shelf_life:
                    InputMethodManager inputManager = (InputMethodManager) InventoryManagementActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    et_shelf_life = (EditText) modifyFoodDialog.findViewById(R.id.et_shelf_life);
                    et_shelf_life.setFocusableInTouchMode(true);
                    et_shelf_life.requestFocus();
                    inputManager.viewClicked(et_shelf_life);
                    inputManager.showSoftInput(et_shelf_life, 0);
                    et_shelf_life.selectAll();
                    break;
                case R.id.food_icon:
                    // Opens the icon chooser limited to the root classify of the captured food; a
                    // result with code 2 sets pendingIconFood in onActivityResult.
                    Intent intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_ICON");
                    intent.putExtra("root_classify_id", (int) CollectionUtils.getRootClassifyId(food.getId()));
                    startActivityForResult(intent, REQUEST_CHOOSE_ICON);
                    break;
            }
        }
    }

    /**
     * Removes a whole row from the list and the adapter and passes all its foods to the presenter
     * for deletion.
     */
    private void removeFoodGroup(int groupPos) {
        LinkedList<Food> foodGroup = foodGroups.remove(groupPos);
        foodAdapter.removeRow(groupPos);
        presenter.deleteFoods(foodGroup);
    }

    /**
     * A food added while the list was empty arrives before the adapter exists, so the RecyclerView
     * is set up first; placeFoodInGroup needs the adapter when it inserts a new row.
     */
    private void saveNewFood(Food newFood) {
        if (!adapterInitialized) {
            setupRecyclerView();
        }
        placeFoodInGroup(newFood);
        presenter.scheduleAlarms(newFood);
    }

    /**
     * Replaces foodGroups with a new grouping from the presenter and rebinds the adapter, or
     * creates it on first use.
     */
    private void reloadFoodData() {
        foodGroups = presenter.groupFoods();
        setupRecyclerView();
    }

    /**
     * Reloads on date, time and timezone broadcasts so remaining shelf lives are recalculated.
     * Alarms are rescheduled only for time or timezone changes, not for a plain date change.
     */
    private BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //重新加载食物信息
            reloadFoodData();
            String action = intent.getAction();
            if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                presenter.scheduleAlarmsForLists(foodGroups);
            }
        }
    };

    /**
     * Registered from initData and unregistered in onDestroy.
     */
    private void registerTimeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeChangeReceiver, intentFilter);
    }

    /**
     * 构建同步网络数据库请求参数
     */
    private HttpSyncFoodInventory buildSyncRequest() {
        // Gathers every food whose server id is still 0, meaning it has never been stored on the
        // server, for the sync request.
        ArrayList<Food> updateItems = new ArrayList<>();
        for (LinkedList<Food> group : foodGroups) {
            for (Food food : group) {
                if (food.getServerId() == 0L) {
                    updateItems.add(food);
                }
            }
        }
        return new HttpSyncFoodInventory(presenter.getAccount(), 0, updateItems);
    }

    private void setupRecyclerView() {
        // The first call configures the layout manager, divider and adapter; later calls rebind
        // the current foodGroups and redraw everything. The adapter holds foodGroups itself, so a
        // new list must be passed in after each reload.
        if (!adapterInitialized) {
            recyclerview.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerview.setHasFixedSize(false);
            recyclerview.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 0x1AFFFFFF));
            recyclerview.setFocusable(false);
            recyclerview.setFocusableInTouchMode(false);
            foodAdapter = new FoodInventoryAdapter(this, foodGroups, presenter.getFontSize());
            foodAdapter.setListener(this);
            recyclerview.setAdapter(foodAdapter);
            adapterInitialized = true;
        } else {
            foodAdapter.setFoodRows(foodGroups);
            foodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The scanner opens only when the camera permission was granted; a denial does nothing.
     */
    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            startQrScan();
        }
    }

    private void startQrScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCAN_QR);
    }

    /**显示删除确认对话框*/
    private void showDeleteConfirmDialog() {
        if (confirmDeleteDialog != null && confirmDeleteDialog.isShowing()) {
            return;
        }
        // The dialog is built once and reused; its buttons go to the activity's onClick, which
        // tells single-row and multi-select deletes apart by singleDeleteMode.
        if (confirmDeleteDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.common_white_dialog_layout, (ViewGroup) null, false);
            contentView.findViewById(R.id.bt_negative).setOnClickListener(this);
            contentView.findViewById(R.id.bt_positive).setOnClickListener(this);
            contentView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
            TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
            dialogTitle.setText(R.string.confirm_delete);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            confirmDeleteDialog = new CommonDialog(this, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            confirmDeleteDialog.setContentView(contentView);
            confirmDeleteDialog.setCancelable(true);
            CollectionUtils.setupWindow(confirmDeleteDialog.getWindow());
            confirmDeleteDialog.setOnDismissListener(dialog -> onDeleteDialogDismissed(dialog));
        }
        confirmDeleteDialog.show();
    }

    /**选择所有食品*/
    private void selectAllFoods() {
        // Checks every food and counts them, so checkedCount equals the total number of foods; the
        // adapter then redraws the check marks.
        checkedCount = 0;
        for (LinkedList<Food> group : foodGroups) {
            for (Food food : group) {
                food.setChecked(true);
                checkedCount++;
            }
        }
        foodAdapter.reloadRows();
        updateDeleteButtonState();
    }

    /**取消选择所有食品*/
    private void deselectAllFoods() {
        for (LinkedList<Food> group : foodGroups) {
            for (Food food : group) {
                food.setChecked(false);
            }
        }
        foodAdapter.reloadRows();
        checkedCount = 0;
        updateDeleteButtonState();
    }

    /**
     * Keeps the delete button disabled while nothing is checked; does nothing while the bar is
     * hidden.
     */
    private void updateDeleteButtonState() {
        if (deleteButton != null) {deleteButton.setEnabled(checkedCount > 0);}
    }

    /**
     * The badge counts ExpiredFood records whose isExpired() returns false plus group applications
     * whose dispose result is 0. Example: three such food records and two such applications show
     * 5. Null or empty lists add nothing.
     */
    private void updateMessageCount() {
        List<ExpiredFood> expiredFoods = presenter.getExpiredFoods();
        List<GroupApplication> groupApplications = presenter.getGroupApplications();
        int messageCount = 0;
        if (CollectionUtils.isNotEmpty(expiredFoods)) {
            for (ExpiredFood expiredFood : expiredFoods) {
                if (!expiredFood.isExpired()) {
                    messageCount++;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(groupApplications)) {
            for (GroupApplication groupApp : groupApplications) {
                if (groupApp.getDisposeResult() == 0) {
                    messageCount++;
                }
            }
        }
        message_count_indicator.setCount(messageCount);
    }

    @Override
    public void showResult(Object result) {
        updateMessageCount();
    }

    @Override
    public void showError(Throwable error) {
        Logger.debug("同步群组网络数据失败：" + Log.getStackTraceString(error));
    }

    @Override
    public void showGroups(List<UserGroup> userGroups) {
        Logger.debug("同步群组网络数据成功:" + userGroups);
        presenter.clearGroups();
        presenter.saveGroups(userGroups);
    }

    @Override
    public void onSaveError(Throwable error) {
        Logger.debug("更新网络数据失败：" + Log.getStackTraceString(error));
    }

    @Override
    public void onDeleteError(Throwable error) {
        Logger.debug("同步网络数据失败：" + Log.getStackTraceString(error));
        if (CollectionUtils.isNotEmpty(foodGroups)) {
            setupRecyclerView();
        }
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showFoods(List<Food> syncFoods) {
        Logger.debug("同步网络数据成功:" + (syncFoods != null ? syncFoods.size() : 0));
        if (syncFoods != null) {
            presenter.loadCategories();
            presenter.loadCategories();
            presenter.saveFoods(syncFoods);
            reloadFoodData();
            presenter.scheduleAlarmsForLists(foodGroups);
        }
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void onLoadError(Throwable error) {
        Logger.debug("插入网络数据失败：" + Log.getStackTraceString(error));
    }

    @Override
    public void showClassifyDetail(FoodClassify spInfo) {
        if (adapterInitialized) {
            foodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmpty() {
        Logger.debug("删除食物库存网络数据成功:");
    }

    @Override
    public void onSyncError(Throwable error) {
        Logger.debug("删除食物库存网络数据失败：" + Log.getStackTraceString(error));
    }

    @Override
    public void showClassify(FoodClassify spInfo) {
        pendingNewFood = Food.convert2Food(spInfo);
        if (isOnlineAndLoggedIn()) {
            presenter.addFoodWithExpiry(presenter.getAccount(), pendingNewFood.getName(), (int)pendingNewFood.getId(), 0L);
        }
        saveNewFood(pendingNewFood);
    }

    @Override
    public void showFood(Food serverFood) {
        Logger.debug("插入网络数据成功serverFood：" + serverFood);
        // A null reply leaves the local food without a server id, so the next buildSyncRequest
        // includes it again.
        if (serverFood != null) {
            presenter.moveFood(pendingNewFood, serverFood.getServerId(), serverFood.getCreateTime());
            pendingNewFood.setCreateTime(serverFood.getCreateTime());
            pendingNewFood.setServerId(serverFood.getServerId());
        }
    }

    @Override
    public void onDone() {
        showToast(getString(R.string.join_group_success));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_management;
    }

    @Override
    protected void initView() {
        toolbar_logo.setImageResource(R.drawable.ic_mail);
        toolbar_logo.setVisibility(View.VISIBLE);
        toolbar_title.setText(R.string.toobar_title_icebox_management);
        toolbar_menu.setVisibility(View.VISIBLE);
        toolbar_menu.setImageResource(R.drawable.ic_qr_code);
    }

    @Override
    protected void initData() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        foodGroups = presenter.groupFoods();
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> {
            onRefreshRequested(layout);
        });
        if (isOnlineAndLoggedIn()) {
            refreshLayout.autoRefresh();
        } else {
            if (CollectionUtils.isNotEmpty(foodGroups)) {
                setupRecyclerView();
            }
        }
        // 每5分钟重新加载一次食物数据
        presenter.addDisposable(Observable.interval(5L, 5L, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        reloadFoodData();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        // Registered last, after foodGroups is loaded, because the receiver reads it.
        registerTimeReceiver();
    }

    /**
     * Online and logged in, the unsynced foods are sent and the reply ends in showFoods or
     * onDeleteError; otherwise showFoods(null) ends the refresh at once.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        if (isOnlineAndLoggedIn()) {
            presenter.syncInventory(buildSyncRequest());
        } else {
            showFoods(null);
        }
    }

    @Override
    protected void onBackClick(View view) {
        navigateTo(MessageManagementActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerTimeReceiver in initData; it runs before super.onDestroy.
        unregisterReceiver(timeChangeReceiver);
        super.onDestroy();
    }

    /**
     * Butter Knife binds this handler to the listed view ids. The delete bar buttons and the
     * confirm dialog buttons set this activity as their listener directly and are handled by the
     * same switch.
     */
    @OnClick({2131296616, 2131296679, 2131296643, 2131297043})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                onBackPressed();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, FoodTypeOptionActivity.class);
                intent.setAction("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                startActivityForResult(intent, REQUEST_ADD_MANUAL);
                break;
            case R.id.iv_shopping_cart:
                navigateTo(ShoppingListActivity.class);
                break;
            // The button's selected state records whether everything is checked; a second tap
            // deselects all.
            case R.id.bt_select_all:
                if (!v.isSelected()) {
                    selectAllFoods();
                    v.setSelected(true);
                } else {
                    deselectAllFoods();
                    v.setSelected(false);
                }
                break;
            case R.id.bt_delete:
                // Marks this as a multi-select delete so the confirm button removes checked foods
                // rather than the row stored by onRowClick.
                singleDeleteMode = false;
                showDeleteConfirmDialog();
                break;
            case R.id.bt_cancle:
                hideBottomBar();
                break;
            // After deleting, the bar closes only in multi-select mode; a single-row delete starts
            // outside that mode.
            case R.id.bt_positive:
                deleteSelectedFoods();
                if (confirmDeleteDialog.isShowing()) { confirmDeleteDialog.dismiss(); }
                if (foodAdapter.isExpandAll()) {
                    hideBottomBar();
                }
                break;
            case R.id.bt_negative:
                if (confirmDeleteDialog.isShowing()) { confirmDeleteDialog.dismiss(); }
                break;
            case R.id.toolbar_menu:
                // Permission is asked only when not already granted; the request is bound to the
                // activity's life so a late answer after destroy is dropped.
                RxPermissions rxPermissions = new RxPermissions(this);
                if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    startQrScan();
                } else {
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .compose(RxTransformers.bindUntilDestroy(this))
                            .subscribe(granted -> onCameraPermissionResult(granted));
                }
                break;
        }
    }

    /**
     * 长按食品栏
     */
    @Override
    public void onItemLongClick(View v) {
        Logger.debug("onItemLongClick ");
        // A long press enters multi-select mode unless it is already active.
        if (!foodAdapter.isExpandAll()) {
            onBottomBarLongPress();
        }
    }

    /**
     * Switches the adapter to expand-all mode, then shows the bar with the select-all, delete and
     * cancel buttons.
     */
    private void onBottomBarLongPress() {
        foodAdapter.toggleExpandAll();
        showBottomDeleteBar();
    }

    /**
     * Switches expand-all off and closes the bar; the dismiss listener then clears every check
     * mark.
     */
    private void hideBottomBar() {
        foodAdapter.toggleExpandAll();
        dismissDeleteBar();
    }

    private void deleteSelectedFoods() {
        List<Food> deleteItems;
        // Single mode drops the whole row at rowDeletePosition. The removed list is still kept as
        // deleteItems so its alarms can be cancelled.
        if (singleDeleteMode) {
            if (isOnlineAndLoggedIn()) {
                presenter.removeFoods(foodGroups.get(rowDeletePosition));
            }
            deleteItems = foodGroups.get(rowDeletePosition);
            removeFoodGroup(rowDeletePosition);
        } else {
            deleteItems = new ArrayList();
            Iterator<LinkedList<Food>> foodGroupIter = foodGroups.iterator();
            // index follows the adapter's row positions. After a row is removed, index-- followed
            // by index++ leaves it unchanged, because the next row has moved into that slot.
            // Example: rows A, B, C with B emptied give removeRow(1), and C is then checked at
            // index 1.
            int index = 0;
            while (foodGroupIter.hasNext()) {
                LinkedList<Food> foodGroup = foodGroupIter.next();
                Iterator<Food> foodIter = foodGroup.iterator();
                while (foodIter.hasNext()) {
                    Food food = foodIter.next();
                    if (food.isChecked()) {
                        foodIter.remove();
                        presenter.deleteFood(food);
                        deleteItems.add(food);
                    }
                }
                if (foodGroup.isEmpty()) {
                    foodGroupIter.remove();
                    foodAdapter.removeRow(index);
                    index--;
                }
                index++;
            }
            // Full refresh is posted to the view's queue to redraw rows that lost only some of
            // their foods.
            recyclerview.post(() -> refreshAdapterView());
            if (isOnlineAndLoggedIn()) {
                presenter.removeFoods(deleteItems);
            }
        }
        // Alarms for every deleted food are cancelled in both modes.
        presenter.cancelAlarms(deleteItems);
    }

    private void showBottomDeleteBar() {
        if (deleteBarWindow != null && deleteBarWindow.isShowing()) {
            return;
        }
        // A new popup and buttons are inflated on each show; it is not focusable, so keys and back
        // still reach the activity.
        LayoutInflater inflater = getLayoutInflater();
        View deleteBarContentView = inflater.inflate(R.layout.bottom_delete_bar, null);
        deleteBarWindow = new PopupWindow(deleteBarContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteBarWindow.setFocusable(false);
        deleteBarWindow.setBackgroundDrawable(new ColorDrawable());
        deleteBarWindow.setOutsideTouchable(false);
        deleteBarWindow.setTouchable(true);
        // 动画效果
        deleteBarWindow.setAnimationStyle(R.style.anim_poputwd);
        deleteBarWindow.setOnDismissListener(() -> onDeleteBarDismissed());
        ViewGroup swipeMenu = (ViewGroup) deleteBarWindow.getContentView();
        // Buttons are bound after the popup is shown; onDeleteBarDismissed releases them when it
        // closes.
        deleteBarWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bindDeleteBarButtons(swipeMenu);
    }

    @Override
    public void onRowClick(View v, int position) {
        Logger.debug("onRowDeleteClick " + position);
        rowDeletePosition = position;
        singleDeleteMode = true;
        showDeleteConfirmDialog();
    }

    @Override
    public void onFoodClick(View v, int groupPos, int itemPos) {
        Logger.debug("onItemClick " + groupPos + " " + itemPos);
        // In multi-select mode a tap flips the food's check mark and adjusts checkedCount;
        // unchecking also clears the select-all state, since not all foods are checked any more.
        if (foodAdapter.isExpandAll()) {
            //底部bottombar展开时，为多选模式
            boolean checked = foodGroups.get(groupPos).get(itemPos).isChecked();
            foodGroups.get(groupPos).get(itemPos).setChecked(!checked);
            foodAdapter.refreshCheckbox(groupPos, itemPos);
            if (foodGroups.get(groupPos).get(itemPos).isChecked()) {
                checkedCount++;
            } else {
                checkedCount--;
                if (selectAllButton != null && selectAllButton.isSelected()){selectAllButton.setSelected(false);}
            }
            updateDeleteButtonState();
        } else {
            // Outside multi-select mode a tap opens the edit dialog for that food.
            showModifyFoodDialog(groupPos, itemPos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(getClass().getSimpleName() + " onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        FoodClassify newFood;
        switch (requestCode) {
            case REQUEST_ADD_BY_SCAN:
                if (resultCode == RESULT_FOOD_ADDED && data != null) {
                    newFood = data.getParcelableExtra("new_food");
                    if (newFood != null) {
                        Logger.info("扫码增加了一条数据");
                        // added already: the chooser posted it on the bus (presenter → showClassify)
                    }
                }
                break;
            case REQUEST_ADD_MANUAL:
                if (resultCode == RESULT_FOOD_ADDED && data != null) {
                    newFood = data.getParcelableExtra("new_food");
                    if (newFood != null) {
                        Logger.info("手动增加了一条数据");
                        // added already: the chooser posted it on the bus (presenter → showClassify)
                    }
                }
                break;
            case REQUEST_CHOOSE_ICON:
                // Result code 2 is what this handler takes as a chosen icon. The choice is kept in
                // pendingIconFood and shown in the open dialog but not applied until confirm.
                if (resultCode == 2) {
                    if (modifyFoodDialog.isShowing() && data != null) {
                        newFood = data.getParcelableExtra("new_food");
                        if (newFood != null) {
                            pendingIconFood = Food.convert2Food(newFood);
                            Glide.with(this)
                                    .asBitmap()
                                    .load(pendingIconFood.getIconPath())
                                    .into((ImageView) modifyFoodDialog.findViewById(R.id.food_icon));
                        }
                    }
                }
                break;
            case REQUEST_SCAN_QR:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        break;
                    }
                    // Only result_type 1 is handled; other scan results are ignored.
                    if (bundle.getInt("result_type") == 1) {
                        String resultString = bundle.getString("result_string");
                        Logger.debug("扫描到了二维码：" + resultString);
                        // Only the leading part of the template is compared, which stops before
                        // the placeholders. Any string with that prefix is read as a group invite
                        // .../g/{groupcode}/{account}/{name}.
                        if (resultString != null && resultString.startsWith("https://www.app-host.example/apis/p/client/g/%s/%s/%s".substring(0, 45))) {
                            Uri uri = Uri.parse(resultString);
                            List<String> segments = uri.getPathSegments();
                            // Path segments are read from the end: the last is the group name, the
                            // one before the account, and the third from last the group code.
                            String account = segments.get(segments.size() - 2);
                            String groupName = segments.get(segments.size() - 1);
                            String groupCode = segments.get(segments.size() - 3);
                            // Scanning one's own invite code is rejected before any dialog is
                            // shown.
                            if (account.trim().equals(presenter.getAccount().trim())) {
                                showToast("同一账号无法执行此操作！");
                                return;
                            }
                            showGroupInviteDialog(account, groupName, groupCode);
                            return;
                        }
                        // A scan matching a category icon name opens the food chooser for that
                        // root category, computed as index / 3 + 1. Example: index 7 gives root id
                        // 3.
                        int pos = Arrays.asList(Constants.CLASSIFY_ICON_NAMES).indexOf(resultString);
                        if (pos >= 0) {
                            Intent intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                            intent.putExtra("root_classify_id", (pos / 3) + 1);
                            startActivityForResult(intent, REQUEST_ADD_BY_SCAN);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 返回键按下逻辑
     */
    @Override
    public void onBackPressed() {
        // Back first leaves multi-select mode; only a second back press leaves the activity.
        if (foodAdapter != null && foodAdapter.isExpandAll()) {
            hideBottomBar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the message badge each time the screen returns to the foreground.
        updateMessageCount();
    }

    @Override
    public void onRefresh() {
        Logger.debug("更新网络数据成功");
    }

}
