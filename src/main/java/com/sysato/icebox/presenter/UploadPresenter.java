/*
 * Presenter for the meal-plan contract that sends feedback and uploads files. sendMessage posts
 * feedback and routes any failure, HTTP or transport, to onDeleteError. deleteMessages uploads
 * every given local path as a multipart file. It gathers the server paths that come back and, once
 * all uploads finish, hands them to the view as one comma-separated string.
 */
package com.sysato.icebox.presenter;

import android.text.TextUtils;

import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.misc.MealPlanContract;
import com.sysato.icebox.core.IceboxRepository;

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

import retrofit2.HttpException;
import retrofit2.Response;

public class UploadPresenter extends FridgePresenterImpl<MealPlanContract.View> implements MealPlanContract.Presenter {

    @Inject
    public UploadPresenter(UserRepository userRepository, IceboxRepository iceboxCoreRepository, RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxCoreRepository, remoteControlManager);
    }

    /**
     * A non-2xx reply is wrapped in a Retrofit HttpException so the view receives one Throwable
     * type from both failure paths.
     */
    @Override
    public void sendMessage(String message, int messageType, String messageId, String mac) {
        addToComposite(dataManager.submitFeedback(message, messageType, messageId, mac)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        if (response.isSuccessful()) {
                            view.onSendStart();
                        } else {
                            view.onDeleteError(new HttpException(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onDeleteError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * flatMap does not keep order, so server paths are joined in completion order, which may
     * differ from the order of results. The builder is private to this one call.
     */
    @Override
    public void deleteMessages(List<String> results) {
        StringBuilder paths = new StringBuilder();
        addToComposite(Observable.fromIterable(results)
                .flatMap(new Function<String, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(String s) throws Exception {
                        return Observable.just(new File(s));
                    }
                })
                .flatMap(new Function<File, ObservableSource<FileUploadResponse>>() {
                    @Override
                    public ObservableSource<FileUploadResponse> apply(File file) throws Exception {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("file/*"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        return dataManager.uploadFile(part)
                                .compose(RxTransformers.ioMainSingleTransformer());
                    }
                })
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<FileUploadResponse>() {
                    @Override
                    public void onNext(FileUploadResponse fileUploadResponse) {
                        // Null or empty paths are skipped, so a reply without a path adds neither
                        // text nor a stray comma.
                        String filePath = fileUploadResponse.getFilePath();
                        if (!TextUtils.isEmpty(filePath)) {
                            paths.append(",").append(filePath);
                        }
                    }

                    // The first upload error ends the whole stream: the view gets onSendError, and
                    // onUploadSuccess is never called.
                    @Override
                    public void onError(Throwable e) {
                        view.onSendError(e);
                    }

                    // For replies /a/1 and /a/2 the builder holds ",/a/1,/a/2", and the view gets
                    // "/a/1,/a/2". With an empty list or no usable paths the builder is empty,
                    // delete(0, 1) removes nothing, and the view gets an empty string.
                    @Override
                    public void onComplete() {
                        // drop the leading comma
                        view.onUploadSuccess(paths.delete(0, 1).toString());
                    }
                }));
    }
}
