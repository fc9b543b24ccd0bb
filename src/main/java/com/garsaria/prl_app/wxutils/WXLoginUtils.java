package com.garsaria.prl_app.wxutils;

import android.app.Activity;

import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.app.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;

/**
 * WeChat sign-in: asks WeChat for the user's authorization; WeChat answers through
 * wxapi.WXEntryActivity, which finishes the sign-in.
 */
public class WXLoginUtils {

    /**
     * Weak, so a login screen closed before WeChat answers is not kept in memory.
     */
    private static WeakReference<Activity> sLoginActivity;

    public static void WXLogIn(Activity activity) {
        // An API that was never set up gets the same message as a missing WeChat app.
        if (App.mWxApi == null || !App.mWxApi.isWXAppInstalled()) {
            TooltipUtils.showToastL("您还未安装微信客户端");
            return;
        }
        sLoginActivity = new WeakReference<>(activity);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "prl_wx_login";
        App.mWxApi.sendReq(req);
    }

    /**
     * The screen that started the sign-in, closed by WXEntryActivity once signed in; null when gone.
     */
    public static Activity getLoginActivity() {
        return sLoginActivity == null ? null : sLoginActivity.get();
    }
}
