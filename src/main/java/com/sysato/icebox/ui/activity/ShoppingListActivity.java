/*
 * Shows shopping lists grouped by account in a RecyclerView and lets the user add, check, count,
 * buy, delete or store their items, passing each change to the presenter. initData loads lists
 * from the presenter. When online and logged in, it starts a pull-to-refresh whose handler sends
 * unsynced items through syncShoppingData, and showLists or onSaveError then bind the adapter.
 * Adapter callbacks change the ShoppingListDetail objects inside shoppingLists in place and then
 * report them to the presenter. Edit mode shows a bottom PopupWindow whose buttons and confirm
 * dialogs act on all checked items, sharing checkedCount and the button fields, which are cleared
 * when the popup is dismissed.
 */
package com.sysato.icebox.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.util.Logger;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.holder.FoodClassifyHolder;
import com.sysato.icebox.core.holder.FoodCountHolder;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.sync.ShoppingListDetailContract;
import com.sysato.icebox.presenter.ShoppingListLitePresenter;
import com.sysato.icebox.ui.adapter.ShoppingListAdapter;
import com.sysato.icebox.util.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as click listener, sync-contract view and adapter item listener at once, so all of these
 * callbacks land in this one instance and share its fields.
 */
public class ShoppingListActivity extends FridgeBaseActivity<ShoppingListLitePresenter>
        implements View.OnClickListener, ShoppingListDetailContract.View, ShoppingListAdapter.OnItemActionListener {
    @BindView(R.id.recyclerview_buy_list)
    RecyclerView recyclerView;
    /**
     * Null until setupAdapter first runs; edit-mode and menu handlers check for null, while item
     * callbacks use it directly because only the adapter calls them after setListener.
     */
    private ShoppingListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reassigned from presenter.getLists() after syncs and list creation, and handed by reference
     * to the adapter in setupAdapter and addDetail.
     */
    private List<ShoppingList> shoppingLists;
    /**
     * Lets setupAdapter configure the RecyclerView only once; later calls just swap the data and
     * notify.
     */
    private boolean adapterCreated;
    /**
     * Both confirm dialogs use the same bt_positive and bt_negative ids with this activity as
     * listener, so onClick tells them apart by which one is showing.
     */
    private Dialog ownerDeleteDialog;
    private Dialog storeDialog;
    /**
     * The bottom popup's buttons are set in bindBottomBar and set to null in clearButtonListeners,
     * so code that can run outside edit mode checks them for null.
     */
    private Button selectAllButton;
    private Button deleteButton;
    private Button cancelButton;
    private Button buyAllButton;
    private Button storeAllButton;
    /**
     * Count of checked items, kept by onCheckClick, selectAll and deselectAll and reset after
     * storing; updateBottomButtons enables the action buttons only when it is above zero.
     */
    private int checkedCount;
    private PopupWindow bottomBarPopup;

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_menu;
    @BindView(R.id.action_menu_view)
    ActionMenuView action_menu_view;

    /**
     * Sends taps on the toolbar's ActionMenuView to onMenuItemClick, because the menu is inflated
     * into that view and not into the activity's options menu.
     */
    private ActionMenuView.OnMenuItemClickListener menuItemListener = item -> onMenuItemClick(item);

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_list;
    }

    @Override
    protected void initView() {
        toolbar_logo.setImageResource(R.drawable.ic_back);
        toolbar_title.setText(R.string.toobar_title_buy_list);
        // Hidden here; edit mode is entered through the action menu's action_edit item.
        toolbar_menu.setVisibility(View.GONE);
        // The custom toolbar becomes the action bar, but its built-in title is turned off because
        // toolbar_title shows the text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Returns the same account string that findListByAccount and buildSyncRequest match lists
     * against.
     */
    public String getCurrentAccount() {
        return presenter.getAccount();
    }

    /**
     * When isOnlineAndLoggedIn() holds, the adapter is not bound here. Otherwise local lists are bound at
     * once, and only when there is at least one list.
     */
    @Override
    protected void initData() {
        shoppingLists = presenter.getLists();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // SmartRefreshLayout blocks touches on the content while refreshing, during which
        // showLists may replace shoppingLists.
        refreshLayout.setDisableContentWhenRefresh(true);
        // The cast selects SmartRefreshLayout's listener type for the method reference to
        // onRefresh.
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this::onRefresh);
        if (isOnlineAndLoggedIn()) {
            // autoRefresh triggers onRefresh, which starts the server sync; the adapter is then
            // bound in showLists or onSaveError.
            refreshLayout.autoRefresh();
        } else if (CollectionUtils.isNotEmpty(shoppingLists)) {
            setupAdapter();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating into action_menu_view instead of the given menu sends the clicks to
        // menuItemListener rather than to onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_activity_shopping_list, action_menu_view.getMenu());
        action_menu_view.setOnMenuItemClickListener(menuItemListener);
        // Menu items should not show a long-press tooltip or a ripple background
        for (int i = 0; i < action_menu_view.getChildCount(); i++) {
            action_menu_view.getChildAt(i).setOnLongClickListener(null);
            action_menu_view.getChildAt(i).setBackground(null);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden each time the screen returns to the foreground.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    @OnClick({R.id.toolbar_menu, R.id.bt_add_shopping_item})
    public void onClick(View view) {
        // One handler serves the ButterKnife-bound views, the bottom popup's buttons and both
        // dialogs' buttons, dispatched by view id.
        switch (view.getId()) {
            case R.id.bt_add_shopping_item:
                Intent intent2 = new Intent(this, FoodTypeOptionActivity.class);
                // Starts the food picker with a custom action string via plain startActivity, so
                // no result comes back to onActivityResult.
                intent2.setAction("com.sysato.icebox.intent.action.CHOOSE_SHOPPING_LIST_FOOD");
                startActivity(intent2);
                break;
            case R.id.bt_select_all:
                boolean selected;
                // The button's selected state records whether everything is checked, so the same
                // button switches between selectAll and deselectAll.
                if (!view.isSelected()) {
                    selectAll();
                    selected = true;
                } else {
                    deselectAll();
                    selected = false;
                }
                view.setSelected(selected);
                break;
            case R.id.bt_delete:
                showDeleteDialog();
                break;
            case R.id.bt_store_all:
                showStoreDialog();
                break;
            case R.id.bt_buy_all:
                markCheckedAsBought();
                break;
            case R.id.bt_cancle:
                exitEditMode();
                break;
            case R.id.bt_positive:
                if (ownerDeleteDialog != null && ownerDeleteDialog.isShowing()) {
                    // Items are deleted before the dialog closes. Leaving edit mode dismisses the
                    // popup, whose listener clears the button fields and all checks.
                    deleteCheckedItems();
                    ownerDeleteDialog.dismiss();
                    if (adapter.isEditable())
                        exitEditMode();
                } else if (storeDialog != null && storeDialog.isShowing()) {
                    // Storing stays in edit mode, so the count, the button states and select-all
                    // are reset here, after moveCheckedToFridge has removed the checked items.
                    storeDialog.dismiss();
                    moveCheckedToFridge();
                    checkedCount = 0;
                    updateBottomButtons();
                    if (selectAllButton != null)
                        selectAllButton.setSelected(false);
                }
                break;
            case R.id.bt_negative:
                if (ownerDeleteDialog != null && ownerDeleteDialog.isShowing()) {
                    ownerDeleteDialog.dismiss();
                } else if (storeDialog != null && storeDialog.isShowing()) {
                    storeDialog.dismiss();
                }
                break;
            case R.id.toolbar_menu:
                // Edit mode needs an adapter, since it expands the adapter's groups.
                if (adapter != null && !adapter.isEditable()) {
                    enterEditMode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLists(List<ShoppingList> lists) {
        Logger.d("同步购物清单成功:" + (lists != null ? lists.size() : 0));
        // A non-empty server result makes the presenter clear and rebuild the local lists, which
        // are reloaded. A null or empty result, as onRefresh passes when offline, keeps the
        // current lists.
        if (CollectionUtils.isNotEmpty(lists)) {
            presenter.clearShoppingList();
            presenter.deleteLists(lists);
            shoppingLists = presenter.getLists();
        }
        if (CollectionUtils.isNotEmpty(shoppingLists)) {
            setupAdapter();
        }
        // Every path through this method ends the refresh spinner as a success.
        refreshLayout.finishRefresh(true);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Without isOnlineAndLoggedIn() there is no server call; the refresh just rebinds local data.
        if (isOnlineAndLoggedIn()) {
            // Sends the current account's unsynced items; the reply arrives in showLists or, on
            // failure, onSaveError.
            presenter.syncShoppingData(buildSyncRequest());
            return;
        }
        showLists(null);
    }

    @Override
    public void onSaveError(Throwable throwable) {
        Logger.d("同步购物清单失败：" + Log.getStackTraceString(throwable));
        // On a failed sync the local lists are still shown, and the refresh is ended as failed.
        if (CollectionUtils.isNotEmpty(shoppingLists)) {
            setupAdapter();
        }
        refreshLayout.finishRefresh(false);
    }

    /**
     * Returns true for every item, marking each click as handled.
     */
    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                Class targetActivity;
                // A logged-out user gets a toast and is sent to the login screen instead of group
                // management.
                if (presenter.isLoggedIn()) {
                    targetActivity = GroupManagementActivity.class;
                } else {
                    showToast("请先登录账号！");
                    targetActivity = DirectLoginActivity.class;
                }
                navigateTo(targetActivity);
                break;
            case R.id.action_edit:
                // A null or empty list set shows a toast instead of entering edit mode.
                if (!CollectionUtils.isNotEmpty(shoppingLists)) {
                    showToast("还未添加食材!");
                    break;
                }
                if (adapter != null && !adapter.isEditable()) {
                    enterEditMode();
                }
                break;
        }
        return true;
    }

    /**
     * Receives the detail that was sent and the server's copy of it. The server id and create time
     * are stored through presenter.moveItem, copied onto the local object, and the owner's list is
     * told to resetDetailList.
     */
    @Override
    public void showItem(ShoppingListDetail sent, ShoppingListDetail item) {
        Logger.d("插入网络购物清单明细数据成功：" + item);
        if (item != null) {
            presenter.moveItem(sent, item.getServerId(), item.getCreateTime());
            sent.setServerId(item.getServerId());
            sent.setCreateTime(item.getCreateTime());
            findListByAccount(item.getOwnerAccount()).resetDetailList();
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        Logger.d("插入网络购物清单明细数据失败：" + Log.getStackTraceString(throwable));
    }

    @Override
    public void onGroupQuit(String message) {
        Logger.d("更新购物描述信息成功！");
        showToast("更新购物描述成功");
    }

    @Override
    public void onSyncError(Throwable throwable) {
        showToast("更新购物描述失败！");
        Logger.d("更新购物描述信息失败：" + Log.getStackTraceString(throwable));
    }

    @Override
    public void onDeleteError(Throwable throwable) {
        Logger.d("更新购物清单失败：" + Log.getStackTraceString(throwable));
    }

    @Override
    public void showItemChanged(ShoppingListDetail item) {
        Logger.d("更新购物清单成功：" + item);
    }

    /**
     * While editing, Back leaves edit mode instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.isEditable()) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both dismiss handlers apply CollectionUtils.setupWindow to the activity window again after a
     * dialog closes.
     */
    private void onOwnerDialogDismiss(DialogInterface dialog) {
        CollectionUtils.setupWindow(getWindow());
    }

    private void onStoreDialogDismiss(DialogInterface dialog) {
        CollectionUtils.setupWindow(getWindow());
    }

    /**
     * Sets the note on each list owned by the current account and saves each through renameList;
     * when online, also passes the note to presenter.deleteByName. A null note does nothing, not
     * even hiding the keyboard.
     */
    @Override
    public void onNoteSave(String note) {
        if (note != null) {
            for (ShoppingList shoppingListBean : shoppingLists) {
                if (presenter.getAccount().equals(shoppingListBean.getAccount())) {
                    shoppingListBean.setNote(note);
                    presenter.renameList(shoppingListBean);
                }
            }
            if (isOnlineAndLoggedIn()) {
                presenter.deleteByName(note);
            }
            hideKeyboard(getWindow());
        }
    }

    /**
     * Turns a picked food and its count into a new detail for the current account, creating that
     * account's list first when none exists.
     */
    @Override
    public void onStateChanged(FoodCountHolder event) {
        String account = presenter.getAccount();
        if (!CollectionUtils.isNotEmpty(shoppingLists) || findListByAccount(account) == null) {
            createListForAccount(account);
        }
        addDetail(new ShoppingListDetail(System.currentTimeMillis(), event.getClassify().getName(),
                event.getCount(), 0, 0, event.getClassify().getId(), 0L, account));
    }

    /**
     * Stores the detail through addItem, also calls presenter.removeItem with it when online, then
     * refreshes the owner's list and the adapter. With no adapter yet, setupAdapter builds one
     * from shoppingLists.
     */
    private void addDetail(ShoppingListDetail detail) {
        presenter.addItem(detail);
        if (isOnlineAndLoggedIn()) {
            presenter.removeItem(detail);
        }
        ShoppingList shoppingListBean = findListByAccount(detail.getOwnerAccount());
        // onStateChanged creates the current account's list before calling here, so a match is
        // expected.
        shoppingListBean.resetDetailList();
        if (adapter == null) {
            setupAdapter();
            return;
        } else {
            adapter.setShoppingLists(shoppingLists);
            adapter.onDataChanged();
        }
    }

    /**
     * Linear scan that returns the first list whose account equals targetAccount, or null when
     * shoppingLists is null, empty or has no match; targetAccount must not be null.
     */
    private ShoppingList findListByAccount(String targetAccount) {
        if (CollectionUtils.isNotEmpty(shoppingLists)) {
            for (ShoppingList subscriberList : shoppingLists) {
                if (targetAccount.equals(subscriberList.getAccount())) {
                    return subscriberList;
                }
            }
        }
        return null;
    }

    /**
     * A logged-in user's list carries their nickname, avatar and sex; otherwise empty strings and
     * 0 are used. shoppingLists is reloaded afterwards so it includes the new list.
     */
    private void createListForAccount(String account) {
        ShoppingList shoppingListBean;
        if (presenter.isLoggedIn()) {
            UserInfo userInfo = presenter.getUserInfo();
            shoppingListBean = new ShoppingList(account, userInfo.getNickname(), userInfo.getAvatar(),
                    userInfo.getSex(), "");
        } else {
            shoppingListBean = new ShoppingList(account, "", "", 0, "");
        }
        presenter.addList(shoppingListBean);
        shoppingLists = presenter.getLists();
    }

    /**
     * Toggles the bought flag, lets the adapter redraw the row, then passes the detail to
     * presenter.deleteItem. The positions index shoppingLists and its detail lists directly, so
     * they must match the adapter's rows.
     */
    @Override
    public void onItemClick(View view, int groupPosition, int childPosition) {
        Logger.d("onBoughtClick:" + groupPosition + " " + childPosition);
        ShoppingListDetail detail = shoppingLists.get(groupPosition).getDetailList().get(childPosition);
        detail.setBought(!detail.isBought());
        adapter.onFoodIconClick(view, groupPosition, childPosition);
        presenter.deleteItem(detail);
    }

    /**
     * Keeps checkedCount in step with each toggle: checking two items and then unchecking one
     * leaves 1. Unchecking any item also clears the select-all state.
     */
    @Override
    public void onCheckClick(View view, int groupPosition, int childPosition) {
        Logger.d("onCheckedClick:" + groupPosition + " " + childPosition);
        ShoppingListDetail detail = shoppingLists.get(groupPosition).getDetailList().get(childPosition);
        detail.setChecked(!detail.isChecked());
        if (detail.isChecked()) {
            ++checkedCount;
        } else {
            --checkedCount;
            if (selectAllButton != null && selectAllButton.isSelected())
                selectAllButton.setSelected(false);
        }
        adapter.onFoodAction(view, groupPosition, childPosition);
        updateBottomButtons();
    }

    /**
     * All three action buttons follow one rule, enabled only while checkedCount is above zero;
     * each is skipped when the popup is not bound.
     */
    private void updateBottomButtons() {
        if (deleteButton != null) {
            deleteButton.setEnabled(checkedCount > 0);
        }
        if (storeAllButton != null) {
            storeAllButton.setEnabled(checkedCount > 0);
        }
        if (buyAllButton != null) {
            buyAllButton.setEnabled(checkedCount > 0);
        }
    }

    /**
     * Removes one detail at once, with no dialog. If that empties its group, the whole list is
     * dropped from shoppingLists, the adapter and the presenter; otherwise only the row goes. The
     * detail is then passed to updateItem and its food posted on RxBus.
     */
    @Override
    public void onItemLongClick(View view, int groupPosition, int childPosition) {
        Logger.d("onStoredClick:" + groupPosition + " " + childPosition);
        List<ShoppingListDetail> detailList = shoppingLists.get(groupPosition).getDetailList();
        ShoppingListDetail detail = detailList.remove(childPosition);
        if (detailList.isEmpty()) {
            ShoppingList parent = shoppingLists.remove(groupPosition);
            adapter.onRowRemoved(groupPosition);
            presenter.removeList(parent);
        } else {
            adapter.onFoodRemoved(groupPosition, childPosition);
        }
        presenter.updateItem(detail);
        // A server id of 0 marks a detail the server never received, so there is nothing to delete
        // remotely.
        if (isOnlineAndLoggedIn() && detail.getServerId() != 0) {
            List<Long> idList = new ArrayList<>(1);
            idList.add(detail.getServerId());
            presenter.deleteByIds(idList);
        }
        RxBus.getInstance().post(new FoodClassifyHolder(detail.getFoodClassify()));
    }

    /**
     * Raises the count by one up to 999: 998 becomes 999 and the next tap is ignored. The new
     * value is shown, then the detail is passed to presenter.deleteItem.
     */
    @Override
    public void onIncreaseClick(View view, int groupPosition, int childPosition) {
        ShoppingListDetail detail = shoppingLists.get(groupPosition).getDetailList().get(childPosition);
        int count = detail.getCount();
        if (count < 999) {
            detail.setCount(++count);
            adapter.onIconClick(view, count);
            presenter.deleteItem(detail);
        }
    }

    /**
     * Lowers the count by one but never below 1, so a tap at 1 is ignored.
     */
    @Override
    public void onDecreaseClick(View view, int groupPosition, int childPosition) {
        ShoppingListDetail detail = shoppingLists.get(groupPosition).getDetailList().get(childPosition);
        int count = detail.getCount();
        if (count > 1) {
            detail.setCount(--count);
            adapter.onIconClick(view, count);
            presenter.deleteItem(detail);
        }
    }

    // Collects the current account's items that have not been uploaded yet
    private HttpSyncShoppingList buildSyncRequest() {
        // Lists of other accounts are skipped, and a detail with a non-zero server id counts as
        // uploaded. For example, details with ids 0, 12 and 0 give a request with two items.
        ArrayList<ShoppingListDetail> addedItems = new ArrayList<>();
        String currentAccount = presenter.getAccount();
        for (ShoppingList list : shoppingLists) {
            if (!currentAccount.equals(list.getAccount()))
                continue;
            List<ShoppingListDetail> detailList = list.getDetailList();
            for (ShoppingListDetail detail : detailList) {
                if (detail.getServerId() != 0)
                    continue;
                addedItems.add(detail);
            }
        }
        return new HttpSyncShoppingList(currentAccount, addedItems);
    }

    /**
     * The first call builds the adapter and sets up the RecyclerView; each later call hands over
     * the current shoppingLists and redraws everything.
     */
    private void setupAdapter() {
        if (!adapterCreated) {
            adapter = new ShoppingListAdapter(this, shoppingLists);
            adapter.setListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // The RecyclerView is made unfocusable, so it does not take focus itself.
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setFocusable(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapterCreated = true;
        } else {
            adapter.setShoppingLists(shoppingLists);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks every detail in every list, other accounts' lists included, and recounts from zero:
     * lists of 2 and 3 items give checkedCount 5.
     */
    private void selectAll() {
        checkedCount = 0;
        for (ShoppingList list : shoppingLists) {
            List<ShoppingListDetail> detailList = list.getDetailList();
            for (ShoppingListDetail detail : detailList) {
                detail.setChecked(true);
                ++checkedCount;
            }
        }
        adapter.onReload();
        updateBottomButtons();
    }

    /**
     * Unchecks everything and zeroes the count; this also runs each time the bottom popup is
     * dismissed.
     */
    private void deselectAll() {
        for (ShoppingList list : shoppingLists) {
            List<ShoppingListDetail> detailList = list.getDetailList();
            for (ShoppingListDetail detail : detailList) {
                detail.setChecked(false);
            }
        }
        adapter.onReload();
        checkedCount = 0;
        updateBottomButtons();
    }

    /**
     * Expands all groups and shows the bottom bar; exitEditMode makes the same adapter call and
     * hides the bar.
     */
    private void enterEditMode() {
        adapter.onExpandAll();
        showBottomBar();
    }

    private void exitEditMode() {
        adapter.onExpandAll();
        hideBottomBar();
    }

    /**
     * Returns early when the popup is already showing, so a second popup and second set of
     * listeners are not created.
     */
    private void showBottomBar() {
        if (bottomBarPopup != null && bottomBarPopup.isShowing())
            return;
        View contentView = getLayoutInflater().inflate(R.layout.bottom_action_bar, null);
        bottomBarPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomBarPopup.setFocusable(false);
        bottomBarPopup.setBackgroundDrawable(new ColorDrawable());
        bottomBarPopup.setOutsideTouchable(false);
        bottomBarPopup.setTouchable(true);
        bottomBarPopup.setAnimationStyle(R.style.anim_poputwd);
        // Any dismissal releases the buttons and clears every check, so each way of leaving edit
        // mode resets the selection.
        bottomBarPopup.setOnDismissListener(this::clearButtonListeners);
        ViewGroup viewGroup = (ViewGroup) bottomBarPopup.getContentView();
        bottomBarPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bindBottomBar(viewGroup);
    }

    /**
     * Finds the five buttons in the popup layout and routes their clicks to onClick; if the layout
     * lacks any of these ids, setOnClickListener throws a NullPointerException.
     */
    private void bindBottomBar(ViewGroup viewGroup) {
        selectAllButton = (Button) viewGroup.findViewById(R.id.bt_select_all);
        selectAllButton.setOnClickListener(this);
        deleteButton = (Button) viewGroup.findViewById(R.id.bt_delete);
        deleteButton.setOnClickListener(this);
        cancelButton = (Button) viewGroup.findViewById(R.id.bt_cancle);
        cancelButton.setOnClickListener(this);
        buyAllButton = (Button) viewGroup.findViewById(R.id.bt_buy_all);
        buyAllButton.setOnClickListener(this);
        storeAllButton = (Button) viewGroup.findViewById(R.id.bt_store_all);
        storeAllButton.setOnClickListener(this);
    }

    /**
     * Uses every button without a null check, so it relies on bindBottomBar having run for this
     * popup.
     */
    private void clearButtonListeners() {
        selectAllButton.setOnClickListener(null);
        selectAllButton = null;
        deleteButton.setOnClickListener(null);
        deleteButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        buyAllButton.setOnClickListener(null);
        buyAllButton = null;
        storeAllButton.setOnClickListener(null);
        storeAllButton = null;
        deselectAll();
    }

    private void hideBottomBar() {
        if (bottomBarPopup != null && bottomBarPopup.isShowing())
            bottomBarPopup.dismiss();
    }

    /**
     * Builds a confirm dialog from a shared layout, with this activity handling both buttons. Size
     * and title depend on login state, and the title is set again through the dialog's own view
     * after show.
     */
    private void showDeleteDialog() {
        if (ownerDeleteDialog != null && ownerDeleteDialog.isShowing())
            return;
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.common_white_dialog_layout,
                null, false);
        contentView.findViewById(R.id.bt_negative).setOnClickListener(this);
        contentView.findViewById(R.id.bt_positive).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView textView = (TextView) contentView.findViewById(R.id.dialog_title);
        textView.setText(presenter.isLoggedIn() ? R.string.confirm_owner_delete : R.string.confirm_delete);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // When logged in, the fixed values 425 and 260 are passed; otherwise the dialog dimension
        // resources are used.
        ownerDeleteDialog = new CommonDialog(this, presenter.isLoggedIn() ? 425 : (int) getResources().getDimension(R.dimen.common_white_dialog_width), presenter.isLoggedIn() ? 260 : (int) getResources().getDimension(R.dimen.common_white_dialog_height));
        ownerDeleteDialog.setContentView(contentView);
        ownerDeleteDialog.setCancelable(true);
        // The dialog window goes through CollectionUtils.setupWindow before show; on dismissal the
        // same call is made for the activity window.
        CollectionUtils.setupWindow(ownerDeleteDialog.getWindow());
        ownerDeleteDialog.setOnDismissListener(this::onOwnerDialogDismiss);
        ownerDeleteDialog.show();
        textView = (TextView) ownerDeleteDialog.findViewById(R.id.dialog_title);
        textView.setText(presenter.isLoggedIn() ? R.string.confirm_owner_delete : R.string.confirm_delete);
    }

    /**
     * Same layout and button wiring as the delete dialog, but always sized from dimension
     * resources; once shown, its title becomes confirm_store.
     */
    private void showStoreDialog() {
        if (storeDialog != null && storeDialog.isShowing())
            return;
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.common_white_dialog_layout,
                null, false);
        contentView.findViewById(R.id.bt_negative).setOnClickListener(this);
        contentView.findViewById(R.id.bt_positive).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView textView = (TextView) contentView.findViewById(R.id.dialog_title);
        textView.setText(presenter.isLoggedIn() ? R.string.confirm_owner_delete : R.string.confirm_delete);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        storeDialog = new CommonDialog(this, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
        storeDialog.setContentView(contentView);
        storeDialog.setCancelable(true);
        CollectionUtils.setupWindow(storeDialog.getWindow());
        storeDialog.setOnDismissListener(this::onStoreDialogDismiss);
        storeDialog.show();
        textView = (TextView) storeDialog.findViewById(R.id.dialog_title);
        textView.setText(R.string.confirm_store);
    }

    /**
     * Removal goes through the iterators so lists can shrink while being walked. A list left empty
     * is removed as a whole, and remote ids are sent in one batch, only when there are any and
     * isOnlineAndLoggedIn() holds.
     */
    private void deleteCheckedItems() {
        Iterator<ShoppingList> listIterator = shoppingLists.iterator();
        List<Long> serverIds = new LinkedList<>();
        while (listIterator.hasNext()) {
            ShoppingList list = listIterator.next();
            // A logged-in user may only delete items from their own list
            if (presenter.isLoggedIn() && !list.getAccount().equals(presenter.getAccount()))
                continue;
            Iterator<ShoppingListDetail> detailIterator = list.getDetailList().iterator();
            while (detailIterator.hasNext()) {
                ShoppingListDetail detail = detailIterator.next();
                if (detail.isChecked()) {
                    detailIterator.remove();
                    // Each removed detail goes to presenter.updateItem, and its id is queued only
                    // if the server has one.
                    presenter.updateItem(detail);
                    if (detail.getServerId() != 0) {
                        serverIds.add(detail.getServerId());
                    }
                }
            }
            // Checked after every owned list is walked, so an owned list that was already empty is
            // removed too.
            if (list.getDetailList().isEmpty()) {
                listIterator.remove();
                presenter.removeList(list);
            }
        }
        if (!serverIds.isEmpty() && isOnlineAndLoggedIn()) {
            presenter.deleteByIds(serverIds);
        }
    }

    /**
     * Same removal walk as deleteCheckedItems, but over every account's list. Each moved item also
     * posts a FoodClassifyHolder on RxBus, and the adapter is redrawn at the end.
     */
    private void moveCheckedToFridge() {
        ShoppingListDetail item;
        Iterator<ShoppingList> listIterator = shoppingLists.iterator();
        List<Long> serverIds = new LinkedList<>();
        while (listIterator.hasNext()) {
            ShoppingList list = listIterator.next();
            Iterator<ShoppingListDetail> itemIterator = list.getDetailList().iterator();
            while (itemIterator.hasNext()) {
                item = itemIterator.next();
                if (item.isChecked()) {
                    itemIterator.remove();
                    presenter.updateItem(item);
                    if (item.getServerId() != 0) {
                        serverIds.add(item.getServerId());
                    }
                    RxBus.getInstance().post(new FoodClassifyHolder(item.getFoodClassify()));
                }
            }
            if (list.getDetailList().isEmpty()) {
                listIterator.remove();
                presenter.removeList(list);
            }
        }
        if (!serverIds.isEmpty() && isOnlineAndLoggedIn()) {
            presenter.deleteByIds(serverIds);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets bought on checked items not yet bought and passes each to presenter.deleteItem; items
     * already bought are left as they are, and every check is kept.
     */
    private void markCheckedAsBought() {
        for (ShoppingList list : shoppingLists) {
            Iterator<ShoppingListDetail> itemIterator = list.getDetailList().iterator();
            ShoppingListDetail item;
            while (itemIterator.hasNext()) {
                item = itemIterator.next();
                if (item.isChecked() && !item.isBought()) {
                    item.setBought(true);
                    presenter.deleteItem(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

}
