/*
 * Static helpers with no shared state. Many of them read the application through
 * BaseApplication.getInstance(). The file and download helpers all write through writeStream,
 * which creates parent folders and reports whole-percent progress when a total length is known.
 * The error-text helpers turn a Throwable, or a Retrofit error response, into a message and fall
 * back to the caller's text when the result is empty.
 */
package com.sysato.common.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.sysato.common.base.AppConstants;
import com.sysato.common.base.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shared helpers: process, window, toast, network, validation, file and error-text utilities.
 */
public class AppUtils {

    /** Name of the process with this pid, or null when it cannot be read. */
    public static String getProcessName(int pid) {
        // From API 28 the current process can ask for its own name; other pids, and older devices,
        // read /proc/<pid>/cmdline.
        if (pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            // cmdline pads with NUL characters, and trim strips them along with spaces, since it
            // removes every character at or below a space.
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }

    /** Full-screen window: navigation bar hidden, shown again only transiently by a swipe. */
    public static void adjustWindow(Window window) {
        if (window == null) {
            return;
        }
        // setSystemUiVisibility replaces the whole flag set, so any visibility flags set before
        // are cleared. The two LAYOUT flags keep the content laid out as if the bar were hidden,
        // so it does not jump when the bar appears.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showToast(Context context, String message) {
        // Uses the application context, so the toast does not depend on the lifetime of the
        // context passed in.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable() {
        // With no ConnectivityManager or no active network the answer is false.
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 1dp at density 1.5 is 1.5 + 0.5 = 2.0, so 2px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** The cached avatar file of an account (user id): <files>/avatar/<account>.png. */
    public static String getCacheFilePath(String account) {
        return AppConstants.AVATAR_DIR + File.separator + account + ".png";
    }

    /** 35.5 gives "35.5", 10.0 gives "10". */
    public static String doubleToString(double value) {
        // valueOf goes through the double's shortest text, so 0.1 stays "0.1". toPlainString
        // avoids exponents, so 1.0E7 gives "10000000", not "1E+7".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** HTTP errors give their body text, other errors their message; the fallback when empty. */
    public static String getErrorMessage(Throwable throwable, String fallback) {
        String message = throwable == null ? null : throwable.getMessage();
        // Only an HttpException that carries a response uses its error body; its message is the
        // fallback if the body is empty.
        if (throwable instanceof HttpException && ((HttpException) throwable).response() != null) {
            message = getResponseErrorMessage(((HttpException) throwable).response(), message);
        }
        return TextUtils.isEmpty(message) ? fallback : message;
    }

    /** The error body text of an unsuccessful response, or the fallback when it is empty or unreadable. */
    public static String getResponseErrorMessage(Response<?> response, String fallback) {
        try {
            // Reading the error body consumes it, so a second call on the same response cannot
            // read it again.
            String body = response.errorBody() == null ? null : response.errorBody().string();
            return TextUtils.isEmpty(body) ? fallback : body;
        } catch (IOException e) {
            return fallback;
        }
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        // For example "12345678901" matches; ten digits, twelve digits, or a leading "+" do not.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /** SMS verification code: 4 to 6 digits. */
    public static boolean isZipCode(String code) {
        return code != null && code.matches("^\\d{4,6}$");
    }

    /** 8 to 16 characters of letters and digits, containing both. */
    public static boolean isValidPassword(String password) {
        // The two lookaheads require a digit and a letter, and the class forbids anything else:
        // "abcd1234" passes, "abcdefgh" and "abc_1234" fail.
        return password != null && password.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,16}$");
    }

    /** Writes the body to the file and emits the file. */
    public static ObservableSource<File> saveResponseBody(ResponseBody body, String destFilePath) {
        // Nothing is written until subscription, and the write runs on the subscribing thread. An
        // exception goes to onError.
        return Observable.fromCallable(() -> {
            File file = new File(destFilePath);
            try (InputStream in = body.byteStream()) {
                writeStream(in, file, -1, null);
            }
            return file;
        });
    }

    /** Downloads url to destFilePath, emitting the percentage done as it goes. */
    public static Observable<Integer> downloadFileAsync(String url, String destFilePath) {
        return Observable.create(emitter -> {
            // The url goes through BaseApplication.toTestHost before the request is built.
            HttpUrl target = BaseApplication.getInstance().toTestHost(HttpUrl.get(url));
            // execute blocks, so the download runs on the subscribing thread. Each call uses a new
            // OkHttpClient.
            okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(target).build()).execute();
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                // Progress goes straight to onNext. An unknown length (-1) gives no intermediate
                // values, only the final 100.
                writeStream(body.byteStream(), new File(destFilePath), body.contentLength(), emitter::onNext);
            }
            // 100 is emitted even if writeStream already reported it, so subscribers may see it
            // twice. Exceptions thrown in create reach onError.
            emitter.onNext(100);
            emitter.onComplete();
        });
    }

    public static boolean copyFile(String srcPath, String destPath) {
        try (InputStream in = new FileInputStream(srcPath)) {
            // Any failure, including a missing source, is logged and returns false.
            writeStream(in, new File(destPath), -1, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves the bitmap to path as PNG (or JPEG when png is false), creating the folders. */
    public static boolean saveBitmap(Bitmap bitmap, String path, boolean png) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality of 100. The result is whether compress
            // succeeded.
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in to file without closing in; callers close it. Progress is reported only when
     * progress is set and total is positive.
     */
    private static void writeStream(InputStream in, File file, long total, io.reactivex.functions.Consumer<Integer> progress) throws Exception {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            int last = -1;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Reports only when the whole percentage changes. For total 20000 read in
                // 8192-byte chunks: 40, 81, then 100. done is a long, so done * 100 does not
                // overflow for large files.
                if (progress != null && total > 0 && (int) (done * 100 / total) != last) {
                    last = (int) (done * 100 / total);
                    progress.accept(last);
                }
            }
        }
    }
}
