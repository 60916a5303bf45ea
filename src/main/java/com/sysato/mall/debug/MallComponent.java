/*
 * Dagger component for the mall module's application object, combining Android injection, binding,
 * network and app modules on top of the shared AppComponent.
 */
package com.sysato.mall.debug;

import com.sysato.common.di.component.AppComponent;
import com.sysato.common.di.module.ActivityBindingModule;
import com.sysato.common.di.module.LoginFragmentsModule;
import com.sysato.mall.di.ActivityInjectorModule;
import com.sysato.mall.di.AppModule;
import com.sysato.mall.di.CommonBindingModule;
import com.sysato.mall.di.FragmentBuildersModule;
import com.sysato.mall.di.RetrofitModule;
import com.sysato.mall.injection.scope.MallScope;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * Because it depends on AppComponent, this component can only be built with an AppComponent
 * instance, and the bindings that component exposes become usable here under MallScope.
 */
@MallScope
@Component(
		modules = {
				AndroidInjectionModule.class,
				AndroidSupportInjectionModule.class,
				ActivityInjectorModule.class,
				FragmentBuildersModule.class,
				CommonBindingModule.class,
				ActivityBindingModule.class,
				LoginFragmentsModule.class,
				AppModule.class,
				RetrofitModule.class
		},
		dependencies = AppComponent.class
)
public interface MallComponent {
	// Fills MallModuleApp's @Inject fields from this graph.
	void inject3(MallModuleApp mallModuleApp);
}
