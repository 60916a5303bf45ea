// Stand-in for the JPush client's CustomMessage: a pushed message that shows no notification.
package cn.jpush.android.api;

import android.os.Bundle;

/**
 * Unlike the SDK's CustomMessage, this stub has no contentType field.
 */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    public CustomMessage() {
    }

    public CustomMessage(Bundle extras) {
        messageId = extras.getString(JPushInterface.EXTRA_MSG_ID);
        title = extras.getString(JPushInterface.EXTRA_TITLE);
        message = extras.getString(JPushInterface.EXTRA_MESSAGE);
        extra = extras.getString(JPushInterface.EXTRA_EXTRA);
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
