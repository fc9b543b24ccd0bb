/*
 * Starts a WeChat payment from a PayReqDev and keeps one static PaymentInterface for the outcome.
 * A caller sets the interface with setmPaymentInterface and then calls wxpay. The value stays
 * until it is replaced, so a later setter call overrides an earlier caller's interface.
 */
package com.garsaria.prl_app.utils;

import android.app.Application;

import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.app.App;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * WeChat pay: sends the order to WeChat; the result comes back through wxapi.WXPayEntryActivity
 * to the PaymentInterface set last.
 */
public class PaymentUtils {

    public interface PaymentInterface {
        void paymentSuccess();

        void paymentFail();
    }

    private static PaymentInterface mPaymentInterface;

    public static void setmPaymentInterface(PaymentInterface paymentInterface) {
        mPaymentInterface = paymentInterface;
    }

    public static PaymentInterface getmPaymentInterface() {
        return mPaymentInterface;
    }

    public static void wxpay(Application application, PayReqDev payReqDev) {
        // When there is no WeChat API object or no installed WeChat client, only a toast is shown,
        // and no PaymentInterface method is called on this path.
        if (App.mWxApi == null || !App.mWxApi.isWXAppInstalled()) {
            TooltipUtils.showToastL("您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payReqDev.getAppId();
        req.partnerId = payReqDev.getPartnerId();
        req.prepayId = payReqDev.getPrepayId();
        req.packageValue = payReqDev.getPackageValue();
        req.nonceStr = payReqDev.getNonceStr();
        req.timeStamp = payReqDev.getTimeStamp();
        req.sign = payReqDev.getSign();
        App.mWxApi.sendReq(req);
    }
}
