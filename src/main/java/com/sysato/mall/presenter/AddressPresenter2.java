/*
 * Presents the shipping address list screen by forwarding mallApi results and bus events to a
 * ShippingAddressListContract.View2. attachView must run before any other call, because every
 * callback writes to the inherited view field and the bus subscription casts that view. Each
 * network request is wrapped in a DisposableObserver and handed to addToComposite. Success goes to
 * one view method and failure to a matching error method.
 */
package com.sysato.mall.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.bus.RxBus;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.ShippingAddressListContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.core.event.AddressChangedEvent;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

/**
 * Address list presenter. While a view is attached, it also listens for AddressChangedEvent on
 * the bus.
 */
public class AddressPresenter2 extends MallPresenterImpl<ShippingAddressListContract.View2>
        implements ShippingAddressListContract.Presenter {

    /**
     * Dagger builds this through AddressPresenterFactory2, which passes the three dependencies
     * straight to MallPresenterImpl.
     */
    @Inject
    public AddressPresenter2(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }

    /**
     * Relays each bus event unchanged to showSelectedAddress, once for every event received while
     * the subscription lives.
     */
    private void onAddressChanged(final AddressChangedEvent addressSelectedEvent) throws Exception {
        view.showSelectedAddress(addressSelectedEvent);
    }

    @Override
    public void attachView(ShippingAddressListContract.View2 view) {
        // The superclass call comes first so that this.view is already set when it is cast and
        // handed to RxBus below.
        super.attachView(view);
        // The attached view must implement LifecycleOwner or this cast throws ClassCastException;
        // the Disposable returned by subscribe is not added to the composite.
        RxBus.getInstance().toObservable((LifecycleOwner) this.view, AddressChangedEvent.class).subscribe(new Consumer<AddressChangedEvent>() {
            @Override
            public void accept(AddressChangedEvent s) throws Exception {
                onAddressChanged(s);
            }
        });
    }

    @Override
    public void deleteAddressById(String addressId) {
        // Sends addressId to getOrderStatus; each emitted string triggers showAddressLoading, and
        // any failure is passed to showDeleteError.
        addToComposite(mallApi.getOrderStatus(addressId).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        view.showAddressLoading();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showDeleteError(e);
                    }
                }));
    }

    @Override
    public void setDefaultAddress(long addressId) {
        Observable<List<ShippingAddress>> observable;
        // The endpoint is chosen by id: a positive id such as 12 calls getDefaultAddresses(12),
        // while 0 or any negative id loads the plain list with getAddresses(). Both results reach
        // the view through showAddressList.
        if (addressId > 0) {
            observable = mallApi.getDefaultAddresses(addressId);
        } else {
            observable = mallApi.getAddresses();
        }
        addToComposite(observable.compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<List<ShippingAddress>>() {
                    @Override
                    public void onNext(List<ShippingAddress> shippingAddresses) {
                        view.showAddressList(shippingAddresses);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showListError(e);
                    }
                }));
    }
}
