/*
 * Adapts CoreModule.provideDataService to Dagger's Factory. get() fetches the IceboxRepository and
 * the UserRepository from their providers and passes them to the module. It throws
 * NullPointerException if the module returns null. Nothing is cached in the factory, so each call
 * reaches the module again.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.common.core.UserRepository;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.data.NotificationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleProvideDataServiceFactory implements Factory<NotificationHandler> {
  private final CoreModule module;

  private final Provider<IceboxRepository> iceboxProvider;

  private final Provider<UserRepository> commonCoreProvider;

  public CoreModuleProvideDataServiceFactory(
      CoreModule module,
      Provider<IceboxRepository> iceboxProvider,
      Provider<UserRepository> commonCoreProvider) {
    this.module = module;
    this.iceboxProvider = iceboxProvider;
    this.commonCoreProvider = commonCoreProvider;
  }

  @Override
  public NotificationHandler get() {
    // The Icebox repository is resolved before the user repository. Building it can itself pull
    // the whole CoreModule chain.
    return Preconditions.checkNotNull(
        module.provideDataService(iceboxProvider.get(), commonCoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModuleProvideDataServiceFactory create(
      CoreModule module,
      Provider<IceboxRepository> iceboxProvider,
      Provider<UserRepository> commonCoreProvider) {
    return new CoreModuleProvideDataServiceFactory(module, iceboxProvider, commonCoreProvider);
  }

  /**
   * Direct call with resolved arguments, keeping the non-null guarantee.
   */
  public static NotificationHandler proxyProvideDataService(
      CoreModule instance, IceboxRepository icebox, UserRepository commonCore) {
    return Preconditions.checkNotNull(
        instance.provideDataService(icebox, commonCore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
