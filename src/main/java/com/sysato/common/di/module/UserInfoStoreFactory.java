/*
 * Yields the UserInfoStore by calling AppModule.provideUserInfoStore. This works either through an
 * instance holding the module or through a static call given one, and a null result throws a
 * NullPointerException with the fixed message.
 */
package com.sysato.common.di.module;

import com.sysato.common.core.store.UserInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoStoreFactory implements Factory {
    private final AppModule module;

    public UserInfoStoreFactory(AppModule module) {
        this.module = module;
    }

    public static UserInfoStoreFactory create(AppModule module) {
        return new UserInfoStoreFactory(module);
    }

    public static UserInfoStore provideUserInfoStore(AppModule module) {
        return Preconditions.checkNotNull(module.provideUserInfoStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Keeps no cached store, so each call reaches the module method again.
     */
    public UserInfoStore provideUserInfoStore() {
        return Preconditions.checkNotNull(this.module.provideUserInfoStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideUserInfoStore();
    }
}
