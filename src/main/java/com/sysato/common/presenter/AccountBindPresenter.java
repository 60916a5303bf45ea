/*
 * Sends a password change through the repository and reports the outcome to a SettingsView. A
 * successful response clears the input. Every other outcome goes to showChangePasswordError,
 * carrying either the server's error text or a fixed network message.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.SettingsContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.util.RxTransformers;

import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

public class AccountBindPresenter extends BasePresenter<SettingsContract.SettingsView>
        implements SettingsContract.SettingsPresenter {
    @Inject public AccountBindPresenter(UserRepository userRepository) {
        super(userRepository);
    }

    @Override
    public void submitForm(String oldPassword, String newPassword) {
        // The returned disposable is handed to addToComposite, and dataManager comes from
        // BasePresenter. Each submitForm call starts its own request.
        addToComposite(dataManager.changePassword(oldPassword, newPassword)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response<String> response) {
                        // isSuccessful accepts any HTTP code from 200 to 299, so a 204 also clears
                        // the input.
                        if (response.isSuccessful()) {
                            view.clearInput();
                        } else {
                            // Reading the error body can throw IOException. In that case the
                            // fixed network message that onError shows is shown.
                            try {
                                view.showChangePasswordError(response.errorBody().string());
                            } catch (IOException e) {
                                view.showChangePasswordError("网络连接失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors raised in the stream arrive here rather than as an HTTP failure
                        // code, and they show the same fixed text as an unreadable error body.
                        view.showChangePasswordError("网络连接失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
