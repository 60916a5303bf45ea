/*
 * Dagger members injector for RemoteControlService. On each call, injectFields takes a
 * UserRepository and a RemoteControlManager from their providers and stores them in the service
 * through BaseServiceInjector. The manager is stored through setNettyClient. injectMembers casts
 * whatever object it receives, so any instance other than a RemoteControlService fails with
 * ClassCastException.
 */
package com.sysato.common.netty.api;

import com.sysato.common.base.BaseServiceInjector;
import com.sysato.common.core.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteControlServiceInjector implements MembersInjector {
  private final Provider<UserRepository> userSessionProvider;
  private final Provider<RemoteControlManager> managerProvider;

  public RemoteControlServiceInjector(
          Provider<UserRepository> userSessionProvider,
          Provider<RemoteControlManager> managerProvider) {
    this.userSessionProvider = userSessionProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<RemoteControlService> create(
          Provider<UserRepository> userSessionProvider,
          Provider<RemoteControlManager> managerProvider) {
    return new RemoteControlServiceInjector(userSessionProvider, managerProvider);
  }

  public void injectFields(RemoteControlService instance) {
    BaseServiceInjector.setCoreManager(instance, userSessionProvider.get());
    BaseServiceInjector.setNettyClient(instance, managerProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((RemoteControlService) instance);

  }
}
