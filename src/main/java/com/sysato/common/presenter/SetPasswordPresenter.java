/*
 * Sends an initial password through initPassword and reports to a RegisterView. A 2xx response
 * calls showSetPasswordSuccess. A failed response or a thrown error goes to showSetPasswordError
 * with a message from AppUtils.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.RegisterContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.RxTransformers;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

public class SetPasswordPresenter extends BasePresenter<RegisterContract.RegisterView>
        implements RegisterContract.RegisterPresenter {
    @Inject public SetPasswordPresenter(UserRepository userRepository) {
        super(userRepository);
    }

    @Override
    public void loadItems(String password) {
        // Each loadItems call starts its own request, and earlier ones are not cancelled here.
        addToComposite(dataManager.initPassword(password)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response<String> response) {
                        // isSuccessful accepts any code from 200 to 299, so a 204 with no body
                        // still counts as success.
                        if (response.isSuccessful()) {
                            view.showSetPasswordSuccess();
                        } else {
                            view.showSetPasswordError(AppUtils.getResponseErrorMessage(response, "设置密码失败，请重试！"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors raised in the stream arrive here rather than as HTTP failure
                        // codes. Both paths pass the same fixed text to AppUtils as the second
                        // argument.
                        view.showSetPasswordError(AppUtils.getErrorMessage(t, "设置密码失败，请重试！"));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
