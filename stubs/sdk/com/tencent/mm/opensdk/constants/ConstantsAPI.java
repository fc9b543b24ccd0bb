/** Stand-in for the WeChat open SDK's ConstantsAPI (sign-in and pay service, plain stand-in): the command types. */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    /** Type of a sign-in (SendAuth) request and its response. */
    public static final int COMMAND_SENDAUTH = 1;
    /** Type of a payment (PayReq) request and its response. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
