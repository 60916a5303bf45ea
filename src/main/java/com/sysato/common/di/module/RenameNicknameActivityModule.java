/*
 * Makes RenameNicknameActivity injectable through dagger-android. A subcomponent with
 * ActivityScopeModule performs the injection, and its builder is stored in the activity injector
 * map keyed by RenameNicknameActivity's class.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.RenameNicknameActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.class
)
public abstract class RenameNicknameActivityModule {

    @Subcomponent(
            modules = {ActivityScopeModule.class}
    )
    public interface RenameNicknameActivitySubcomponent extends AndroidInjector<RenameNicknameActivity>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RenameNicknameActivity> {
        }
    }

    private RenameNicknameActivityModule(){}

    @Binds
    @IntoMap
    @ActivityKey(RenameNicknameActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(RenameNicknameActivitySubcomponent.Builder builder);
}
