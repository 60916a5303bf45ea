package com.sysato.icebox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sysato.icebox.app.Constants;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Helpers of the icebox screens: collections, windows, toasts, files, classify ids and shelf life.
 * Classify ids carry their root id as first digit: roots are 1-6, sub classifies root + "1" + 3
 * digits (31001), foods root + "2" + 4 digits (320001).
 */
public class CollectionUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * Hides the navigation bar of the window (full-screen, bar comes back on a swipe).
     */
    public static void setupWindow(Window window) {
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void hideSoftInput(Window window) {
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The error body of an HTTP error, else the throwable's message.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException && ((HttpException) throwable).response() != null
                && ((HttpException) throwable).response().errorBody() != null) {
            try {
                String body = ((HttpException) throwable).response().errorBody().string();
                if (!TextUtils.isEmpty(body)) {
                    return body;
                }
            } catch (IOException ignored) {
            }
        }
        return throwable.getMessage();
    }

    public static RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Writes the body to filePath (parent folders are created) and emits the file.
     */
    public static Observable<File> saveBodyToFile(ResponseBody body, String filePath) throws IOException {
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
        return Observable.just(file);
    }

    /**
     * Deletes a file or a folder with all its content; a missing path is ignored.
     */
    public static void delete(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Extracts every entry of the zip stream below destDir and closes the stream.
     */
    public static void unzip(InputStream zipStream, String destDir) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(zipStream)) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(new File(destDir).getCanonicalPath())) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        copy(zis, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Scales source to width x height through matrix; recycle frees source once a new bitmap exists.
     */
    public static Bitmap scaleBitmap(Matrix matrix, Bitmap source, int width, int height, boolean filter, boolean recycle) {
        matrix.postScale((float) width / source.getWidth(), (float) height / source.getHeight());
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, filter);
        if (recycle && scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    public static long getRootClassifyId(long classifyId) {
        while (classifyId >= 10) {
            classifyId /= 10;
        }
        return classifyId;
    }

    public static boolean isRootClassify(long classifyId) {
        return classifyId > 0 && classifyId < 10;
    }

    public static boolean isSubClassify(long classifyId) {
        return classifyId >= 10000 && classifyId < 100000;
    }

    public static boolean isFoodClassify(long classifyId) {
        return classifyId >= 100000;
    }

    /**
     * Root 5 is the frozen classify; its foods go to the freezer.
     */
    public static boolean isFreezerClassify(long classifyId) {
        return getRootClassifyId(classifyId) == 5;
    }

    /**
     * Name of the root classify of classifyId, which is also the folder of its icons.
     */
    public static String getParentDir(long classifyId) {
        long rootId = getRootClassifyId(classifyId);
        for (int i = 0; i < Constants.ROOT_CLASSIFY_IDS.length; i++) {
            if (Constants.ROOT_CLASSIFY_IDS[i] == rootId) {
                return Constants.ROOT_CLASSIFY_NAMES[i];
            }
        }
        return "";
    }

    /**
     * Icon file of a classify: PICTURE_DIR/dir/accountId + name + ".png" (accountId is empty for
     * the bundled classifies).
     */
    public static String buildIconPath(String dir, String name, String accountId) {
        return Constants.PICTURE_DIR + File.separator + dir + File.separator
                + (accountId == null ? "" : accountId) + name + ".png";
    }

    private static long daysSince(long createTime) {
        Calendar created = startOfDay(createTime);
        Calendar today = startOfDay(System.currentTimeMillis());
        return Math.round((today.getTimeInMillis() - created.getTimeInMillis()) / (double) DAY_MILLIS);
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Days left until the food expires (negative once expired).
     */
    public static int getRemainShelfLife(int shelfLife, long createTime) {
        return (int) (shelfLife - daysSince(createTime));
    }

    /**
     * Shelf life that leaves remainDays from today for a food stored at createTime.
     */
    public static int calcShelfLife(int remainDays, long createTime) {
        return (int) (remainDays + daysSince(createTime));
    }

    /**
     * Time of the reminder daysBefore days before the expiry day, at hours:minutes.
     */
    public static long getRemindTime(long createTime, int shelfLife, int daysBefore, int hours, int minutes) {
        Calendar calendar = startOfDay(createTime);
        calendar.add(Calendar.DAY_OF_MONTH, shelfLife - daysBefore);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        return calendar.getTimeInMillis();
    }
}
