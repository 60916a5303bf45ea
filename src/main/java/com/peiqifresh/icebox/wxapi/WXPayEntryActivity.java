package com.peiqifresh.icebox.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.event.TypeHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat calls back (package.wxapi.WXPayEntryActivity) after a PayReq. It posts the
 * result on the RxBus as the order screens wait for it: TypeHolder(1) when WeChat reports the
 * payment done (the screens then ask the server for the trade state), TypeHolder(2) when it was
 * cancelled or failed; then it closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.getInstance().post(new TypeHolder(resp.errCode == BaseResp.ErrCode.ERR_OK ? TypeHolder.TYPE_ONE : TypeHolder.TYPE_TWO));
        }
        finish();
    }
}
