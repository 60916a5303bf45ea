/*
 * Declares an empty Dagger module with no bindings, installed into each activity subcomponent.
 */
package com.sysato.common.di.module;

import dagger.Module;

@Module
public class ActivityScopeModule {

}
