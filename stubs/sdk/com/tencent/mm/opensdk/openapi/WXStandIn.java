/**
 * Test hook of the WeChat open SDK stand-in (not part of the real SDK): what the stand-in "WeChat" answers.
 * By default it answers as a user who does not pay (PayResp errCode ERR_USER_CANCEL) and who declines
 * sign-in (SendAuth.Resp errCode ERR_AUTH_DENIED, no code). Only a test's own call changes that.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXStandIn {

    static int payResult = BaseResp.ErrCode.ERR_USER_CANCEL;
    static String authCode;

    private WXStandIn() {
    }

    /** errCode of the PayResp that answers every later PayReq, e.g. BaseResp.ErrCode.ERR_OK for paid. */
    public static void setPayResult(int errCode) {
        payResult = errCode;
    }

    /** Later sign-ins are granted with this OAuth code (ERR_OK); null makes them declined again. */
    public static void setAuthCode(String code) {
        authCode = code;
    }

    /** Back to the defaults: unpaid, sign-in declined. */
    public static void reset() {
        payResult = BaseResp.ErrCode.ERR_USER_CANCEL;
        authCode = null;
    }
}
