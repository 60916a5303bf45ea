package com.sysato.common.di.module;

import com.sysato.common.core.auth.AuthStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for AuthStorage that calls the module on every get(), keeping no instance.
 */
public final class AuthStorageFactory implements Factory {
    private final AppModule module;

    public AuthStorageFactory(AppModule module) {
        this.module = module;
    }

    public static AuthStorageFactory create(AppModule module) {
        return new AuthStorageFactory(module);
    }

    public static AuthStorage provideAuthStorage(AppModule module) {
        return Preconditions.checkNotNull(module.provideAuthStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AuthStorage provideAuthStorage() {
        // A null from the module fails fast with a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideAuthStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideAuthStorage();
    }
}
