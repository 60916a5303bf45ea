/*
 * Ties BasePresenter to TimeSlotContract's view type and receives a UserRepository through its
 * injected constructor. It declares no methods of its own.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.TimeSlotContract;
import com.sysato.common.core.UserRepository;

import javax.inject.Inject;

public class NotificationPresenter extends BasePresenter<TimeSlotContract.TimeSlotView>
        implements TimeSlotContract.TimeSlotPresenter {
    @Inject public NotificationPresenter(UserRepository userRepository) {
        super(userRepository);
    }
}
