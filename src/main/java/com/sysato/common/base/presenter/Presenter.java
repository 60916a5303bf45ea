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

    /** 設定皮膚 */
    void setSkinIndex(int skinIndex);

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
     * Reads a cache kept apart from getAuthInfo; saveRealAuthInfo writes it and clearRealAuthInfo
     * clears it.
     */
    UserAuthInfo getRealAuthInfo();
    /**
     * Clears the cache returned by getRealAuthInfo; nothing is fetched.
     */
    void clearRealAuthInfo();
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
     * 設定與取得帳號
     * @param account
     */
    void setAccount(String account);
    /**
     * Returns the value stored by setAccount.
     */
    String getAccount();

    /**
     * 設定登陸憑證
     * @param loginToken
     */
    void setLoginToken(String loginToken);
    /** 取得密碼 */
    String getPassword();

    /**
     * 設定密碼
     * @param password
     */
    void setPassword(String password);
    /**
     * 是否已登入
     */
    boolean isLoggedIn();
    /**
     * 清空使用者資訊
     */
    void clearUserInfo();
    /**
     * 是否首次執行
     */
    boolean isFirstRun();
    /** 是否已拒絕通知權限 */
    boolean isRefuseNotifyAccess();
    /** 取得皮膚 */
    int getSkinIndex();
    /** 設定登陸狀態 */
    void setLoginStatus(boolean loginStatus);
    /** 更新實名認證資訊 */
    void saveRealAuthInfo(UserAuthInfo realInfo);
    /** 設定是否商家登陸 */
    void setLoginMerchant(boolean loginMerchant);
    /** 設定是否已拒絕通知權限 */
    void setRefuseNotifyAccess(boolean refuseNotifyAccess);
    /** 獲取認證資訊 */
    UserAuthInfo getAuthInfo();
    /** 是否商家登陸 */
    boolean isLoginMerchant();
    /** 清空認證資訊 */
    void clearUserAuthInfo();
    /** 清空認證資訊 */
    void resetUserData();
}
