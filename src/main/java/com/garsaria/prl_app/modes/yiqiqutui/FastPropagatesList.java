/*
 * Data holder for one list entry: counts of remaining receives and transmits, received and
 * transmitted flags, a pre-income string, a red-packet id, content and a type code. Every numeric
 * field is an int primitive, so a field that was never set reads as 0 rather than null. The
 * accessors copy values in and out with no range or sign check.
 */
package com.garsaria.prl_app.modes.yiqiqutui;

public class FastPropagatesList {
    private int favoDatasrcTypeCode;

    public int getFavoDatasrcTypeCode() {
        return favoDatasrcTypeCode;
    }

    public void setFavoDatasrcTypeCode(int favoDatasrcTypeCode) {
        this.favoDatasrcTypeCode = favoDatasrcTypeCode;
    }

    public int getRestReceiveCount() {
        return restReceiveCount;
    }

    public void setRestReceiveCount(int restReceiveCount) {
        this.restReceiveCount = restReceiveCount;
    }

    private int restReceiveCount;

    public String getPreIncome() {
        return preIncome;
    }

    public void setPreIncome(String preIncome) {
        this.preIncome = preIncome;
    }

    private String preIncome;

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public int getIsTransmit() {
        return isTransmit;
    }

    public void setIsTransmit(int isTransmit) {
        this.isTransmit = isTransmit;
    }

    /**
     * isReceive and isTransmit are plain ints, not booleans. This class gives no meaning to
     * particular values, so callers decide which numbers count as yes.
     */
    private int isReceive;
    private int isTransmit;

    public String getRedpacketId() {
        return redpacketId;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }

    private String redpacketId;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRestTransmitCount() {
        return restTransmitCount;
    }

    public void setRestTransmitCount(int restTransmitCount) {
        this.restTransmitCount = restTransmitCount;
    }

    private int restTransmitCount;

}
