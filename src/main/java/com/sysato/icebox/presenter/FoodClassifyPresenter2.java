/*
 * Manages the food classification tree: local lookups go straight to the data source, a new
 * classification is uploaded together with its icon, and a full sync is run. The sync takes the
 * list from listDeletedClassifies, uploads each icon in order, pairs each uploaded path with its
 * classification, collects them into one SyncFoodClassifyParam and posts it. On a good reply it
 * clears expired foods, saves each returned classification and downloads icons missing on disk,
 * then waits for those downloads on a separate thread before reloading the cache and calling
 * onSyncStart. RxBus refresh events also trigger onSyncStart.
 */
package com.sysato.icebox.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;
import android.util.Pair;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.common.exception.BaseException;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.SyncFoodClassifyParam;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.core.holder.ClassifyRefreshEvent;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.sync.FoodClassifyContract;
import com.sysato.icebox.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FoodClassifyPresenter2 extends FridgePresenterImpl<FoodClassifyContract.View2> implements FoodClassifyContract.Presenter {
    @Inject
    public FoodClassifyPresenter2(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager nettyApi) {
        super(core, iceboxCore, nettyApi);
    }

    @Override
    public long getIdAt(long parentId, int childrenSize) {
        return dataSource.generateId(parentId, childrenSize);
    }

    @Override
    public List<FoodClassify> findChildren(FoodClassify classify) {
        return dataSource.getChildren(classify);
    }

    @Override
    public void attachView(FoodClassifyContract.View2 view) {
        super.attachView(view);

        // The view is cast to LifecycleOwner, so an attached view that is not one throws
        // ClassCastException here; each ClassifyRefreshEvent then calls onSyncStart on the view.
        RxBus.getInstance().toObservable((LifecycleOwner) this.view, ClassifyRefreshEvent.class)
                .subscribe(new DisposableObserver<ClassifyRefreshEvent>() {
                    @Override
                    public void onComplete() {

                    }

                    // Errors on the bus are ignored.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ClassifyRefreshEvent event) {
                        FoodClassifyPresenter2.this.view.onSyncStart();
                    }
                });
    }

    @Override
    public void setParentId(FoodClassify classify, long parentId) {
        dataSource.saveClassifyWithParent(classify, parentId);
    }

    @Override
    public void importFromFile(File originalFile, String token, long parentId, String name, int userId, long tOwner) {
        RequestBody iconImg = RequestBody.create(MediaType.parse("image/*"), originalFile);
        MultipartBody.Part typeImg = MultipartBody.Part.createFormData("file", originalFile.getName(), iconImg);

        // Order is upload, then add the classification, then unwrap the data; success goes to
        // onSyncSuccess and a failure in either request to onSaveError.
        addToComposite(dataManager.uploadFile(typeImg)
                .flatMap(reply -> uploadClassify(name, userId, parentId, tOwner, reply))
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapDataTransformer())
                .subscribeWith(new DisposableObserver<HttpSyncFoodClassify>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSaveError(e);
                    }

                    @Override
                    public void onNext(HttpSyncFoodClassify r) {
                        view.onSyncSuccess(r);
                    }
                }));
    }

    /**
     * Joins a classification with the server path of its uploaded icon for the zipWith step in
     * saveClassifies.
     */
    private static Pair pairWithIconPath(FileUploadResponse reply, FoodClassify classify) throws Exception {
        return new Pair(classify, reply.getFilePath());
    }

    /**
     * Collector step: appends one GoodTypeParamListBean per pair, creating the list on first use
     * and setting typeLevel to 2 on every call. Local ids are sent as decimal strings, e.g. id 12
     * with parent 3 becomes appLocalId "12" and localParentId "3".
     */
    private static void addGoodTypeParam(SyncFoodClassifyParam params, Pair item) throws Exception {
        params.setTypeLevel(2);
        FoodClassify classify = (FoodClassify) item.first;
        String iconPath = (String) item.second;
        SyncFoodClassifyParam.GoodTypeParamListBean bean = new SyncFoodClassifyParam.GoodTypeParamListBean();
        bean.setAppLocalId(classify.getId() + "");
        bean.setLocalParentId(classify.getParentId() + "");
        bean.setTypeImg(iconPath);
        bean.setTypeName(classify.getName());
        bean.setValidPeriod(classify.getShelfLife());

        if (params.getGoodTypeParamList() == null) {
            params.setGoodTypeParamList(new ArrayList<>());
        }
        params.getGoodTypeParamList().add(bean);
    }

    /**
     * Initial container for collect; it starts with a null list, which syncClassifies later
     * replaces.
     */
    private static SyncFoodClassifyParam createSyncParam() throws Exception {
        return new SyncFoodClassifyParam();
    }

    private static void emitResponseData(BaseResponse<List<HttpSyncFoodClassify>> baseResponse, SingleEmitter<List<HttpSyncFoodClassify>> e) throws Exception {
        e.onSuccess(baseResponse.getData());
    }

    /**
     * Accepts only code 0 with non-null data and emits that data; any other reply becomes a
     * BaseException carrying the server message, e.g. code 1 fails even when data is present.
     */
    private static SingleSource<List<HttpSyncFoodClassify>> checkSyncResponse(BaseResponse<List<HttpSyncFoodClassify>> baseResponse) throws Exception {
        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
            return Single.create(emitter -> emitResponseData(baseResponse, emitter));
        } else {
            return Single.error(new BaseException(baseResponse.getMsg()));
        }
    }

    @Override
    public void saveClassifies(String token, List<FoodClassify> classifies) {
        // The list is read once so the same list drives both the icon uploads and zipWith, keeping
        // their positions aligned.
        List<FoodClassify> classifyList = dataSource.listDeletedClassifies();
        addToComposite(Observable.fromIterable(classifyList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatMap(this::uploadIcon)
                .zipWith(classifyList, FoodClassifyPresenter2::pairWithIconPath)
                .collect(FoodClassifyPresenter2::createSyncParam, FoodClassifyPresenter2::addGoodTypeParam)
                .observeOn(Schedulers.io())
                .flatMap((Function<SyncFoodClassifyParam, SingleSource<BaseResponse<List<HttpSyncFoodClassify>>>>) this::syncClassifies)
                .flatMap((Function<BaseResponse<List<HttpSyncFoodClassify>>, SingleSource<List<HttpSyncFoodClassify>>>) FoodClassifyPresenter2::checkSyncResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<HttpSyncFoodClassify>>() {

                    // Blocks until every pending icon download has finished
                    private void waitForDownloads(AtomicInteger counter, ObservableEmitter<Boolean> e) throws Exception {
                        // Loops on the newThread scheduler until the counter returns to zero, that
                        // is until every started download has called onNext or onError; a download
                        // that never terminates keeps this thread looping.
                        while (counter.get() != 0) {
                        }
                        // No onComplete follows, so the observer's onNext does the final reload.
                        e.onNext(true);
                    }

                    @Override
                    public void onSuccess(List<HttpSyncFoodClassify> syncedClassifies) {
                        handleSyncedClassifies(syncedClassifies);
                    }

                    void handleSyncedClassifies(List<HttpSyncFoodClassify> syncedClassifies) {
                        // Expired foods are cleared and the cache rebuilt before saving; it is
                        // rebuilt once more after the downloads finish.
                        dataSource.clearExpiredFoods();
                        dataSource.clearCache();
                        dataSource.loadCache();

                        // Counts downloads still running; it is atomic because download callbacks
                        // change it while the waiting thread reads it.
                        AtomicInteger counter = new AtomicInteger(0);
                        if (CollectionUtils.isNotEmpty(syncedClassifies)) {
                            for (HttpSyncFoodClassify item : syncedClassifies) {
                                FoodClassify classify = FoodClassify.from(item);

                                // The local icon path comes from the parent id's folder, the type
                                // name and the owner, so the existence check and the download
                                // target refer to the same file.
                                String folderName = CollectionUtils.getParentDir(item.getLocalParentId());
                                String imagePath = CollectionUtils.buildIconPath(folderName, item.getTypeName(), item.gettOwner());

                                File imageFile = new File(imagePath);
                                // Only missing icons are downloaded; an icon already on disk is
                                // kept as is.
                                if (!imageFile.exists()) {
                                    // Incremented before the request starts so the waiter cannot
                                    // see zero while this download is pending.
                                    counter.incrementAndGet();
                                    dataSource.downloadImage(item.getTypeImgPath(), imagePath)
                                            .compose(RxTransformers.ioMainSingleTransformer())
                                            .subscribeWith(new DisposableObserver<File>() {
                                                @Override
                                                public void onComplete() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.debug(item.getTypeName() + "分类图片保存失败：" + Log.getStackTraceString(e));
                                                    // A failed download removes any partial file at the
                                                    // target path so a later sync fetches it again, then
                                                    // releases its count.
                                                    File file = new File(imagePath);
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    counter.decrementAndGet();
                                                }

                                                @Override
                                                public void onNext(File file) {
                                                    Logger.debug(item.getTypeName() + "分类图片保存成功：" + file.getAbsolutePath());
                                                    counter.decrementAndGet();
                                                }
                                            });
                                }

                                // Each classification is saved whether or not its icon download
                                // succeeds.
                                dataSource.saveClassify(classify);
                            }
                        }

                        // The wait runs on a new thread so the main thread is not held, and the
                        // result returns to the main thread for the cache reload and the view
                        // call.
                        Observable.<Boolean>create(emitter -> waitForDownloads(counter, emitter))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        dataSource.clearCache();
                                        dataSource.loadCache();
                                        // The view may be gone by the time downloads finish, hence
                                        // the null check.
                                        if(view != null) {
                                            view.onSyncStart();
                                        }
                                    }

                                    // A failure in the wait still reloads the cache and notifies
                                    // the view, the same as success.
                                    @Override
                                    public void onError(Throwable e) {
                                        dataSource.clearCache();
                                        dataSource.loadCache();
                                        if(view != null) {
                                            view.onSyncStart();
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    // Any failure in the uploads, the sync or the response check ends here and
                    // reaches onLoadError.
                    @Override
                    public void onError(Throwable e) {
                        view.onLoadError(e);
                    }
                }));
    }

    /**
     * Posts the uploaded path with the name, user, and parent and owner ids as decimal strings,
     * e.g. parentId 5 becomes "5".
     */
    private ObservableSource<BaseResponse<HttpSyncFoodClassify>> uploadClassify(String name, int userId, long parentId, long tOwner, FileUploadResponse reply) throws Exception {
        return dataSource.addFoodClassify(reply.getFilePath(), name, userId, parentId + "", tOwner + "");
    }

    /**
     * A null list is replaced with an empty one so the request always carries a list.
     * Single.fromObservable fails if the sync observable completes without an item or emits more
     * than one.
     */
    private SingleSource syncClassifies(SyncFoodClassifyParam param) throws Exception {
        if (param.getGoodTypeParamList() == null) {
            param.setGoodTypeParamList(Collections.emptyList());
        }

        return Single.fromObservable(dataSource.syncFoodClassify(param));
    }

    /**
     * Builds the multipart part from the file at the classification's icon path under the field
     * name file.
     */
    private ObservableSource<FileUploadResponse> uploadIcon(FoodClassify classify) throws Exception {
        File iconFile = new File(classify.getIconPath());
        RequestBody typeImg = RequestBody.create(MediaType.parse("image/*"), iconFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", iconFile.getName(), typeImg);

        return dataManager.uploadFile(filePart);
    }

    @Override
    public List<FoodClassify> loadSiblings(FoodClassify classify) {
        return dataSource.listSubClassifies(classify);
    }

    @Override
    public void updateClassify(FoodClassify classify) {
        dataSource.updateClassify(classify);
    }

    @Override
    public void deleteByIds(List<Long> ids) {
        // Deletes through deleteShoppingItems; success reports onSyncFinish and failure
        // onDeleteError.
        addToComposite(dataSource.deleteShoppingItems(ids)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onDeleteError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.onSyncFinish();
                    }
                }));
    }

    @Override
    public boolean deleteClassify(FoodClassify classify) {
        return dataSource.deleteClassify(classify);
    }

    @Override
    public void deletePreferFoodClassify(FoodClassify classify) {
        dataSource.insertClassify(classify);
    }

    @Override
    public FoodClassify getClassifyAt(int id) {
        return dataSource.findRootClassify(id);
    }

    @Override
    public List<FoodClassify> loadByType(int type) {
        // Returns null when no records exist for the type, otherwise the linked classifications
        // with null entries skipped, so the result can still be an empty list.
        List<PreferFoodClassify> preferences = dataSource.listSyncRecords(type);
        if(CollectionUtils.isNotEmpty(preferences)) {
            List<FoodClassify> classifies = new ArrayList<>();
            for (PreferFoodClassify preference : preferences) {
                FoodClassify classify = preference.getClassify();
                if(classify != null) {
                    classifies.add(classify);
                }
            }
            return classifies;
        }
        return null;
    }

    @Override
    public void loadData() {
        // Only loads the cache; unlike the sync path it does not clear it first.
        dataSource.loadCache();
    }

    @Override
    public List<FoodClassify> getAllClassifies() {
        // Reads the same source that saveClassifies uploads from.
        return dataSource.listDeletedClassifies();
    }
}
