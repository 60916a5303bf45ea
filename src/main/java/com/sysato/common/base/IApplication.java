/*
 * ARouter provider interface for application-level services: component setup, access to the app
 * component and repository marker, a push listener, a stream of badge counts and the shop id.
 */
package com.sysato.common.base;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sysato.common.di.component.AppComponent;
import com.sysato.common.di.component.AppComponentMarker;
import com.sysato.common.receiver.PushListener;

import io.reactivex.Observable;

public interface IApplication extends IProvider {

    void initComponents();

    void setAppComponent(AppComponent appComponent);

    AppComponentMarker getRepository();

    PushListener getReceiver();

    Observable<Integer> observeBadgeCount();

    long getShopId();
}
