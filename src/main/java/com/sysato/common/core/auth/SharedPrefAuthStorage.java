/*
 * Persists login and auth data in two SharedPreferences files. loginPrefs holds the login token,
 * status, account, password, skin, merchant, first-run, notification, test-host and resource
 * flags, while authPrefs holds the access and refresh tokens and the user profile. Every write
 * uses apply(), so the in-memory preferences change at once and the disk write happens
 * asynchronously. One cachedAuthInfo object is shared by the user and real-name paths: the save
 * methods set it, the clear methods null it, and both getters rebuild it from authPrefs only while
 * it is null.
 */
package com.sysato.common.core.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.bean.UserAuthInfo;

/**
 * SharedPreferences 认证存储实现
 * <p>
 * 底层管理两套SP：
 * - loginPrefs: "sysato_preference" 用于登录状态/皮肤等
 * - authPrefs: "user_auth" 用于Token和用户信息
 */
public class SharedPrefAuthStorage implements AuthStorage {

    /**
     * KEY_LOGIN_TOKEN and KEY_LOGIN_STATUS live in loginPrefs, as do account, password, skin,
     * merchant, host, notify, first-run and update keys; the four token keys between them are
     * written to authPrefs instead.
     */
    private static final String KEY_LOGIN_TOKEN = "login_token";
    private static final String KEY_LOGIN_STATUS = "login_status";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_TOKEN_TYPE = "token_type";
    private static final String KEY_EXPIRES_IN = "expires_in";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_SKIN_INDEX = "skin_index";
    private static final String KEY_LOGIN_MERCHANT = "login_merchant";
    private static final String KEY_TEST_ENV_HOST = "test_env_host";
    private static final String KEY_REFUSE_NOTIFY_ACCESS = "refuse_notify_access";
    private static final String KEY_FIRST_RUN = "first_run";
    /**
     * Read by isResourceUpdatedFlag, where an absent entry counts as true; setResourceUpdatedFlag
     * writes false.
     */
    private static final String KEY_UPDATE_RESOURCES = "UPDATE_RES_1_1_1";

    /**
     * Profile keys in authPrefs: nick name, picture and enabled are written by saveUserAuthInfo,
     * REAL_NAME and RESOURCE_URL only by saveRealAuthInfo, and USER_ID by both.
     */
    private static final String USER_NICK_NAME = "nick_name";
    private static final String USER_PIC = "user_pic";
    private static final String USER_ID = "user_id";
    private static final String USER_ENABLED = "user_enabled";
    private static final String REAL_NAME = "real_name";
    private static final String RESOURCE_URL = "resource_url";

    private final SharedPreferences loginPrefs;
    private final SharedPreferences authPrefs;

    /**
     * Null means the next getter call rebuilds it from authPrefs; after a save it is the caller's
     * own object, so later changes to that object show up in reads.
     */
    private UserAuthInfo cachedAuthInfo;

    /**
     * Both files are opened from the application instance, so BaseApplication.getInstance() must
     * already return it when this is constructed.
     */
    public SharedPrefAuthStorage() {
        loginPrefs = BaseApplication.getInstance()
                .getSharedPreferences("sysato_preference", Context.MODE_PRIVATE);
        authPrefs = BaseApplication.getInstance()
                .getSharedPreferences("user_auth", Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string, not null, when no token has been stored.
     */
    @Override
    public String getLoginToken() {
        return loginPrefs.getString(KEY_LOGIN_TOKEN, "");
    }

    @Override
    public void setSkinIndex(int skinIndex) {
        loginPrefs.edit().putInt(KEY_SKIN_INDEX, skinIndex).apply();
    }

    /**
     * Writes the token fields plus picture, id, nickname and enabled flag in one edit, so info
     * must be non-null; real-name and resource-URL entries stay as they were. A null string value
     * removes its key, so a null access token makes a later reload return null.
     */
    @Override
    public void saveUserAuthInfo(UserAuthInfo info) {
        authPrefs.edit()
                .putString(KEY_ACCESS_TOKEN, info.getAccess_token())
                .putString(KEY_TOKEN_TYPE, info.getToken_type())
                .putString(KEY_EXPIRES_IN, info.getExpires_in())
                .putString(KEY_REFRESH_TOKEN, info.getRefresh_token())
                .putString(USER_PIC, info.getPic())
                .putString(USER_ID, info.getUserId())
                .putString(USER_NICK_NAME, info.getNickName())
                .putBoolean(USER_ENABLED, info.isEnabled())
                .apply();
        // Set at once, so reads see the new data even before the asynchronous disk write
        // completes.
        cachedAuthInfo = info;
    }

    @Override
    public void setLoginToken(String token) {
        loginPrefs.edit().putString(KEY_LOGIN_TOKEN, token).apply();
    }

    @Override
    public void setLoginStatus(boolean status) {
        loginPrefs.edit().putBoolean(KEY_LOGIN_STATUS, status).apply();
    }

    @Override
    public String getAccount() {
        return loginPrefs.getString(KEY_ACCOUNT, "");
    }

    /**
     * Same token fields as saveUserAuthInfo, but with real name, id and resource URL; picture,
     * nickname and enabled entries are left untouched.
     */
    @Override
    public void saveRealAuthInfo(UserAuthInfo info) {
        authPrefs.edit()
                .putString(KEY_ACCESS_TOKEN, info.getAccess_token())
                .putString(KEY_TOKEN_TYPE, info.getToken_type())
                .putString(KEY_EXPIRES_IN, info.getExpires_in())
                .putString(KEY_REFRESH_TOKEN, info.getRefresh_token())
                .putString(REAL_NAME, info.getRealName())
                .putString(USER_ID, info.getUserId())
                .putString(RESOURCE_URL, info.getResourceUrl())
                .apply();
        cachedAuthInfo = info;
    }

    @Override
    public void setAccount(String account) {
        loginPrefs.edit().putString(KEY_ACCOUNT, account).apply();
    }

    @Override
    public void setFirstRun(boolean isFirstRun) {
        loginPrefs.edit().putBoolean(KEY_FIRST_RUN, isFirstRun).apply();
    }

    @Override
    public String getPassword() {
        return loginPrefs.getString(KEY_PASSWORD, "");
    }

    @Override
    public void setPassword(String password) {
        loginPrefs.edit().putString(KEY_PASSWORD, password).apply();
    }

    @Override
    public void setLoginMerchant(boolean isMerchant) {
        loginPrefs.edit().putBoolean(KEY_LOGIN_MERCHANT, isMerchant).apply();
    }

    @Override
    public void setTestEnvHost(String host) {
        loginPrefs.edit().putString(KEY_TEST_ENV_HOST, host).apply();
    }

    @Override
    public void setRefuseNotifyAccess(boolean refuse) {
        loginPrefs.edit().putBoolean(KEY_REFUSE_NOTIFY_ACCESS, refuse).apply();
    }

    /**
     * Reads only the flag set by setLoginStatus, not whether any token exists; false when never
     * set.
     */
    @Override
    public boolean isLoggedIn() {
        return loginPrefs.getBoolean(KEY_LOGIN_STATUS, false);
    }

    /**
     * Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
     * called.
     */
    @Override
    public boolean isFirstRun() {
        return loginPrefs.getBoolean(KEY_FIRST_RUN, true);
    }

    @Override
    public int getSkinIndex() {
        return loginPrefs.getInt(KEY_SKIN_INDEX, 0);
    }

    /**
     * Returns the cached object if there is one; otherwise rebuilds it only when an access token
     * is stored and returns null when none is. Missing strings come back empty and enabled
     * defaults to true. If getRealAuthInfo or saveRealAuthInfo filled the cache first, that object
     * is returned unchanged, without picture or nickname.
     */
    @Override
    public UserAuthInfo getUserAuthInfo() {
        if (cachedAuthInfo == null) {
            String accessToken = authPrefs.getString(KEY_ACCESS_TOKEN, null);
            // A missing access token is taken to mean nothing was saved, so the cache and the
            // result stay null.
            if (accessToken != null) {
                cachedAuthInfo = new UserAuthInfo();
                cachedAuthInfo.setAccess_token(accessToken);
                cachedAuthInfo.setToken_type(authPrefs.getString(KEY_TOKEN_TYPE, ""));
                cachedAuthInfo.setExpires_in(authPrefs.getString(KEY_EXPIRES_IN, ""));
                cachedAuthInfo.setRefresh_token(authPrefs.getString(KEY_REFRESH_TOKEN, ""));
                cachedAuthInfo.setPic(authPrefs.getString(USER_PIC, ""));
                cachedAuthInfo.setUserId(authPrefs.getString(USER_ID, ""));
                cachedAuthInfo.setNickName(authPrefs.getString(USER_NICK_NAME, ""));
                cachedAuthInfo.setEnabled(authPrefs.getBoolean(USER_ENABLED, true));
            }
        }
        return cachedAuthInfo;
    }

    /**
     * Leaves REAL_NAME and RESOURCE_URL in authPrefs and does not touch loginPrefs, so the login
     * token and status survive this call.
     */
    @Override
    public void clearUserAuthInfo() {
        authPrefs.edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_TOKEN_TYPE)
                .remove(KEY_EXPIRES_IN)
                .remove(KEY_REFRESH_TOKEN)
                .remove(USER_PIC)
                .remove(USER_ID)
                .remove(USER_NICK_NAME)
                .remove(USER_ENABLED)
                .apply();
        cachedAuthInfo = null;
    }

    @Override
    public boolean isLoginMerchant() {
        return loginPrefs.getBoolean(KEY_LOGIN_MERCHANT, false);
    }

    /**
     * Mirrors getUserAuthInfo but fills real name, id and resource URL instead of picture,
     * nickname and enabled; because the cache is shared, whichever getter or save ran first
     * decides which fields the returned object carries.
     */
    @Override
    public UserAuthInfo getRealAuthInfo() {
        if (cachedAuthInfo == null) {
            String accessToken = authPrefs.getString(KEY_ACCESS_TOKEN, null);
            if (accessToken != null) {
                cachedAuthInfo = new UserAuthInfo();
                cachedAuthInfo.setAccess_token(accessToken);
                cachedAuthInfo.setToken_type(authPrefs.getString(KEY_TOKEN_TYPE, ""));
                cachedAuthInfo.setRefresh_token(authPrefs.getString(KEY_REFRESH_TOKEN, ""));
                cachedAuthInfo.setExpires_in(authPrefs.getString(KEY_EXPIRES_IN, ""));
                cachedAuthInfo.setRealName(authPrefs.getString(REAL_NAME, ""));
                cachedAuthInfo.setUserId(authPrefs.getString(USER_ID, ""));
                cachedAuthInfo.setResourceUrl(authPrefs.getString(RESOURCE_URL, ""));
            }
        }
        return cachedAuthInfo;
    }

    /**
     * Picture, nickname and enabled entries remain in authPrefs after this.
     */
    @Override
    public void clearRealAuthInfo() {
        authPrefs.edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_TOKEN_TYPE)
                .remove(KEY_EXPIRES_IN)
                .remove(KEY_REFRESH_TOKEN)
                .remove(REAL_NAME)
                .remove(USER_ID)
                .remove(RESOURCE_URL)
                .apply();
        cachedAuthInfo = null;
    }

    @Override
    public boolean isRefuseNotifyAccess() {
        return loginPrefs.getBoolean(KEY_REFUSE_NOTIFY_ACCESS, false);
    }

    /**
     * Removing the key rather than writing false makes isRefuseNotifyAccess fall back to its
     * default of false.
     */
    @Override
    public void clearRefuseNotifyAccess() {
        loginPrefs.edit().remove(KEY_REFUSE_NOTIFY_ACCESS).apply();
    }

    /**
     * True until markResourceUpdated runs, because the flag defaults to true when absent;
     * afterwards it stays false.
     */
    @Override
    public boolean isResourceUpdateNeeded() {
        return isResourceUpdatedFlag();
    }

    @Override
    public void markResourceUpdated() {
        setResourceUpdatedFlag();
    }

    @Override
    public String getTestEnvHost() {
        return loginPrefs.getString(KEY_TEST_ENV_HOST, "");
    }

    /**
     * After removal getTestEnvHost returns an empty string.
     */
    @Override
    public void clearTestEnvHost() {
        loginPrefs.edit().remove(KEY_TEST_ENV_HOST).apply();
    }

    /**
     * Public form of the flag check behind isResourceUpdateNeeded; true means no update has been
     * marked done yet.
     */
    public boolean isResourceUpdatedFlag() {
        return loginPrefs.getBoolean(KEY_UPDATE_RESOURCES, true);
    }

    /**
     * Only ever writes false; nothing in this class sets the flag back to true.
     */
    public void setResourceUpdatedFlag() {
        loginPrefs.edit().putBoolean(KEY_UPDATE_RESOURCES, false).apply();
    }
}
