/*
 * Declares no bindings; ChooseCouponsFragmentSubcomponent, which installs it, relies on inherited
 * bindings.
 */
package com.sysato.mall.di;

import dagger.Module;

@Module
public class PlaceholderModule {
}
