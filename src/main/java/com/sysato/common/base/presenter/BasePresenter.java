/*
 * Presenter base that keeps the attached view between attachView and detachView and passes every
 * stored user setting straight through to the UserRepository. While a view is attached,
 * ValueHolder events from RxBus are forwarded to the view's onStatusChanged. The network calls for
 * login and auth info store their result through saveAuthInfo. Every subscription goes into one
 * lazily built composite, so detachView cancels event handling and pending requests together.
 */
package com.sysato.common.base.presenter;

import com.sysato.common.base.view.BaseView;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserAuthParams;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.event.ValueHolder;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.RxTransformers;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * [Presenter]通用操作
 */
public class BasePresenter<T extends BaseView> implements Presenter<T> {

    protected T view;
    protected UserRepository dataManager;
    private CompositeDisposable disposables;

    public BasePresenter(UserRepository userRepository) {
        // The repository is the only store: each getter and setter below forwards to it without
        // caching.
        this.dataManager = userRepository;
    }

    private void handleEvent(ValueHolder event) throws Exception {
        // view is non-null only between attachView and detachView. detachView clears this
        // subscription, so later events do not reach a null view.
        view.onStatusChanged(event.getValue());
    }

    @Override
    public void detachView() {
        // The view is dropped before clearing. clear leaves the composite usable, so a later
        // attachView can add new subscriptions to it.
        this.view = null;
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void setSkinIndex(int skinIndex) {
        dataManager.setSkinIndex(skinIndex);
    }

    @Override
    public void attachView(T baseView) {
        this.view = baseView;
        // Each call adds one more subscription, so calling it twice without detachView in between
        // delivers every event to the view twice.
        addToComposite(RxBus.getInstance().toObservable(ValueHolder.class)
                .subscribe(this::handleEvent));
    }

    @Override
    public void saveAuthInfo(UserAuthInfo userAuthInfo) {
        dataManager.saveUserAuthInfo(userAuthInfo);
    }

    @Override
    public void login(UserAuthParams userAuthParams) {
        // The login result passes through the two RxTransformers, and each emitted UserAuthInfo is
        // stored via saveAuthInfo. Errors and completion report nothing to the view. Adding the
        // subscription to the composite lets detachView cancel a pending login.
        addToComposite(dataManager.appLogin(userAuthParams)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.plainHttpResponseTransformer())
                .subscribeWith(new DisposableObserver<UserAuthInfo>() {
                    @Override
                    public void onNext(UserAuthInfo userAuthInfo) {
                        saveAuthInfo(userAuthInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        dataManager.saveUserInfo(userInfo);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        addToComposite(disposable);
    }

    @Override
    public void setLoginToken(String loginToken) {
        dataManager.setLoginToken(loginToken);
    }

    @Override
    public void setLoginStatus(boolean loginStatus) {
        dataManager.setLoginStatus(loginStatus);
    }

    @Override
    public void saveRealAuthInfo(UserAuthInfo realInfo) {
        dataManager.saveRealAuthInfo(realInfo);
    }

    @Override
    public void setAccount(String account) {
        dataManager.setAccount(account);
    }

    @Override
    public void setLoginMerchant(boolean loginMerchant) {
        dataManager.setLoginMerchant(loginMerchant);
    }

    @Override
    public boolean isLoggedIn() {
        return dataManager.isLoggedIn();
    }

    @Override
    public String getAccount() {
        return dataManager.getAccount();
    }

    @Override
    public void setPassword(String password) {
        dataManager.setPassword(password);
    }

    @Override
    public void setRefuseNotifyAccess(boolean refuseNotifyAccess) {
        dataManager.setRefuseNotifyAccess(refuseNotifyAccess);
    }

    @Override
    public String getPassword() {
        return dataManager.getPassword();
    }

    @Override
    public UserInfo getUserInfo() {
        return dataManager.getSavedUserInfo();
    }

    @Override
    public void clearUserInfo() {
        dataManager.clearUserInfo();
    }

    @Override
    public boolean isFirstRun() {
        return dataManager.isFirstRun();
    }

    @Override
    public int getSkinIndex() {
        return dataManager.getSkinIndex();
    }

    @Override
    public UserAuthInfo getAuthInfo() {
        return dataManager.getUserAuthInfo();
    }

    @Override
    public void clearUserAuthInfo() {
        dataManager.clearUserAuthInfo();
    }

    @Override
    public void loadAuthInfo() {
        // Like login, but fetches from getDebugToken and skips the response transformer. The
        // result is stored the same way, and errors are dropped.
        addToComposite(dataManager.getDebugToken()
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<UserAuthInfo>() {
                    @Override
                    public void onNext(UserAuthInfo userAuthInfo) {
                        saveAuthInfo(userAuthInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public boolean isLoginMerchant() {
        return dataManager.isLoginMerchant();
    }

    @Override
    public UserAuthInfo getRealAuthInfo() {
        return dataManager.getRealAuthInfo();
    }

    @Override
    public void clearRealAuthInfo() {
        dataManager.clearRealAuthInfo();
    }

    @Override
    public boolean isRefuseNotifyAccess() {
        return dataManager.isRefuseNotifyAccess();
    }

    @Override
    public void resetUserData() {
        // Same repository call as clearUserAuthInfo.
        dataManager.clearUserAuthInfo();
    }
    protected boolean checkNetworkAndLogin() {
        // Short-circuits: isLoggedIn is not read when no network is available.
        return AppUtils.isNetworkAvailable() && isLoggedIn();
    }

    public CompositeDisposable getDisposables() {
        // Returns null until the first addToComposite call creates the composite.
        return disposables;
    }

    protected void addToComposite(Disposable disposable) {
        // Created on first use. Login, loadAuthInfo, attachView and addDisposable all add their
        // subscriptions through here.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
