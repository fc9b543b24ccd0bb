/** Stand-in for the WeChat open SDK's IWXAPI (sign-in and pay service, plain stand-in; see WXStandIn). */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The SDK interface has more methods, such as unregisterApp and detach.
 */
public interface IWXAPI {

    /** Registers the app id with WeChat; true when registered. */
    boolean registerApp(String appId);

    /** Whether WeChat is there to answer; the stand-in plays WeChat, so it is. */
    boolean isWXAppInstalled();

    /**
     * Hands a request to WeChat. The answer comes later, as WeChat gives it: an Intent that starts the
     * app's callback activity, {@code <package>.wxapi.WXEntryActivity} for sign-in or
     * {@code <package>.wxapi.WXPayEntryActivity} for pay, which passes it to handleIntent.
     * Returns false for a request type WeChat does not take.
     */
    boolean sendReq(BaseReq req);

    /**
     * Reads WeChat's answer out of the Intent that started the callback activity and calls
     * handler.onResp with it; false when the Intent carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
