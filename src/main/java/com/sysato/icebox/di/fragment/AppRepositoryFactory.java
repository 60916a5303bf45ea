/*
 * Supplies an ExpirationRemindDialog to Dagger. Each get() takes a Context from the held provider,
 * passes it to CoreModule.provideDeviceManager and rejects a null result. The static create and
 * proxy methods let callers build the factory, or call the module with a Context they already
 * hold.
 */
package com.sysato.icebox.di.fragment;

import android.content.Context;

public final class AppRepositoryFactory implements dagger.internal.Factory<com.sysato.icebox.util.ExpirationRemindDialog> {
    private final CoreModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public AppRepositoryFactory(CoreModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.sysato.icebox.util.ExpirationRemindDialog get() {
        // Nothing is cached here, so each call asks the module again for a new result.
        return provideRepository();
    }

    public static AppRepositoryFactory create(CoreModule module,
                                              javax.inject.Provider<Context> contextProvider) {
        return new AppRepositoryFactory(module, contextProvider);
    }

    public static com.sysato.icebox.util.ExpirationRemindDialog proxyProvideRepository(
            CoreModule instance, Context context) {
        com.sysato.icebox.util.ExpirationRemindDialog provideRepository =
                dagger.internal.Preconditions.checkNotNull(instance.provideDeviceManager(context), "Cannot return null from a non-@Nullable @Provides method");
        return provideRepository;
    }

    public com.sysato.icebox.util.ExpirationRemindDialog provideRepository() {
        com.sysato.icebox.util.ExpirationRemindDialog instance =
                dagger.internal.Preconditions.checkNotNull(module.provideDeviceManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
