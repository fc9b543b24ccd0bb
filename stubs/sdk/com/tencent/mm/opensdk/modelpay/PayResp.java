/** Stand-in for the WeChat open SDK's PayResp: WeChat's answer to a PayReq. */
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stores its fields under this stub's own extras keys, not those the real SDK uses.
 */
public class PayResp extends BaseResp {
    public String prepayId;
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("standin.wx.pay.prepayId", prepayId);
        bundle.putString("standin.wx.pay.extData", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("standin.wx.pay.prepayId");
        extData = bundle.getString("standin.wx.pay.extData");
    }
}
