/*
 * Drives the login screen. submit checks the inputs, logs in through the data source and, on
 * success, stores the token, credentials and user info, refreshes the saved user groups, tells the
 * view, and fetches the avatar image into the cache. Attaching a view also subscribes to
 * EmptyHolder bus events, each of which makes the view show its empty state. The login and group
 * streams are added to the composite, and each nested stream starts only from inside the login
 * success callback.
 */
package com.sysato.icebox.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;
import android.util.Log;

import com.peiqifresh.icebox.R;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.bus.RxBus;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.LogUtils;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.LoginData;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.icebox.subscriber.ErrorSubscriber;
import com.sysato.icebox.contract.GroupContract;
import com.sysato.icebox.util.CollectionUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class LoginPresenter extends FridgePresenterImpl<GroupContract.View2> implements GroupContract.Presenter {

    @Inject
    public LoginPresenter(UserRepository userRepository,
                          IceboxRepository iceboxRepository,
                          RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxRepository, remoteControlManager);
    }

    @Override
    public void attachView(GroupContract.View2 view) {
        super.attachView(view);

        // bindEvents casts the view to LifecycleOwner to tie the subscription to its lifecycle, so
        // the view must implement it.
        bindEvents();
    }

    private void bindEvents() {
        RxBus.getInstance().toObservable((LifecycleOwner) view, EmptyHolder.class)
                .subscribe(this::onLogoutEvent);
    }

    private void onLogoutEvent(EmptyHolder logout) throws Exception {
        view.showEmpty();
    }

    @Override
    public void submit(String account, String password, String deviceId) {

        // An empty account or password shows a hint and returns before the progress indicator or
        // any network call.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            view.showToast(App.getInstance().getString(R.string.account_password_null_tint));
            return;
        }

        view.showProgress();
        addToComposite(dataSource.login(account, password, deviceId).compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapDataTransformer())
                .subscribeWith(new ErrorSubscriber<LoginData>(view,
                        App.getInstance().getString(R.string.login_fail), true) {

                    @Override
                    public void onNext(LoginData value) {
                        onLoginData(value);
                    }

                    public void onLoginData(LoginData loginData) {
                        if (loginData != null) {
                            UserInfo userInfo = loginData.getUserInfo();
                            if (userInfo != null) {

                                // The token, login flag, account, the password typed into submit
                                // and the user info are all stored before the view is told of the
                                // success.
                                dataManager.setLoginToken(loginData.getToken());

                                dataManager.setLoginStatus(true);
                                dataManager.setAccount(userInfo.getAccountName());
                                dataManager.setPassword(password);

                                dataManager.saveUserInfo(userInfo);

                                // The stored group entry for this account name is removed before
                                // the list is fetched again; it is not replaced if the query
                                // fails, since errors are ignored, or if it returns an empty list,
                                // since only a non-empty list is saved.
                                dataSource.removeUserGroupById(userInfo.getAccountName());
                                addToComposite(dataSource.queryUserGroups()
                                        .compose(RxTransformers.ioMainSingleTransformer())
                                        .compose(RxTransformers.unwrapDataTransformer())
                                        .subscribeWith(new DisposableObserver<List<UserGroup>>() {
                                            @Override
                                            public void onNext(List<UserGroup> value) {
                                                onUserGroups(value);
                                            }

                                            public void onUserGroups(List<UserGroup> groups) {
                                                if (CollectionUtils.isNotEmpty(groups)) {
                                                    dataSource.saveUserGroups(groups);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable t) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        }));

                                // Success is reported at once, without waiting for the group query
                                // or the avatar download to finish.
                                view.onLoginSuccess();

                                view.showMessage("登录成功，正在获取数据...");


                                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                                    // The avatar is fetched only when the user info has one, and
                                    // is written to the cache path derived from the account name.
                                    dataSource.downloadImage(userInfo.getAvatar(), AppUtils.getCacheFilePath(userInfo.getAccountName()))
                                            .compose(RxTransformers.ioMainSingleTransformer())
                                            .subscribe(new DisposableObserver<File>() {
                                                @Override
                                                public void onNext(File value) {
                                                    onAvatarFile(value);
                                                }

                                                public void onAvatarFile(File file) {
                                                    LogUtils.debug("头像文件下载成功" + file.getAbsolutePath());
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    LogUtils.error("头像文件下载失败" + Log.getStackTraceString(e));
                                                    // 下载失败时删除头像文件存储目录下的文件内容；
                                                    File file = new File(AppUtils.getCacheFilePath(userInfo.getAccountName()));
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }
                            }
                        }
                    }
                }));
    }
}
