/*
 * Ties BasePresenter to CartContract's view type and takes a UserRepository through its injected
 * constructor, adding no methods of its own.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.CartContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class ContactPresenter extends BasePresenter<CartContract.CartView>
        implements CartContract.CartPresenter {
    @Inject public ContactPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
