/** Stand-in for the WeChat open SDK's SendAuth: the sign-in (OAuth code) request and its response. */
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        /** e.g. "snsapi_userinfo". */
        public String scope;
        /** Returned unchanged in Resp.state. */
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    /**
     * The SDK's Resp also carries lang and country; here only code and state.
     */
    public static class Resp extends BaseResp {
        /** The OAuth code to exchange for an access token; null unless errCode is ERR_OK. */
        public String code;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("standin.wx.auth.code", code);
            bundle.putString("standin.wx.auth.state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("standin.wx.auth.code");
            state = bundle.getString("standin.wx.auth.state");
        }
    }
}
