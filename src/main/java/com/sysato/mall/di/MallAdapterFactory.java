/*
 * Supplies the core MallApi by passing a network-layer MallApi, taken from a provider, through
 * AppModule.provideRepository, and rejects a null result.
 */
package com.sysato.mall.di;

import com.sysato.mall.core.network.api.MallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MallAdapterFactory implements Factory<com.sysato.mall.core.api.MallApi> {
  private final AppModule module;

  /**
   * This is the network MallApi, a different type from the core MallApi the factory returns even
   * though both share a simple name.
   */
  private final Provider<MallApi> adapterProvider;

  public MallAdapterFactory(AppModule module, Provider<MallApi> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static MallAdapterFactory create(AppModule module,
      Provider<MallApi> adapterProvider) {
    return new MallAdapterFactory(module, adapterProvider);
    
  }

  public static com.sysato.mall.core.api.MallApi provideMallAdapter(AppModule instance, MallApi adapter) {
    return Preconditions
        .checkNotNull(instance.provideRepository(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls adapterProvider.get() on every use and caches nothing, so reuse depends on how the
   * provider and provideRepository are scoped; a null return throws NullPointerException.
   */
  public com.sysato.mall.core.api.MallApi provideMallAdapterInstance() {
    return Preconditions
        .checkNotNull(module.provideRepository(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public com.sysato.mall.core.api.MallApi get() {
    return provideMallAdapterInstance();
  }
}
