// Stand-in for NewbieGuide's OnPageChangedListener: page `page` (0-based) of the guide is now shown.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
