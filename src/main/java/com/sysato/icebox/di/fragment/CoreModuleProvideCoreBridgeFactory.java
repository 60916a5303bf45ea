/*
 * Adapts CoreModule.provideCoreBridge to Dagger's Factory. There are no dependencies, so get()
 * only calls the module and throws NullPointerException if the result is null.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.icebox.core.data2.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleProvideCoreBridgeFactory implements Factory<LocalDataSource> {
  private final CoreModule module;

  public CoreModuleProvideCoreBridgeFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public LocalDataSource get() {
    // No caching here: each get() asks the module for a new data source.
    return Preconditions.checkNotNull(
        module.provideCoreBridge(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModuleProvideCoreBridgeFactory create(CoreModule module) {
    return new CoreModuleProvideCoreBridgeFactory(module);
  }

  public static LocalDataSource proxyProvideCoreBridge(CoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCoreBridge(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
