/*
 * Tests FeedbackActivity with a logged-in account against the HostApp backend. Screens are opened
 * through the shared open/closeOpened helpers, and child screens' results are handed back by hand
 * with receiveResult. Each submission is checked through the backend's feedback list, whose newest
 * entry last() returns.
 */
package com.sysato.icebox.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.lcw.library.imagepicker.ImagePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.host.HostApp;

/** Feedback: text, a scene picked on FeedbackSceneActivity, pictures and a contact go to the server. */
import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.open;
import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.closeOpened;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackActivityTest {

    @After
    public void closeAll() {
        // This closes every activity opened through open, so screens from one test do not stay
        // alive into the next.
        closeOpened();
    }

    @Test
    public void feedbackWithSceneAndPictureIsUploaded() throws Exception {
        TestSupport.login();
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        // The nanoTime suffix makes the content unique, so the entry found by last() is this
        // test's own submission.
        String text = "冷冻室结霜 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText(text);
        ((EditText) feedback.findViewById(R.id.et_contact_info)).setText("13000000000");

        feedback.findViewById(R.id.pr_select_scenes).performClick();
        // The scene screen is not launched by Robolectric; its intent is taken from the queue and
        // opened by hand, and its result is then passed back under the same intent.
        Intent pickScene = shadowOf(feedback).getNextStartedActivity();
        FeedbackSceneActivity scenes = open(FeedbackSceneActivity.class, pickScene);
        scenes.findViewById(R.id.pr_pic_bug).performClick();
        assertTrue(scenes.isFinishing());
        shadowOf(feedback).receiveResult(pickScene, shadowOf(scenes).getResultCode(), shadowOf(scenes).getResultIntent());

        LinearLayout pictures = feedback.findViewById(R.id.ll_add_res_container);
        // Counting the existing children first makes the check independent of how many fixed views
        // the container holds.
        int shown = pictures.getChildCount();
        feedback.findViewById(R.id.iv_add_res).performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(feedback));
        // The result mimics ImagePicker's contract: a list of file paths under
        // EXTRA_SELECT_IMAGES.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, picked));
        assertEquals(shown + 1, pictures.getChildCount());

        feedback.findViewById(R.id.bt_submit).performClick();
        // The upload is asynchronous, so the test waits up to 15000 ms for the success toast.
        TestSupport.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        Map<String, Object> sent = last();
        assertEquals(text, sent.get("content"));
        // The scene picked through pr_pic_bug is expected to arrive as feedback type 2.
        assertEquals(2L, sent.get("feedbackType"));
        assertEquals("13000000000", sent.get("userMobile"));
        // A loopback URL means the picture was uploaded first and its server address sent in place
        // of the local path.
        assertTrue(String.valueOf(sent.get("feedbackImgs")).startsWith("http://127.0.0.1:"));
    }

    @Test
    public void emptyTextOrNoSceneIsRefused() {
        TestSupport.login();
        // The count before the attempts lets the end of the test prove that nothing reached the
        // server.
        int before = HostApp.backend().feedback().size();
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("   ");
        feedback.findViewById(R.id.bt_submit).performClick();
        // Whitespace-only content counts as empty.
        assertEquals("反馈信息不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("门关不严");
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals("请选择具体场景", ShadowToast.getTextOfLatestToast());
        // The pause gives any stray asynchronous request time to arrive before the count is
        // compared.
        TestSupport.idle(500);
        assertEquals(before, HostApp.backend().feedback().size());
    }

    static Map<String, Object> last() {
        List<Map<String, Object>> all = HostApp.backend().feedback();
        // This assumes at least one feedback exists; with an empty list get(-1) throws.
        return all.get(all.size() - 1);
    }

    /** A photo as the picker would hand it over: a file path. */
    static String picture(Activity a) throws Exception {
        // Each call overwrites the same cache file with an 8×8 PNG.
        File f = new File(a.getCacheDir(), "fridge.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }
}
