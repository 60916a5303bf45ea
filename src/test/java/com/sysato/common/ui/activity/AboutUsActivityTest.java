/*
 * Builds AboutUsActivity, checks the version text, then follows the privacy-policy click into
 * WebActivity. There it checks the loaded URL, that JavaScript is on, and that a page title from
 * the WebChromeClient becomes the toolbar title.
 */
package com.sysato.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.peiqifresh.icebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About us shows the version and opens the agreement in the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void showsVersionAndOpensAgreementInWebPage() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.tv_version)).getText().toString().contains("1.1.15"));
        a.findViewById(R.id.pr_privacy_policy).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        // The web screen is built from the captured intent, so the URL it loads must have
        // travelled in that intent.
        WebActivity w = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView view = w.findViewById(R.id.webView);
        assertEquals("https://www.shop.example/PrivacyPolicy.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // Robolectric renders no page, so the title callback is invoked by hand to check the
        // toolbar update.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "隐私权政策");
        assertEquals("隐私权政策", ((TextView) w.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
