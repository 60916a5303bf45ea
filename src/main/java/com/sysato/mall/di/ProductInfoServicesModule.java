/*
 * Empty module that the product info injector subcomponents install.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class ProductInfoServicesModule {
}
