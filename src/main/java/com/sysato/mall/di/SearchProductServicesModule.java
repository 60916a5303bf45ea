/*
 * Empty module installed by the product search injector subcomponents.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class SearchProductServicesModule {
}
