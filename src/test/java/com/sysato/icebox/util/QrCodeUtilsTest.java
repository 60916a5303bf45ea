/*
 * Encodes a group invite string into a 300×300 QR bitmap with QrCodeUtils and checks that decoding
 * gives back the same string, using native graphics so the bitmap holds real pixels.
 */
package com.sysato.icebox.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The group invite QR: what the invite screen encodes, a scanner reads back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class QrCodeUtilsTest {
    @Test
    public void inviteQrRoundTrips() {
        String invite = "https://www.app-host.example/apis/p/client/g/G42/13800000000/小明";
        Bitmap qr = QrCodeUtils.createQrBitmap(invite, 300, 300);
        // Exact equality also covers the non-ASCII name at the end of the invite path.
        assertEquals(invite, QrCodeUtils.decodeQrCode(qr));
    }
}
