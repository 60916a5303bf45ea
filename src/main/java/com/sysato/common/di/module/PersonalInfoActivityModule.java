/*
 * Connects PersonalInfoActivity to dagger-android injection. A subcomponent that installs
 * ActivityScopeModule injects the activity, and its builder is registered in the activity injector
 * map keyed by PersonalInfoActivity.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.PersonalInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.class
)
public abstract class PersonalInfoActivityModule {

    @Subcomponent(
            modules = {ActivityScopeModule.class}
    )
    public interface PersonalInfoActivitySubcomponent extends AndroidInjector<PersonalInfoActivity>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalInfoActivity> {
        }
    }

    private PersonalInfoActivityModule(){}

    /**
     * Supplies the subcomponent builder as the AndroidInjector.Factory for PersonalInfoActivity,
     * so the injection call made for that activity routes here.
     */
    @Binds
    @IntoMap
    @ActivityKey(PersonalInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(PersonalInfoActivitySubcomponent.Builder builder);
}
