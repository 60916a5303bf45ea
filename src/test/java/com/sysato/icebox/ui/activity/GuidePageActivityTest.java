package com.sysato.icebox.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-use guide of the fridge tablet: "I know" turns to the next page and closes after the last. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GuidePageActivityTest {

    @Test
    public void iKnowWalksThroughThePagesAndCloses() {
        GuidePageActivity activity = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // The loop runs for pages 1 and 2 only, so the guide must stay open after two taps and
        // close on the third.
        for (int page = 1; page < 3; page++) {
            View button = activity.findViewById(R.id.fl_i_know);
            button.performClick();
            TestSupport.idle(50);
            assertFalse(activity.isFinishing());
            // Comparing identities shows that a new page's button is now shown, not the same view
            // reused.
            assertNotSame(button, activity.findViewById(R.id.fl_i_know));
        }
        activity.findViewById(R.id.fl_i_know).performClick();
        assertTrue(activity.isFinishing());
    }
}
