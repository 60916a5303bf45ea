// Stand-in for NewbieGuide's GuidePage: one page of a guide: a layout shown over a shade with highlighted
// areas cut out; the ids given with the layout (or, if everywhere-cancelable, any tap) go to the next page.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public boolean everywhereCancelable = true;
    public Animation enterAnimation, exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highLights.add(new HighLight(view, null, HighLight.Shape.RECTANGLE));
        return this;
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape) {
        highLights.add(new HighLight(null, rectF, shape));
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickToNextIds) {
        layoutRes = resId;
        clickToDismissIds = clickToNextIds;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setEnterAnimation(Animation animation) {
        enterAnimation = animation;
        return this;
    }

    public GuidePage setExitAnimation(Animation animation) {
        exitAnimation = animation;
        return this;
    }
}
