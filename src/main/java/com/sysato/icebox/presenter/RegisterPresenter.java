/*
 * Presenter for the registration screen. It checks the form fields in a fixed order, stops at the
 * first problem with a localized message, and otherwise sends one request through the repository's
 * resetPassword call. The result reaches the view through onRegisterStarted, then either
 * onRegisterSuccess or ErrorSubscriber's error handling with the register_fail text.
 */
package com.sysato.icebox.presenter;

import android.text.TextUtils;

import com.peiqifresh.icebox.R;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.contract.RegisterContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.subscriber.ErrorSubscriber;

import javax.inject.Inject;

public class RegisterPresenter extends FridgePresenterImpl<RegisterContract.View2> implements RegisterContract.Presenter {

    @Inject
    public RegisterPresenter(UserRepository dataSource, IceboxRepository iceboxRepository, RemoteControlManager mRemoteControlManager) {
        super(dataSource, iceboxRepository, mRemoteControlManager);
    }

    @Override
    public void register(String mobile, String newPassword, String authCode, String password, String rePassword, String invite) {
        // The order of the checks decides which message the user sees: with both mobile and
        // authCode empty, only telephone_null_tint is shown.
        if (TextUtils.isEmpty(mobile)) {
            view.showMessage(App.getInstance().getString(R.string.telephone_null_tint));
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            view.showMessage(App.getInstance().getString(R.string.authcode_null_tint));
            return;
        }
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword)) {
            view.showMessage(App.getInstance().getString(R.string.account_password_null_tint));
            return;
        }
        // password cannot be null here, because the empty check above already returned, so equals
        // cannot throw. For example, "abc" and "abd" show password_not_same and send nothing.
        if (!password.equals(rePassword)) {
            view.showMessage(App.getInstance().getString(R.string.password_not_same));
            return;
        }
        // Called only after every check passes, so the view is never told a registration started
        // for an invalid form.
        view.onRegisterStarted();
        // Sends mobile, newPassword, password and invite. authCode and rePassword are only checked
        // above and are not passed on. The subscription goes into the composite so it can be
        // disposed together with the presenter.
        addToComposite(dataSource.resetPassword(mobile, newPassword, password, invite)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new ErrorSubscriber<Object>(view, App.getInstance().getString(R.string.register_fail)) {
                    @Override
                    public void onNext(Object o) {
                        view.onRegisterSuccess();
                    }
                }));
    }
}
