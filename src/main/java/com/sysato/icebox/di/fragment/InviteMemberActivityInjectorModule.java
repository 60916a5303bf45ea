/*
 * Wires InviteMemberActivity into Dagger Android. A subcomponent built on
 * InviteMemberActivityModule injects it, and its builder enters the map of injector factories
 * keyed by activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.InviteMemberActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.class)
public abstract class InviteMemberActivityInjectorModule {
    /**
     * Keyed by InviteMemberActivity.class, this builder is chosen when that activity requests
     * injection from the dispatching injector.
     */
    @Binds
    @IntoMap
    @ActivityKey(InviteMemberActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(InviteMemberActivitySubcomponent.Builder builder);

    @Subcomponent(modules = InviteMemberActivityModule.class)
    public interface InviteMemberActivitySubcomponent extends AndroidInjector<InviteMemberActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InviteMemberActivity> {

        }
    }

    /**
     * The private constructor prevents instances, since abstract binding methods never run on an
     * object.
     */
    private InviteMemberActivityInjectorModule() {
        // empty
    }
}
