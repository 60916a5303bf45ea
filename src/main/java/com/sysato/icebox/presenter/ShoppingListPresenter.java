/*
 * Presenter behind ShoppingListContract for the full shopping-list screen. Local list and item
 * changes go synchronously through dataSource. Server work (sync, lookup, item update, leaving a
 * group, completing or restoring items) runs as RxJava chains composed through the IO/main
 * transformers, unwrapped, and kept in the composite. attachView must run before the bus
 * subscriptions, which send FoodCountHolder, EmptyHolder and UserInfoHolder events to view
 * callbacks.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.ShoppingListContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.ShoppingItemParam;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.holder.FoodCountHolder;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.core.http.bean.HttpUpdateShoppingDetail;
import com.sysato.icebox.subscriber.ErrorSubscriber;
import com.sysato.icebox.util.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class ShoppingListPresenter extends FridgePresenterImpl<ShoppingListContract.View> implements ShoppingListContract.Presenter {
	@Inject
    public ShoppingListPresenter(UserRepository dataSource, IceboxRepository iceboxRepository, RemoteControlManager mRemoteControlManager) {
        super(dataSource, iceboxRepository, mRemoteControlManager);
    }

    @Override
    public void addShoppingList(ShoppingList shoppingList) {
        // Runs synchronously on the caller's thread, as do the other plain dataSource delegations
        // here.
        dataSource.insertShoppingList(shoppingList);
    }

    @Override
    public void addShoppingItem(ShoppingListDetail itemResponse) {
        dataSource.insertShoppingListDetail(itemResponse);
    }

    @Override
    public void moveShoppingItem(ShoppingListDetail shoppingDetail, long fromList, long toList) {
        dataSource.saveShoppingListDetail(shoppingDetail, fromList, toList);
    }

    @Override
    public void syncShoppingLists(HttpSyncShoppingList data) {
        if (data == null) {
            return;
        }
        addToComposite(dataSource.syncShoppingList(data)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.<List<ShoppingList>>unwrapDataTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<ShoppingList>>() {
                    @Override
                    public void onNext(List<ShoppingList> shoppingList) {
                        view.showShoppingLists(shoppingList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSaveError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void deleteShoppingList(ShoppingList shoppingList) {
        dataSource.deleteShoppingList(shoppingList);
    }

    @Override
    public void deleteShoppingItem(ShoppingListDetail shoppingDetail) {
        if (shoppingDetail == null) {
            return;
        }
        // The long classify id is narrowed to int, so values above Integer.MAX_VALUE wrap. The
        // final argument is always an empty string. Unlike the lite presenter, only the server's
        // item is passed to the view.
        addToComposite(dataSource.queryShoppingDetail(shoppingDetail.getFoodName(), shoppingDetail.getCount(), (int) shoppingDetail.getFoodClassifyId(), shoppingDetail.getOwnerAccount(), "")
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.<ShoppingListDetail>unwrapDataTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<ShoppingListDetail>() {
                    @Override
                    public void onNext(ShoppingListDetail shoppingListDetail) {
                        view.showShoppingItem(shoppingListDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void updateShoppingList(ShoppingList list) {
        dataSource.updateShoppingList(list);
    }

    @Override
    public void updateShoppingItem(ShoppingListDetail detail) {
        // Forwards to deleteShoppingListDetail, not an update call.
        dataSource.deleteShoppingListDetail(detail);
    }

	@Override
	public void removeShoppingItem(ShoppingListDetail shoppingDetail) {
		if (shoppingDetail == null) {
			return;
		}
        // The local update always runs first, so the local copy changes even if the server push is
        // skipped or later fails.
        dataSource.updateShoppingListDetail(shoppingDetail);
        // Only items already known to the server are pushed, and only when online and logged in
        if (shoppingDetail.getServerId() == 0 || !checkNetworkAndLogin()) {
            return;
        }
        // Rebuilds the server request from the item's current fields. Its server id is non-zero
        // here, because the check above returned for 0.
        HttpUpdateShoppingDetail param = new HttpUpdateShoppingDetail(shoppingDetail.getServerId(), shoppingDetail.getFoodName(), shoppingDetail.getFoodClassifyId(),
								 	shoppingDetail.getCount(), shoppingDetail.getBought(), shoppingDetail.getStored(), shoppingDetail.getOwnerAccount());
		addToComposite(dataSource.updateShoppingDetail(param)
				.compose(RxTransformers.ioMainSingleTransformer())
				.compose(RxTransformers.<ShoppingListDetail>unwrapDataTransformer())
				.subscribeWith(new io.reactivex.observers.DisposableObserver<ShoppingListDetail>() {

                    @Override
                    public void onNext(ShoppingListDetail shoppingItem) {
                        view.showItemUpdated(shoppingItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onDeleteError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
	}

    @Override
    public void removeByName(String groupName) {
        // Leaves the group for the account returned by getAccount(). On success the view receives
        // the requested groupName back, and on failure onSyncError.
        addToComposite(dataSource.quitGroup(getAccount(), groupName)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        view.onGroupQuit(groupName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSyncError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void removeShoppingLists(List<ShoppingList> shoppingData) {
        // Null or empty input does nothing. For each list, the details are inserted first, each
        // with the list's account as owner, and then the list itself. For example, lists with 3
        // and 2 details give 5 detail inserts and 2 list inserts. A null detail list would throw.
        if (CollectionUtils.isNotEmpty(shoppingData)) {
            for (ShoppingList list : shoppingData) {
                for (ShoppingListDetail detail : list.getDetailList()) {
                    detail.setOwnerAccount(list.getAccount());
                    dataSource.insertShoppingListDetail(detail);
                }
                dataSource.insertShoppingList(list);
            }
        }
    }

    @Override
    public void deleteShoppingIds(List<Long> itemIds) {
        // The success value is discarded; only errors reach the view, through ErrorSubscriber.
        addToComposite(dataSource.completeShoppingItems(itemIds)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }

    @Override
    public void restoreShoppingIds(List<Long> itemIds) {
        // The shop id comes from the application's router. A value of 0 or less means no shop is
        // available, so the view gets a toast and no request is sent.
        long shopId = ((App) App.getInstance()).initRouter().getShopId();
        if (shopId <= 0) {
            view.showToast("附近未获取到店铺，请重新选择地址！");
            return;
        }
        // For example, shopId 7 with item ids [3, 5] sends one request carrying both ids. The
        // returned details go to showShoppingItems, and failures go to onRestoreError.
        ShoppingItemParam param = new ShoppingItemParam();
        param.setShopId(shopId);
        param.setItemIds(itemIds);
        addToComposite(dataSource.queryShoppingItems(param)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.<List<ShoppingListDetail>>unwrapDataTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<ShoppingListDetail>>() {
                    @Override
                    public void onNext(List<ShoppingListDetail> shoppingListDetails) {
                        view.showShoppingItems(shoppingListDetails);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRestoreError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadAllShopping() {
        // Only clears local shopping lists; nothing is loaded or sent to the view.
        dataSource.clearShoppingLists();
    }

    @Override
    public List<ShoppingList> getShoppingLists() {
        return dataSource.listShoppingLists();
    }
    
    @Override
    public void attachView(ShoppingListContract.View view) {
        // super.attachView must run first, because loadShoppingLists casts view and hands it to RxBus.
        super.attachView(view);
        loadShoppingLists();
    }

    @Override
    public void loadShoppingLists() {
        // Each cast needs the view to implement LifecycleOwner, or it throws ClassCastException.
        // The three subscriptions are tied to that lifecycle and not added to the composite.
        RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, FoodCountHolder.class).subscribe(this::addDisposable);
        RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, EmptyHolder.class).subscribe(this::onConnectionEvent);
        RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, UserInfoHolder.class).subscribe(this::onSessionEvent);
    }

    /**
     * Any UserInfoHolder event triggers view.onEmpty, and the holder's contents are not read.
     */
    private void onSessionEvent(UserInfoHolder holder) throws Exception {
        view.onEmpty();
    }

    /**
     * Any EmptyHolder event triggers view.onFinish.
     */
    private void onConnectionEvent(EmptyHolder holder) throws Exception {
        view.onFinish();
    }

    /**
     * Forwards each FoodCountHolder event to view.showSyncMessage; no disposable is handled here.
     */
    private void addDisposable(FoodCountHolder holder) throws Exception {
        view.showSyncMessage(holder);
    }
}
