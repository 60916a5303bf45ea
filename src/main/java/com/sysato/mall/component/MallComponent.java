/*
 * Dagger component for the mall feature: it builds its own bindings from AppModule and
 * RetrofitModule and borrows the rest from a parent AppComponent, which must be supplied. Bindings
 * marked @MallScope are created at most once per component instance. The accessor methods expose
 * both kinds, so code outside Dagger can pull the shared instances from the graph.
 */
package com.sysato.mall.component;

import android.content.Context;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.auth.AuthStorage;
import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.di.component.AppComponent;
import com.sysato.common.di.component.AppComponentMarker;
import com.sysato.common.network.qualifier.ApiRetrofit;
import com.sysato.common.network.qualifier.WeatherRetrofit;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.history.SearchHistoryStore;
import com.sysato.mall.core.network.api.MallApi;
import com.sysato.mall.core.push.PushNotificationHandler;
import com.sysato.mall.core.shop.ShopStore;
import com.sysato.mall.di.AppModule;
import com.sysato.mall.di.RetrofitModule;
import com.sysato.mall.injection.scope.MallScope;

import dagger.Component;

import retrofit2.Retrofit;

@MallScope
@Component(
    modules = {AppModule.class, RetrofitModule.class},
    dependencies = AppComponent.class
)
public interface MallComponent extends AppComponentMarker {
  // Performs member injection on the given application, which receives the parent's session
  // manager.
  void inject(BaseApplication target);

  MallService getCore();

  SearchHistoryStore getStore();

  com.sysato.mall.core.api.MallApi getRepository();

  ShopStore getDataSource();

  MallApi getApiService();

  UserInfoStore getCommonConfig();

  AuthStorage getCommonStorage();

  UserRepository getCommonService();

  @ApiRetrofit
  Retrofit getRetrofit();

  // A second Retrofit instance, told apart from the API one only by its qualifier.
  @WeatherRetrofit
  Retrofit getSecondaryRetrofit();

  RemoteControlManager getNettyClient();

  Context getContext();

  PushNotificationHandler getCoreCache();
}
