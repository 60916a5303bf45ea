/*
 * Module with no bindings; installing it changes no component graph.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class MallSharedModule {
}
