package com.sysato.common.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sysato.common.core.api.FieldAccess;

/**
 * Gson that honours @FieldAccess: readable = false keeps a field out of the JSON written,
 * writable = false keeps it from being set from the JSON read.
 */
public class GsonUtils {

    public static Gson createGson() {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new FieldAccessStrategy(true))
                .addDeserializationExclusionStrategy(new FieldAccessStrategy(false))
                .create();
    }

    private static class FieldAccessStrategy implements ExclusionStrategy {
        private final boolean serializing;

        FieldAccessStrategy(boolean serializing) {
            this.serializing = serializing;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            FieldAccess access = f.getAnnotation(FieldAccess.class);
            return access != null && !(serializing ? access.readable() : access.writable());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }
}
