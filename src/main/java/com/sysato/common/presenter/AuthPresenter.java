/*
 * Sends login parameters through bpLogin and hands the outcome to an AuthView. A 200 response
 * passes its body to showAuthResult, and every other path passes a message to
 * showAuthErrorMessage.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.AuthContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserAuthParams;
import com.sysato.common.util.RxTransformers;

import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

public class AuthPresenter extends BasePresenter<AuthContract.AuthView>
        implements AuthContract.AuthPresenter {
    @Inject public AuthPresenter(UserRepository userRepository) {
        super(userRepository);
    }

    @Override
    public void authenticate(UserAuthParams authParams) {
        // One request is subscribed per authenticate call, and its disposable goes to
        // addToComposite from BasePresenter.
        addToComposite(dataManager.bpLogin(authParams)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<UserAuthInfo>>() {
            @Override
            public void onNext(Response<UserAuthInfo> response) {
                handleResponse(response);
            }

            private void handleResponse(Response<UserAuthInfo> response) {
                // Only exactly 200 counts as success here, unlike isSuccessful, so any other code,
                // including other 2xx codes, takes the else branch.
                if (response.code() == 200) {
                    view.showAuthResult(response.body());
                } else {
                    // If reading the error body throws IOException, the view receives that
                    // exception's message, as onError does.
                    try {
                        view.showAuthErrorMessage(response.errorBody().string());
                    } catch (IOException e) {
                        view.showAuthErrorMessage(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // getMessage returns null for exceptions built without a message, and the view
                // receives that value as it is.
                view.showAuthErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
