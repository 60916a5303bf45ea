/*
 * Ties BasePresenter to AddressContract's view type and takes its UserRepository through the
 * injected constructor. It declares no methods of its own.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.AddressContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<AddressContract.AddressView>
        implements AddressContract.AddressPresenter {
    @Inject public SettingsPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
