/*
 * Runs shopping-cart requests against MallService for a ShopCartContract.View2: confirming an
 * order, checking cart items, fetching a total for chosen basket ids, deleting items, clearing the
 * cart and confirming payment. Each public method sends one request. onNext passes the result to a
 * view method, onError passes the Throwable or a message to another, and the Disposable is
 * registered with addToComposite. The delete and clear paths treat only an exact 200 status as
 * success. After any HTTP response they also post a ShopingCartItemChangeEvent on RxBus that
 * describes where the view sits.
 */
package com.sysato.mall.presenter;

import android.support.v4.app.Fragment;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.ShopCartContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.core.bean.ShopCartItemResponse;
import com.sysato.mall.core.bean.ShopCartParams;
import com.sysato.mall.core.bean.ShopCartTotalResponse;
import com.sysato.mall.core.bean.TotalPayParams;
import com.sysato.mall.core.event.ShopingCartItemChangeEvent;
import com.sysato.mall.ui.activity.ShoppingCartActivity;
import com.sysato.mall.ui.fragment.PhoneShoppingCartFragment;
import com.sysato.mall.util.AppUtils;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

/**
 * The view type is View2, and the instanceof checks below test that same view object against
 * fragment and activity classes.
 */
public class ShoppingCartPresenter extends MallPresenterImpl<ShopCartContract.View2>
        implements ShopCartContract.Presenter {
    @Inject
    public ShoppingCartPresenter(UserRepository apiFacade, MallService mallApi,
                                 RemoteControlManager remoteManager) {
        super(apiFacade, mallApi, remoteManager);
    }

    @Override
    public void confirmCart(OrderConfirmParams params) {
        // params go to confirmOrder unchanged, and the confirm response reaches the view as is.
        Disposable subscription = mallApi.confirmOrder(params)
                .compose(RxTransformers.<OrderConfirmResponse>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<OrderConfirmResponse>() {
                    @Override
                    public void onNext(OrderConfirmResponse response) {
                        view.showConfirmResult(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Confirm failures are reported through showTotalError.
                        view.showTotalError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addToComposite(subscription);
    }

    @Override
    public void updateCartItems(List<ShopCartParams> catItems) {
        // Sends the given items to checkCart and shows the returned per-item list; failures go to
        // showCartError.
        Disposable subscription = mallApi.checkCart(catItems)
                .compose(RxTransformers.<List<ShopCartItemResponse>>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<List<ShopCartItemResponse>>() {
                    @Override
                    public void onNext(List<ShopCartItemResponse> shopCartItemResponses) {
                        view.showCartItems(shopCartItemResponses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showCartError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addToComposite(subscription);
    }

    @Override
    public void removeCartItems(List<Long> basketIds) {
        // The request body is built here from the basket ids as given and the shop id that
        // mallApi.getShopId() returns at call time, so the total is asked for that shop.
        TotalPayParams params = new TotalPayParams();
        params.setBasketIds(basketIds);
        params.setShopId(mallApi.getShopId());
        // The ShopCartTotalResponse goes to showCartTotal, and failures go to showRemoveError.
        Disposable subscription = mallApi.getCartTotal(params)
                .compose(RxTransformers.<ShopCartTotalResponse>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ShopCartTotalResponse>() {
                    @Override
                    public void onNext(ShopCartTotalResponse shopCartTotalResponse) {
                        view.showCartTotal(shopCartTotalResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRemoveError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addToComposite(subscription);
    }


    @Override
    public void selectCartItems(List<Long> selectedIds) {
        // Deletes the given cart items through deleteCartItems. selectedIds is also captured for
        // the success callback, so it must not be reassigned.
        Disposable subscription = mallApi.deleteCartItems(selectedIds)
                .compose(RxTransformers.<Response<String>>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    // onNext runs for every HTTP status because the Response wrapper is kept, so
                    // the change event below is posted for both 200 and non-200 codes.
                    @Override
                    public void onNext(Response<String> value) {
                        // Logs the status code before branching, whatever that code is.
                        Logger.log("1321"," shopCartDeleteItem response = "+ value.code());
                        // Only exactly 200 counts: a 204, for example, skips showSelectedIds,
                        // though the change event is still posted.
                        if (200 == value.code()){
                            view.showSelectedIds(selectedIds);
                        }
                        // tell the cart screens whether the change came from the phone cart fragment or the cart activity
                        RxBus.getInstance().post(new ShopingCartItemChangeEvent(view instanceof PhoneShoppingCartFragment|| (view instanceof Fragment && ((Fragment)view).getParentFragment() instanceof PhoneShoppingCartFragment),view instanceof ShoppingCartActivity||(view instanceof Fragment && ((Fragment)view).getActivity() instanceof ShoppingCartActivity)? true:false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error skips the change event, so no ShopingCartItemChangeEvent
                        // is posted for a failed delete.
                        view.showSelectError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addToComposite(subscription);
    }

    @Override
    public void loadCart() {
        // Clears the whole cart through clearCart.
        Disposable subscription = mallApi.clearCart()
                .compose(RxTransformers.<Response<String>>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        Logger.log("1321"," shopCartDeleteAll response = "+ response.code());
                        // Exactly 200 shows the empty cart; any other code leaves the view
                        // unchanged apart from the event below.
                        if (200 == response.code()){
                            view.showEmptyCart();
                        }
                        // Same flags as in selectCartItems. A Fragment nested in a
                        // PhoneShoppingCartFragment inside some other activity posts (true,
                        // false), and a ShoppingCartActivity view posts (false, true).
                        RxBus.getInstance().post(new ShopingCartItemChangeEvent(view instanceof PhoneShoppingCartFragment|| (view instanceof Fragment && ((Fragment)view).getParentFragment() instanceof PhoneShoppingCartFragment),view instanceof ShoppingCartActivity||(view instanceof Fragment && ((Fragment)view).getActivity() instanceof ShoppingCartActivity)? true:false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures to clear the cart use showCheckoutError.
                        view.showCheckoutError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addToComposite(subscription);
    }

    @Override
    public void checkoutCart() {
        // Calls confirmPayment; a successful response body is never read.
        Disposable subscription = mallApi.confirmPayment()
                .compose(RxTransformers.<Response<String>>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> result) {
                        // A 200 only calls dismissCartLoading, and there is no separate success
                        // callback.
                        if (200 == result.code()){
                            view.dismissCartLoading();
                        }else {
                            try {
                                // The raw error body text is shown as the tip. string() reads the
                                // whole body, so it can be read only once.
                                view.showCartTip(result.errorBody().string());
                            } catch (IOException e) {
                                // If the error body cannot be read, the view still gets a fixed
                                // tip and the stack trace is printed.
                                view.showCartTip("unKnown");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures without an HTTP response are turned into text by the AppUtils
                        // from com.sysato.mall.util.
                        view.showCartTip(AppUtils.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addToComposite(subscription);
    }
}
