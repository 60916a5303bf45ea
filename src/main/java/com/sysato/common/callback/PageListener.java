/*
 * Callback for page selection; it receives the selected page's position.
 */
package com.sysato.common.callback;

public interface PageListener {

    void onPageSelected(int position);
}
