// Stand-in for NewbieGuide's Builder: the guide's label, how many times it may show (counted per label in
// SharedPreferences unless alwaysShow), its listeners and pages.
package com.app.hubert.guide.core;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub builds only from a Fragment, while the library's NewbieGuide can also start a guide
 * from an Activity.
 */
public class Builder {
    final Fragment fragment;
    String label;
    int showCounts = 1;
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Builder setLabel(String label) { this.label = label; return this; }

    public Builder setShowCounts(int count) { showCounts = count; return this; }

    public Builder alwaysShow(boolean b) { alwaysShow = b; return this; }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) { onGuideChangedListener = listener; return this; }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) { onPageChangedListener = listener; return this; }

    public Builder addGuidePage(GuidePage page) { guidePages.add(page); return this; }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
