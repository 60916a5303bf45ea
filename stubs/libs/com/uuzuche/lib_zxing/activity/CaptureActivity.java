// Stand-in for the uuzuche zxing CaptureActivity. Scanning needs the camera, a device this machine does not
// have, so the activity ends at once with RESULT_CANCELED. A scan result reaches callers as the result
// Bundle keys "result_type" (1 = success) and "result_string".
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
