/*
 * Dagger module with no bindings; installing it contributes nothing.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class MallBaseModule {
}
