/*
 * Handles the refund application screen: one method posts the refund form, and the other uploads
 * images and reports their server paths as one comma-separated string. Both report to an
 * OrderRefundApplyContract.View and register their observers with addToComposite. The two methods
 * share no state, and each upload call builds its own path buffer.
 */
package com.sysato.mall.presenter;

import android.text.TextUtils;

import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.OrderRefundApplyContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.OrderRefundApplyParams;
import com.sysato.mall.core.bean.OrderRefundApplyResponse;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RefundApplyPresenter extends MallPresenterImpl<OrderRefundApplyContract.View> implements OrderRefundApplyContract.Presenter {

    @Inject
    public RefundApplyPresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }

    @Override
    public void applyRefund(OrderRefundApplyParams params) {
        // Sends params as given and relays either the response or the error to the view.
        addToComposite(mallApi.applyRefund(params).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<OrderRefundApplyResponse>() {
                    @Override
                    public void onNext(OrderRefundApplyResponse response) {
                        view.showRefundApplyResult(response);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRefundApplyError(e);
                    }
                }));
    }

    @Override
    public void uploadRefundImages(List<File> fileList) {
        // Uploaded file paths are collected as ",path1,path2"; the leading comma is removed on completion.
        final StringBuilder builder = new StringBuilder();
        // flatMap starts one upload per file and merges the results, so paths are appended in the
        // order uploads finish, not the order of fileList.
        addToComposite(Observable.fromIterable(fileList).flatMap(new Function<File, ObservableSource<FileUploadResponse>>() {
            @Override
            public ObservableSource<FileUploadResponse> apply(final File file) throws Exception {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                return mallApi.uploadFile(part).compose(RxTransformers.<FileUploadResponse>ioMainSingleTransformer());
            }
        }).compose(RxTransformers.<FileUploadResponse>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<FileUploadResponse>() {

                    @Override
                    public void onNext(FileUploadResponse fileUploadResponse) {
                        Logger.log("1321", " fileUploadResponse = " + fileUploadResponse.toString());
                        String imgsUrl = fileUploadResponse.getFilePath();
                        // Responses with an empty or null path are dropped, so the final string
                        // may list fewer paths than files sent.
                        if (!TextUtils.isEmpty(imgsUrl)) {
                            builder.append(",").append(imgsUrl);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Example: paths p1 and p2 build ",p1,p2", and deleting the first
                        // character gives "p1,p2". With an empty fileList or no usable paths the
                        // builder is empty, and delete(0, 1) leaves an empty string without
                        // throwing.
                        view.showRefundTip(builder.delete(0, 1).toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // One failed upload ends the whole stream, so onComplete never runs and
                        // paths already collected are not shown.
                        view.showUploadError(e);
                    }
                }));
    }
}
