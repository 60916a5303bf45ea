/*
 * Sends a password through mallApi.applyCoupon and turns the HTTP result into a view call:
 * showSecurityStart on success, or showSecurityTip with a message otherwise. The request is
 * composed with the shared single transformer and registered through addDisposable.
 */
package com.sysato.mall.presenter;

import java.io.IOException;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.AccountSecurityContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

import retrofit2.Response;

public class ConfirmPresenter extends MallPresenterImpl<AccountSecurityContract.View> implements AccountSecurityContract.Presenter {

    @Inject
    public ConfirmPresenter(UserRepository appDataManager,
                            MallService mallRepository,
                            RemoteControlManager socketClient) {
        super(appDataManager, mallRepository, socketClient);
    }

    /**
     * Any 2xx status counts as success, because isSuccessful covers 200 through 299. For example,
     * 204 calls showSecurityStart, while 401 passes the error body text to showSecurityTip.
     */
    @Override
    public void verifyPassword(String password) {
        addDisposable(mallApi.applyCoupon(password)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<String>>() {

                    @Override
                    public void onNext(Response<String> response) {
                        if (response.isSuccessful()) {
                            view.showSecurityStart();
                        }else {
                            try {
                                // string() reads and consumes the error body, so it can be read
                                // only once. If reading fails, the stack trace is printed and the
                                // fixed network error message is shown.
                                view.showSecurityTip(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                                view.showSecurityTip("网络连接错误");
                            }
                        }
                    }

                    // Nothing happens on completion; every view update comes from onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }

                    // Thrown errors show the fixed network error message. This is the same text
                    // used when the error body cannot be read, so the view gets one fallback text
                    // for both failure kinds.
                    @Override
                    public void onError(Throwable e) {
                        view.showSecurityTip("网络连接错误");
                    }
                }));
    }
}
