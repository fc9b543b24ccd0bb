/** Stand-in for the WeChat open SDK's BaseResp: WeChat's answer, handed to IWXAPIEventHandler.onResp. */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    /** Result codes of errCode. */
    public interface ErrCode {
        /**
         * Fewer codes than the SDK, which also defines ERR_COMM and ERR_UNSUPPORT.
         */
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String transaction;

    /** One of the ConstantsAPI.COMMAND_* values. */
    public abstract int getType();

    /** Writes this response into the extras of the Intent that carries it to the app's callback activity. */
    public void toBundle(Bundle bundle) {
        bundle.putInt("standin.wx.commandType", getType());
        bundle.putInt("standin.wx.errCode", errCode);
        bundle.putString("standin.wx.transaction", transaction);
    }

    /** Reads back what toBundle wrote. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("standin.wx.errCode");
        transaction = bundle.getString("standin.wx.transaction");
    }
}
