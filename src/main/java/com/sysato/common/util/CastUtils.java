package com.sysato.common.util;

public class CastUtils {
    /** Unchecked cast to the type the caller expects. */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }
}
