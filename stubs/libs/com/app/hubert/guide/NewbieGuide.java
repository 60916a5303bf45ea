// Stand-in for NewbieGuide: entry point of a guide (a sequence of overlay pages) shown over a fragment's
// activity.
package com.app.hubert.guide;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
