/*
 * Describes the shop backend's HTTP endpoints for Retrofit, which builds the implementation from
 * these annotations; ApiFacadeImpl is its caller here. Nearly every path is an absolute URL, which
 * Retrofit uses as given regardless of the base URL it was built with. Only uploadAvatar uses a
 * relative path, and downloadFile takes its whole URL per call. Each method returns an Observable
 * of the decoded body, of a Response wrapper, or of a raw ResponseBody.
 */
package com.sysato.common.core.api;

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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Root URLs of the two API families; the endpoint annotations below spell out these roots
     * inline rather than referring to the constants.
     */
    String BASE_URL = "https://api.shop.example/apis";
    String BP_BASE_URL = "https://api.shop.example/bpapis";
    /**
     * Token endpoints, one per API family, each being its family root plus /oauth/token.
     */
    String TOKEN_URL = "https://api.shop.example/apis/oauth/token";
    String BP_TOKEN_URL = "https://api.shop.example/bpapis/oauth/token";
    /**
     * Field names and values of the standard OAuth2 token request; REFRESH_TOKEN_KEY and
     * REFRESH_TOKEN_VALUE are equal because OAuth2 uses refresh_token both as a grant_type value
     * and as a parameter name.
     */
    String GRANT_TYPE_KEY = "grant_type";
    String REFRESH_TOKEN_VALUE = "refresh_token";
    String REFRESH_TOKEN_KEY = "refresh_token";
    String CLIENT_ID_KEY = "client_id";
    String CLIENT_ID_VALUE = "YOUR_CLIENT_ID";
    String CLIENT_SECRET_KEY = "client_secret";
    String CLIENT_SECRET_VALUE = "YOUR_CLIENT_SECRET";

    // 获取用户信息
    @GET("https://api.shop.example/apis/p/user/userInfo")
    Observable<MallUserInfo> getUserInfo();
    /**
     * page becomes the query parameter current; for example page 2 and size 10 append
     * ?current=2&size=10 to the URL.
     */
    @GET("https://api.shop.example/apis/p/invitation/list")
    Observable<Response<InviteeList>> getInvitees(@Query("current") int page, @Query("size") int size);

    @Headers("Content-Type:application/json")
    @POST("https://api.shop.example/apis/appLogin")
    Observable<Response<UserAuthInfo>> appLogin(@Body UserAuthParams userAuthParams);

    @Headers("Content-Type:application/json")
    @PUT("https://api.shop.example/apis/p/user/setUserDeviceInfo")
    Observable<Response<String>> setUserDeviceInfo(@Body UserDeviceParam userDeviceParam);

    @Headers("Content-Type:application/json")
    @PUT("https://api.shop.example/apis/p/user/setUserInfo")
    Observable<Response<String>> setUserInfo(@Body UserInfoParams userInfoParams);

    @Headers("Content-Type:application/json")
    @POST("https://api.shop.example/apis/mpLogin")
    Observable<UserAuthInfo> mpLogin(@Body WechatLoginParams wechatLoginParams);

    @GET("https://api.shop.example/apis/wx/checkWxRegister")
    Observable<Response<WechatLoginParams>> checkWxRegister(@Query("code") String wxCode);

    @FormUrlEncoded
    @POST("https://api.shop.example/apis/p/sms/openSend")
    Observable<Response<String>> sendSmsCode(@Field("mobile") String phoneNumber, @Field("stype") int purpose);

    /**
     * The fourth argument is sent under the form field name userMobile.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/apis/p/user/feedback")
    Observable<Response<String>> submitFeedback(@Field("content") String content,@Field("feedbackType") int feedbackType,@Field("feedbackImgs") String feedbackImgs,@Field("userMobile") String phone);

    @FormUrlEncoded
    @POST("https://api.shop.example/apis/p/user/bindMobile")
    Observable<Response<String>> bindMobile(@Field("mobile") String mobile, @Field("smsVerifyCode") String smsVerifyCode);

    @FormUrlEncoded
    @POST("https://api.shop.example/apis/p/user/register")
    Observable<Response<String>> register(@Field("password") String password,
                                  @Field("phoneNumber") String phoneNumber, @Field("smsVerifyCode") String smsVerifyCode);

    @Multipart
    @POST("user/update")
    Observable<BaseResponse<Object>> uploadAvatar(@QueryMap Map<String, String> requestParams, @Part MultipartBody.Part avatar);

    @Multipart
    @POST("https://api.shop.example/apis/p/file/upload")
    Observable<FileUploadResponse> uploadFile(@Part MultipartBody.Part file);

    @GET("https://api.shop.example/apis/debugToken")
    Observable<UserAuthInfo> getDebugToken();

    /**
     * Uses the bpapis root and, unlike appLogin, sets no explicit Content-Type header.
     */
    @POST("https://api.shop.example/bpapis/bpLogin")
    Observable<Response<UserAuthInfo>> bpLogin(@Body UserAuthParams userAuthParams);

    @FormUrlEncoded
    @POST("https://api.shop.example/apis/p/user/initPassword")
    Observable<Response<String>> initPassword(@Field("password")String password);

    @FormUrlEncoded
    @POST("https://api.shop.example/apis/p/user/password")
    Observable<Response<String>> changePassword(@Field("newPassword")String newPassword,
                                        @Field("oldPassword")String oldPassword);

    @FormUrlEncoded
    @POST("https://api.shop.example/apis/p/user/forgetPassword")
    Observable<Response<String>> forgetPassword(@Field("newPassword")String newPassword,
                                        @Field("phoneNumber")String phoneNumber,
                                        @Field("smsVerifyCode")String smsVerifyCode);

    @POST("https://api.shop.example/apis/p/user/logout")
    Observable<Response<String>> logout();

    //添加邀请码
    @FormUrlEncoded
    @POST("https://api.shop.example/apis/p/invitation/bind")
    Observable<Response<String>> bindInvitationCode(@Field("invitationCode") String invitationCode);

    //确认收取邀请人奖励
    @GET("https://api.shop.example/apis/p/invitationReward/receive")
    Observable<Response<String>> receiveInvitationReward();

    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @GET("https://api.shop.example/apis/p/user/boundInvitationCode")
    Observable<Response<String>> getBoundInvitationCode();

    /**
     * PUT with no request body or parameters.
     */
    @PUT("https://api.shop.example/apis/p/invitation/ignore")
    Observable<Response<String>> ignoreInvitation();

    @GET("https://api.shop.example/apis/p/user/getCouponPosStatus")
    Observable<CouponPosStatus> getCouponPosStatus();

}
