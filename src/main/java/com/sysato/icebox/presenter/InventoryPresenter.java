/*
 * Presents the food inventory screen. Local food and classify reads and writes go straight to the
 * data source on the caller's thread, while network work (inventory sync, adding a food, joining a
 * group, barcode lookup, remote deletion) runs as Rx streams added to the composite, with each
 * result or error reported to the view. Attaching a view also subscribes to four RxBus event types
 * bound to that view's lifecycle, and each event forwards its payload to a view method. The
 * inventory sync is the longest path: classifies are synced first, missing icon images are
 * downloaded, and the inventory is sent and its foods shown only after those downloads finish.
 */
package com.sysato.icebox.presenter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;

import com.peiqifresh.icebox.R;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.exception.BaseException;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.bus.RxBus;
import com.sysato.common.util.LogUtils;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.core.holder.FoodClassifyHolder;
import com.sysato.icebox.core.holder.FoodClassifyRef;
import com.sysato.icebox.core.holder.FoodHolder;
import com.sysato.icebox.core.holder.ResetResultHolder;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.sync.FoodInventoryContract;
import com.sysato.icebox.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InventoryPresenter extends FridgePresenterImpl<FoodInventoryContract.View> implements
        FoodInventoryContract.Presenter {

    @Inject
    public InventoryPresenter(UserRepository userRepository,
                              IceboxRepository iceboxRepository,
                              RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxRepository, remoteControlManager);
    }

    @Override
    public int countFoods(long foodClassifyServerId) {
        return dataSource.countByGroup(foodClassifyServerId);
    }

    @Override
    public void attachView(FoodInventoryContract.View view) {
        super.attachView(view);
        // loadInventory casts the view field to LifecycleOwner, so the attached view must
        // implement it or the cast throws; it runs after super.attachView.
        loadInventory();
    }

    /**
     * moveFood, setFoodDao and groupFoods call the data source synchronously and return or store
     * its result with no Rx stream or view callback.
     */
    @Override
    public void moveFood(Food food, long serverId, long localId) {
        dataSource.saveFood(food, serverId, localId);
    }

    @Override
    public void setFoodDao(PreferFoodClassify foodClassify) {
        dataSource.savePreferFoodClassify(foodClassify);
    }

    @Override
    public LinkedList<LinkedList<Food>> groupFoods() {
        return dataSource.listFoodGroups();
    }

    /**
     * Runs in three stages: upload the deleted classifies and receive the current classify list,
     * then save each classify and download any missing icon, then send the given inventory through
     * saveInventory once no download is pending. If the first stage fails, the other classify
     * stages are skipped and the inventory is still sent.
     */
    @Override
    public void syncInventory(HttpSyncFoodInventory httpSyncFoodInventory) {

        // The request carries the account and the classifies listed as deleted; the list in the
        // response drives the rest of the sync.
        Observable<BaseResponse<List<HttpSyncFoodClassify>>> observable = dataSource.syncFoodClassifies(getAccount(), dataSource
                .listDeletedClassifies());
        addToComposite(observable.compose(RxTransformers.ioMainSingleTransformer()).compose(RxTransformers.unwrapDataTransformer()).subscribeWith(new DisposableObserver<List<HttpSyncFoodClassify>>() {
            @Override
            public void onNext(List<HttpSyncFoodClassify> value) {
                onClassifiesLoaded(value);
            }

            public void onClassifiesLoaded(List<HttpSyncFoodClassify> classify) {
                // Expired foods are cleared and the cache rebuilt before any classify from the
                // response is saved.
                dataSource.clearExpiredFoods();
                dataSource.clearCache();
                dataSource.loadCache();

                // Number of icon downloads started but not yet finished. It is atomic because
                // download callbacks change it while the polling thread below, on its own new
                // thread, reads it.
                final AtomicInteger count = new AtomicInteger(0);

                // An empty response starts no download, so the count stays 0 and the wait below
                // ends at once.
                if (CollectionUtils.isNotEmpty(classify)) {
                    for (HttpSyncFoodClassify httpSyncFoodClassify : classify) {
                        FoodClassify foodClassify = FoodClassify.from(httpSyncFoodClassify);

                        // The icon path comes from the parent directory for the classify's local
                        // parent id, its type name and its owner; a file already at that path
                        // means no download is started.
                        final String path = CollectionUtils.buildIconPath(CollectionUtils.getParentDir(httpSyncFoodClassify.getLocalParentId()), httpSyncFoodClassify.getTypeName
                                (), httpSyncFoodClassify
                                .gettOwner());

                        File f = new File(path);
                        if (!f.exists()) {
                            // Raised before the download is subscribed, and all raises happen in
                            // this loop before the wait starts. Example: if two of three
                            // classifies lack icons, the count reaches 2 and returns to 0 only
                            // after both downloads end, each in onNext or onError.
                            count.incrementAndGet();

                            dataSource.downloadImage(httpSyncFoodClassify.getTypeImgPath(), path)
                                    .compose(RxTransformers.ioMainSingleTransformer())
                                    .subscribeWith(new DisposableObserver<File>() {
                                        @Override
                                        public void onNext(File value) {

                                            onImageSaved(value);
                                        }

                                        public void onImageSaved(File file) {

                                            LogUtils.debug(httpSyncFoodClassify.getTypeName() + "分类图片保存成功：" + file.getAbsolutePath());

                                            // Success lowers the count here and failure lowers it
                                            // in onError, so the wait ends whether a download
                                            // works or not.
                                            count.decrementAndGet();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            LogUtils.debug(httpSyncFoodClassify.getTypeName() + "分类图片保存失败：" + Log.getStackTraceString
                                                    (e));

                                            // Removing whatever file exists at the path makes the
                                            // next sync see the icon as missing and start the
                                            // download again.
                                            File file = new File(path);

                                            if (file.exists()) {
                                                file.delete();
                                            }

                                            count.decrementAndGet();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }

                        // Each classify is saved whether its icon already existed, is still
                        // downloading or will fail.
                        dataSource.saveClassify(foodClassify);
                    }
                }

                // Waits on a background thread until every pending image download has finished.
                Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                    // Polls the counter until it reads 0, then emits a single true and sends no
                    // completion.
                    while (true) {
                        int i = count.get();

                        if (i == 0) {
                            e.onNext(true);
                            break;
                        }
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            public void onSuccess(Boolean value) {

                                // The cache is rebuilt again now that every classify from the
                                // response has been saved.
                                dataSource.clearCache();
                                dataSource.loadCache();
                                // The inventory is sent only when view is not null, because
                                // saveInventory's callbacks call the view.
                                if (view != null) {

                                    saveInventory(httpSyncFoodInventory);
                                }
                            }

                            @Override
                            public void onNext(Boolean value) {
                                onSuccess(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error from the wait still sends the inventory, again only
                                // when a view is present.
                                if (view != null) {

                                    saveInventory(httpSyncFoodInventory);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
            }

            @Override
            public void onError(Throwable e) {

                // A failed classify sync skips the cache rebuild and icon downloads and goes
                // straight to sending the inventory.
                saveInventory(httpSyncFoodInventory);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Uploads the inventory and passes the food list from the response to showFoods; an upload or
     * unwrap error goes to the view's onDeleteError.
     */
    private void saveInventory(HttpSyncFoodInventory httpSyncFoodInventory) {
        addToComposite(dataSource.syncFoodInventory(httpSyncFoodInventory)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapDataTransformer())
                .subscribeWith(new DisposableObserver<List<Food>>() {
                    @Override
                    public void onNext(List<Food> value) {

                        onNextFoods(value);
                    }

                    public void onNextFoods(List<Food> foods) {

                        view.showFoods(foods);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.onDeleteError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    @Override
    public void saveFoods(Iterable<Food> foods) {
        dataSource.insertFoods(foods);
    }

    /**
     * unwrapBaseResponseTransformer yields a plain Object on success, which only triggers a view
     * refresh; failures go to onSaveError.
     */
    @Override
    public void addFood(String foodName, int foodCount, String foodUri, int foodType, int expire, long foodClassifyServerId) {

        addToComposite(dataSource.saveFoodItem(foodName, foodCount, foodUri, foodType, expire,
                foodClassifyServerId).compose(RxTransformers.ioMainSingleTransformer()).compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object value) {

                view.onRefresh();
            }

            @Override
            public void onError(Throwable t) {
                view.onSaveError(t);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void renameFood(String invCode, String password) {
        // Calls joinGroup with the password first and the code second; success calls onDone on the
        // view.
        addToComposite(dataSource.joinGroup(password, invCode).compose(RxTransformers.ioMainSingleTransformer()).compose(RxTransformers.unwrapBaseResponseTransformer()).subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object value) {
                view.onDone();
            }

            @Override
            public void onError(Throwable t) {

                // Only BaseException messages are checked. The two known texts get their own
                // toasts; anything else gets the generic join failure string.
                if (t instanceof BaseException) {

                    // For the first known text the server's full message is shown; the second
                    // known text is replaced by a fixed message.
                    if (t.getMessage().contains("您已加入该群")) {
                        view.showToast(t.getMessage());
                        return;
                    } else if (t.getMessage().contains("您已加入其他群")) {
                        view.showToast("您已加入其他群，请先退出再执行此操作！");
                        return;

                    }

                }
                view.showToast(App.getInstance().getString(R.string.join_group_fail));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void addFoodWithExpiry(String barcode, String userId, int days, long date) {
        LogUtils.debug(String.format("%s %s %d %d", barcode, userId, days, date));

        // Looks up one food by barcode, user id, days and date and hands it to showFood; errors go
        // to onLoadError.
        addToComposite(dataSource.getFood(barcode, userId, days, date).compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapDataTransformer()).subscribeWith(new DisposableObserver<Food>() {
                    @Override
                    public void onNext(Food value) {
                        onFood(value);
                    }

                    public void onFood(Food food) {
                        view.showFood(food);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.onLoadError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    @Override
    public void loadCategories() {
        // Only removes expired foods from the data source; no view method is called.
        dataSource.removeExpiredFoods();
    }

    @Override
    public long insertFood(Food food) {
        return dataSource.insertFood(food);
    }

    /**
     * These deletes and the update run synchronously on the caller's thread and report nothing to
     * the view.
     */
    @Override
    public void deleteFoods(Iterable<Food> foodIterable) {
        dataSource.deleteFoods(foodIterable);
    }

    @Override
    public void deleteFood(Food food) {
        dataSource.deleteFood(food);
    }

    @Override
    public void updateFood(Food food) {
        dataSource.updateFood(food);
    }

    @SuppressLint("CheckResult")
    @Override
    public void removeFoods(List<Food> foods) {
        // An empty list, or one whose foods all have server id 0, sends no request and leaves the
        // view untouched.
        if (CollectionUtils.isNotEmpty(foods)) {

            final List<Long> foodIds = new ArrayList<>();
            for (Food food : foods) {
                // Foods with server id 0 are left out of the request. Example: foods with server
                // ids 5, 0 and 9 give the id list [5, 9].
                if (food.getServerId() != 0L) {
                    foodIds.add(food.getServerId());
                }
            }

            if (CollectionUtils.isNotEmpty(foodIds)) {
                // This deleteFoods overload takes server ids and returns a response stream, unlike
                // the synchronous Iterable<Food> one above; success calls onEmpty and failure
                // onSyncError.
                addToComposite(dataSource.deleteFoods(foodIds).compose(RxTransformers.ioMainSingleTransformer()).compose(RxTransformers.unwrapBaseResponseTransformer()).subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        view.onEmpty();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.onSyncError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        }
    }

    @Override
    public void loadInventory() {

        // Each subscription is tied to the view's lifecycle through the cast; every call adds four
        // more subscriptions, and attachView makes that call.
        RxBus.getInstance().toObservable((LifecycleOwner) view, FoodClassifyHolder.class)
                .subscribe(this::onFoodChangedEvent);

        RxBus.getInstance().toObservable((LifecycleOwner) view, ResetResultHolder.class)
                .subscribe(this::handleEvent);

        RxBus.getInstance().toObservable((LifecycleOwner) view, FoodHolder.class)
                .subscribe(this::onGroupJoinEvent);

        RxBus.getInstance().toObservable((LifecycleOwner) view, FoodClassifyRef.class)
                .subscribe(this::onClassifyRefEvent);
    }

    private void onClassifyRefEvent(FoodClassifyRef clf) throws Exception {
        view.showClassifyDetail(clf.getClassify());
    }

    private void onFoodChangedEvent(FoodClassifyHolder holder) throws Exception {

        view.showClassify(holder.getClassify());
    }

    private void onGroupJoinEvent(FoodHolder foodHolder) throws Exception {

        view.showResult(foodHolder.getFood());
    }

    /**
     * A reset event clears the shown result by passing null to showResult.
     */
    private void handleEvent(ResetResultHolder event) throws Exception {
        view.showResult(null);
    }
}
