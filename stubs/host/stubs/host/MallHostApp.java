package stubs.host;

import com.sysato.mall.debug.MallModuleApp;

/**
 * Host part, not app code: boots the shop module's own debug Application ({@link MallModuleApp})
 * the way {@link HostApp} boots App, against the same stand-ins.
 */
public class MallHostApp extends MallModuleApp {
    @Override
    public void onCreate() {
        HostApp.prepare(this);
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }
}
