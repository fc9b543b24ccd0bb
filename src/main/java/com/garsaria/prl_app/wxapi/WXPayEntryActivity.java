/*
 * onResp only records a pay answer and then finishes; the result is delivered later, from
 * onDestroy. mPayResp is the hand-off between the two and is cleared before use, so each recorded
 * answer is delivered once. Answers of any other type finish the screen without delivering
 * anything.
 */
package com.garsaria.prl_app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.utils.PaymentUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's pay callback (started by WeChat with its answer): closes itself and, once closed, hands
 * the result to the PaymentInterface set by the screen that asked for the payment, so that screen
 * is the current activity again when it gets it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * This is set only by onResp, for pay answers; null means there is nothing to deliver.
     */
    private BaseResp mPayResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // Without a usable API or a recognised intent no onResp will come, so the screen closes
        // here.
        if (App.mWxApi == null || !App.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            mPayResp = resp;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPayResp == null) {
            return;
        }
        BaseResp resp = mPayResp;
        mPayResp = null;
        // The listener is looked up at delivery time. With none set, only the toast appears.
        PaymentUtils.PaymentInterface paymentInterface = PaymentUtils.getmPaymentInterface();
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            TooltipUtils.showToastL("支付成功");
            if (paymentInterface != null) {
                paymentInterface.paymentSuccess();
            }
        } else {
            // A user cancel and any other error both count as paymentFail and differ only in their
            // toast.
            TooltipUtils.showToastL(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            if (paymentInterface != null) {
                paymentInterface.paymentFail();
            }
        }
    }
}
