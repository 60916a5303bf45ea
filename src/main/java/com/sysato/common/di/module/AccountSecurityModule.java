/*
 * Registers an injector for AccountAndSecurityActivity by binding its nested subcomponent builder
 * into Dagger's activity-keyed map, so Android injection can find the builder by activity class.
 * The subcomponent installs ActivityScopeModule.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.AccountAndSecurityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountSecurityModule.Subcomponent.class)
public abstract class AccountSecurityModule {

    /**
     * Private because the module holds only abstract bindings and is never instantiated.
     */
    private AccountSecurityModule(){

    }

    @Binds
    @IntoMap
    @ActivityKey(AccountAndSecurityActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAccountAndSecurityInjectorFactory(Subcomponent.Builder builder);

    @dagger.Subcomponent(modules = ActivityScopeModule.class)
    public interface Subcomponent extends AndroidInjector<AccountAndSecurityActivity> {

        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AccountAndSecurityActivity> {

        }
    }
}
