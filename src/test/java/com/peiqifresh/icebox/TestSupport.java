package com.peiqifresh.icebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.UserRepository;
import com.sysato.common.ui.activity.DirectLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the tests: waits for the app's background work (network, database) to reach the screen. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after timeoutMillis. */
    public static void until(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            idle(50);
        }
    }

    /** Runs the main looper (and its delayed messages) for about the given time. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Waits for a dialog that the screen shows and returns it (a screen of an earlier test may
     * still have timers that show its own dialogs).
     */
    public static Dialog dialogOf(Activity owner) {
        Dialog[] found = new Dialog[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context c = d.getContext();
                while (c != owner && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
                if (d.isShowing() && c == owner) found[0] = d;
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    /** The app's session store (prefs auth info, greenDAO user info). */
    public static UserRepository repository() {
        return BaseApplication.getInstance().getAppComponent().getSessionManager();
    }

    /** Logs the seed user 13000000000 / abc12345 in; see {@link #login(String, String)}. */
    public static UserRepository login() {
        return login("13000000000", "abc12345");
    }

    /**
     * Logs in as a person would: opens the login screen (DirectLoginActivity), switches to the
     * password login (DirectUserLoginFragment), types account and password and taps login; returns
     * once the app holds the auth info, the saved user info and the login status.
     */
    public static UserRepository login(String mobile, String password) {
        UserRepository repo = repository();
        ActivityController<DirectLoginActivity> c = Robolectric.buildActivity(DirectLoginActivity.class).setup();
        DirectLoginActivity a = c.get();
        idle(100);
        a.findViewById(R.id.bt_pwd_login).performClick();
        idle(100);
        ((EditText) a.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(password);
        View login = a.findViewById(R.id.bt_login);
        login.performClick();
        until(() -> a.isFinishing() && repo.getUserAuthInfo() != null && repo.getSavedUserInfo() != null && repo.isLoggedIn(), 20000);
        c.pause().stop().destroy();
        return repo;
    }
}
