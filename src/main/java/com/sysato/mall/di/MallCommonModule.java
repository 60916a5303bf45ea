/*
 * Empty Dagger module that declares no providers, binds or subcomponents.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class MallCommonModule {
}
