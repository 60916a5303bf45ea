/*
 * Presents the food inventory: most methods pass straight through to the repository on the
 * caller's thread, while network work runs as RxJava chains whose Disposables go into the shared
 * composite. attachView calls loadFoodList, which subscribes the view to six event-bus event
 * types. syncFoodList is the main flow: it uploads each classify icon from the repository's list,
 * sends the classifies with their uploaded paths to the server, saves the returned classifies and
 * fetches any missing icon images, waits for those downloads, reloads the cache and finally syncs
 * the food inventory. If the classify step fails, it goes straight to the inventory sync.
 */
package com.sysato.icebox.presenter;

import android.util.Log;
import android.util.Pair;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.exception.BaseException;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.FoodListContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.SyncFoodClassifyParam;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.core.event.ClearHolder;
import com.sysato.icebox.core.holder.FoodClassifyHolder;
import com.sysato.icebox.core.holder.FoodHolder;
import com.sysato.icebox.core.holder.IntHolder;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FoodInventoryPresenter extends FridgePresenterImpl<FoodListContract.View>
    implements FoodListContract.Presenter {


  @Inject
  public FoodInventoryPresenter(UserRepository coreManager,
      IceboxRepository dataManager,
      RemoteControlManager rcManager) {
    super(coreManager, dataManager, rcManager);
  }


  /**
   * Like the other pass-through queries below, this returns the repository result directly, so it
   * runs on whatever thread calls it.
   */
  @Override
  public LinkedList<LinkedList<Food>> getGroupedFoods() {
    return dataSource.listFoodGroups();
  }

  @Override
  public LinkedList<LinkedList<Food>> loadSortedFoods() {
    return dataSource.listExpiredFoodGroups();
  }

  @Override
  public LinkedList<LinkedList<Food>> loadExpiredFoods() {
    return dataSource.listFoodsGroupedByTime();
  }

  @Override
  public void clearFoods() {
    dataSource.removeExpiredFoods();
  }

  @Override
  public int countFoodsByClassify(long classifyId) {
    return dataSource.countByGroup(classifyId);
  }

  /**
   * The bus subscriptions made by loadFoodList go into the composite, and attaching again adds a
   * second set.
   */
  @Override
  public void attachView(FoodListContract.View view) {
    super.attachView(view);
    loadFoodList();
  }

  @Override
  public void relocateFood(Food food, long oldClassifyId, long newClassifyId) {
    dataSource.saveFood(food, oldClassifyId, newClassifyId);
  }

  @Override
  public void bindFoodDao(PreferFoodClassify preferFoodClassify) {
    dataSource.savePreferFoodClassify(preferFoodClassify);

  }

  @Override
  public void syncFoodList(HttpSyncFoodInventory foodInventory) {
    List<FoodClassify> deletedClassifies = dataSource.listDeletedClassifies();
    // concatMap uploads the icons one after another in list order, and zipWith pairs the nth
    // upload response with the nth classify of the same list, so the two orders must match.
    // collect folds all pairs into one SyncFoodClassifyParam; with an empty list it yields a param
    // with no list, which syncClassifyTypes then fills with an empty one.
    Disposable d = Observable.fromIterable(deletedClassifies)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .concatMap(foodClassify -> uploadClassifyIcon(foodClassify))
        .zipWith(deletedClassifies, (fileUploadResponse, foodClassify)
            -> toClassifyPair(fileUploadResponse, foodClassify))
        .collect(FoodInventoryPresenter::newSyncParam, FoodInventoryPresenter::addClassifyToParam)
        .observeOn(Schedulers.io())
        .flatMap(this::syncClassifyTypes)
        .flatMap(FoodInventoryPresenter::unwrapUploadResponse)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new io.reactivex.observers.ResourceSingleObserver<List<HttpSyncFoodClassify>>() {
          @Override
          public void onSuccess(List<HttpSyncFoodClassify> serverClassifies) {
            // Clears expired foods and reloads the cache before saving the classifies returned by
            // the server.
            dataSource.clearExpiredFoods();
            dataSource.clearCache();
            dataSource.loadCache();

            // number of classify images still being downloaded
            AtomicInteger ai = new AtomicInteger(0);
            if (CollectionUtils.isNotEmpty(serverClassifies)) {
              String parentDir;
              String imageFilePath;
              File imageFile;
              for (HttpSyncFoodClassify classify : serverClassifies) {
                FoodClassify localClassify = FoodClassify.from(classify);

                // The icon path is built from the parent directory of the local parent id, the
                // type name and the owner; an image is downloaded only when no file exists at that
                // path.
                parentDir = CollectionUtils.getParentDir(classify.getLocalParentId());
                imageFilePath = CollectionUtils.buildIconPath(parentDir, classify.getTypeName(),
                    classify.gettOwner());
                imageFile = new File(imageFilePath);
                if (!imageFile.exists()) {
                  // The counter is raised before the download starts, so the wait below cannot see
                  // zero while this download is pending; both success and error lower it again.
                  ai.incrementAndGet();
                  // A separate File for the same path is needed because imageFile is reassigned on
                  // every pass, so the anonymous observer cannot capture it.
                  File finalFile = new File(imageFilePath);
                  dataSource.downloadImage(classify.getTypeImgPath(), imageFilePath)
                      .compose(RxTransformers.ioMainSingleTransformer())
                      .subscribeWith(new io.reactivex.observers.DisposableObserver<File>() {
                        @Override
                        public void onNext(File file) {
                          Logger.info(classify.getTypeName() + "分类图片保存成功："
                              + file.getAbsolutePath());
                          ai.decrementAndGet();
                        }

                        @Override
                        public void onError(Throwable e) {
                          Logger.info(classify.getTypeName() + "分类图片保存失败："
                              + Log.getStackTraceString(e));
                          // Removing any file left at the path after a failure means the next sync
                          // finds it missing and tries the download again.
                          if (finalFile.exists()) {
                            finalFile.delete();
                          }
                          ai.decrementAndGet();
                        }

                        @Override
                        public void onComplete() {

                        }
                      });
                }
                // Saves each classify whether its image was already present, downloaded or failed.
                dataSource.saveClassify(localClassify);
              }
            }
            // Spins on a new thread until every started download has reported back, then reloads
            // the cache on the main thread and syncs the inventory. With no downloads the counter
            // is already zero, so it emits at once.
            Observable.<Boolean>create(e -> {
              while (ai.get() != 0) {
                //wait until all images of classifies downloaded
              }
              e.onNext(true);
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(Boolean aBoolean) {
                    dataSource.clearCache();
                    dataSource.loadCache();
                    // The inventory sync runs only while a view is set, as its result goes to the
                    // view.
                    if (view != null) {
                      subscribeFoodList(foodInventory);
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    if (view != null) {
                      subscribeFoodList(foodInventory);
                    }
                  }

                  @Override
                  public void onComplete() {

                  }
                });
          }

          @Override
          public void onError(Throwable e) {
            // A failure at any step of the classify sync, including an icon upload or a non-zero
            // server code, skips straight to the inventory sync.
            subscribeFoodList(foodInventory);
          }
        });

    addToComposite(d);
  }

  @Override
  public void saveFoodList(Iterable<Food> foods) {
    dataSource.insertFoods(foods);
  }

  @Override
  public void addFoodItem(String name, int unit, String note, int classifyId,
      int weight, long expiredDate) {

    // On success the view gets onEmpty; errors go to onSaveError.
    Disposable d = dataSource.saveFoodItem(name, unit, note, classifyId, weight, expiredDate)
        .compose(RxTransformers.ioMainSingleTransformer())
        .compose(RxTransformers.<Object>unwrapBaseResponseTransformer())
        .subscribeWith(

            new io.reactivex.observers.DisposableObserver<Object>() {

              @Override
              public void onNext(Object item) {
                view.onEmpty();
              }

              @Override
              public void onError(Throwable e) {
                view.onSaveError(e);
              }

              @Override
              public void onComplete() {

              }

            }

        );
    addToComposite(d);
  }


  @Override
  public void renameFood(String supplier, String groupCode) {

    // Passes groupCode first and supplier second to joinGroup, the reverse of this method's
    // parameter order.
    Disposable d = dataSource.joinGroup(groupCode, supplier)
        .compose(RxTransformers.ioMainSingleTransformer())
        .compose(RxTransformers.<Object>unwrapBaseResponseTransformer())
        .subscribeWith(

            new io.reactivex.observers.DisposableObserver<Object>() {


              @Override
              public void onNext(Object result) {
                view.onRefreshEnd();
              }

              @Override
              public void onError(Throwable e) {
                // A BaseException whose message holds the first fixed text is shown as is, and one
                // holding the second gets a fixed reply. Every other BaseException, or any other
                // error, shows the join_group_fail string resource.
                if (e instanceof BaseException) {
                  if (e.getMessage().contains("您已加入该群")) {
                    view.showFeedback(e.getMessage());
                  } else if (e.getMessage().contains("您已加入其他群")) {
                    view.showFeedback("您已加入其他群，请先退出再执行此操作！");
                  } else {
                    view.showFeedback(App.getInstance().getString(R.string.join_group_fail));
                  }
                } else {
                  view.showFeedback(App.getInstance().getString(R.string.join_group_fail));
                }
              }

              @Override
              public void onComplete() {

              }

            }

        );
    addToComposite(d);
  }

  @Override
  public void addFoodFull(String barcode, String groupCode, int shelfLife, long expiredTimeMills,
      Food oldFood) {
    // Logs the request arguments before fetching; the fetched food and the given oldFood go
    // together to showSwap.
    Logger.info(String.format("%s %s %d %d", barcode, groupCode, shelfLife, expiredTimeMills));

    Disposable d = dataSource.getFood(barcode, groupCode, shelfLife, expiredTimeMills)
        .compose(RxTransformers.ioMainSingleTransformer())
        .compose(RxTransformers.<Food>unwrapDataTransformer())
        .subscribeWith(

            new io.reactivex.observers.DisposableObserver<Food>() {


              @Override
              public void onNext(Food newFood) {
                view.showSwap(newFood, oldFood);
              }

              @Override
              public void onError(Throwable e) {
                view.onLoadError(e);
              }

              @Override
              public void onComplete() {

              }

            }

        );

    addToComposite(d);
  }

  @Override
  public long insertFoodItem(Food food) {
    return dataSource.insertFood(food);
  }

  @Override
  public void deleteFoodList(Iterable<Food> foods) {
    dataSource.deleteFoods(foods);
  }

  @Override
  public void deleteFoodItem(Food food) {
    dataSource.deleteFood(food);
  }

  @Override
  public void updateFoodItem(Food food) {
    dataSource.updateFood(food);
  }

  @Override
  public void removeFoodList(List<Food> foodList) {
    // Only foods with a non-zero server id are sent; for example, ids 0, 12 and 0 give a request
    // for [12]. When the list is empty or no food has a server id, no request is made and the view
    // gets no callback.
    if (CollectionUtils.isNotEmpty(foodList)) {
      List<Long> serverFoodIds = new ArrayList<>();
      for (Food food : foodList) {
        if (food.getServerId() != 0) {
          serverFoodIds.add(food.getServerId());
        }
      }
      if (CollectionUtils.isNotEmpty(serverFoodIds)) {
        Disposable d = dataSource.deleteFoods(serverFoodIds).compose(RxTransformers.ioMainSingleTransformer())
            .compose(RxTransformers.unwrapBaseResponseTransformer()).subscribeWith(new io.reactivex.observers.DisposableObserver<Object>() {
              @Override
              public void onNext(Object o) {
                view.onDone();
              }

              @Override
              public void onError(Throwable e) {
                view.onSyncError(e);
              }

              @Override
              public void onComplete() {

              }
            });
        addToComposite(d);
      }
    }
  }

  @Override
  public List<Food> getFoodsByType(int type) {
    return dataSource.listFoodsByStatus(type);
  }

  @Override
  public void loadFoodList() {

    // Each call adds six more bus subscriptions to the composite, one per event type, and each
    // passes the event's payload to a view method.
    addToComposite(
        RxBus.getInstance().toObservable(FoodClassifyHolder.class)
            .subscribe(this::handleFoodClassifyEvent));
    addToComposite(
        RxBus.getInstance().toObservable(ClearHolder.class)
            .subscribe(this::handleClearEvent));
    addToComposite(
        RxBus.getInstance().toObservable(FoodHolder.class)
            .subscribe(this::handleFoodEvent));
    addToComposite(
        RxBus.getInstance().toObservable(IntHolder.class)
            .subscribe(this::handleCountEvent));
    addToComposite(
        RxBus.getInstance().toObservable(EmptyHolder.class)
            .subscribe(this::handleEmptyEvent));
    addToComposite(
        RxBus.getInstance().toObservable(UserInfoHolder.class)
            .subscribe(this::handleUserInfoEvent));
  }

  /**
   * A ClearHolder event clears the feedback by passing null.
   */
  private void handleClearEvent(ClearHolder event) throws Exception {
    view.showFeedback(null);
  }

  private void handleFoodEvent(FoodHolder event) throws Exception {
    view.showFeedback(event.getFood());
  }

  private void handleEmptyEvent(EmptyHolder event) throws Exception {
    view.onRefreshStart();
  }

  private void handleUserInfoEvent(UserInfoHolder event) throws Exception {
    view.showOptions();
  }

  private void handleCountEvent(IntHolder event) throws Exception {
    view.showCount(event.getValue());
  }

  private void handleFoodClassifyEvent(FoodClassifyHolder event) throws Exception {
    view.showClassifyItem(event.getClassify());
  }

  /**
   * Used as the collect step, so it runs once per classify and sets type level 2 each time. Ids
   * become strings by concatenation, so a classify with id 7 and parent 3 gives "7" and "3"; the
   * list is created on the first add.
   */
  private static void addClassifyToParam(SyncFoodClassifyParam param, Pair<FoodClassify, String> pair) throws Exception {
    param.setTypeLevel(2);
    FoodClassify classify = pair.first;
    String uploadedImageUrl = pair.second;
    SyncFoodClassifyParam.GoodTypeParamListBean classifyParam = new SyncFoodClassifyParam.GoodTypeParamListBean();
    classifyParam.setAppLocalId(classify.getId() + "");
    classifyParam.setLocalParentId(classify.getParentId() + "");
    classifyParam.setTypeImg(uploadedImageUrl);
    classifyParam.setTypeName(classify.getName());
    classifyParam.setValidPeriod(classify.getShelfLife());
    if (param.getGoodTypeParamList() == null) {
      param.setGoodTypeParamList(new ArrayList<>());
    }
    param.getGoodTypeParamList().add(classifyParam);


  }

  private static SyncFoodClassifyParam newSyncParam() throws Exception {
    return new SyncFoodClassifyParam();
  }

  /**
   * Pairs the classify (first) with the file path the upload response returned (second), the shape
   * addClassifyToParam reads.
   */
  private static Pair toClassifyPair(FileUploadResponse fileUploadResponse, FoodClassify classify) throws Exception {
    return new Pair<>(classify, fileUploadResponse.getFilePath());
  }

  private static void emitResponseData(BaseResponse<List<HttpSyncFoodClassify>> responseData, SingleEmitter<List<HttpSyncFoodClassify>> emitter) throws Exception {
    emitter.onSuccess(responseData.getData());
  }

  /**
   * Succeeds only when the code is 0 and data is present; a code of 0 with null data, or any other
   * code, fails with the server message.
   */
  private static SingleSource<List<HttpSyncFoodClassify>> unwrapUploadResponse(BaseResponse<List<HttpSyncFoodClassify>> responseData)
      throws Exception {
    if (responseData.getCode() == 0 && responseData.getData() != null) {
      return Single.create(emitter -> emitResponseData(responseData, emitter));
    } else {
      return Single.error(new BaseException(responseData.getMsg()));
    }
  }

  private SingleSource<BaseResponse<List<HttpSyncFoodClassify>>> syncClassifyTypes(
      SyncFoodClassifyParam param) throws Exception {
    // Covers the case where no classifies were collected, so the request still carries an empty
    // list.
    if(param.getGoodTypeParamList() == null) {
      param.setGoodTypeParamList(Collections.emptyList());
    }
    // Single.fromObservable fails unless the sync observable emits exactly one item.
    return io.reactivex.Single.fromObservable(dataSource.syncFoodClassify(param));
  }

  private ObservableSource<FileUploadResponse> uploadClassifyIcon(FoodClassify foodClassify)
      throws Exception {
    File imageFile = new File(foodClassify.getIconPath());
    RequestBody fileBody =
        RequestBody.create(MediaType.parse("image/*"), imageFile);
    MultipartBody.Part part = MultipartBody.Part
        .createFormData("file", imageFile.getName(), fileBody);
    return dataManager.uploadFile(part);
  }

  private void subscribeFoodList(HttpSyncFoodInventory foodInventory) {
    // Syncs the given inventory and shows the unwrapped food list; errors go to onDeleteError.
    addToComposite(dataSource.syncFoodInventory(foodInventory)
        .compose(RxTransformers.ioMainSingleTransformer())
        .compose(RxTransformers.<List<Food>>unwrapDataTransformer())
        .subscribeWith(
            new io.reactivex.observers.DisposableObserver<List<Food>>() {


              @Override
              public void onNext(List<Food> foods) {
                view.showFoodList(foods);
              }

              @Override
              public void onError(Throwable e) {
                view.onDeleteError(e);
              }

              @Override
              public void onComplete() {

              }
            }
        ));
  }


}
