/*
 * Empty module installed by the settlement activity's injector subcomponents.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class SettlementServicesModule {
}
