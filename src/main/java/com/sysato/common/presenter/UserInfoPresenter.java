/*
 * Updates the user's profile through setUserInfo and reports results to an UploadView. uploadFile
 * chains two requests: it sends the image as multipart data, then saves the returned path as the
 * avatar URL, and after that copies the local file to an account-specific cache path.
 * submitAvatarName and setAgreed each send a UserInfoParams with one field set. Each path shows
 * either the server's error body or a fixed network message on failure.
 */
package com.sysato.common.presenter;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.contract.UploadContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.common.core.bean.UserInfoParams;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.RxTransformers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class UserInfoPresenter extends BasePresenter<UploadContract.UploadView>
        implements UploadContract.UploadPresenter {
    @Inject public UserInfoPresenter(UserRepository userRepository) {
        super(userRepository);
    }

    @Override
    public void uploadFile(File file) {
        // A null file is ignored silently, with no request and no view call.
        if (file == null) {
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // Sends the form field name file together with the local file name as the part's filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // upload the image first, then store the returned path as the avatar URL
        addToComposite(dataManager.uploadFile(body)
                .flatMap(fileUploadResponse -> updateAvatarUrl(fileUploadResponse))
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                handleResponse(response);
            }

            private void handleResponse(Response<String> response) {
                if (response.isSuccessful()) {
                    // The local copy happens only after both requests succeed. The account from
                    // getAccount is passed to AppUtils.getCacheFilePath to pick the destination.
                    AppUtils.copyFile(file.getAbsolutePath(), AppUtils.getCacheFilePath(getAccount()));
                    view.showAvatarUpdated();
                } else {
                    try {
                        // If reading the error body fails, the view gets the same fixed failure
                        // message that onError shows.
                        view.showWarning(response.errorBody().string());
                    } catch (IOException e) {
                        view.showWarning("更新头像失败，请检查网络");
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showWarning("更新头像失败，请检查网络");
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Builds a UserInfoParams carrying only the uploaded file path as the avatar URL and returns
     * the setUserInfo stream, which flatMap subscribes to in place of the upload result.
     */
    private io.reactivex.ObservableSource<Response<String>> updateAvatarUrl(FileUploadResponse fileUploadResponse) throws Exception {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.setAvatarUrl(fileUploadResponse.getFilePath());
        return dataManager.setUserInfo(userInfoParams);
    }

    @Override
    public void submitAvatarName(String nickName) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.setNickName(nickName);
        // Registered through addDisposable, where uploadFile uses addToComposite. Both come from
        // BasePresenter.
        addDisposable(dataManager.setUserInfo(userInfoParams)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        if (response.isSuccessful()) {
                            // Shows the nickname held in the request params, so the view gets the
                            // name just sent rather than anything the server returns.
                            view.showNicknameChanged(userInfoParams.getNickName());
                        } else {
                            try {
                                view.showError(response.errorBody().string());
                            } catch (IOException e) {
                                // If reading the error body fails, the view gets the fixed
                                // network message that onError shows.
                                view.showError("网络连接失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showError("网络连接失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void setAgreed(boolean agreed) {
        UserInfoParams userInfoParams = new UserInfoParams();
        // true is sent as M and false as F, and no other value can come from the boolean.
        userInfoParams.setSex(agreed ? "M" : "F");
        addDisposable(dataManager.setUserInfo(userInfoParams)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        if (response.isSuccessful()) {
                            // On success the same boolean that was passed in goes to
                            // setRefreshing.
                            view.setRefreshing(agreed);
                        } else {
                            try {
                                // Failure texts for this request, both server error bodies and the
                                // fixed network message, are shown through showSuccess.
                                view.showSuccess(response.errorBody().string());
                            } catch (IOException e) {
                                view.showSuccess("网络连接失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showSuccess("网络连接失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
