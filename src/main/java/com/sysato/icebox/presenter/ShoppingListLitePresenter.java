/*
 * Presenter behind ShoppingListDetailContract that mixes synchronous local writes through
 * dataSource with RxJava server calls. Network calls are composed through the IO/main
 * transformers, unwrapped, and added to the composite so they can be disposed with the presenter.
 * Their results or errors go to matching view callbacks. On attach it also subscribes to
 * FoodCountHolder events on the RxBus, tied to the view as a LifecycleOwner.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.ShoppingListDetailContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.holder.FoodCountHolder;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.core.http.bean.HttpUpdateShoppingDetail;
import com.sysato.icebox.subscriber.ErrorSubscriber;
import com.sysato.icebox.util.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class ShoppingListLitePresenter extends FridgePresenterImpl<ShoppingListDetailContract.View> implements ShoppingListDetailContract.Presenter {
	@Inject
	public ShoppingListLitePresenter(UserRepository dataSource, IceboxRepository iceboxRepository, RemoteControlManager mRemoteControlManager) {
		super(dataSource, iceboxRepository, mRemoteControlManager);
	}

	@Override
	public void addList(ShoppingList shoppingList) {
		dataSource.insertShoppingList(shoppingList);
	}

	@Override
	public void addItem(ShoppingListDetail shoppingDetail) {
		dataSource.insertShoppingListDetail(shoppingDetail);
	}

	@Override
	public void moveItem(ShoppingListDetail shoppingDetail, long fromList, long toList) {
		dataSource.saveShoppingListDetail(shoppingDetail, fromList, toList);
	}

	@Override
	public void syncShoppingData(HttpSyncShoppingList data) {
		if (data == null) {
			return;
		}
		addToComposite(dataSource.syncShoppingList(data)
				.compose(RxTransformers.ioMainSingleTransformer())
				.compose(RxTransformers.<List<ShoppingList>>unwrapDataTransformer())
				.subscribeWith(new io.reactivex.observers.DisposableObserver<List<ShoppingList>>() {
					@Override
					public void onNext(List<ShoppingList> shoppingList) {
						view.showLists(shoppingList);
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
	public void removeList(ShoppingList shoppingList) {
		dataSource.deleteShoppingList(shoppingList);
	}

	@Override
	public void removeItem(ShoppingListDetail shoppingDetail) {
		if (shoppingDetail == null) {
			return;
		}
		// The classify id is cast from long to int, so ids above Integer.MAX_VALUE wrap around.
		// The last argument is always an empty string.
		addToComposite(dataSource.queryShoppingDetail(shoppingDetail.getFoodName(), shoppingDetail.getCount(), (int) shoppingDetail.getFoodClassifyId(), shoppingDetail.getOwnerAccount(), "")
				.compose(RxTransformers.ioMainSingleTransformer())
				.compose(RxTransformers.<ShoppingListDetail>unwrapDataTransformer())
				.subscribeWith(new io.reactivex.observers.DisposableObserver<ShoppingListDetail>() {
					@Override
					public void onNext(ShoppingListDetail shoppingListDetail) {
						// Passes both the original item and the server's answer, so the view can
						// match the response to the item it asked about.
						view.showItem(shoppingDetail, shoppingListDetail);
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
	public void renameList(ShoppingList shoppingList) {
		dataSource.updateShoppingList(shoppingList);
	}

	@Override
	public void updateItem(ShoppingListDetail itemResponse) {
		// Forwards to deleteShoppingListDetail, not an update call.
		dataSource.deleteShoppingListDetail(itemResponse);
	}

	@Override
	public void deleteItem(ShoppingListDetail shoppingDetail) {
		if (shoppingDetail == null) {
			return;
		}
		// The local update always happens first, so the local copy changes even when the push
		// below is skipped or fails.
		dataSource.updateShoppingListDetail(shoppingDetail);
		// Only items already known to the server are pushed, and only when online and logged in
		if (shoppingDetail.getServerId() == 0 || !checkNetworkAndLogin()) {
			return;
		}
		HttpUpdateShoppingDetail param = new HttpUpdateShoppingDetail(shoppingDetail.getServerId(), shoppingDetail.getFoodName(), shoppingDetail.getFoodClassifyId(),
								 	shoppingDetail.getCount(), shoppingDetail.getBought(), shoppingDetail.getStored(), shoppingDetail.getOwnerAccount());
		addToComposite(dataSource.updateShoppingDetail(param)
				.compose(RxTransformers.ioMainSingleTransformer())
				.compose(RxTransformers.<ShoppingListDetail>unwrapDataTransformer())
				.subscribeWith(new io.reactivex.observers.DisposableObserver<ShoppingListDetail>() {

					@Override
					public void onNext(ShoppingListDetail shoppingItem) {
						view.showItemChanged(shoppingItem);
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
	public void deleteByName(String groupName) {
		// Uses the current account from getAccount(). On success the view receives the same
		// groupName that was passed in.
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
	public void deleteLists(List<ShoppingList> shoppingData) {
		// Null or empty input does nothing. For each list, the details are inserted first, each
		// stamped with that list's account, and then the list itself. For example, two lists with
		// 3 and 2 details give 5 detail inserts and 2 list inserts. getDetailList() must not
		// return null.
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
	public void deleteByIds(List<Long> itemIds) {
		// The success result is ignored. Only errors reach the view, through ErrorSubscriber.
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
	public void clearShoppingList() {
		dataSource.clearShoppingLists();
	}

	@Override
	public List<ShoppingList> getLists() {
		return dataSource.listShoppingLists();
	}

	@Override
	public void attachView(ShoppingListDetailContract.View view) {
		// super.attachView must run before loadLists, because loadLists reads view and casts it.
		super.attachView(view);
		loadLists();
	}

	@Override
	public void loadLists() {
		// The view must implement LifecycleOwner, or this cast throws ClassCastException. The bus
		// subscription is tied to that lifecycle and not added to the composite.
		RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, FoodCountHolder.class).subscribe(this::addDisposable);
	}

	/**
	 * Only forwards each FoodCountHolder event to view.onStateChanged; no disposable is handled
	 * here.
	 */
	private void addDisposable(FoodCountHolder holder) throws Exception {
		view.onStateChanged(holder);
	}
}
