/*
 * Wraps one Android Intent passed to the constructor; with no setter, the stored reference stays
 * fixed.
 */
package com.sysato.common.core.event;

import android.content.Intent;

public class IntentHolder {

    private Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }


}
