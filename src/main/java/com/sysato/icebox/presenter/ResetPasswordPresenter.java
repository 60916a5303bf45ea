/*
 * Presenter for the change-password screen. It sends the old and new password through the
 * repository's changePassword call and, only on success, records the new password locally and
 * tells the view. Failures go to ErrorSubscriber with the password_reset_fail text.
 */
package com.sysato.icebox.presenter;

import com.peiqifresh.icebox.R;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.contract.PasswordContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.subscriber.ErrorSubscriber;

import javax.inject.Inject;

public class ResetPasswordPresenter extends FridgePresenterImpl<PasswordContract.View2> implements PasswordContract.Presenter {

    @Inject
    public ResetPasswordPresenter(UserRepository dataSource, IceboxRepository iceboxRepository, RemoteControlManager mRemoteControlManager) {
        super(dataSource, iceboxRepository, mRemoteControlManager);
    }

    @Override
    public void changePassword(String oldPwd, String newPwd) {
        // oldPwd and newPwd are sent as given; this presenter checks neither emptiness nor
        // equality.
        addToComposite(dataSource.changePassword(oldPwd, newPwd)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new ErrorSubscriber<Object>(view, App.getInstance().getString(R.string.password_reset_fail), true) {
                    @Override
                    public void onNext(Object o) {
                        // The stored password changes only after the server response unwraps
                        // without error, so a failed request leaves the local value as it was.
                        dataManager.setPassword(newPwd);
                        view.onPasswordChanged();
                    }
                }));
    }
}
