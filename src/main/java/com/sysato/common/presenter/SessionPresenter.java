/*
 * Passes LoginPresenter calls straight to the repository's test environment host setting.
 * loadProfile stores the given value, getPhoneNumber reads it back and requestCode clears it, with
 * no request sent and no view update.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.LoginContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class SessionPresenter extends BasePresenter<LoginContract.LoginView>
        implements LoginContract.LoginPresenter {
    @Inject public SessionPresenter(UserRepository userRepository) {
        super(userRepository);
    }

    @Override
    public void loadProfile(String phoneNumber) {
        dataManager.setTestEnvHost(phoneNumber);
    }

    @Override
    public String getPhoneNumber() {
        return dataManager.getTestEnvHost();
    }

    @Override
    public void requestCode() {
        dataManager.clearTestEnvHost();
    }
}
