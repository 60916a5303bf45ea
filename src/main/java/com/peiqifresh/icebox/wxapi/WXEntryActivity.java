/*
 * Receives WeChat's result callbacks. onCreate and onNewIntent both pass the incoming intent to
 * the IWXAPI, which calls back onReq or onResp on this activity, and the activity finishes once
 * the intent is handled or rejected. onResp forwards a successful auth code to a login activity
 * chosen by the response state. WXPayEntryActivity replaces onResp for payment results.
 */
package com.peiqifresh.icebox.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sysato.common.base.AppConstants;
import com.sysato.common.ui.activity.ChooseLoginActivity;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat calls back (package.wxapi.WXEntryActivity) after a SendAuth request. A granted
 * auth hands the code to the login screen that asked (by the request's state) under
 * "wechat_auth_code"; a refused or cancelled one just closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, which relies on onCreate having already run.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // If the intent carries nothing the API can handle, no callback will arrive, so the
        // activity closes itself.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent returns it rather than the intent that first
        // started this activity.
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            // State "app_wx_login" routes to ChooseLoginActivity. Any other state, including null,
            // routes to DirectLoginActivity.
            Intent intent = new Intent(this, "app_wx_login".equals(auth.state) ? ChooseLoginActivity.class : DirectLoginActivity.class);
            intent.putExtra(AppConstants.WECHAT_AUTH_CODE_KEY, auth.code);
            // CLEAR_TOP with SINGLE_TOP reuses a login activity already in the task and closes
            // whatever sits above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
