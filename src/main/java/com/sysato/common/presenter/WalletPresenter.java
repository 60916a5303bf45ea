/*
 * Ties BasePresenter to SearchContract's view type and takes its UserRepository through the
 * injected constructor. It declares no methods of its own.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.SearchContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter<SearchContract.SearchView>
        implements SearchContract.SearchPresenter {
    @Inject public WalletPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
