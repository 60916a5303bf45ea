/*
 * Binds an invitation code and reads back the bound one, reporting both to an OrderView.
 * loadOrders sends the code, then shows success or an AppUtils message built from the failed
 * response or the thrown error. refreshOrders fetches the bound code through an extra transformer
 * that yields a plain String and passes it to showError. A failure there is logged and shown
 * through showEmpty.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.OrderContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

public class InviteCodePresenter extends BasePresenter<OrderContract.OrderView>
        implements OrderContract.OrderPresenter {
    @Inject public InviteCodePresenter(UserRepository userRepository) {
        super(userRepository);
    }

    @Override
    public void loadOrders(String inviteCode) {
        addToComposite(dataManager.bindInvitationCode(inviteCode)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response<String> response) {
                        if (response.isSuccessful()) {
                            view.showBindSuccess();
                        } else {
                            // Both failure paths pass the same fixed text to AppUtils as its
                            // second argument.
                            view.showBindError(AppUtils.getResponseErrorMessage(response, "绑定邀请码失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showBindError(AppUtils.getErrorMessage(t, "绑定邀请码失败"));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void refreshOrders() {
        addToComposite(dataManager.getBoundInvitationCode()
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.<String>plainHttpResponseTransformer())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String code) {
                        handleResponse(code);
                    }

                    private void handleResponse(String code) {
                        view.showError(code);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The whole throwable is logged before the view is updated, while the view
                        // gets only the AppUtils message.
                        Logger.log("获取绑定邀请码失败：" + t);
                        view.showEmpty(AppUtils.getErrorMessage(t, "获取绑定邀请码失败"));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
