/*
 * Gathers app-wide constants: server base addresses, page and preference identifiers, login
 * channel names, permission groups and request codes. Nearly all are literals. The four directory
 * and file paths are different: they are computed once, when the class initializes, from
 * BaseApplication's instance and the shared Downloads directory. So the class must not load before
 * BaseApplication.onCreate has set that instance in the main process. If it does, getInstance
 * returns null and the static initializer throws, and every later use of the class then fails with
 * NoClassDefFoundError.
 */
package com.sysato.common.base;

import java.io.File;

public class AppConstants {

    public static final String BASE_URL = "https://www.grocer.example/";
    public static final String API_BASE_URL = "https://www.grocer.example/";
    public static final String TMS_TOKEN_KEY = "tms_token";
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String WEATHER_BASE_URL = "https://www.tianqiapi.com/";
    /**
     * Passed as the app id when BaseApplication initializes crash reporting.
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String APP_NAME = "ACMESOFT";
    public static final String PERSONAL_CENTER_PAGE = "personalCenter";
    public static final String MAIN_SETTINGS_PAGE = "mainSettings";
    public static final String TIME_SETTINGS_PAGE = "timeSettings";
    public static final String INITIAL_TIME_SETTINGS_PAGE = "initialTimeSettings";

    public static final String WECHAT_AUTH_CODE_KEY = "wechat_auth_code";
    public static final String NICKNAME_KEY = "nickname";
    public static final String TELEPHONE_KEY = "telephone";
    public static final String WECHAT_LOGIN_PARAMS_KEY = "wechat_login_params";
    public static final String WEBSITE_CHANNEL = "website";
    public static final String QQ_CHANNEL = "qq";
    public static final String WEIXIN_CHANNEL = "weixin";
    public static final String TEL_CHANNEL = "tel";
    public static final int REQUEST_CODE_AI = 1;
    public static final String USER_AGREEMENT_URL = "https://www.grocer.example/UserAgreement.html";
    public static final String PRIVACY_POLICY_URL = "https://www.grocer.example/PrivacyPolicy.html";
    /**
     * The text ends at an f_id query parameter with no value, so whatever is appended to the
     * string becomes that parameter's value.
     */
    public static final String INVITE_SHARE_TEXT = "下单有礼，极速到家，宅家买菜就用绿篮子" +
            ":https://www.grocer.example/invite.html?c_id=2&f_id=";
    public static final String BRAND_NAME = "GROCER";

    /**
     * Resolves to the cache directory plus a data folder, e.g. <cacheDir>/data; this is the line
     * where the class needs the application instance.
     */
    public static final String CACHE_DATA_DIR = BaseApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Nested under CACHE_DATA_DIR, giving <cacheDir>/data/NetCache; the literal slash matches the
     * separator Android uses.
     */
    public static final String NET_CACHE_DIR = CACHE_DATA_DIR + "/NetCache";
    /**
     * getFilesDir returns a File that is joined through its string form, so this gives
     * <filesDir>/avatar inside app-private storage.
     */
    public static final String AVATAR_DIR = BaseApplication.getInstance().getFilesDir() + File.separator + "avatar";
    /**
     * Fixed file name in the shared public Downloads directory, computed at class load like the
     * paths above.
     */
    public static final String APK_DOWNLOAD_PATH = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + File.separator + "IceBoxLauncher.apk";

    public static final String PREFERENCE_NAME = "sysato_preference";
    public static final String USER_AUTH_KEY = "user_auth";
    public static final String SHOP_INFO_KEY = "shop_info";
    public static final String LOGIN_TOKEN_KEY = "login_token";
    public static final String ACCOUNT_KEY = "account";
    public static final String PASSWORD_KEY = "password";
    public static final String LOGIN_STATUS_KEY = "login_status";
    public static final String FIRST_RUN_KEY = "first_run";
    public static final String SKIN_INDEX_KEY = "skin_index";
    public static final String LOGIN_MERCHANT_KEY = "login_merchant";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String EXPIRES_IN_KEY = "expires_in";
    public static final String REAL_NAME_KEY = "real_name";
    public static final String RESOURCE_URL_KEY = "resource_url";
    public static final String TOKEN_TYPE_KEY = "token_type";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String USER_PIC_KEY = "user_pic";
    public static final String USER_ID_KEY = "user_id";
    public static final String NICK_NAME_KEY = "nick_name";
    public static final String USER_ENABLED_KEY = "user_enabled";

    public static final String REFUSE_NOTIFY_ACCESS = "refuse_notify_access";
    public static final String TEST_ENV_HOST = "test_env_host";
    public static final String UPDATE_RES_KEY = "UPDATE_RES_1_1_1";
    public static final String FILE_PROVIDER_AUTHORITY = "com.sysato.common.fileProvider";

    /**
     * L to S run 0 to 7 in order, and K also holds 0, the same value as L.
     */
    public static final int REQUEST_CODE_K = 0;
    public static final int REQUEST_CODE_L = 0;
    public static final int REQUEST_CODE_M = 1;
    public static final int REQUEST_CODE_N = 2;
    public static final int REQUEST_CODE_O = 3;
    public static final int REQUEST_CODE_P = 4;
    public static final int REQUEST_CODE_Q = 5;
    public static final int REQUEST_CODE_R = 6;
    public static final int REQUEST_CODE_S = 7;

    /**
     * Each group is one array; the storage group also carries CAMERA and the location group also
     * carries READ_PHONE_STATE.
     */
    public static final String[] WRITE_STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};
    /**
     * Relative paths for the register and login calls, written without a leading slash.
     */
    public static final String[] NO_TOKEN_PATHS = {"user/register", "user/login"};
}
