package com.sysato.common.base.presenter;

import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserAuthParams;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.base.view.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * 分擔[Activity]和[Fragment]在業務邏輯上的耦合程度
 *    封裝業務邏輯和資料獲取與持久化操作
 */
public interface Presenter<T extends BaseView> {

    /**
     * 將該V層[T]與P層[Presenter]關聯
     * @param baseView
     */
    void attachView(T baseView);

    /**
     * 在P層中將該V層[T]關聯取消
     */
    void detachView();

    /** 設定狀態列樣式 */
    void setStatusBarStyle(int style);

    /************** 使用者業務邏輯處理 **************/

    /**
     * 保存、載入與取得認證資訊
     * @param userAuthInfo
     */
    void saveAuthInfo(UserAuthInfo userAuthInfo);
    /**
     * Asynchronous in BasePresenter: the fetched info is stored through saveAuthInfo when it
     * arrives, and a failed request leaves the stored info unchanged.
     */
    void loadAuthInfo();
    /**
     * Reads a cache kept apart from getAuthInfo; updateAuthInfo writes it and syncAuth clears it.
     */
    UserAuthInfo getAuthCache();
    /**
     * In BasePresenter this only clears the cache returned by getAuthCache; nothing is fetched.
     */
    void syncAuth();
    /**
     * 使用者登入
     * @param userAuthParams
     */
    void login(UserAuthParams userAuthParams);

    /**
     * 保存與獲取使用者資訊
     * @param userInfo
     */
    UserInfo getUserInfo();
    void saveUserInfo(UserInfo userInfo);
    /**
     * [Presenter]在[V]的生命週期中新增事件
     * @param disposable
     */
    void addDisposable(Disposable disposable);

    /**
     * 設定與取得可登陸憑證
     * @param token
     */
    void saveToken(String token);
    /**
     * Returns the value stored by saveToken.
     */
    String getToken();

    /**
     * 設定與取得使用者名稱
     * @param username
     */
    void saveUserName(String username);
    String getUserName();

    /**
     * 設定使用者手機
     * @param phone
     */
    void savePhone(String phone);
    /**
     * 是否已登入
     */
    boolean isLoggedIn();
    /**
     * 登出
     */
    void logout();
    /**
     * 檢查認證狀態
     */
    boolean isAuthenticated();
    /** 是否認證失效 */
    boolean isAuthExpired();
    /** 取得登陸狀態 */
    int getLoginType();
    /** 設定資訊推送的開啟或關閉 */
    void setPushEnabled(boolean enabled);
    /** 更新認證資訊 */
    void updateAuthInfo(UserAuthInfo realInfo);
    /** 設定夜間模式 */
    void setNightMode(boolean nightMode);
    /** 設定自動登陸 */
    void setAutoLogin(boolean autoLogin);
    /** 獲取認證資訊 */
    UserAuthInfo getAuthInfo();
    /** 是否有實名認證資訊 */
    boolean hasAuthInfo();
    /** 清空使用者資訊 */
    void clearUserData();
    /** 清空認證資訊 */
    void resetUserData();
}
