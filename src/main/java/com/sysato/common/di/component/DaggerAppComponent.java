/*
 * Implements AppComponent by wiring every provider once in initialize and serving each getter from
 * those providers. The chain runs from the OkHttp builder to the client, from the client and
 * Retrofit builder to both Retrofit instances, from the main Retrofit to ApiService and then
 * ApiFacade, which together with the store and auth storage yields UserRepository; that repository
 * and Context yield the remote control manager. All providers except the Retrofit builder are
 * wrapped in DoubleCheck, so each gives one shared instance per component. Builder requires
 * AppModule and supplies default network and Netty modules.
 */
package com.sysato.common.di.component;

import android.content.Context;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.base.BaseApplicationInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.auth.AuthStorage;
import com.sysato.common.core.api.ApiFacade;
import com.sysato.common.core.api.ApiService;
import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.di.module.ApiServiceFactory;
import com.sysato.common.di.module.AppModule;
import com.sysato.common.di.module.ContextFactory;
import com.sysato.common.di.module.UserInfoStoreFactory;
import com.sysato.common.di.module.ApiFacadeFactory;
import com.sysato.common.di.module.AuthStorageFactory;
import com.sysato.common.di.module.CoreServiceFactory;
import com.sysato.common.di.module.NettyClientFactory;
import com.sysato.common.di.module.NettyModule;
import com.sysato.common.di.module.NetworkModule;
import com.sysato.common.di.module.OkHttpBuilderFactory;
import com.sysato.common.di.module.OkHttpClientFactory;
import com.sysato.common.di.module.RetrofitBuilderFactory;
import com.sysato.common.di.module.RetrofitFactory;
import com.sysato.common.di.module.SecondaryRetrofitFactory;
import com.sysato.common.netty.api.RemoteControlManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({"unused","rawtypes","cast","unchecked"})
public final class DaggerAppComponent implements AppComponent{
  private Provider<Context> contextProvider;

  private Provider<UserInfoStore> coreBServiceProvider;

  private Provider<AuthStorage> provideAuthStorageProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> userApiProvider;

  private Provider<ApiFacade> userRepositoryProvider;

  private Provider<UserRepository> providerRepositoryProvider;

  private Provider<RemoteControlManager> createNettyClientProvider;

  private Provider<Retrofit> apiSecondaryRetrofitProvider;

  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each factory keeps the provider fields handed to it at creation, so every
  // provider must be assigned before any line that passes it on, or its consumer would hold null.
  private void initialize(final Builder builder) {

    coreBServiceProvider = DoubleCheck.provider(UserInfoStoreFactory
        .create(builder.applicationModule));
    provideAuthStorageProvider = DoubleCheck.provider(AuthStorageFactory
        .create(builder.applicationModule));
    // Left unscoped, so each consumer's get() calls provideRetrofitBuilder again; the two Retrofit
    // providers each ask for their own builder.
    retrofitBuilderProvider = RetrofitBuilderFactory.create(builder.networkModule);
    okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory
        .create(builder.networkModule));
    okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory
        .create(builder.networkModule, okHttpBuilderProvider));
    retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(
        builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    userApiProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, retrofitProvider));
    userRepositoryProvider = DoubleCheck.provider(ApiFacadeFactory.create(builder.applicationModule, userApiProvider));
    // This single UserRepository is what injectBaseApplication and the Netty client both receive.
    providerRepositoryProvider = DoubleCheck.provider(CoreServiceFactory
        .create(builder.applicationModule, coreBServiceProvider, provideAuthStorageProvider, userRepositoryProvider));
    apiSecondaryRetrofitProvider = DoubleCheck.provider(SecondaryRetrofitFactory
        .create(builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    contextProvider = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
    // Needs contextProvider and providerRepositoryProvider, so it must stay after both
    // assignments.
    createNettyClientProvider = DoubleCheck.provider(NettyClientFactory
        .create(builder.nettyModule, contextProvider, providerRepositoryProvider));
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public Retrofit getUploadRetrofit() {
    return apiSecondaryRetrofitProvider.get();
  }

  @Override
  public RemoteControlManager getNettyClient() {
    return createNettyClientProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public UserInfoStore getApiService() {
    return coreBServiceProvider.get();
  }

  @Override
  public UserRepository getSessionManager() {
    return providerRepositoryProvider.get();
  }

  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  @Override
  public AuthStorage getAuthStorage() {
    return provideAuthStorageProvider.get();
  }

  // Passes the shared UserRepository to the application through BaseApplicationInjector and
  // returns the same instance it was given.
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplicationInjector.setCoreComponent(instance, providerRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule applicationModule;

    private NettyModule nettyModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * AppModule has no default, so building without it throws IllegalStateException; the Netty and
     * network modules fall back to new default instances.
     */
    public AppComponent build() {
       if(applicationModule == null) {
         throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }

       if(nettyModule == null) {
         this.nettyModule = new NettyModule();
        }

       if(networkModule == null) {
         this.networkModule = new NetworkModule();
        }

      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, and calling one twice keeps
     * the last module.
     */
    public Builder setNettyModule(NettyModule nettyModule) {
      this.nettyModule = Preconditions.checkNotNull(nettyModule);
      return this;
    }

    public Builder appModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
