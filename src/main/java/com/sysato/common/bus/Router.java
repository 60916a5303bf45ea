/*
 * Thin wrapper over ARouter that holds the route paths used across modules. navigate opens the
 * page for a path, and getFragment builds a fragment for one. Both need ARouter.init, which
 * BaseApplication calls at startup.
 */
package com.sysato.common.bus;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class Router {

    /**
     * Opens the page registered under the given route path
     */
    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static Fragment getFragment(String path) {
        // The cast throws ClassCastException if the path's target is not a support Fragment.
        Fragment result = (Fragment) ARouter.getInstance().build(path).navigation();
        return result;
    }

    public static final String mainPath = "/mall/main";
    public static final String userProfilePath = "/mall/userProfile";
    public static final String applicationPath = "/mall/application";
    public static final String shoppingCartPath = "/mall/shopping_cart";
    public static final String shoppingCartFragmentPath = "/mall/shopping_cart_fragment";
    public static final String merchantOrderPath = "/mall/merchant/order";
    public static final String appMainPath = "/app/main";
    public static final String mainSettingsPath = "/app/mainSettings";
    public static final String messageManagementPath = "/app/message_management";
    /**
     * Target of BaseApplication's login redirect.
     */
    public static final String loginPath = "/common/login";
}
