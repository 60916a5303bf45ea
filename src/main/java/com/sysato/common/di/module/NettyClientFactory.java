/*
 * Builds the RemoteControlManager by taking a Context and a UserRepository from its providers and
 * passing them to NettyModule.createNettyClient. Each get() asks both providers and calls the
 * module again, so reuse comes only from the DoubleCheck wrapper in DaggerAppComponent, which also
 * makes the manager share the component's single repository. A null from the module fails with
 * NullPointerException. The static provideNettyClient takes ready values instead of providers.
 */
package com.sysato.common.di.module;

import android.content.Context;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NettyClientFactory implements Factory<RemoteControlManager> {
  private final NettyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> sessionManagerProvider;

  public NettyClientFactory(
      NettyModule module,
      Provider<Context> contextProvider,
      Provider<UserRepository> sessionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RemoteControlManager get() {
    return provideInstance();
  }

  /**
   * The Context provider is called before the repository provider, and both must be ready before
   * the module is called.
   */
  public RemoteControlManager provideInstance() {
    return Preconditions.checkNotNull(module.createNettyClient(contextProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NettyClientFactory create(
      NettyModule module,
      Provider<Context> contextProvider,
      Provider<UserRepository> sessionManagerProvider) {
    return new NettyClientFactory(module, contextProvider, sessionManagerProvider);
  }

  public static RemoteControlManager provideNettyClient(
      NettyModule instance, Context context, UserRepository sessionManager) {
    return Preconditions.checkNotNull(instance.createNettyClient(context, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
