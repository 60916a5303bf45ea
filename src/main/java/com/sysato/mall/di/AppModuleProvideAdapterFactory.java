/*
 * Factory that produces a Stamp by calling AppModule.provideAdapter and rejects a null result with
 * a NullPointerException. It caches nothing, so each get() yields a new StampImpl;
 * MallComponentImpl wraps it in DoubleCheck to keep one per component.
 */
package com.sysato.mall.di;

import com.sysato.mall.core.stamp.Stamp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideAdapterFactory implements Factory<Stamp> {
  private final AppModule appModule;

  public AppModuleProvideAdapterFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AppModuleProvideAdapterFactory create(AppModule appModule) {
    return new AppModuleProvideAdapterFactory(appModule);
  }

  /**
   * Static form for callers holding a module instance but no factory.
   */
  public static Stamp provideAdapter(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public Stamp provide() {
    return Preconditions.checkNotNull(appModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Stamp get() {
    return provide();
  }
}
