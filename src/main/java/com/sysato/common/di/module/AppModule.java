/*
 * Supplies the application-wide bindings: the application itself as the Context, and single shared
 * instances of user info storage, auth storage, the API facade and a user repository built from
 * those three. ApiService is used here but not provided, so it has to be bound elsewhere in the
 * same graph.
 */
package com.sysato.common.di.module;

import android.content.Context;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.auth.AuthStorage;
import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.core.api.ApiFacade;
import com.sysato.common.core.api.ApiFacadeImpl;
import com.sysato.common.core.api.ApiService;
import com.sysato.common.core.auth.SharedPrefAuthStorage;
import com.sysato.common.core.store.UserInfoStoreImpl;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /**
     * Returned as the Context binding, so every injected Context has the application's lifetime
     * rather than an activity's.
     */
    private BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    /**
     * Builds the UserRepository despite the method name. Its three arguments come from the
     * singleton bindings below, so all consumers share the same store, storage and facade.
     */
    @Provides
    @Singleton
    UserRepository provideCoreService(UserInfoStore userInfoStore, AuthStorage authStorage, ApiFacade apiFacade){
        return new UserRepository(userInfoStore, authStorage, apiFacade);
    }

    @Provides
    @Singleton
    ApiFacade provideApiFacade(ApiService apiService){
        return new ApiFacadeImpl(apiService);
    }

    @Provides
    @Singleton
    UserInfoStore provideUserInfoStore(){
        return new UserInfoStoreImpl();
    }

    @Provides
    @Singleton
    AuthStorage provideAuthStorage() {
        return new SharedPrefAuthStorage();
    }
}
