/*
 * An empty Dagger module that provides and binds nothing.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class MallSupportModule {
}
