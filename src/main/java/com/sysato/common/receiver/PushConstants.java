/*
 * Constants for push messages: a result code enum, a push type enum keyed by a string value, the
 * JSON key names of a push message, and one default integer. Both enums resolve a raw value to a
 * constant by a linear scan and return null when nothing matches, and both expose setters that
 * change the shared constants.
 */
package com.sysato.common.receiver;

public class PushConstants {

    public enum ResultCode {

        SUCCESS("无错误", 200), FAIL("错误", -1);

        private String name;

        private int value;

        ResultCode(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the first constant whose numeric value matches: 200 gives SUCCESS, -1 gives
         * FAIL, and any other number gives null.
         */
        public static ResultCode fromValue(int value) {
            for (ResultCode r : ResultCode.values()) {
                if (r.getValue() == value) {
                    return r;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

    }

    /**
     * Each constant holds the exact string used as its lookup value, plus a readable label.
     */
    public enum PushType {

        USER_APPLY_FOR_GROUP("USER_APPLY_FOR_GROUP", "入群申请"), NOTICE_APPLY_GROUP("NOTICE_APPLY_GROUP", "加群结果");

        private String value;
        private String name;

        PushType(String value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Uses an exact, case-sensitive equals against each constant's value; for example
         * "NOTICE_APPLY_GROUP" gives NOTICE_APPLY_GROUP, while "notice_apply_group" or null gives
         * null.
         */
        public static PushType fromValue(String value) {
            for (PushType r : PushType.values()) {
                if (r.getValue().equals(value)) {
                    return r;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public final static class PushJsonKeys {
        public static final String MSG_KEY = "msg";
        public static final String STATUS_KEY = "status";
        public static final String TYPE_KEY = "type";
        public static final String DATA_KEY = "data";
    }

    /**
     * A holder for default numbers; its only value is 1.
     */
    public final static class Defaults {
        public static final int defaultValue = 1;
    }

}
