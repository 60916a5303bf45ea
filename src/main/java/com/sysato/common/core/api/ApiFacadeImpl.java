/*
 * Implements ApiFacade over a single ApiService given at construction. Nearly every method returns
 * the service's Observable unchanged, so threading, errors and response shape come from the
 * Retrofit setup behind ApiService. Three methods do more: uploadAvatar encodes a Bitmap into a
 * multipart part, downloadFile chains the raw body into AppUtils.saveResponseBody on a computation
 * thread, and queryStatus bypasses the service to call AppUtils.downloadFileAsync. Retrofit-backed
 * Observables are cold, so no request is sent until the caller subscribes.
 */
package com.sysato.common.core.api;

import android.graphics.Bitmap;

import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.core.bean.CouponPosStatus;
import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.common.core.bean.InviteeList;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserAuthParams;
import com.sysato.common.core.bean.UserDeviceParam;
import com.sysato.common.core.bean.UserInfoParams;
import com.sysato.common.core.bean.WechatLoginParams;
import com.sysato.common.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class ApiFacadeImpl implements ApiFacade {
    /**
     * Set once by the constructor and dereferenced by every forwarding method, so a null service
     * fails with NullPointerException at the first call.
     */
    private ApiService service;

    public ApiFacadeImpl(ApiService service) {
        this.service = service;
    }

    /**
     * Declared to throw Exception so it fits the flatMap lambda, whose RxJava function type may
     * throw; any failure while saving becomes an onError of the download Observable.
     */
    private static ObservableSource toDownloadStream(String destFilePath, ResponseBody body) throws Exception {
        return AppUtils.saveResponseBody(body, destFilePath);
    }

    @Override
    public Observable<Response<InviteeList>> getInvitees(int page, int size) {
        return service.getInvitees(page, size);
    }

    /**
     * Wrapped in Response, so non-2xx replies still arrive through onNext and callers must check
     * isSuccessful themselves.
     */
    @Override
    public Observable<Response<UserAuthInfo>> appLogin(UserAuthParams userAuthParams) {
        return service.appLogin(userAuthParams);
    }

    @Override
    public Observable<Response<String>> setUserDeviceInfo(UserDeviceParam userDeviceParam) {
        return service.setUserDeviceInfo(userDeviceParam);
    }

    @Override
    public Observable<Response<String>> setUserInfo(UserInfoParams userInfoParams) {
        return service.setUserInfo(userInfoParams);
    }

    /**
     * Returns a bare body, so with Retrofit's RxJava adapter a non-2xx reply arrives as an
     * HttpException in onError instead of as a Response.
     */
    @Override
    public Observable<UserAuthInfo> mpLogin(WechatLoginParams wechatLoginParams) {
        return service.mpLogin(wechatLoginParams);
    }

    @Override
    public Observable<Response<String>> sendSmsCode(String phoneNumber, int purpose) {
        return service.sendSmsCode(phoneNumber, purpose);
    }

    @Override
    public Observable<Response<String>> submitFeedback(String content, int feedbackType, String feedbackImgs, String contactWay) {
        return service.submitFeedback(content, feedbackType, feedbackImgs, contactWay);
    }

    @Override
    public Observable<Response<String>> bindMobile(String phoneNumber, String smsVerifyCode) {
        return service.bindMobile(phoneNumber, smsVerifyCode);
    }

    @Override
    public Observable<Response<String>> register(String password, String phoneNumber, String smsVerifyCode) {
        return service.register(password, phoneNumber, smsVerifyCode);
    }

    /**
     * Encodes the whole bitmap in memory as PNG and wraps it as the form part avatarImg with type
     * image/png. The part is posted alongside requestParams, and a null bitmap passes a null part
     * instead.
     */
    @Override
    public Observable<BaseResponse<Object>> uploadAvatar(Map<String, String> requestParams, Bitmap avatarBitmap) {
        if (avatarBitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument of 100 here; a large bitmap
            // yields an equally large byte array held in memory.
            avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] avatarBytes = byteArrayOutputStream.toByteArray();
            MultipartBody.Part avatarPart = MultipartBody.Part.createFormData("avatarImg", "avatat.png",
                    RequestBody.create(MediaType.parse("image/png"), avatarBytes));
            return service.uploadAvatar(requestParams, avatarPart);
        } else {
            return service.uploadAvatar(requestParams, null);
        }
    }

    @Override
    public Observable<FileUploadResponse> uploadFile(MultipartBody.Part file) {
        return service.uploadFile(file);
    }

    @Override
    public Observable<Response<UserAuthInfo>> bpLogin(UserAuthParams userAuthParams) {
        // Forwards to the login endpoint under the bpapis root rather than apis.
        return service.bpLogin(userAuthParams);
    }

    /**
     * 使用rxjava下载文件
     *
     * @param fileUrl uri路径格式
     */
    @Override
    public Observable<File> downloadFile(String fileUrl, final String destFilePath) {
        // observeOn comes before flatMap so the body is saved on the scheduler from
        // Schedulers.computation(), not on the thread delivering the response.
        return service.downloadFile(fileUrl)
                .observeOn(Schedulers.computation())
                .flatMap(body -> toDownloadStream(destFilePath, body));
    }

    @Override
    public Observable<Response<String>> forgetPassword(String newPassword, String phoneNumber, String smsVerifyCode) {
        return service.forgetPassword(newPassword, phoneNumber, smsVerifyCode);
    }

    /**
     * Unlike the other methods this never touches ApiService; the Observable and its threading
     * come entirely from AppUtils.downloadFileAsync.
     */
    @Override
    public Observable<Integer> queryStatus(final String url, final String destFilePath) {
        return AppUtils.downloadFileAsync(url,destFilePath);
    }

    @Override
    public Observable<Response<String>> changePassword(String newPassword,String oldPassword) {
        return service.changePassword( newPassword, oldPassword);
    }

    /**
     * The decoded body is itself a WechatLoginParams, the same type mpLogin takes.
     */
    @Override
    public Observable<Response<WechatLoginParams>> checkWxRegister(String wxCode) {
        return service.checkWxRegister(wxCode);
    }

    @Override
    public Observable<Response<String>> initPassword(String password) {
        return service.initPassword(password);
    }

    @Override
    public Observable<Response<String>> bindInvitationCode(String invitationCode) {
        return service.bindInvitationCode(invitationCode);
    }

    // 获取用户信息
    @Override
    public Observable<MallUserInfo> getUserInfo() {
        return service.getUserInfo();
    }

    @Override
    public Observable<UserAuthInfo> getDebugToken() {
        return service.getDebugToken();
    }

    @Override
    public Observable<Response<String>> logout() {
        return service.logout();
    }

    @Override
    public Observable<Response<String>> receiveInvitationReward() {
        return service.receiveInvitationReward();
    }

    @Override
    public Observable<Response<String>> getBoundInvitationCode() {
        return service.getBoundInvitationCode();
    }

    @Override
    public Observable<Response<String>> ignoreInvitation() {
        return service.ignoreInvitation();
    }

    @Override
    public Observable<CouponPosStatus> getCouponPosStatus() {
        return service.getCouponPosStatus();
    }
}
