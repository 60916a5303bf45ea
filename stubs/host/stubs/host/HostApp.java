package stubs.host;

import android.content.Context;

import com.sysato.icebox.app.App;

import stubs.server.BackendServer;
import stubs.server.RemoteControlServer;

/**
 * Host part, not app code: boots the manifest's Application ({@link App}) the way the start
 * command and the tests need it. Before App starts, it starts the backend stand-ins of stubs/server
 * on this machine (HTTP on a free port, the remote-control TCP server on 9192, the port the app's
 * client dials) and sets the app's own test-host setting (test_env_host in prefs
 * sysato_preference, what the hidden host switch writes) to them, so no request leaves this
 * machine.
 */
public class HostApp extends App {
    private static BackendServer backend;
    private static RemoteControlServer remote;

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                remote = new RemoteControlServer().start(9192);
            } catch (Exception e) {
                // Another run on this machine holds the port; HTTP still works without it.
                System.err.println("[host] TCP stand-in not started: " + e);
            }
            try {
                backend = new BackendServer().withRemote(remote).start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    public static RemoteControlServer remote() {
        backend();
        return remote;
    }

    @Override
    public void onCreate() {
        prepare(this);
        // The crash reporter replaces the JVM's handler of uncaught exceptions with one that ends
        // the process, as on a device; here that would end the whole test run, so the JVM's stays.
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /** Points the app at the stand-ins and resets what a new process would have fresh; before the Application starts. */
    static void prepare(Context app) {
        app.getSharedPreferences("sysato_preference", Context.MODE_PRIVATE).edit()
                .putString("test_env_host", "127.0.0.1:" + backend().getPort()).commit();
        // A device creates App once per process; the tests create it once per test in one JVM, so
        // once-per-process library state is reset here first: Glide's tag id
        // (BaseApplication.initGlide) and ARouter's init, which else keeps the first test's
        // Application as the context it navigates from, and its cached providers; FileProvider's
        // roots, cached with the first test's directories.
        try {
            for (String f : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
                java.lang.reflect.Field field = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, f.equals("tagId") ? null : Boolean.FALSE);
            }
            for (Class<?> c : new Class<?>[]{com.alibaba.android.arouter.launcher.ARouter.class,
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                java.lang.reflect.Field field = c.getDeclaredField("hasInit");
                field.setAccessible(true);
                field.set(null, Boolean.FALSE);
            }
            java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            java.lang.reflect.Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
            // The app's own process-wide singletons start empty in a new process: the event bus
            // (else screens of earlier tests still get its events), the push listeners (the
            // manager itself stays: the push receiver, created before App, holds it) and the
            // shop's database session (opened on an earlier test's files).
            com.sysato.common.bus.RxBus.getInstance().resetInstance();
            java.lang.reflect.Field listeners = com.sysato.common.receiver.PushManager.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((java.util.List<?>) listeners.get(com.sysato.common.receiver.PushManager.getInstance())).clear();
            // ButterKnife's click debouncing flag, left off by a click of an earlier test.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, Boolean.TRUE);
            java.lang.reflect.Field session = com.sysato.mall.base.MallApplication.class.getDeclaredField("daoSession");
            session.setAccessible(true);
            session.set(null, null);
            // The skin library's manager, which watches the activities of the Application it was made for.
            java.lang.reflect.Field skins = skin.support.SkinCompatManager.class.getDeclaredField("instance");
            skins.setAccessible(true);
            skins.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
