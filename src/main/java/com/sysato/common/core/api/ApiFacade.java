/*
 * Declares the app's network operations, each returning an RxJava Observable; ApiFacadeImpl
 * fulfils it mostly by forwarding each call to the Retrofit ApiService, and adds its own work only
 * for avatar upload, download and queryStatus. Methods returning Response<T> give callers the HTTP
 * status and headers along with the body. Methods returning a bare body type give only the decoded
 * body, so callers must handle both shapes.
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

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;

public interface ApiFacade {

    /**
     * page and size are sent as the query parameters current and size.
     */
    Observable<Response<InviteeList>> getInvitees(int page, int size);

    // 登陆接口
    Observable<Response<UserAuthInfo>> appLogin(UserAuthParams userAuthParams);

    Observable<Response<String>> setUserDeviceInfo(UserDeviceParam userDeviceParams);

    Observable<Response<String>> setUserInfo(@Body UserInfoParams userInfoParams);

    Observable<UserAuthInfo> mpLogin(WechatLoginParams wechatLoginParams);

    Observable<Response<String>> sendSmsCode(String phoneNumber, int purpose);

    Observable<Response<String>> submitFeedback(String content,int feedbackType,String feedbackImgs,String contactWay);

    Observable<Response<String>> bindMobile(String phoneNumber, String smsVerifyCode);

    Observable<Response<String>> register(String password, String phoneNumber, String smsVerifyCode);

    /**
     * avatarBitmap may be null; the implementation then passes a null part instead of encoding
     * one.
     */
    Observable<BaseResponse<Object>> uploadAvatar(Map<String, String> requestParams, Bitmap avatarBitmap);

    Observable<FileUploadResponse> uploadFile(MultipartBody.Part file);

    Observable<Response<UserAuthInfo>> bpLogin(UserAuthParams userAuthParams);

    /**
     * The implementation hands the downloaded body and destFilePath to AppUtils.saveResponseBody
     * off the delivering thread.
     */
    Observable<File> downloadFile(String fileUrl,String destFilePath);

    Observable<Response<String>> forgetPassword(String newPassword, String phoneNumber, String smsVerifyCode);

    /**
     * Implemented by AppUtils.downloadFileAsync with url and destFilePath, not through ApiService.
     */
    Observable<Integer> queryStatus(final String url,final String destFilePath);

    Observable<Response<String>>changePassword(String newPassword,String oldPassword);

    Observable<Response<WechatLoginParams>> checkWxRegister(String wxCode);

    Observable<Response<String>>initPassword(String password);

    Observable<Response<String>> bindInvitationCode(String invitationCode);

    Observable<MallUserInfo> getUserInfo();

    Observable<UserAuthInfo> getDebugToken();

    Observable<Response<String>> logout();

    Observable<Response<String>>receiveInvitationReward();
    Observable<Response<String>>getBoundInvitationCode();
    Observable<Response<String>> ignoreInvitation();

    Observable<CouponPosStatus> getCouponPosStatus();
}
