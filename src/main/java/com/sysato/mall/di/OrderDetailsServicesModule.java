/*
 * Empty module installed by the order details activity's injector subcomponents.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class OrderDetailsServicesModule {
}
