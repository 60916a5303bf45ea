/*
 * Supplies a PushNotificationHandler by handing a MallService and a UserRepository, each fetched
 * from its own provider, to AppModule.provideCoreCache. get() repeats that whole call on every
 * request. The static provideMallRepository lets a caller that already holds all three objects
 * take the same path without providers.
 */
package com.sysato.mall.di;

import com.sysato.common.core.UserRepository;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.push.PushNotificationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MallRepositoryFactory implements Factory<PushNotificationHandler> {
  private final AppModule module;

  private final Provider<MallService> coreServiceProvider;

  private final Provider<UserRepository> commonServiceProvider;

  public MallRepositoryFactory(AppModule module, Provider<MallService> coreServiceProvider,
      Provider<UserRepository> commonServiceProvider) {
    this.module = module;
    this.coreServiceProvider = coreServiceProvider;
    this.commonServiceProvider = commonServiceProvider;
  }

  public static MallRepositoryFactory create(AppModule module,
      Provider<MallService> coreServiceProvider, Provider<UserRepository> commonServiceProvider) {
    return new MallRepositoryFactory(module, coreServiceProvider, commonServiceProvider);
    
  }

  public static PushNotificationHandler provideMallRepository(AppModule instance,
      MallService coreService, UserRepository commonService) {
    return Preconditions
        .checkNotNull(instance.provideCoreCache(coreService, commonService), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Java evaluates arguments left to right, so coreServiceProvider.get() runs before
   * commonServiceProvider.get(); a null from provideCoreCache throws NullPointerException with the
   * message shown.
   */
  public PushNotificationHandler provideMallRepositoryInstance() {
    return Preconditions
        .checkNotNull(module.provideCoreCache(coreServiceProvider.get(), commonServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public PushNotificationHandler get() {
    return provideMallRepositoryInstance();
  }
}
