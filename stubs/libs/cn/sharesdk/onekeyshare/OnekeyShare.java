// Stand-in for ShareSDK's OnekeyShare. The social platforms are outside services; this shares through
// Android's own share sheet (ACTION_SEND with the title, text and URL) after the customize callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private ShareContentCustomizeCallback callback;
    private boolean disappearShareToast;

    public void setDisappearShareToast(boolean disappear) { disappearShareToast = disappear; }

    public void setTitle(String title) { params.set("title", title); }

    public void setTitleUrl(String titleUrl) { params.set("titleUrl", titleUrl); }

    public void setText(String text) { params.set("text", text); }

    public void setUrl(String url) { params.set("url", url); }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) { this.callback = callback; }

    /**
     * Unlike ShareSDK's own platform panel, the callback runs once before any choice, with a
     * platform named System. titleUrl and the toast setting are never used.
     */
    public void show(Context context) {
        Platform platform = new Platform("System");
        if (callback != null) callback.onShare(platform, params);
        String text = (String) params.get("text"), url = (String) params.get("url");
        if (url != null && (text == null || !text.contains(url))) text = text == null ? url : text + " " + url;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty((String) params.get("title"))) send.putExtra(Intent.EXTRA_SUBJECT, (String) params.get("title"));
        Intent chooser = Intent.createChooser(send, (String) params.get("title"));
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
