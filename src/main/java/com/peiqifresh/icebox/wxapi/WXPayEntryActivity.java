package com.peiqifresh.icebox.wxapi;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.event.TypeHolder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

/**
 * The screen WeChat calls back (package.wxapi.WXPayEntryActivity) after a PayReq. It posts the
 * result on the RxBus as the order screens wait for it: TypeHolder(1) when WeChat reports the
 * payment done (the screens then ask the server for the trade state), TypeHolder(2) when it was
 * cancelled or failed; then it closes. Receiving the callback is WXEntryActivity's.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.getInstance().post(new TypeHolder(resp.errCode == BaseResp.ErrCode.ERR_OK ? TypeHolder.TYPE_ONE : TypeHolder.TYPE_TWO));
        }
        finish();
    }
}
