/*
 * Drives WeChat login end to end without the WeChat app. wechatAnswers builds a SendAuth.Resp,
 * sends it through the SDK's MMessageActV2 channel to this package, and returns the
 * WXEntryActivity intent that the channel started. deliver then runs that intent and the
 * DirectLoginActivity it forwards to. The first test goes from a granted answer through mobile
 * binding to a direct login on the second attempt; the second checks that a refused answer only
 * closes the entry screen. wechatAnswers drains Robolectric's started-activity queue through
 * AccountFlows before sending, so intents started earlier are discarded.
 */
package com.peiqifresh.icebox.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.UserRepository;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.common.ui.activity.BindMobileActivity;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat login: WeChat's app is not here, so its answer to the login screen's SendAuth request is
 * delivered the way WeChat delivers it (the SDK's own message channel to package.wxapi.WXEntryActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** What WeChat sends back after the user grants (errCode 0) or refuses the login. */
    private static Intent wechatAnswers(String code, int errCode) {
        // The response fields set here travel in the Bundle written by toBundle; errCode decides
        // whether the entry screen forwards to login or just closes, as the two tests show.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "sysato_wx_login";
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // "sendresp" marks the message as a response, which the channel routes to the package's
        // wxapi.WXEntryActivity named in the class comment.
        args.content = "sendresp";
        args.bundle = bundle;
        // Drains every activity started so far, so the lookup after send sees only what this send
        // produced.
        AccountFlows.started();
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // startedFor drains the queue again and returns the first intent whose component is
        // WXEntryActivity.
        return AccountFlows.startedFor(WXEntryActivity.class);
    }

    /** WXEntryActivity receives WeChat's intent and hands the code on to the login screen. */
    private static DirectLoginActivity deliver(Intent fromWechat) {
        // setup runs create, start and resume, during which the entry activity handles the
        // response; it must then be finishing, and its next started activity must be the login
        // screen.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWechat).setup().get();
        assertTrue(entry.isFinishing());
        Intent toLogin = shadowOf(entry).getNextStartedActivity();
        assertEquals(DirectLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login screen is built from the forwarded intent, so it receives whatever the entry
        // activity put in it.
        return Robolectric.buildActivity(DirectLoginActivity.class, toLogin).setup().get();
    }

    @Test
    public void firstWechatLoginBindsMobileThenNextOneLogsInDirectly() {
        // The code is made unique from a fresh phone number, so the server has not seen this
        // WeChat identity; the same code is reused below to act as the same WeChat user.
        String code = "wx" + AccountFlows.freshPhone();
        String phone = AccountFlows.freshPhone();
        UserRepository repo = TestSupport.repository();
        DirectLoginActivity login = deliver(wechatAnswers(code, BaseResp.ErrCode.ERR_OK));

        // not bound yet: the bind-mobile screen gets the WeChat params
        Intent[] bind = new Intent[1];
        // The login request runs off the test thread, so the test polls up to 15 s for a
        // BindMobileActivity start; the one-element array lets the lambda hand the intent out.
        TestSupport.until(() -> (bind[0] = AccountFlows.startedFor(BindMobileActivity.class)) != null, 15000);
        BindMobileActivity b = Robolectric.buildActivity(BindMobileActivity.class, bind[0]).setup().get();
        ((EditText) b.findViewById(R.id.et_phone_number)).setText(phone);
        b.findViewById(R.id.tv_get_auth_code).performClick();
        ((EditText) b.findViewById(R.id.et_auth_code)).setText(AccountFlows.smsCode(phone, 3));
        b.findViewById(R.id.bt_commit).performClick();
        // Binding counts as done only once the screen is finishing and a user is saved; the
        // mobile, the token and the closed login screen are checked after that.
        TestSupport.until(() -> b.isFinishing() && repo.getSavedUserInfo() != null, 15000);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, repo.getSavedUserInfo().getTel());
        assertNotNull(repo.getUserAuthInfo().getAccess_token());
        assertTrue(login.isFinishing());

        // the same WeChat user again: logged in at once
        BaseApplication.getInstance().logout();
        // Logging out clears the saved user, so the second login below starts with no session.
        assertNull(repo.getSavedUserInfo());
        DirectLoginActivity again = deliver(wechatAnswers(code, BaseResp.ErrCode.ERR_OK));
        // No bind screen is awaited this time: the login screen must finish by itself with the
        // phone bound above.
        TestSupport.until(() -> again.isFinishing() && repo.getSavedUserInfo() != null, 15000);
        assertEquals(phone, repo.getSavedUserInfo().getTel());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedWechatAuthOnlyClosesAndNoWechatAppIsSaid() {
        // The denied answer carries a throwaway code; the entry screen must finish without
        // starting anything.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class,
                wechatAnswers("x", BaseResp.ErrCode.ERR_AUTH_DENIED)).setup().get();
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // A login screen built without any WeChat intent; the short idle lets its startup work
        // settle before the click.
        DirectLoginActivity login = Robolectric.buildActivity(DirectLoginActivity.class).setup().get();
        TestSupport.idle(100);
        login.findViewById(R.id.bt_wechat_login).performClick();
        // Robolectric has no WeChat app installed, so the WeChat button only produces the
        // not-installed toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
