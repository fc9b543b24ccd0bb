/** Stand-in for the WeChat open SDK's WXAPIFactory (sign-in and pay service, plain stand-in). */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * The API for the app that context belongs to. checkSignature asks WeChat to check the app's signing
     * certificate; the stand-in holds no certificate and checks nothing.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId is ignored here.
        return new WXApiImpl(context);
    }
}
