/*
 * Adapts CoreModule.provideRuleEngine to Dagger's Factory. get() takes no inputs, calls the module
 * for a SettingsStore and throws NullPointerException if it gets null.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.icebox.core.food.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleProvideRuleEngineFactory implements Factory<SettingsStore> {
  private final CoreModule module;

  public CoreModuleProvideRuleEngineFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SettingsStore get() {
    // Every call reaches the module; nothing is remembered between calls.
    return Preconditions.checkNotNull(
        module.provideRuleEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModuleProvideRuleEngineFactory create(CoreModule module) {
    return new CoreModuleProvideRuleEngineFactory(module);
  }

  public static SettingsStore proxyProvideRuleEngine(CoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRuleEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
