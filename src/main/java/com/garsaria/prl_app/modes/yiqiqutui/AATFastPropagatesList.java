/*
 * Wraps one list row as a type tag plus either a promotion task or a loaded feed ad; a reader
 * checks type to know which of the two members is filled.
 */
package com.garsaria.prl_app.modes.yiqiqutui;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * A row of the promotion task list: type 1 a task, 2 a feed ad.
 */
public class AATFastPropagatesList {

    private int type;
    private FastPropagatesList mFastPropagatesList;
    /**
     * Only the member matching type is meant to be set, and the other stays null, so reading the
     * wrong one returns null.
     */
    private TTNativeExpressAd ad;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FastPropagatesList getmFastPropagatesList() {
        return mFastPropagatesList;
    }

    public void setmFastPropagatesList(FastPropagatesList mFastPropagatesList) {
        this.mFastPropagatesList = mFastPropagatesList;
    }

    public TTNativeExpressAd getAd() {
        return ad;
    }

    public void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }
}
