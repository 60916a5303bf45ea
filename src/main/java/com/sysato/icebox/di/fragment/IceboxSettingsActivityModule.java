/*
 * Empty module for the IceboxSettingsActivity subcomponent, which contributes no bindings.
 */
package com.sysato.icebox.di.fragment;

import dagger.Module;

@Module
public class IceboxSettingsActivityModule { }
