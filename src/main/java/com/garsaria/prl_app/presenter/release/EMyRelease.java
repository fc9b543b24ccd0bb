/*
 * Pairs each of the four promotion kinds with a display label and a numeric publish type.
 */
package com.garsaria.prl_app.presenter.release;

public enum EMyRelease {

    EMYRELEASE_TEPU_HB("红包广告",1), //特普  红包
    EMYRELEASE_TEPU_KS("快速推广",2),//特普  快速
    EMYRELEASE_TEPU_PT("普通推广",3), //特普  普通
    EMYRELEASE_TEPU_SY("首页广告",4),//特普  banner
    ;

    private String name;
    /**
     * Values 1 to 4 match the type codes that calculateCost in PReleaseRedEnvelopeFragment
     * switches on.
     */
    private int publishType;

    EMyRelease(String name, int publishType) {
        this.name = name;
        this.publishType = publishType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }
}
