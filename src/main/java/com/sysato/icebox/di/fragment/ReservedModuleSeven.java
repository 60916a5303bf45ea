/*
 * Empty Dagger module, so including it adds no bindings to a graph.
 */
package com.sysato.icebox.di.fragment;

import dagger.Module;

@Module
public class ReservedModuleSeven {
}
