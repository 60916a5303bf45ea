/*
 * Empty module installed by the shopping cart injector subcomponents.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class ShoppingCartServicesModule {
}
