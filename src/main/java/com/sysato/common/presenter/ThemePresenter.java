/*
 * Ties BasePresenter to ShopContract's view type and receives a UserRepository through its
 * injected constructor, adding no methods.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.ShopContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class ThemePresenter extends BasePresenter<ShopContract.ShopView>
        implements ShopContract.ShopPresenter {
    @Inject public ThemePresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
