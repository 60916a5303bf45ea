/*
 * Presenter for the group-application screen. Accepting or rejecting an application inserts it
 * into or deletes it from the repository. handleApplication reports the decision to the server
 * asynchronously and then tells the view the outcome. When a view attaches, two bus subscriptions
 * start, and any FoodHolder or RefreshHolder event calls the view's onFetchEmpty.
 */
package com.sysato.icebox.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.contract.GroupApplicationContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.holder.FoodHolder;
import com.sysato.icebox.core.holder.RefreshHolder;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class GroupPresenter extends FridgePresenterImpl<GroupApplicationContract.View2> implements GroupApplicationContract.Presenter {

    @Inject
    public GroupPresenter(UserRepository userRepository, IceboxRepository iceboxCoreRepository, RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxCoreRepository, remoteControlManager);
    }

    @Override
    public void acceptApplication(GroupApplication application) {
        dataSource.insertGroupApplication(application);
    }

    /**
     * The subscriptions cast the view field, not the parameter, to LifecycleOwner, so the attached
     * view must implement it or a ClassCastException is thrown. super.attachView runs before the
     * subscriptions that read that field.
     */
    @Override
    public void attachView(GroupApplicationContract.View2 groupApplicationContract) {
        super.attachView(groupApplicationContract);
        RxBus.getInstance().toObservable((LifecycleOwner) view, FoodHolder.class)
                .subscribe(new DisposableObserver<FoodHolder>() {
                    @Override
                    public void onNext(FoodHolder foodHolder) {
                        view.onFetchEmpty();
                    }

                    // After an error no further bus events reach this observer, and the view is
                    // not told.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RxBus.getInstance().toObservable((LifecycleOwner) view, RefreshHolder.class)
                .subscribe(new DisposableObserver<RefreshHolder>() {
                    @Override
                    public void onNext(RefreshHolder holder) {
                        view.onFetchEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void discardExpiredFood(ExpiredFood expiredFood) {
        dataSource.deleteExpiredFood(expiredFood);
    }

    /**
     * The flag is sent as an integer status, true as 1 and false as 0. Accepting for group code G
     * and account A calls updateFoodStatus(G, A, 1). The parameters are final because the
     * anonymous observer captures them to echo back to the view.
     */
    @Override
    public void handleApplication(final GroupApplication application, final boolean isAccept) {

        // The subscription is registered through addToComposite. Success passes the same
        // application and flag back, and any error goes to onHandleFailed.
        addToComposite(dataSource.updateFoodStatus(application.getGroupCode(), application.getAccountName(), isAccept ? 1 : 0)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object s) {
                        view.onApplicationHandled(application, isAccept);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onHandleFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void rejectApplication(GroupApplication application) {
        dataSource.deleteGroupApplication(application);
    }
}
