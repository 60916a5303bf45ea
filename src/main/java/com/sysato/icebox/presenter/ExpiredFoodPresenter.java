/*
 * Presenter for the expired-food screen that keeps no state of its own and hands each request
 * straight to the repository inherited from FridgePresenterImpl.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.contract.ExpiredFoodContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.dao.ExpiredFood;

import javax.inject.Inject;

public class ExpiredFoodPresenter extends FridgePresenterImpl<ExpiredFoodContract.View> implements ExpiredFoodContract.Presenter {

    @Inject
    public ExpiredFoodPresenter(UserRepository userRepository, IceboxRepository iceboxCoreRepository, RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxCoreRepository, remoteControlManager);
    }

    /**
     * Marks the food through the repository's update call, not a delete, and reports no result or
     * error back to the view.
     */
    @Override
    public void removeExpiredFood(ExpiredFood expiredFood) {
        dataSource.updateExpiredFood(expiredFood);
    }
}
