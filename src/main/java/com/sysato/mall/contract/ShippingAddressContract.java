/*
 * Declares the address edit contract: the presenter deletes an address by id and updates or saves
 * a ShippingAddress. The view gets success and error callbacks for update and for save.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.ShippingAddress;

public interface ShippingAddressContract {
    interface View extends MallBaseView {
        void showUpdateSuccess();

        void showSaveSuccess();

        void showSaveError(Throwable e);

        void showUpdateError(Throwable e);
    }

    interface Presenter extends MallPresenter<View> {
        void deleteAddress(String id);

        void updateAddress(ShippingAddress address);

        void saveAddress(ShippingAddress address);
    }
}
