/*
 * Manages user groups for the UserGroupContract view through dataSource. createGroup, joinGroup
 * and deleteGroup share one shape: a write call (removeMember, updateShoppingStatus or
 * deleteAccount) whose base response is unwrapped on io threads, then a fresh queryUserGroups
 * whose data is unwrapped and delivered on the main thread to a method-specific view callback.
 * startGroupPolling repeats queryUserGroups on a timer instead. Every subscription is passed to
 * addToComposite.
 */
package com.sysato.icebox.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.UserGroupContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.UserGroup;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserGroupPresenter extends FridgePresenterImpl<UserGroupContract.View>
        implements UserGroupContract.Presenter {

    @Inject
    public UserGroupPresenter(UserRepository core,
      IceboxRepository iceboxCore, RemoteControlManager netty) {
        super(core, iceboxCore, netty);
    }

    @Override
    public void createGroup(String groupName, String groupDesc) {
        // The write runs first. If it or its unwrap fails, the refresh query never starts and
        // onCreateError receives the error.
        addToComposite(dataSource.removeMember(groupName, groupDesc)
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(this::refreshAfterCreate) // 创建成功, 查询最新群组信息
                .compose(RxTransformers.unwrapDataTransformer()) // 得到最新的群组信息
                .observeOn(AndroidSchedulers.mainThread()) // 返回主线程, 准备更新视图
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<UserGroup>>() {
                    @Override
                    public void onNext(List<UserGroup> list) {
                        // Receives the group list re-read after the write, not the write's own
                        // response.
                        view.showCreatedGroups(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCreateError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void joinGroup(String inviteCode, String userDesc) {
        // Same shape as createGroup, with updateShoppingStatus as the write. The refreshed list
        // goes to showGroupList, and an error from either request goes to onLoadError.
        addToComposite(dataSource.updateShoppingStatus(inviteCode, userDesc)
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(this::refreshAfterUpdate) // 加群成功, 查询最新群组信息
                .compose(RxTransformers.unwrapDataTransformer()) // 得到最新的群组信息
                .observeOn(AndroidSchedulers.mainThread()) // 返回主线程, 准备更新视图
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<UserGroup>>() {
                    @Override
                    public void onNext(List<UserGroup> list) {
                        view.showGroupList(list);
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
    public void deleteGroup(String groupId) {
        // Same shape again, with deleteAccount as the write. The refreshed list goes to
        // onJoinSuccess, and any error goes to onJoinError.
        addToComposite(dataSource.deleteAccount(groupId)
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(this::refreshAfterDelete) // 删除成功, 查询最新群组信息
                .compose(RxTransformers.unwrapDataTransformer()) // 得到最新的群组信息
                .observeOn(AndroidSchedulers.mainThread()) // 返回主线程, 准备更新视图
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<UserGroup>>() {
                    @Override
                    public void onNext(List<UserGroup> list) {
                        view.onJoinSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onJoinError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Polls the group list every five minutes while the view's lifecycle is active.
     */
    @Deprecated
    public void startGroupPolling() {
        // The first tick fires immediately and later ticks fire every five minutes. The tick count
        // is passed to pollGroups and ignored there. An error reaching onError ends the chain, so
        // polling stops until this method is called again.
        addToComposite(Observable.interval(0L, 5L, TimeUnit.MINUTES)
                .observeOn(Schedulers.io())
                .flatMap(this::pollGroups)
                .compose(RxTransformers.bindLifecycle((LifecycleOwner) view))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<UserGroup>>() {
                    @Override
                    public void onNext(List<UserGroup> list) {
                        // A result is dropped when no view is attached at delivery time, instead
                        // of raising a NullPointerException.
                        if (view != null) {
                            view.showGroups(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }


   /**
    * The try covers only exceptions thrown while building the query. Such an exception yields an
    * empty source, so that tick emits nothing and polling continues. Errors the query emits later
    * still reach onError.
    */
   private ObservableSource<List<UserGroup>> pollGroups(Long i) throws Exception {
        try {
            return dataSource.queryUserGroups()
                    .compose(RxTransformers.unwrapDataTransformer());
        } catch (Exception e) {
            return Observable.empty();
        }
    }

    /**
     * Ignores the write's response and returns a new queryUserGroups call. refreshAfterDelete and
     * refreshAfterUpdate below do the same for the other two writes.
     */
    private ObservableSource<BaseResponse<List<UserGroup>>> refreshAfterCreate(Object response) throws Exception {
        return dataSource.queryUserGroups();
    }

    private ObservableSource<BaseResponse<List<UserGroup>>> refreshAfterDelete(Object response) throws Exception {
        return dataSource.queryUserGroups();
    }

    private ObservableSource<BaseResponse<List<UserGroup>>> refreshAfterUpdate(Object response) throws Exception {
        return dataSource.queryUserGroups();
    }
}
