/*
 * Declares ServiceInjector as a subcomponent of any component installing this module.
 */
package com.sysato.mall.di;

import com.sysato.common.di.component.ServiceInjector;

import dagger.Module;

@Module(
    subcomponents = {
        ServiceInjector.class}
)
public abstract class CommonBindingModule {
}
