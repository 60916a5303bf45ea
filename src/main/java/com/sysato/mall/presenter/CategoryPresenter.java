/*
 * Mall presenter for the category screen, implementing CategoryContract.Presenter with only the
 * behavior inherited from MallPresenterImpl.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.CategoryContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

public class CategoryPresenter extends MallPresenterImpl<CategoryContract.View> implements CategoryContract.Presenter {
    /**
     * Dagger calls this through CategoryPresenterFactory; the three services go straight to
     * MallPresenterImpl.
     */
    @Inject
    public CategoryPresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }
}
