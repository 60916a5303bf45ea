/*
 * Empty module installed by MallPushProductActivity's injector subcomponents.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class PushProductServicesModule {
}
