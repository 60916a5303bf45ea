/*
 * Presents the app-update screen: it fetches the latest version for display, downloads an update
 * file while streaming integer progress to the view, and relays event-bus events to the view.
 * attachView wires up the bus subscriptions, which are bound to the view as a lifecycle owner
 * rather than kept in the shared composite. The download's Disposable is also held in a field so
 * cancelDownload can stop it on its own. The version check and the other requests are only added
 * to the composite inherited from FridgePresenterImpl.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.core.event.Stub;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.weather.AppVersionContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.AppVersion;
import com.sysato.icebox.core.event.ClearHolder;
import com.sysato.icebox.core.holder.FoodHolder;
import com.sysato.icebox.core.event.NoUpdateHolder;
import com.sysato.icebox.util.CollectionUtils;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import retrofit2.Response;

public class AppUpdatePresenter extends FridgePresenterImpl<AppVersionContract.View>
    implements AppVersionContract.Presenter {

  /**
   * Holds only the most recent download; a second downloadUpdate call replaces it, so
   * cancelDownload can then stop only the newer one while the older stays in the composite.
   */
  private Disposable subscription;

  @Inject
  public AppUpdatePresenter(UserRepository coreManager,
      IceboxRepository dataManager,
      RemoteControlManager rcManager) {
    super(coreManager, dataManager, rcManager);
  }

  /**
   * Does nothing when no download has started or the last one already ended or was disposed.
   */
  public void cancelDownload() {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }

  /**
   * Each call adds a further set of bus subscriptions, as subscribeEvents does not check for
   * existing ones.
   */
  @Override
  public void attachView(AppVersionContract.View view) {
    super.attachView(view);
    subscribeEvents();
  }

  @Override
  public void downloadUpdate(String apkUrl, String apkPath) {
    // Each progress value goes to showProgress, completion goes to onDownloadDone and any error
    // shows a fixed failure dialog; the Disposable is kept both in the field and in the composite.
    subscription = dataManager.queryStatus(apkUrl, apkPath)
        .compose(RxTransformers.<Integer>ioMainSingleTransformer())

        .subscribeWith(new io.reactivex.observers.DisposableObserver<Integer>() {
          @Override
          public void onNext(Integer progress) {
            view.showProgress(progress);
          }

          @Override
          public void onComplete() {
            view.onDownloadDone();
          }

          @Override
          public void onError(Throwable e) {
            view.showDialog("下载失败");
          }
        });
    addToComposite(subscription);
  }

  @Override
  public void loadVersion() {
    // The fetched version goes to showVersion, and any failure is turned into a message by
    // CollectionUtils.getErrorMessage; completion needs no action.
    addToComposite(dataSource.checkAppVersion()
        .compose(RxTransformers.<AppVersion>ioMainSingleTransformer())

        .subscribeWith(
            new io.reactivex.observers.DisposableObserver<AppVersion>() {
              @Override
              public void onNext(AppVersion appVersion) {
                view.showVersion(appVersion);
              }

              @Override
              public void onError(Throwable e) {
                view.showError(CollectionUtils.getErrorMessage(e));
              }

              @Override
              public void onComplete() {

              }
            }
        ));
  }

  /**
   * The view is cast to android.arch.lifecycle.LifecycleOwner, so a view of another type throws
   * ClassCastException here. These subscriptions follow that lifecycle and are not added to the
   * composite.
   */
  public void subscribeEvents() {
    RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, ClearHolder.class).subscribe(this::handleClearEvent);
    RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, FoodHolder.class).subscribe(this::handleFoodEvent);
    RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, NoUpdateHolder.class).subscribe(this::handleNoUpdateEvent);
    RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, EmptyHolder.class).subscribe(this::handleEmptyEvent);
    RxBus.getInstance().toObservable((android.arch.lifecycle.LifecycleOwner) view, Stub.class).subscribe(this::addDisposable);
  }

  /**
   * Runs on each Stub event and starts one ignoreInvitation request; its response and any error
   * are dropped, so the view hears nothing either way.
   */
  private void addDisposable(Stub event) throws Exception {
    addToComposite(dataManager.ignoreInvitation().compose(RxTransformers.<Response<String>>ioMainSingleTransformer())
        .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<String>>() {
          @Override
          public void onNext(Response<String> responseBodyResponse) {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        }));
  }

  /**
   * A ClearHolder event empties the shown result by passing null.
   */
  private void handleClearEvent(ClearHolder event) throws Exception {
    view.showResult(null);
  }

  private void handleFoodEvent(FoodHolder event) throws Exception {
    view.showResult(event.getFood());
  }

  private void handleNoUpdateEvent(NoUpdateHolder event) throws Exception {
    view.onNoUpdate();
  }

  private void handleEmptyEvent(EmptyHolder event) throws Exception {
    view.showChecking();
  }






}
