/*
 * Declares the local store for login state, saved credentials, the token and user profile, and app
 * flags such as skin index, first run, merchant login, notification refusal and test host. Callers
 * save, read and clear these values through it, and SharedPrefAuthStorage implements it over two
 * preference files.
 */
package com.sysato.common.core.auth;

import com.sysato.common.core.bean.UserAuthInfo;

/**
 * 认证存储合约
 * <p>
 * 负责所有Token和用户信息的本地存取
 */
public interface AuthStorage {

    String getLoginToken();

    void setSkinIndex(int skinIndex);

    void saveUserAuthInfo(UserAuthInfo info);

    void setLoginToken(String token);

    void setLoginStatus(boolean status);

    String getAccount();

    void saveRealAuthInfo(UserAuthInfo info);

    void setAccount(String account);

    void setFirstRun(boolean isFirstRun);

    String getPassword();

    void setPassword(String password);

    void setLoginMerchant(boolean isMerchant);

    void setTestEnvHost(String host);

    void setRefuseNotifyAccess(boolean refuse);

    boolean isLoggedIn();

    boolean isFirstRun();

    int getSkinIndex();

    UserAuthInfo getUserAuthInfo();

    void clearUserAuthInfo();

    boolean isLoginMerchant();

    UserAuthInfo getRealAuthInfo();

    void clearRealAuthInfo();

    boolean isRefuseNotifyAccess();

    void clearRefuseNotifyAccess();

    /**
     * Paired with markResourceUpdated, which records that the pending resource update has been
     * handled.
     */
    boolean isResourceUpdateNeeded();

    void markResourceUpdated();

    String getTestEnvHost();

    void clearTestEnvHost();
}
