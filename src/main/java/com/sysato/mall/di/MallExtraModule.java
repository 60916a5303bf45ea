/*
 * Declares no bindings, so installing it leaves a component's graph unchanged.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class MallExtraModule {
}
