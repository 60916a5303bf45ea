/*
 * Declares nothing; the product details injector subcomponents install it.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class ProductDetailsServicesModule {
}
