/*
 * Empty module for the ShoppingListActivity subcomponent, which contributes no bindings.
 */
package com.sysato.icebox.di.fragment;

import dagger.Module;

@Module
public class ShoppingListActivityModule { }
