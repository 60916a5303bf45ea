/*
 * Shows the shopping lists of one or more accounts in a pull-to-refresh RecyclerView, and lets the
 * user check items, change counts, delete them, move them to storage or send them to the mall
 * cart. Lists come from ShoppingListPresenter: lazy loading reads the local lists, and an online
 * refresh sends the current account's unsynced details through syncShoppingLists, whose callbacks
 * reload the lists and rebuild the adapter. The fields shoppingLists, adapter and
 * checkedCreateTimes are shared by every handler. Row handlers change ShoppingListDetail objects
 * in place and then notify the adapter, whose data observer recomputes the bottom bar and the
 * select-all box.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.bus.Router;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.exception.BaseException;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.widget.CircleCheckBox;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.fragment.FridgeBaseMainFragment;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.holder.FoodClassifyHolder;
import com.sysato.icebox.core.holder.FoodCountHolder;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.sync.ShoppingListContract;
import com.sysato.icebox.presenter.ShoppingListPresenter;
import com.sysato.icebox.ui.activity.FoodTypeOptionActivity;
import com.sysato.icebox.ui.activity.GroupManagementActivity;
import com.sysato.icebox.ui.adapter.ShoppingListAdapter;
import com.sysato.icebox.util.CollectionUtils;
import com.sysato.mall.core.event.ShopingCartItemChangeEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Has three listener roles: View.OnClickListener for the bound buttons and the dialog buttons,
 * ShoppingListContract.View for presenter results, and ShoppingListAdapter.OnItemActionListener
 * for row actions that carry a list index and a detail index.
 */
public class PhoneShoppingListFragment extends FridgeBaseMainFragment<ShoppingListPresenter>
        implements View.OnClickListener, ShoppingListContract.View, ShoppingListAdapter.OnItemActionListener {

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.toolbar_menu)
    ImageView toolbar_menu;

    @BindView(R.id.toolbar_action_button)
    Button toolbar_action_button;

    @BindView(R.id.action_menu_view)
    ActionMenuView action_menu_view;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.recyclerview_buy_list)
    SupportEmptyRecyclerView recyclerView;

    /**
     * Created once by the first setupList and null until then; later calls only swap its data.
     */
    private ShoppingListAdapter adapter;

    @BindView(R.id.bt_buy_all)
    Button bt_buy_all;

    @BindView(R.id.bt_delete)
    Button bt_delete;

    @BindView(R.id.bt_add_shopping_item)
    Button bt_add_shopping_item;

    @BindView(R.id.bt_select_all)
    CircleCheckBox bt_select_all;

    @BindView(R.id.bt_store_all)
    Button bt_store_all;

    @BindView(R.id.bottom_action_bar)
    FrameLayout bottom_action_bar;

    /**
     * Replaced wholesale from presenter.getShoppingLists() on load, sync and finish. Row callbacks
     * index into it with listPos, so the adapter must hold the same list, which setupList passes
     * in each time.
     */
    private List<ShoppingList> shoppingLists;

    /**
     * Set by the first setupList so later calls reuse the adapter and its observer instead of
     * registering another one.
     */
    private boolean initialized;
    /**
     * Both dialogs are kept so the shared bt_positive and bt_negative cases in onClick can tell
     * which one is showing.
     */
    private Dialog deleteDialog;
    private Dialog storeDialog;

    @BindView(R.id.fl_push_product_shopping_cart)
    FrameLayout fl_push_product_shopping_cart;

    @BindView(R.id.mci_shopping_cart_count)
    MessageCountIndicator mci_shopping_cart_count;

    /**
     * Last detail passed to updateDetail; showShoppingItem later writes the server id and create
     * time onto this same object.
     */
    private ShoppingListDetail currentDetail;
    /**
     * Create times of the checked details, rebuilt by every updateActionButtons. showShoppingLists
     * uses it to re-check items after a sync replaces the detail objects. It is created in
     * loadLazyData.
     */
    private List<Long> checkedCreateTimes;

    /**
     * Runs when the store dialog closes, and applies CollectionUtils.setupWindow to the activity
     * window again after the dialog had its own window set up.
     */
    private void onStoreDialogDismiss(DialogInterface dialogInterface) {
        CollectionUtils.setupWindow(activity.getWindow());
    }

    /**
     * Refresh listener. Online, it only sends the sync request, and the refresh is finished later
     * by showShoppingLists or onSaveError. Offline, it reloads the local lists and finishes the
     * refresh itself as a success. The cart badge is refreshed in both cases.
     */
    private void refreshData(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (isNetworkReady()) {
            presenter.syncShoppingLists(buildSyncRequest());
        } else {
            shoppingLists = presenter.getShoppingLists();
            if (shoppingLists != null)
                setupList();
            // No presenter callback follows in the offline branch, so without this the refresh
            // spinner would keep running.
            this.refreshLayout.finishRefresh(true);
        }
        refreshCartCount();
    }

    private void onDeleteDialogDismiss(DialogInterface dialogInterface) {
        CollectionUtils.setupWindow(activity.getWindow());
    }

    /**
     * Makes the new detail the current one and hands it to the presenter, then rebuilds the
     * owner's detail list and redraws. A list for the detail's owner account must already be in
     * shoppingLists, because findListByAccount returns null otherwise; showSyncMessage creates one
     * first.
     */
    private void updateDetail(ShoppingListDetail myText) {
        // Set before the presenter calls, because the showShoppingItem callback writes the
        // server's values onto currentDetail.
        this.currentDetail = myText;
        presenter.addShoppingItem(myText);
        if (isNetworkReady())
            presenter.deleteShoppingItem(myText);
        ShoppingList shoppingList = findListByAccount(myText.getOwnerAccount());
        shoppingList.resetDetailList();
        // The adapter is still null when setupList has never run, for example when the local lists
        // were null at load time and the network was off.
        if (adapter == null) {
            setupList();
        } else {
            adapter.setShoppingLists(shoppingLists);
            adapter.onDataChanged();
        }
    }

    /**
     * Linear search by account. It returns null when shoppingLists is null or empty or when no
     * list matches, and account must be non-null since equals is called on it.
     */
    private ShoppingList findListByAccount(String account) {
        if (CollectionUtils.isNotEmpty(shoppingLists)) {
            for (ShoppingList shoppingList : shoppingLists) {
                if (account.equals(shoppingList.getAccount())) {
                    return shoppingList;
                }
            }
        }
        return null;
    }

    /**
     * A logged-in user's nickname, avatar and sex go into the new list; otherwise empty strings
     * and 0 are used. The list is added through the presenter, and shoppingLists is re-read so the
     * field includes it.
     */
    private void createListForAccount(String account) {
        ShoppingList shoppingList;
        if (presenter.isLoggedIn()) {
            UserInfo userInfo = presenter.getUserInfo();
            shoppingList = new ShoppingList(account, userInfo.getNickname(), userInfo.getAvatar(), userInfo.getSex(), "");
        } else {
            shoppingList = new ShoppingList(account, "", "", 0, "");
        }
        presenter.addShoppingList(shoppingList);
        shoppingLists = presenter.getShoppingLists();
    }

    /**
     * Only logged-in users get a badge. The count is observed from the router through the io/main
     * transformer, and the disposable goes to presenter.addDisposable. onError and onComplete are
     * empty, so a failure leaves the badge at its last value.
     */
    private void refreshCartCount() {
        if (presenter.isLoggedIn()) {
            presenter.addDisposable(((App) App.getInstance())
                    .initRouter().observeBadgeCount()
                    .compose(RxTransformers.ioMainSingleTransformer())
                    .subscribeWith(new io.reactivex.observers.DisposableObserver<Integer>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer integer) {
                            mci_shopping_cart_count.setCount(integer);
                        }
                    }));
        }
    }

    /**
     * Collects the current account's details whose server id is 0 into one request. Example:
     * account A (current) has details with server ids 0, 17 and 0, and account B has one with id
     * 0. The request then carries A and A's two id-0 details; B's lists are skipped entirely.
     */
    private HttpSyncShoppingList buildSyncRequest() {
        ArrayList<ShoppingListDetail> details = new ArrayList<>();
        String account = this.presenter.getAccount();
        for (ShoppingList shoppingList : shoppingLists) {
            if (account.equals(shoppingList.getAccount())) {
                for (ShoppingListDetail detail : shoppingList.getDetailList()) {
                    //未同步数据
                    if (detail.getServerId() == 0L) {
                        details.add(detail);
                    }
                }
            }
        }
        return new HttpSyncShoppingList(account, details);
    }

    /**
     * The first call builds the adapter in editable mode with this fragment as listener, registers
     * the data observer and configures the RecyclerView. Later calls give the adapter the current
     * shoppingLists and notify it.
     */
    private void setupList() {
        if (!initialized) {
            adapter = new ShoppingListAdapter(activity, shoppingLists);
            adapter.setListener(this);
            adapter.setEditable(true);

            // Every kind of adapter change goes through updateBottomBar, so the bottom bar and the
            // action buttons always follow the data.
            RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {


                // Hides the bottom action bar when the adapter reports zero items and shows it
                // otherwise, then recounts the checked items.
                private void updateBottomBar() {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        bottom_action_bar.setVisibility(
                                adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                        updateActionButtons();
                    }
                }

                @Override
                public void onChanged() {
                    updateBottomBar();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    updateBottomBar();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    updateBottomBar();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    // Payload updates are forwarded to the plain range-changed handler so they
                    // also refresh the bottom bar.
                    onItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateBottomBar();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateBottomBar();
                }
            };
            adapter.registerAdapterDataObserver(adapterDataObserver);

            LinearLayoutManager manager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(manager);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setFocusable(false);
            // Tells RecyclerView that adapter content changes never change its own size, so it can
            // skip relayout of the parent.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // Registering an observer does not call it, so it is run once by hand to set the
            // bottom bar for the first data.
            adapterDataObserver.onChanged();
            initialized = true;
        } else {
            adapter.setShoppingLists(shoppingLists);
            adapter.notifyDataSetChanged();
            // This runs after notifyDataSetChanged, whose observer has already run
            // updateActionButtons, so the box ends unchecked even if every item is checked;
            // showShoppingLists calls updateActionButtons again afterwards.
            bt_select_all.setChecked(false);
        }
    }

    /**
     * Marks every detail in every list as checked and redraws through adapter.onReload;
     * deselectAll does the same with false.
     */
    private void selectAll() {
        for (ShoppingList shoppingList : shoppingLists) {
            for (ShoppingListDetail detail : shoppingList.getDetailList()) {
                detail.setChecked(true);
            }
        }
        adapter.onReload();
    }

    private void deselectAll() {
        for (ShoppingList shoppingList : shoppingLists) {
            for (ShoppingListDetail detail : shoppingList.getDetailList()) {
                detail.setChecked(false);
            }
        }
        adapter.onReload();
    }

    /**
     * Returns at once if the delete dialog is already open, so repeated taps do not stack dialogs.
     * Both dialog buttons route to this fragment's onClick. Logged-in users get a 212 by 130 dp
     * dialog; otherwise the size comes from the dimension resources.
     */
    private void showDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        View v = LayoutInflater.from(activity).inflate(R.layout.common_white_dialog_layout, null, false);
        v.findViewById(R.id.bt_negative).setOnClickListener(this);
        v.findViewById(R.id.bt_positive).setOnClickListener(this);
        v.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView t = v.findViewById(R.id.dialog_title);
        t.setText(presenter.isLoggedIn() ? R.string.confirm_owner_delete : R.string.confirm_delete);
        ((RelativeLayout.LayoutParams) t.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        Dialog.OnDismissListener dismissListener = dialog -> onDeleteDialogDismiss(dialog);
        deleteDialog = new CommonDialog(activity, presenter.isLoggedIn() ? AppUtils.dpToPx(activity, 212.0F) :
                (int) getResources().getDimension(R.dimen.common_white_dialog_width), presenter.isLoggedIn() ? AppUtils.dpToPx(activity, 130.0F)
                : (int) getResources().getDimension(R.dimen.common_white_dialog_height));
        deleteDialog.setContentView(v);
        deleteDialog.setCancelable(true);
        // The dialog's window is set up before it is shown, and the dismiss listener set up next
        // runs setupWindow on the activity window again.
        CollectionUtils.setupWindow(deleteDialog.getWindow());
        deleteDialog.setOnDismissListener(dismissListener);
        deleteDialog.show();
        // After show the title is looked up again through the dialog and set to the same
        // login-dependent text.
        TextView tv2 = deleteDialog.findViewById(R.id.dialog_title);
        tv2.setText(presenter.isLoggedIn() ? R.string.confirm_owner_delete : R.string.confirm_delete);
    }

    /**
     * Recounts checked and total details, refills checkedCreateTimes, and syncs the select-all box
     * and the three action buttons. Example: with 3 details all checked and the box unchecked, the
     * box is checked. If one is then unchecked, 3 ≠ 2 while the box is checked, so it is
     * unchecked.
     */
    private void updateActionButtons() {
        if (this.checkedCreateTimes != null)
            this.checkedCreateTimes.clear();
        int totalCount = 0, selCount = 0;
        for (ShoppingList shoppingList : shoppingLists) {
            for (ShoppingListDetail detail : shoppingList.getDetailList()) {
                if (detail.isChecked()) {
                    selCount++;
                    this.checkedCreateTimes.add(detail.getCreateTime());
                }
                totalCount++;
            }
        }

        // The box is changed only when it disagrees with the counts, which avoids a redundant
        // setChecked on every recount.
        if (totalCount == selCount && !bt_select_all.isChecked() ||
                totalCount != selCount && bt_select_all.isChecked()) {
            bt_select_all.setChecked(totalCount == selCount);
        }
        // Delete, store and buy are each enabled only while at least one detail is checked; each
        // button is null-checked before use.
        if (bt_delete != null) {
            bt_delete.setEnabled(selCount > 0);
        }
        if (bt_store_all != null) {
            bt_store_all.setEnabled(selCount > 0);
        }
        if (bt_buy_all != null) {
            bt_buy_all.setEnabled(selCount > 0);
        }
    }


    /**
     * Same dialog as showDeleteDialog, but always sized from the dimension resources. The title
     * first gets the delete text and is replaced with confirm_store once the dialog is shown.
     */
    private void showStoreDialog() {
        if (storeDialog != null && storeDialog.isShowing()) {
            return;
        }
        View v = LayoutInflater.from(activity).inflate(R.layout.common_white_dialog_layout, null, false);
        v.findViewById(R.id.bt_negative).setOnClickListener(this);
        v.findViewById(R.id.bt_positive).setOnClickListener(this);
        v.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView t = v.findViewById(R.id.dialog_title);
        t.setText(presenter.isLoggedIn() ? R.string.confirm_owner_delete : R.string.confirm_delete);
        ((RelativeLayout.LayoutParams) t.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        Dialog.OnDismissListener dismissListener = dialog -> onStoreDialogDismiss(dialog);
        storeDialog = new CommonDialog(activity, (int) getResources().getDimension(R.dimen.common_white_dialog_width),
                (int) getResources().getDimension(R.dimen.common_white_dialog_height));
        storeDialog.setContentView(v);
        storeDialog.setCancelable(true);
        CollectionUtils.setupWindow(storeDialog.getWindow());
        storeDialog.setOnDismissListener(dismissListener);
        storeDialog.show();
        TextView tv2 = storeDialog.findViewById(R.id.dialog_title);
        tv2.setText(R.string.confirm_store);
    }

    /**
     * Removes every checked detail in all lists through the iterators, so removing during the loop
     * does not throw ConcurrentModificationException. Each removed detail goes to
     * presenter.updateShoppingItem, and its server id is collected when non-zero. Its food
     * classify is posted on RxBus as a FoodClassifyHolder, or a toast is shown if it has none.
     * Lists left empty are removed and deleted through the presenter.
     */
    private void storeCheckedItems() {
        Iterator<ShoppingList> iterator = shoppingLists.iterator();
        List<Long> syncs = new LinkedList<>();
        while (iterator.hasNext()) {
            ShoppingList shoppingList = iterator.next();
            Iterator<ShoppingListDetail> iterator1 = shoppingList.getDetailList().iterator();
            while (iterator1.hasNext()) {
                ShoppingListDetail detail = iterator1.next();
                if (detail.isChecked()) {
                    iterator1.remove();
                    presenter.updateShoppingItem(detail);
                    if (detail.getServerId() != 0L)
                        syncs.add(detail.getServerId());
                    if (detail.getFoodClassify() == null) {
                        showToast("未找到对应的食材");
                        // The continue only skips the RxBus post; the detail has already been
                        // removed and passed to the presenter.
                        continue;
                    } else {
                        RxBus.getInstance().post(new FoodClassifyHolder(detail.getFoodClassify()));
                    }
                }
            }
            if (shoppingList.getDetailList().isEmpty()) {
                iterator.remove();
                presenter.deleteShoppingList(shoppingList);
            }
        }
        // Server ids are deleted only when there are some and the network is ready; details with
        // server id 0 were never on the server.
        if (!syncs.isEmpty() && isNetworkReady())
            presenter.deleteShoppingIds(syncs);
        // notifyDataSetChanged fires the data observer, which updates the bottom bar and the
        // buttons for the shorter lists.
        adapter.notifyDataSetChanged();
    }

    /**
     * Requires login. It collects server ids of the checked details in every list, skipping
     * details with id 0. Example: checked details with ids 0 and 42 send only [42]. If nothing
     * qualifies, a toast is shown and the presenter is not called.
     */
    private void buyCheckedItems() {
        if (!presenter.isLoggedIn()) {
            showToast("请先登录账号！");
            return;
        }
        Iterator<ShoppingList> iterator = shoppingLists.iterator();
        List<Long> checkedIds = new ArrayList<>();
        while (iterator.hasNext()) {
            ShoppingList shoppingList = iterator.next();
            for (ShoppingListDetail detail : shoppingList.getDetailList()) {
                if (detail.isChecked() && detail.getServerId() > 0) {
                    checkedIds.add(detail.getServerId());
                }
            }
        }
        if (checkedIds.isEmpty()) {
            showToast("未找到匹配的食材！");
            return;
        }
        presenter.restoreShoppingIds(checkedIds);
    }


    /**
     * Like storeCheckedItems but posts nothing on RxBus. When logged in, lists of other accounts
     * are skipped, so only the user's own checked details are deleted; when logged out, every list
     * is processed.
     */
    private void deleteCheckedItems() {
        Iterator<ShoppingList> iterator = shoppingLists.iterator();
        List<Long> syncs = new LinkedList<>();
        while (iterator.hasNext()) {
            ShoppingList shoppingList = iterator.next();
            if (presenter.isLoggedIn() && !shoppingList.getAccount().equals(presenter.getAccount()))
                continue;
            Iterator<ShoppingListDetail> iterator1 = shoppingList.getDetailList().iterator();
            while (iterator1.hasNext()) {
                ShoppingListDetail detail = iterator1.next();
                if (detail.isChecked()) {
                    //delete detail of shopping
                    iterator1.remove();
                    presenter.updateShoppingItem(detail);
                    if (detail.getServerId() != 0L)
                        syncs.add(detail.getServerId());
                }
            }
            if (shoppingList.getDetailList().isEmpty()) {
                iterator.remove();
                presenter.deleteShoppingList(shoppingList);
            }
        }
        if (!syncs.isEmpty() && isNetworkReady())
            presenter.deleteShoppingIds(syncs);
        // Redraws through adapter.onRefresh rather than notifyDataSetChanged.
        adapter.onRefresh();
    }

    /**
     * Presenter callback: reloads the local lists and rebuilds or refreshes the list.
     */
    @Override
    public void onFinish() {
        shoppingLists = presenter.getShoppingLists();
        setupList();
    }

    /**
     * Configures the shared toolbar for this screen. The action button is hidden, and the menu
     * icon is shown; onClick opens group management or login from it.
     */
    @Override
    protected void setupViews() {
        setHasOptionsMenu(true);
        toolbar_logo.setVisibility(View.GONE);
        toolbar_title.setText(R.string.toobar_title_buy_list);
        toolbar_action_button.setVisibility(View.GONE);
        toolbar_action_button.setText(R.string.finish);
        toolbar_menu.setVisibility(View.VISIBLE);
        toolbar_menu.setImageResource(R.drawable.ic_group);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_list;
    }

    /**
     * listPos indexes shoppingLists and adapterPos indexes that list's details. It flips the
     * bought flag in place, lets the adapter update the icon, and passes the detail to
     * presenter.removeShoppingItem.
     */
    @Override
    public void onItemClick(View v, int listPos, int adapterPos) {
        Logger.debug("onBoughtClick:" + listPos + " " + adapterPos);
        ShoppingList shoppingList = shoppingLists.get(listPos);
        List<ShoppingListDetail> detailList = shoppingList.getDetailList();
        ShoppingListDetail detail = detailList.get(adapterPos);
        detail.setBought(!detail.isBought());
        adapter.onFoodIconClick(v, listPos, adapterPos);
        presenter.removeShoppingItem(detail);
    }

    /**
     * Receives the server's copy of a newly added detail. A null result is ignored. Otherwise
     * presenter.moveShoppingItem gets currentDetail with the server id and create time, both
     * values are copied onto currentDetail, and the owner's detail list is rebuilt and redrawn.
     */
    @Override
    public void showShoppingItem(ShoppingListDetail shoppingListDetail) {
        Logger.debug("插入网络购物清单明细数据成功：" + shoppingListDetail);
        if (shoppingListDetail != null) {
            presenter.moveShoppingItem(this.currentDetail, shoppingListDetail.getServerId(), shoppingListDetail.getCreateTime());
            currentDetail.setServerId(shoppingListDetail.getServerId());
            currentDetail.setCreateTime(shoppingListDetail.getCreateTime());
            ShoppingList shoppingList = findListByAccount(shoppingListDetail.getOwnerAccount());
            shoppingList.resetDetailList();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns a FoodCountHolder into a new detail for the current account, creating that account's
     * list first if it is missing. The create time comes from System.currentTimeMillis(), and
     * checkedCreateTimes later matches details by that value.
     */
    @Override
    public void showSyncMessage(FoodCountHolder foodCountHolder) {
        String account = presenter.getAccount();
        boolean listExists = false;
        if (CollectionUtils.isNotEmpty(shoppingLists) && findListByAccount(account) != null) {
            listExists = true;
        }
        if (!listExists) {
            createListForAccount(account);
        }
        updateDetail(new ShoppingListDetail(System.currentTimeMillis(), foodCountHolder.getClassify().getName(), foodCountHolder.getCount(), 0, 0, foodCountHolder.getClassify().getId(), 0L, account));
    }

    @Override
    public void onTabSelected(int pos) {

    }

    /**
     * Removes the long-pressed detail at once. If its list becomes empty, the whole row is removed
     * from shoppingLists and the adapter, and the list is deleted through the presenter; otherwise
     * only that food is removed from the adapter. The detail is then handed to updateShoppingItem,
     * its server id is deleted when online and non-zero, and its classify is posted on RxBus.
     */
    @Override
    public void onItemLongClick(View v, int listPos, int adapterPos) {
        Logger.debug("onStoredClick:" + listPos + " " + adapterPos);
        List<ShoppingListDetail> detailList = shoppingLists.get(listPos).getDetailList();
        ShoppingListDetail detail = detailList.remove(adapterPos);
        if (detailList.isEmpty()) {
            ShoppingList shoppingList = shoppingLists.remove(listPos);
            adapter.onRowRemoved(listPos);
            presenter.deleteShoppingList(shoppingList);
        } else {
            adapter.onFoodRemoved(listPos, adapterPos);
        }
        presenter.updateShoppingItem(detail);
        if (isNetworkReady() && detail.getServerId() != 0) {
            List<Long> syncs = new ArrayList<>(1);
            syncs.add(detail.getServerId());
            presenter.deleteShoppingIds(syncs);
        }
        RxBus.getInstance().post(new FoodClassifyHolder(detail.getFoodClassify()));
    }

    @Override
    public void showItemUpdated(ShoppingListDetail detail) {
        Logger.debug("更新购物清单成功：" + detail);
    }

    @Override
    public void onLoadError(Throwable paramThrowable) {
        Logger.debug("插入网络购物清单明细数据失败：" + Log.getStackTraceString(paramThrowable));
    }

    /**
     * Sync success. Both branches call loadAllShopping, and a non-empty result is also passed to
     * removeShoppingLists. The lists are then re-read, and details whose create time was checked
     * before are checked again. Example: a detail created at time T was checked, so the reloaded
     * detail with create time T comes back checked.
     */
    @Override
    public void showShoppingLists(List<ShoppingList> paramList) {
        Logger.debug("同步购物清单成功:" + (paramList != null ? paramList.size() : 0));
        if (CollectionUtils.isNotEmpty(paramList)) {
            presenter.loadAllShopping();
            presenter.removeShoppingLists(paramList);
        } else {
            presenter.loadAllShopping();
        }
        shoppingLists = presenter.getShoppingLists();
        if (shoppingLists != null) {
            // restore the checked state of items that were checked before the sync
            for (Long date : checkedCreateTimes) {
                for (ShoppingList shoppingList : shoppingLists) {
                    for (ShoppingListDetail detail : shoppingList.getDetailList()) {
                        if (detail.getCreateTime() == date) {
                            detail.setChecked(true);
                        }
                    }
                }
            }
            setupList();
            // Runs after setupList has cleared the select-all box, so the box and buttons match
            // the restored checks and checkedCreateTimes is refilled.
            updateActionButtons();
        }
        // The refresh is finished even when the presenter returned no lists.
        refreshLayout.finishRefresh(true);
    }

    /**
     * Starts an automatic refresh, which runs refreshData through the listener, if the layout is
     * bound.
     */
    @Override
    public void onEmpty() {
        if (this.refreshLayout != null)
            this.refreshLayout.autoRefresh();
    }

    /**
     * Flips the checked flag in place, lets the adapter update that row, then recounts so the
     * buttons and select-all box follow.
     */
    @Override
    public void onCheckClick(View v, int listPos, int adapterPos) {
        Logger.debug("onCheckedClick:" + listPos + " " + adapterPos);
        ShoppingList shoppingList = shoppingLists.get(listPos);
        List<ShoppingListDetail> detailList = shoppingList.getDetailList();
        ShoppingListDetail detail = detailList.get(adapterPos);
        detail.setChecked(!detail.isChecked());
        adapter.onFoodAction(v, listPos, adapterPos);
        updateActionButtons();
    }

    /**
     * Sync failure: shows whatever local lists are held and ends the refresh with the failure
     * flag.
     */
    @Override
    public void onSaveError(Throwable paramThrowable) {
        Logger.debug("同步购物清单失败：" + Log.getStackTraceString(paramThrowable));
        if (CollectionUtils.isNotEmpty(shoppingLists))
            setupList();
        refreshLayout.finishRefresh(false);
    }

    /**
     * A null or empty result shows the success toast and posts ShopingCartItemChangeEvent. A
     * non-empty list shows the other toast and posts no event. The badge is refreshed in both
     * cases.
     */
    @Override
    public void showShoppingItems(List<ShoppingListDetail> items) {
        Logger.debug("一键添加购物车成功");
        refreshCartCount();
        if (!CollectionUtils.isNotEmpty(items)) {
            showToast("加入购物车成功，请前往购物车查看！");
            RxBus.getInstance().post(new ShopingCartItemChangeEvent());
        } else {
            showToast("部分商品商城不存在");
        }
    }

    /**
     * The count never drops below 1: 2 becomes 1 and is passed to the presenter, while at 1
     * nothing changes and the presenter is not called.
     */
    @Override
    public void onDecreaseClick(View v, int listPos, int adapterPos) {
        ShoppingList shoppingList = shoppingLists.get(listPos);
        ShoppingListDetail detail = shoppingList.getDetailList().get(adapterPos);
        int num = detail.getCount();
        if (num > 1) {
            --num;
            detail.setCount(num);
            presenter.removeShoppingItem(detail);
        }
    }

    @Override
    public void onGroupQuit(String paramString) {
        Logger.debug("更新购物描述信息成功！");
        showToast("更新购物描述成功");
    }

    @Override
    public void onDeleteError(Throwable paramThrowable) {
        Logger.debug("更新购物清单失败：" + Log.getStackTraceString(paramThrowable));
    }

    /**
     * The count is capped at 999: 998 becomes 999, while 999 is left as is with no presenter call.
     */
    @Override
    public void onIncreaseClick(View v, int listPos, int detailPos) {
        ShoppingList shoppingList = shoppingLists.get(listPos);
        ShoppingListDetail detail = shoppingList.getDetailList().get(detailPos);
        int num = detail.getCount();
        if (num < 999) {
            ++num;
            detail.setCount(num);
            presenter.removeShoppingItem(detail);
        }
    }

    /**
     * A null note is ignored. Otherwise the note is set on every list of the current account and
     * saved through updateShoppingList. When online it is also passed to presenter.removeByName,
     * and the soft keyboard is hidden.
     */
    @Override
    public void onNoteSave(String paramString) {
        if (paramString != null) {
            for (ShoppingList localShoppingList : shoppingLists) {
                if (presenter.getAccount().equals(localShoppingList.getAccount())) {
                    localShoppingList.setNote(paramString);
                    presenter.updateShoppingList(localShoppingList);
                }
            }
            if (isNetworkReady())
                presenter.removeByName(paramString);
            hideSoftInput(activity.getWindow());
        }
    }

    @Override
    public void onSyncError(Throwable throwable) {
        showToast("更新购物描述失败！");
        Logger.debug("更新购物描述信息失败：" + Log.getStackTraceString(throwable));
    }

    @Override
    public void onRestoreError(Throwable throwable) {
        Logger.debug("一键添加购物车失败");
        showToast(throwable instanceof BaseException ? throwable.getMessage() : "加入购物车失败，请检查网络！");
    }

    @Override
    protected boolean isDataLoaded() {
        return false;
    }

    /**
     * Runs the first real load. The bottom bar stays hidden until the data observer shows it, and
     * the empty view covers zero items. Online, autoRefresh triggers refreshData through the
     * listener registered here; offline, the local lists are shown directly.
     */
    @Override
    protected void loadLazyData() {
        // Must be created before any check action or sync result, since updateActionButtons and
        // showShoppingLists use it.
        checkedCreateTimes = new ArrayList<>();
        bottom_action_bar.setVisibility(View.GONE);
        recyclerView.setEmptyView(empty_view);
        shoppingLists = presenter.getShoppingLists();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Keeps the user from acting on list content while a refresh is running, while
        // shoppingLists may still be replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> {
            refreshData(layout);
        });
        if (isNetworkReady())
            refreshLayout.autoRefresh();
        else {
            if (shoppingLists != null)
                setupList();
        }
        refreshCartCount();
    }

    public String showOptions() {
        return presenter.getAccount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({2131296335, 2131297040, 2131297043, 2131296543, 2131296369, 2131296344, 2131296337, 2131296373})
    @Override
    public void onClick(View view) {
        // The cases compare against R.id constants. bt_negative and bt_positive belong to both
        // dialogs, so those cases check which dialog is showing, the delete dialog first.
        switch (view.getId()) {
            case R.id.bt_buy_all:
                buyCheckedItems();
                break;
            case R.id.bt_delete:
                showDeleteDialog();
                break;
            case R.id.bt_add_shopping_item:
                Intent intent = new Intent(activity, FoodTypeOptionActivity.class);
                intent.setAction("com.sysato.icebox.intent.action.CHOOSE_SHOPPING_LIST_FOOD");
                startActivity(intent);
                break;
            case R.id.bt_negative:
                Dialog dialog = null;
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    dialog = deleteDialog;
                } else if (storeDialog != null && storeDialog.isShowing()) {
                    dialog = storeDialog;
                }
                if (dialog != null)
                    dialog.dismiss();
                break;
            case R.id.bt_positive:
                // Delete runs before its dialog is dismissed, while the store dialog is dismissed
                // before storing; both dismissals re-apply the activity window setup.
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteCheckedItems();
                    deleteDialog.dismiss();
                    adapter.isEditable();
                } else if (storeDialog != null && storeDialog.isShowing()) {
                    storeDialog.dismiss();
                    storeCheckedItems();
                }
                break;
            case R.id.bt_select_all:
                // The box's current state decides the direction: unchecked selects everything,
                // checked clears everything.
                if (!bt_select_all.isChecked()) {
                    selectAll();
                    bt_select_all.setChecked(true);
                } else {
                    deselectAll();
                    bt_select_all.setChecked(false);
                }
                break;
            case R.id.bt_store_all:
                showStoreDialog();
                break;
            case R.id.fl_push_product_shopping_cart:
                Router.navigate("/mall/shopping_cart");
                break;
            case R.id.toolbar_menu:
                Class<?> targetActivity;
                // Logged-out users get a toast and the login screen instead of group management.
                if (!presenter.isLoggedIn()) {
                    showToast("请先登录账号！");
                    targetActivity = DirectLoginActivity.class;
                } else {
                    targetActivity = GroupManagementActivity.class;
                }
                openActivity(targetActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater) {

    }

    /**
     * Each time the fragment resumes, the toolbar is repainted for the default skin and the cart
     * badge is re-read.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.getWindow().setSoftInputMode(2);
        if (isDefaultSkin()) {
            toolbar.setBackgroundColor(-1);
        }
        refreshCartCount();
    }
}
