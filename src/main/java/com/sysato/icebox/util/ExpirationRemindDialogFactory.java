/*
 * Dagger factory for the remind dialog: every get() builds a new dialog from the provider's
 * current Context, with no caching, so each injection site receives its own instance.
 */
package com.sysato.icebox.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpirationRemindDialogFactory implements Factory<ExpirationRemindDialog> {
    private final Provider<Context> contextProvider;

    public ExpirationRemindDialogFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ExpirationRemindDialog get() {
        return createDialog();
    }

    public ExpirationRemindDialog createDialog() {
        return new ExpirationRemindDialog(contextProvider.get());
    }

    public static ExpirationRemindDialogFactory create(Provider<Context> contextProvider) {
        return new ExpirationRemindDialogFactory(contextProvider);
    }
}
