/*
 * Declares no bindings; its subcomponent relies on inherited bindings.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class MallMainModule {
}
