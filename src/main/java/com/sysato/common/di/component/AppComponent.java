/*
 * Singleton Dagger component assembled from AppModule, NetworkModule and NettyModule that exposes
 * the app-wide objects: two qualified Retrofit instances, the remote control manager, Context,
 * user info store, user repository and auth storage. inject(BaseApplication) hands the application
 * its dependencies.
 */
package com.sysato.common.di.component;

import android.content.Context;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.auth.AuthStorage;
import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.di.module.AppModule;
import com.sysato.common.di.module.NettyModule;
import com.sysato.common.di.module.NetworkModule;
import com.sysato.common.network.qualifier.ApiRetrofit;
import com.sysato.common.network.qualifier.WeatherRetrofit;
import com.sysato.common.netty.api.RemoteControlManager;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, NettyModule.class})
public interface AppComponent {

    @ApiRetrofit
    Retrofit getRetrofit();

    // Returns the @WeatherRetrofit instance, separate from the @ApiRetrofit one above.
    @WeatherRetrofit
    Retrofit getUploadRetrofit();

    RemoteControlManager getNettyClient();

    Context getContext();

    UserInfoStore getApiService();

    UserRepository getSessionManager();

    void inject(BaseApplication baseApplication);

    AuthStorage getAuthStorage();
}
