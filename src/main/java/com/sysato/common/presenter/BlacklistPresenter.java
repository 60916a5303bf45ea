/*
 * Ties BasePresenter to FeedbackContract's view type and receives its UserRepository through the
 * injected constructor. It declares no methods of its own.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.FeedbackContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class BlacklistPresenter extends BasePresenter<FeedbackContract.FeedbackView>
        implements FeedbackContract.FeedbackPresenter {
    @Inject public BlacklistPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
