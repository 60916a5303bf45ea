/*
 * Ties BasePresenter to WalletContract's view type and receives its UserRepository through the
 * injected constructor. It declares no methods of its own.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.WalletContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class ReminderPresenter extends BasePresenter<WalletContract.WalletView>
        implements WalletContract.WalletPresenter {
    @Inject public ReminderPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
