/*
 * Sends shipping-address requests through mallApi and reports the outcome to the view. Saving and
 * updating share one callback pair, showSaveSuccess and showSaveError. The call made by
 * deleteAddress reports through showUpdateSuccess and showUpdateError instead. Each subscription
 * goes to addToComposite, and view, mallApi and addToComposite all come from MallPresenterImpl.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.ShippingAddressContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.ShippingAddress;

import javax.inject.Inject;

public class ShippingAddressPresenter extends MallPresenterImpl<ShippingAddressContract.View> implements ShippingAddressContract.Presenter {
    @Inject
    public ShippingAddressPresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }

    @Override
    public void saveAddress(ShippingAddress address) {
        // The returned observer is the disposable that addToComposite receives, so the request
        // stays tied to the presenter's composite.
        addToComposite(mallApi.saveAddress(address)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onNext(String t) {
                        // The String the service returns is ignored; any emitted value counts as
                        // success.
                        view.showSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the whole Throwable, so the view chooses what message to show.
                        view.showSaveError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void updateAddress(ShippingAddress address) {
        // Same flow as saveAddress, so the view cannot tell from these callbacks whether a save or
        // an update succeeded.
        addToComposite(mallApi.updateAddress(address)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onNext(String t) {
                        view.showSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSaveError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void deleteAddress(String id) {
        // Passes the id to mallApi.checkPayStatus and routes the result to the update callbacks
        // rather than the save ones.
        addToComposite(mallApi.checkPayStatus(id)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onNext(String t) {
                        // The emitted String is discarded; showUpdateSuccess takes no arguments.
                        view.showUpdateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw Throwable goes to the view unchanged.
                        view.showUpdateError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
