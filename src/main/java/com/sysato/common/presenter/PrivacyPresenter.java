/*
 * Ties BasePresenter to CouponContract's view type and takes its UserRepository through the
 * injected constructor. It declares no methods of its own.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.CouponContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class PrivacyPresenter extends BasePresenter<CouponContract.CouponView>
        implements CouponContract.CouponPresenter {
    @Inject public PrivacyPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
