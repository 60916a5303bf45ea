/*
 * Ties BasePresenter to CategoryContract's view type and takes its UserRepository through the
 * injected constructor. It declares no methods of its own.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.CategoryContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class ReportPresenter extends BasePresenter<CategoryContract.CategoryView>
        implements CategoryContract.CategoryPresenter {
    @Inject public ReportPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
