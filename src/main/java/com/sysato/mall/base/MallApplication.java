/*
 * Plugs the mall module into the host app and is located by ARouter under "/mall/application". The
 * host must call setAppComponent before initComponents, because initComponents builds the mall
 * component from that AppComponent. initComponents also injects the application, opens the
 * greenDAO database named "mall" into a static session and registers the core cache as a push
 * listener. Later calls expose that component as the repository, the push receiver, the cart badge
 * source and the shop id source.
 */
package com.sysato.mall.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peiqifresh.mall.greendao.DaoMaster;
import com.peiqifresh.mall.greendao.DaoSession;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.base.IApplication;
import com.sysato.common.di.component.AppComponent;
import com.sysato.common.di.component.AppComponentMarker;
import com.sysato.common.receiver.PushListener;
import com.sysato.common.receiver.PushManager;
import com.sysato.mall.component.MallComponent;
import com.sysato.mall.component.MallComponentImpl;

import io.reactivex.Observable;

/**
 * 商城业务相关的模块组件协议实现类
 */

@Route(path = "/mall/application")
public class MallApplication implements IApplication {

    private static BaseApplication application;
    private static DaoSession daoSession;

    private MallComponent mallComponent;
    private AppComponent component;

    /**
     * Opens the database lazily if initComponents has not done so yet. It builds the helper from
     * the static application field, so that field must already be set.
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            MallOpenHelper helper = new MallOpenHelper(application, "mall", null);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void initComponents() {
        application = BaseApplication.getInstance();
        mallComponent = MallComponentImpl.builder().appComponent(component).build();
        mallComponent.inject(application);

        // Shares the static session with getDaoSession, so whichever runs first opens the database
        // and the other reuses it.
        if (daoSession == null) {
            MallOpenHelper helper = new MallOpenHelper(application, "mall", null);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }


        PushManager.getInstance().addListener(mallComponent.getCoreCache());
    }


    @Override
    public void setAppComponent(AppComponent component) {
        this.component = component;
    }


    @Override
    public AppComponentMarker getRepository() {
        return mallComponent;
    }


    @Override
    public PushListener getReceiver() {
        return mallComponent.getCoreCache();
    }


    @Override
    public Observable<Integer> observeBadgeCount() {
        // Before initComponents there is no component, so the badge stream never emits instead of
        // throwing.
        if (mallComponent != null) {
            return mallComponent.getCore().getCartCount(mallComponent.getCore().getShopId());
        }
        return Observable.never();
    }

    /**
     * Like getReceiver and getRepository, this assumes initComponents has already run.
     */
    @Override
    public long getShopId() {
        return mallComponent.getCore().getShopId();
    }
}
