/*
 * Registers an ActivityScopeModule subcomponent as the injector for InviteOtherActivity.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.InviteOtherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = InviteOtherActivityModule.InviteOtherActivitySubcomponent.class)
public abstract class InviteOtherActivityModule {
    private InviteOtherActivityModule() {}

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface InviteOtherActivitySubcomponent extends AndroidInjector<InviteOtherActivity> {
        /**
         * seedInstance binds the activity into the subcomponent before build() creates it, so the
         * activity itself can be injected there.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InviteOtherActivity> {}
    }

    @ActivityKey(InviteOtherActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindInviteOtherActivityInjectorFactory(InviteOtherActivitySubcomponent.Builder builder);
}
