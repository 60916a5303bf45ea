/*
 * Registers an injector for BindInvitationCodeActivity by binding its nested subcomponent builder
 * into Dagger's activity-keyed map, where Android injection looks it up by activity class. The
 * subcomponent installs ActivityScopeModule.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.BindInvitationCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvitationCodeModule.Subcomponent.class)
public abstract class  InvitationCodeModule {

    /**
     * The module has only abstract bindings, so it is never instantiated.
     */
    private InvitationCodeModule(){

    }

    @Binds
    @IntoMap
    @ActivityKey(BindInvitationCodeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindBindInvitationCodeInjectorFactory(InvitationCodeModule.Subcomponent.Builder builder);

    @dagger.Subcomponent(modules = ActivityScopeModule.class)
    public interface Subcomponent extends AndroidInjector<BindInvitationCodeActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindInvitationCodeActivity> {
        }
    }
}
