/*
 * Declares the address list contract: its view type is named View2, and the presenter is typed to
 * it. The presenter sets the default address by a numeric id and deletes by a string id.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.core.event.AddressChangedEvent;

import java.util.List;

public interface ShippingAddressListContract {
    interface View2 extends MallBaseView {
        void showAddressLoading();

        void showListError(Throwable e);

        void showSelectedAddress(AddressChangedEvent event);

        void showAddressList(List<ShippingAddress> address);

        void showDeleteError(Throwable e);
    }

    interface Presenter extends MallPresenter<View2> {
        void setDefaultAddress(long id);

        /**
         * The id here is a String, while setDefaultAddress takes a long.
         */
        void deleteAddressById(String id);
    }
}
