package stubs.host;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part, not app code: plays ARouter's Android build plugin under Robolectric. On a device the
 * plugin rewrites LogisticsCenter.loadRouterMap() to register the generated route tables
 * (ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$*), since dex files are scanned
 * otherwise, which cannot be done on the JVM. This registers the same tables from the class path.
 */
@Implements(LogisticsCenter.class)
public class ShadowLogisticsCenter {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static void loadRouterMap() throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String name : routeTables()) {
            register.invoke(null, name);
        }
    }

    static List<String> routeTables() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = ShadowLogisticsCenter.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                if (file.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                    names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                }
            }
        }
        return names;
    }
}
