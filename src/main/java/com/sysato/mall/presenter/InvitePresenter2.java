/*
 * Runs the invitation screen through four calls on the base presenter's dataManager: claiming the
 * invitation reward, binding an invitation code, loading a page of invitees and loading the user's
 * info. Each call subscribes once, sends its result or its failure to an InviteContract view
 * method, and registers the Disposable with addToComposite. Failure text is built by AppUtils with
 * a fixed fallback message for each action, so every error callback gives the view a String, never
 * a Throwable.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.InviteeList;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.InviteContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

/**
 * Invitation screen logic. Every call goes through apiFacade, the UserRepository, not mallApi.
 * AppUtils here is the one from com.sysato.common.util, whose helpers take a fixed per-action
 * message as second argument.
 */
public class InvitePresenter2 extends MallPresenterImpl<InviteContract.View> implements
        InviteContract.Presenter {


    /**
     * The constructor only forwards its dependencies; dataManager and view come from
     * MallPresenterImpl.
     */
    @Inject
    public InvitePresenter2(UserRepository apiFacade, MallService mallApi,
                           RemoteControlManager remoteManager) {
        super(apiFacade, mallApi, remoteManager);
    }

    @Override
    public void refreshInvitees() {
        // Claims the invitation reward. The response body is never read; only the HTTP status
        // chooses the branch.
        Disposable subscription = dataManager.receiveInvitationReward()
                .compose(RxTransformers
                        .<Response<String>>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        // isSuccessful() accepts any 2xx code, so a 204 with an empty body counts
                        // as success here, unlike the exact-200 checks in ShoppingCartPresenter.
                        if (stringResponse.isSuccessful()) {
                            view.showInviteEmpty();
                        } else {
                            // A non-2xx response and a thrown error both end in showShareLink with
                            // the same fallback text, so the view cannot tell the two kinds of
                            // failure apart.
                            String msg = AppUtils.getResponseErrorMessage(stringResponse,
                                    "领取奖励失败");
                            view.showShareLink(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showShareLink(AppUtils.getErrorMessage(e, "领取奖励失败"));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        addToComposite(subscription);
    }

    @Override
    public void searchInvitee(String inviteCode) {
        // inviteCode is sent as given, with no trimming or empty check, so an empty code still
        // produces a request.
        Disposable subscription = dataManager.bindInvitationCode(inviteCode)
                .compose(RxTransformers
                        .<Response<String>>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // Success calls showInviteStart; both kinds of failure go to
                        // showInviteError with the bind fallback text.
                        if (response.isSuccessful()) {
                            view.showInviteStart();
                        } else {
                            String msg = AppUtils.getResponseErrorMessage(response,
                                    "绑定邀请码失败");
                            view.showInviteError(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions get the same fallback text as a non-2xx response.
                        String msg = AppUtils.getErrorMessage(e, "绑定邀请码失败");
                        view.showInviteError(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        addToComposite(subscription);

    }

    @Override
    public void loadInvitees(int page, int size) {
        // The first compose keeps the Response wrapper; plainHttpResponseTransformer then turns
        // the stream into bare InviteeList values, which is why the observer's type differs from
        // the request's.
        Disposable subscription = dataManager.getInvitees(page, size)
                .compose(RxTransformers
                        .<Response<InviteeList>>ioMainSingleTransformer())
                .compose(RxTransformers.plainHttpResponseTransformer())
                .subscribeWith(new DisposableObserver<InviteeList>() {
                    @Override
                    public void onNext(InviteeList value) {
                        // page and size pass straight through, and each page is shown as returned,
                        // with no merging of earlier pages here.
                        view.showInvitees(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Invitee load failures reach showShareText as message text.
                        String msg = AppUtils.getErrorMessage(e, "获取邀请用户失败");
                        view.showShareText(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        addToComposite(subscription);
    }

    @Override
    public void loadUserInfo() {
        // Loads the current user's info; no parameters are needed.
        Disposable subscription = dataManager.getUserInfo()
                .compose(RxTransformers
                        .<MallUserInfo>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<MallUserInfo>() {

                    @Override
                    public void onNext(MallUserInfo info) {
                        // A null info is dropped with nothing shown: neither showUserInfo nor any
                        // error callback runs.
                        if (info != null) {
                            view.showUserInfo(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors become text passed to showInviteTip.
                        String msg = AppUtils.getErrorMessage(e, "获取用户信息失败");
                        view.showInviteTip(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        addToComposite(subscription);

    }
}
