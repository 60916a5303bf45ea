/*
 * Single facade for user data: it implements UserInfoStore, ApiFacade and AuthStorage, and each
 * method forwards its call unchanged to one of three injected delegates. Network calls go to
 * apiService and return its Observables as they are. Login state, tokens, account, skin and auth
 * info go to preferenceStore. The cached user profile goes to userInfoStore. It keeps no state
 * besides the three references and does no caching, merging or error handling, so results and
 * failures come straight from the delegates.
 */
package com.sysato.common.core;

import android.graphics.Bitmap;

import com.sysato.common.core.auth.AuthStorage;
import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.core.bean.CouponPosStatus;
import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.common.core.bean.InviteeList;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserAuthParams;
import com.sysato.common.core.bean.UserDeviceParam;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.bean.UserInfoParams;
import com.sysato.common.core.bean.WechatLoginParams;
import com.sysato.common.core.api.ApiFacade;
import com.sysato.common.core.store.UserInfoStore;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;

public class UserRepository implements UserInfoStore, ApiFacade, AuthStorage {
    /**
     * Receives every ApiFacade call; no operators are added to the returned Observables, so
     * threading and error handling are left to the delegate and the subscriber.
     */
    private ApiFacade apiService;
    /**
     * Used only by saveUserInfo, getSavedUserInfo and clearUserInfo; this profile is kept apart
     * from the auth info held in preferenceStore.
     */
    private UserInfoStore userInfoStore;
    /**
     * Backs every AuthStorage method: token, account, password, login and merchant flags, skin
     * index, first run, test host, notification refusal, resource update marker and both auth info
     * records.
     */
    private AuthStorage preferenceStore;

    /**
     * References are stored without null checks; a null delegate shows up only when a method that
     * forwards to it is called.
     */
    public UserRepository(UserInfoStore userInfoStore, AuthStorage preferenceStore, ApiFacade apiService) {
        this.userInfoStore = userInfoStore;
        this.preferenceStore = preferenceStore;
        this.apiService = apiService;
    }

    @Override
    public Observable<Response<InviteeList>> getInvitees(int pageIndex, int pageSize) {
        return apiService.getInvitees(pageIndex, pageSize);
    }

    @Override
    public Observable<Response<UserAuthInfo>> appLogin(UserAuthParams params) {
        return apiService.appLogin(params);
    }

    @Override
    public Observable<Response<String>> setUserDeviceInfo(UserDeviceParam userDeviceInfo) {
        return apiService.setUserDeviceInfo(userDeviceInfo);
    }

    @Override
    public Observable<Response<String>> setUserInfo(UserInfoParams userInfoParams) {
        return apiService.setUserInfo(userInfoParams);
    }

    @Override
    public Observable<UserAuthInfo> mpLogin(WechatLoginParams params) {
        return apiService.mpLogin(params);
    }

    @Override
    public Observable<Response<String>> sendSmsCode(String mobile, int type) {
        return apiService.sendSmsCode(mobile, type);
    }

    @Override
    public Observable<Response<String>> submitFeedback(String content, int contentType, String contact, String
            contentInfo) {
        return apiService.submitFeedback(content, contentType, contact, contentInfo);
    }

    @Override
    public Observable<Response<String>> bindMobile(String mobile, String smsCode) {
        return apiService.bindMobile(mobile, smsCode);
    }

    @Override
    public Observable<Response<String>> register(String mobile, String password, String invitationCode) {
        return apiService.register(mobile, password, invitationCode);
    }

    @Override
    public Observable<BaseResponse<Object>> uploadAvatar(Map<String, String> params, Bitmap bitmap) {
        return apiService.uploadAvatar(params, bitmap);
    }

    @Override
    public Observable<FileUploadResponse> uploadFile(MultipartBody.Part file) {
        return apiService.uploadFile(file);
    }

    @Override
    public String getLoginToken() {
        return preferenceStore.getLoginToken();
    }

    @Override
    public void setSkinIndex(int index) {
        preferenceStore.setSkinIndex(index);
    }

    @Override
    public void saveUserAuthInfo(UserAuthInfo authInfo) {
        preferenceStore.saveUserAuthInfo(authInfo);
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        userInfoStore.saveUserInfo(userInfo);
    }

    @Override
    public void setLoginToken(String loginToken) {
        preferenceStore.setLoginToken(loginToken);
    }

    @Override
    public void setLoginStatus(boolean isLoggedIn) {
        preferenceStore.setLoginStatus(isLoggedIn);
    }

    @Override
    public Observable<Response<UserAuthInfo>> bpLogin(UserAuthParams params) {
        return apiService.bpLogin(params);
    }

    @Override
    public Observable<File> downloadFile(String fileUrl, String fileName) {
        return apiService.downloadFile(fileUrl, fileName);
    }

    @Override
    public Observable<Response<String>> forgetPassword(String mobile, String password, String smsCode) {
        return apiService.forgetPassword(mobile, password, smsCode);
    }

    @Override
    public String getAccount() {
        return preferenceStore.getAccount();
    }

    @Override
    public void saveRealAuthInfo(UserAuthInfo realAuthInfo) {
        preferenceStore.saveRealAuthInfo(realAuthInfo);
    }

    @Override
    public void setAccount(String account) {
        preferenceStore.setAccount(account);
    }

    @Override
    public void setFirstRun(boolean firstRun) {
        preferenceStore.setFirstRun(firstRun);
    }

    @Override
    public Observable<Integer> queryStatus(String id, String status) {
        return apiService.queryStatus(id, status);
    }

    @Override
    public String getPassword() {
        return preferenceStore.getPassword();
    }

    @Override
    public void setPassword(String password) {
        preferenceStore.setPassword(password);
    }

    @Override
    public void setLoginMerchant(boolean isMerchant) {
        preferenceStore.setLoginMerchant(isMerchant);
    }

    @Override
    public Observable<Response<String>> changePassword(String oldPass, String newPass) {
        return apiService.changePassword(oldPass, newPass);
    }

    @Override
    public void setTestEnvHost(String testEnvHost) {
        preferenceStore.setTestEnvHost(testEnvHost);
    }

    @Override
    public void setRefuseNotifyAccess(boolean isRefuseNotifyAccess) {
        preferenceStore.setRefuseNotifyAccess(isRefuseNotifyAccess);
    }

    @Override
    public boolean isLoggedIn() {
        return preferenceStore.isLoggedIn();
    }

    @Override
    public Observable<Response<WechatLoginParams>> checkWxRegister(String code) {
        return apiService.checkWxRegister(code);
    }

    @Override
    public boolean isFirstRun() {
        return preferenceStore.isFirstRun();
    }

    @Override
    public int getSkinIndex() {
        return preferenceStore.getSkinIndex();
    }

    @Override
    public Observable<Response<String>> initPassword(String password) {
        return apiService.initPassword(password);
    }

    @Override
    public UserAuthInfo getUserAuthInfo() {
        return preferenceStore.getUserAuthInfo();
    }

    @Override
    public Observable<Response<String>> bindInvitationCode(String invitationCode) {
        return apiService.bindInvitationCode(invitationCode);
    }

    @Override
    public void clearUserAuthInfo() {
        preferenceStore.clearUserAuthInfo();
    }

    @Override
    public boolean isLoginMerchant() {
        return preferenceStore.isLoginMerchant();
    }

    @Override
    public UserAuthInfo getRealAuthInfo() {
        return preferenceStore.getRealAuthInfo();
    }

    @Override
    public void clearRealAuthInfo() {
        preferenceStore.clearRealAuthInfo();
    }

    @Override
    public boolean isRefuseNotifyAccess() {
        return preferenceStore.isRefuseNotifyAccess();
    }

    @Override
    public void clearRefuseNotifyAccess() {
        preferenceStore.clearRefuseNotifyAccess();
    }

    @Override
    public boolean isResourceUpdateNeeded() {
        return preferenceStore.isResourceUpdateNeeded();
    }

    @Override
    public void markResourceUpdated() {
        preferenceStore.markResourceUpdated();
    }

    @Override
    public String getTestEnvHost() {
        return preferenceStore.getTestEnvHost();
    }

    @Override
    public void clearTestEnvHost() {
        preferenceStore.clearTestEnvHost();
    }

    @Override
    public UserInfo getSavedUserInfo() {
        return userInfoStore.getSavedUserInfo();
    }

    @Override
    public void clearUserInfo() {
        userInfoStore.clearUserInfo();
    }

    @Override
    public Observable<MallUserInfo> getUserInfo() {
        return apiService.getUserInfo();
    }

    @Override
    public Observable<UserAuthInfo> getDebugToken() {
        return apiService.getDebugToken();
    }

    @Override
    public Observable<Response<String>> logout() {
        return apiService.logout();
    }

    @Override
    public Observable<Response<String>> receiveInvitationReward() {
        return apiService.receiveInvitationReward();
    }

    @Override
    public Observable<Response<String>> getBoundInvitationCode() {
        return apiService.getBoundInvitationCode();
    }

    @Override
    public Observable<Response<String>> ignoreInvitation() {
        return apiService.ignoreInvitation();
    }

    @Override
    public Observable<CouponPosStatus> getCouponPosStatus() {
        return apiService.getCouponPosStatus();
    }
}
