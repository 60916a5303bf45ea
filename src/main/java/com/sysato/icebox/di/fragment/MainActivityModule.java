/*
 * Empty module for the MainActivity subcomponent, which contributes no bindings.
 */
package com.sysato.icebox.di.fragment;

import dagger.Module;

@Module
public class MainActivityModule { }
