package com.sysato.icebox.component;

import com.sysato.common.di.module.ActivityBindingModule;
import com.sysato.common.di.module.LoginFragmentsModule;
import com.sysato.common.network.scope.ApplicationScope;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.data.NotificationHandler;
import com.sysato.icebox.di.fragment.ActivityModule;
import com.sysato.icebox.di.fragment.CoreModule;
import com.sysato.icebox.di.fragment.FragmentBindingModule;
import com.sysato.icebox.di.fragment.HttpServiceModule;
import com.sysato.icebox.di.fragment.ServiceModule;
import com.sysato.mall.component.MallComponent;
import com.sysato.mall.di.ActivityInjectorModule;
import com.sysato.mall.di.CommonBindingModule;
import com.sysato.mall.di.FragmentBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

@ApplicationScope
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        ActivityModule.class,
        FragmentBindingModule.class,
        ServiceModule.class,
        ActivityInjectorModule.class,
        FragmentBuildersModule.class,
        CommonBindingModule.class,
        ActivityBindingModule.class,
        LoginFragmentsModule.class,
        CoreModule.class,
        HttpServiceModule.class,
},
        dependencies = MallComponent.class)
public interface AppComponent {

    /**
     * To be able to inject an instance of our {@link App} we must provide a method within our
     * {@link AppComponent} for the injection to take place.
     * <p>This provision method takes in an instance of the {@link App} where the injection must take place.</p>
     *
     * @param icebox the application to inject
     */
    void inject(App icebox);

    // Gives code that holds the component, but is not field-injected, the single scoped
    // NotificationHandler.
    NotificationHandler dataService();
}
