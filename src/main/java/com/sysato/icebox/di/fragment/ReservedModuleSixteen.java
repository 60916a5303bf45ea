/*
 * Empty, package-private Dagger module, so only code in this package can reference it.
 */
package com.sysato.icebox.di.fragment;

import dagger.Module;

@Module
class ReservedModuleSixteen {
}
