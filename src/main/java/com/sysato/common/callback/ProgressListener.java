/*
 * Callback that receives the new progress value as an int.
 */
package com.sysato.common.callback;

public interface ProgressListener {

    void onProgressChanged(int newProgress);
}
