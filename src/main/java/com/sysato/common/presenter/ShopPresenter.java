/*
 * Ties BasePresenter to ShareContract's view type and receives a UserRepository through its
 * injected constructor, adding no methods.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.ShareContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class ShopPresenter extends BasePresenter<ShareContract.ShareView>
        implements ShareContract.SharePresenter {
    @Inject public ShopPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
