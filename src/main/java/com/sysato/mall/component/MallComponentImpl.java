/*
 * Implements MallComponent. The Builder collects the parent AppComponent and the two modules,
 * initialize wires a chain of providers, and the accessors either read those providers or forward
 * straight to the parent. Mall-scoped objects are wrapped in DoubleCheck, so each is built lazily
 * on its first get() and the same instance is returned afterwards; nothing is constructed during
 * build(). Parent-backed accessors call the parent on every call and turn a null result into a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.sysato.mall.component;

import android.content.Context;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.base.BaseApplicationInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.auth.AuthStorage;
import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.di.component.AppComponent;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.history.SearchHistoryStore;
import com.sysato.mall.core.network.api.MallApi;
import com.sysato.mall.core.push.PushNotificationHandler;
import com.sysato.mall.core.shop.ShopStore;
import com.sysato.mall.core.stamp.Stamp;
import com.sysato.mall.di.AppModule;
import com.sysato.mall.di.AppModuleProvideAdapterFactory;
import com.sysato.mall.di.AppModuleProvideCoreFactory;
import com.sysato.mall.di.MallAdapterFactory;
import com.sysato.mall.di.MallCoreServiceFactory;
import com.sysato.mall.di.MallGatewayFactory;
import com.sysato.mall.di.MallRepositoryFactory;
import com.sysato.mall.di.RetrofitModule;
import com.sysato.mall.di.RetrofitModuleProvideApiServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MallComponentImpl implements MallComponent {
  /**
   * Parent graph; every non-mall accessor and both bridge providers below read from it.
   */
  private AppComponent appComponent;

  private Provider<MallApi> apiServiceProvider;

  private Provider<com.sysato.mall.core.api.MallApi> repositoryProvider;

  private Provider<SearchHistoryStore> storeProvider;

  private Provider<ShopStore> dataProvider;

  private Provider<Stamp> adapterProvider;

  private Provider<MallService> coreProvider;

  /**
   * Unscoped bridge to the parent's Retrofit. Its only consumer is the cached apiServiceProvider,
   * so the parent is asked once.
   */
  private RetrofitProvider retrofitProvider;

  /**
   * Unscoped bridge to the parent's UserRepository, consumed only by the cached push handler
   * provider.
   */
  private CommonServiceProvider commonServiceProvider;

  private Provider<PushNotificationHandler> coreCacheProvider;

  private MallComponentImpl(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before it is passed to a dependent factory, so the
   * chain runs Retrofit, MallApi, the api.MallApi repository, the three leaf stores, MallService,
   * then the push handler. Moving a line above its dependency would pass a still-null field into a
   * factory, and the first get() would throw.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.apiServiceProvider = DoubleCheck
        .provider(RetrofitModuleProvideApiServiceFactory.create(builder.retrofitModule, retrofitProvider));
    this.repositoryProvider = DoubleCheck.provider(MallAdapterFactory.create(builder.appModule, apiServiceProvider));
    this.storeProvider = DoubleCheck.provider(MallCoreServiceFactory.create(builder.appModule));
    this.dataProvider = DoubleCheck.provider(MallGatewayFactory.create(builder.appModule));
    this.adapterProvider = DoubleCheck.provider(AppModuleProvideAdapterFactory.create(builder.appModule));
    // MallService depends on four cached providers, so a first getCore() call also creates the
    // repository (and through it the MallApi proxy and the Retrofit lookup), the search history
    // store, the shop store and the Stamp.
    this.coreProvider = DoubleCheck.provider(AppModuleProvideCoreFactory.create(builder.appModule, repositoryProvider, storeProvider, dataProvider, adapterProvider));
    this.commonServiceProvider = new CommonServiceProvider(builder.appComponent);
    // The push handler's first get() builds MallService if it does not exist yet and asks the
    // parent for the session manager.
    this.coreCacheProvider = DoubleCheck.provider(MallRepositoryFactory.create(builder.appModule, coreProvider, commonServiceProvider));
  }

  /**
   * The null check runs before setCoreComponent, so a null from the parent throws before the
   * application is changed.
   */
  private BaseApplication injectApplication(BaseApplication application) {
    BaseApplicationInjector.setCoreComponent(application, Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return application;
  }

  @Override
  public void inject(BaseApplication application) {
    injectApplication(application);
  }

  @Override
  public MallService getCore() {
    return this.coreProvider.get();
  }

  @Override
  public SearchHistoryStore getStore() {
    return this.storeProvider.get();
  }

  @Override
  public com.sysato.mall.core.api.MallApi getRepository() {
    return this.repositoryProvider.get();
  }

  @Override
  public ShopStore getDataSource() {
    return this.dataProvider.get();
  }

  @Override
  public MallApi getApiService() {
    return this.apiServiceProvider.get();
  }

  @Override
  public UserInfoStore getCommonConfig() {
    // Forwards to the parent's getApiService; nothing is cached here, so whether repeated calls
    // share an instance is up to the parent.
    return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthStorage getCommonStorage() {
    return Preconditions.checkNotNull(appComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository getCommonService() {
    return Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit getRetrofit() {
    return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit getSecondaryRetrofit() {
    // Returns the parent's upload Retrofit, which the interface exposes under the @WeatherRetrofit
    // qualifier.
    return Preconditions.checkNotNull(appComponent.getUploadRetrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoteControlManager getNettyClient() {
    return Preconditions.checkNotNull(appComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PushNotificationHandler getCoreCache() {
    return this.coreCacheProvider.get();
  }

  /**
   * Collects the inputs for build(). Each setter rejects null at once with a NullPointerException,
   * and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private RetrofitModule retrofitModule;

    private AppModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The modules fall back to fresh default instances, but the parent has no default. For
     * example, builder().appComponent(parent).build() succeeds with a new RetrofitModule and
     * AppModule, while builder().build() throws IllegalStateException naming AppComponent.
     */
    public MallComponent build() {
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MallComponentImpl(this);
    }
  }

  /**
   * Adapts the parent's getRetrofit() to a Provider so it can feed
   * RetrofitModuleProvideApiServiceFactory; it caches nothing itself.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter for the parent's session manager, used by the push handler factory.
   */
  private static class CommonServiceProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    CommonServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
