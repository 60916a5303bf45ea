/*
 * Declares no bindings; any component installing it gains nothing from it.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class PlaceholderModuleFour {
}
