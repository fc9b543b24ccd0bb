/** Stand-in for the WeChat open SDK's IWXAPIEventHandler: what the app's wxapi callback activities implement. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    /** A request WeChat sends to the app (the stand-in sends none). */
    void onReq(BaseReq req);

    /** WeChat's answer to a request the app sent with IWXAPI.sendReq. */
    void onResp(BaseResp resp);
}
