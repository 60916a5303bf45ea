/*
 * Protocol constants in three groups: an integer result code enum, a command type enum keyed by a
 * string value, and the JSON key names for the message, status, type and data fields.
 */
package com.sysato.common.netty.config;

public class Protocol {

    public enum ResultCode {

        SUCCESS("无错误", 200), FAIL("错误", -1);

        private String name;

        private int value;

        ResultCode(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose value matches, or
         * null when none does; for example fromValue(200) gives SUCCESS, fromValue(-1) gives FAIL
         * and fromValue(404) gives null.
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

        /**
         * The setters change fields on shared enum constants, so a change is seen everywhere that
         * constant is used.
         */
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

    public enum CommandType {

        HEART_BEAT("HEART_BEAT", "心跳保活"), USER_APPLY_FOR_GROUP("USER_APPLY_FOR_GROUP", "入群申请"),

        USER_LOGIN_IN_SOCKET("USER_LOGIN_IN_SOCKET", "初始化连接"),

        NOTICE_USER_ORDER_HAS_BEEN_DELIVERY("NOTICE_USER_ORDER_HAS_BEEN_DELIVERY", "配送通知");

        private String value;
        private String name;

        CommandType(String value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Compares with equals on each constant's value, so the match is case-sensitive; an
         * unknown string or a null argument returns null.
         */
        public static CommandType fromValue(String value) {
            for (CommandType r : CommandType.values()) {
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

    /**
     * The key names used to read and write the fields of a JSON message.
     */
    public final static class JsonKeys {
        public static final String MSG_KEY = "msg";
        public static final String STATUS_KEY = "status";
        public static final String TYPE_KEY = "type";
        public static final String DATA_KEY = "data";
    }
}
