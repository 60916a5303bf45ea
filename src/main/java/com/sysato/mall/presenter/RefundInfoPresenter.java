/*
 * Loads refund details and submits a refund for a given refund id, reporting both outcomes to an
 * OrderRefundInfoContract.View. Both calls go through mallApi and are registered with
 * addToComposite. The view must be attached first because every callback uses it.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.OrderRefundInfoContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.OrderRefundInfoResponse;

import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

public class RefundInfoPresenter extends MallPresenterImpl<OrderRefundInfoContract.View>
        implements OrderRefundInfoContract.Presenter {

    @Inject
    public RefundInfoPresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }

    @Override
    public void loadRefundInfo(String refundId) {
        // Fetches details for refundId and hands the whole response to showRefundInfoDetail, or
        // the error to showRefundError.
        addToComposite(mallApi.getRefundInfo(refundId).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<OrderRefundInfoResponse>() {
                    @Override
                    public void onNext(OrderRefundInfoResponse response) {
                        view.showRefundInfoDetail(response);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRefundError(e);
                    }
                }));
    }

    @Override
    public void submitRefund(String refundId) {
        // Submission goes through mallApi.followShop with the refund id, and its raw Response is
        // inspected here rather than turned into an error by the stream.
        addToComposite(mallApi.followShop(refundId).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // Only status 200 starts the refund. Other codes wrap the error body text,
                        // or an empty string when there is no body, in a Throwable, so the view
                        // sees the same callback type as for a network failure.
                        if (200 == response.code()) {
                            view.showRefundStart();
                        } else {
                            try {
                                view.showRefundSubmitError(new Throwable(response.errorBody() != null ? response.errorBody().string() : ""));
                            } catch (IOException e) {
                                // A failure while reading the error body is only printed, and the
                                // view then receives no callback.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRefundSubmitError(e);
                    }
                }));
    }
}
