/**
 * Stand-in for the WeChat open SDK's IWXAPI implementation, playing the WeChat app: it answers each request
 * the way WeChat does, by starting the app's callback activity with the response in the Intent extras.
 * The answers are WXStandIn's (unpaid and declined unless a test sets them).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Answers each request itself instead of opening WeChat: sendReq builds the response from
 * WXStandIn's settings without checking the pay order's sign or other fields, then posts the start
 * of the callback activity.
 */
final class WXApiImpl implements IWXAPI {

    private final Context context;

    WXApiImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean registerApp(String appId) {
        // Always true with no call to WeChat, unlike the real SDK, whose result depends on WeChat.
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true, where the real SDK checks whether WeChat is installed on the device.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        final BaseResp resp;
        final String callback;
        if (req instanceof PayReq) {
            PayReq payReq = (PayReq) req;
            PayResp payResp = new PayResp();
            payResp.errCode = WXStandIn.payResult;
            payResp.prepayId = payReq.prepayId;
            payResp.extData = payReq.extData;
            resp = payResp;
            callback = ".wxapi.WXPayEntryActivity";
        } else if (req instanceof SendAuth.Req) {
            SendAuth.Resp authResp = new SendAuth.Resp();
            String code = WXStandIn.authCode;
            authResp.errCode = code != null ? ErrCode.ERR_OK : ErrCode.ERR_AUTH_DENIED;
            authResp.code = code;
            authResp.state = ((SendAuth.Req) req).state;
            resp = authResp;
            callback = ".wxapi.WXEntryActivity";
        } else {
            return false;
        }
        resp.transaction = req.transaction;

        String packageName = context.getPackageName();
        final Intent intent = new Intent();
        intent.setClassName(packageName, packageName + callback);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        intent.putExtras(extras);
        // WeChat answers after the user has acted there, so the app's call returns first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("standin.wx.commandType")) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt("standin.wx.commandType")) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
