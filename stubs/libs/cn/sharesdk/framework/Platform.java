// Stand-in for ShareSDK's Platform: a share target by name, with the parameters of one share.
package cn.sharesdk.framework;

import java.util.LinkedHashMap;
import java.util.Map;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        private final Map<String, Object> params = new LinkedHashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public Object get(String key) {
            return params.get(key);
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
