/*
 * Ties BasePresenter to ProductContract's view type and gets its UserRepository from the injected
 * constructor. No methods are declared here.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.ProductContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class CachePresenter extends BasePresenter<ProductContract.ProductView>
        implements ProductContract.ProductPresenter {
    @Inject public CachePresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
