package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host part, not app code: the start command. It plays Android's part under Robolectric: the
 * manifest's Application has been booted (with the stubs/server stand-ins started and the app's
 * test-host setting pointing at them, see {@link HostApp}); this starts the launcher activity, or
 * the manifest activity named by -Dactivity=Name, lets the screen settle, prints the texts that
 * the screen shows and writes a PNG of it to target/start.png (the build directory's start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = launchIntent(app, System.getProperty("activity", ""));
        System.out.println("== starting " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle(Long.getLong("settleMillis", 3000));
        Intent next = shadowOf(app).peekNextStartedActivity();
        if (next != null) {
            System.out.println("== it started " + (next.getComponent() != null ? next.getComponent() : next));
        }
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            texts.add("-- dialog --");
            collect(dialogRoot, texts);
        }
        System.out.println("== screen texts:");
        for (String t : texts) {
            System.out.println(t);
        }
        File png = new File(System.getProperty("buildDir", "target"), "start.png");
        write(root, dialogRoot, png);
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    static Intent launchIntent(Application app, String name) throws Exception {
        if (name.isEmpty()) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return new Intent(Intent.ACTION_MAIN).setClassName(app, info.name);
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /** Runs the main looper and lets background work (network, database) finish for a while. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Unlike a device, each pass advances the main looper's clock by 100 ms while sleeping
            // only 20 ms of real time. With the default 3000 ms there are at most 150 passes, so
            // delayed posts up to about 15 s ahead can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static void write(View root, View dialogRoot, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Unlike Android, which draws a dialog in a window of its own, this paints the dialog into
        // the screen's bitmap. It is centered over a fixed shade, whatever the dialog window's own
        // gravity, size or dim setting.
        if (dialogRoot != null) {
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
