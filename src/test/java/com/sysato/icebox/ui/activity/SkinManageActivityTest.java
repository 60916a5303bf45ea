/*
 * Robolectric tests of the skin picker on the phone layout. Each row of skin_layout_container has
 * a bt_skin_use_state button, and the row index selects the skin. A pick goes through
 * SkinCompatManager, is saved as the repository's skin index, and recolours the tab bar and status
 * bar of PhoneMainActivity. It affects screens already open and screens opened later, until row 0
 * puts the default colours back. Screens are opened through PhoneShoppingListFragmentTest.open,
 * and closeOpened runs after each test.
 */
package com.sysato.icebox.ui.activity;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.LinearLayout;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import skin.support.SkinCompatManager;

/** Picking a skin: applied through the skin library and kept for the next visit. */
import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.open;
import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.closeOpened;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SkinManageActivityTest {

    @After
    public void closeAll() {
        closeOpened();
    }

    @Test
    public void pickedSkinIsAppliedAndKept() {
        // Row 0 is the skin in use when no other skin has been picked.
        SkinManageActivity skins = open(SkinManageActivity.class, null);
        assertEquals("已使用", button(skins, 0).getText().toString());
        // Picking row 2 sets the skin named "chinese" and swaps the two rows' labels. It also
        // stores index 2, which a later visit reads.
        button(skins, 2).performClick();
        assertEquals("chinese", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals("已使用", button(skins, 2).getText().toString());
        assertEquals("立即使用", button(skins, 0).getText().toString());
        assertEquals(2, TestSupport.repository().getSkinIndex());

        SkinManageActivity again = open(SkinManageActivity.class, null);
        // A new instance of the screen marks the saved row as selected and clears row 0.
        assertTrue(button(again, 2).isSelected());
        assertFalse(button(again, 0).isSelected());
    }

    @Test
    public void skinColoursTheTabBarAndStatusBarUntilTheDefaultIsPicked() {
        // The main screen is opened first, so the test can check that a screen already showing is
        // recoloured live.
        PhoneMainActivity main = open(PhoneMainActivity.class, null);
        SkinManageActivity skins = open(SkinManageActivity.class, null);
        // Row 5 switches to the colours whose resource names end in _dog.
        button(skins, 5).performClick();
        assertEquals(main.getColor(R.color.color_navigation_view_background_dog), tabBarColour(main));
        assertEquals(main.getColor(R.color.colorStatusBar_dog), main.getWindow().getStatusBarColor());
        // screens opened later (as after a restart) start with the skin
        assertEquals(main.getColor(R.color.color_navigation_view_background_dog), tabBarColour(open(PhoneMainActivity.class, null)));
        assertEquals(main.getColor(R.color.colorStatusBar_dog), open(SkinManageActivity.class, null).getWindow().getStatusBarColor());

        // Row 0 brings back the default colours, both on the open screen and on screens opened
        // afterwards.
        button(skins, 0).performClick();
        assertEquals(main.getColor(R.color.color_navigation_view_background), tabBarColour(main));
        assertEquals(main.getColor(R.color.colorStatusBar), main.getWindow().getStatusBarColor());
        assertEquals(main.getColor(R.color.color_navigation_view_background), tabBarColour(open(PhoneMainActivity.class, null)));
    }

    private static int tabBarColour(PhoneMainActivity main) {
        // The tab row's background must be a ColorDrawable; any other drawable makes this cast
        // throw.
        return ((ColorDrawable) main.getNavigationBar().getChildAt(1).getBackground()).getColor();
    }

    static Button button(SkinManageActivity a, int row) {
        // Takes the row'th child of the container and returns that row's use-state button.
        return ((LinearLayout) a.findViewById(R.id.skin_layout_container)).getChildAt(row).findViewById(R.id.bt_skin_use_state);
    }
}
