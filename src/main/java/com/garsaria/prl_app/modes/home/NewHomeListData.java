/*
 * Flattened form of the home data. Banner and info-type images stay lists, as in MainHomeData, but
 * latest-publish, middle-below and middle-top each hold one object. An int type is carried
 * alongside them. Unset ints default to 0 and unset objects to null, and nothing here ties type to
 * which of the object fields is filled.
 */
package com.garsaria.prl_app.modes.home;

import java.util.List;

/**
 * @Desc  新的首页所需的数据实体类
 */
public class NewHomeListData {
    private  int showNumberPerrow;  // 每行显示数量
    /**
     * Any int is accepted, with no range check, and 0 is the value when never set.
     */
    private  int type;
    private List<HomeTopBannerData> homeTopBannerData;
    private List<InfoTypeImageData> infoTypeImageData;
    private ItemDataList lastestPublishData;
    private MiddleBelowData middleBelowData;
    /**
     * Holds one MiddleTopDataList, the element type of MiddleTopData's list, not a MiddleTopData
     * itself.
     */
    private MiddleTopDataList middleTopData;

    public int getShowNumberPerrow() {
        return showNumberPerrow;
    }

    public void setShowNumberPerrow(int showNumberPerrow) {
        this.showNumberPerrow = showNumberPerrow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<HomeTopBannerData> getHomeTopBannerData() {
        return homeTopBannerData;
    }

    public void setHomeTopBannerData(List<HomeTopBannerData> homeTopBannerData) {
        this.homeTopBannerData = homeTopBannerData;
    }

    public List<InfoTypeImageData> getInfoTypeImageData() {
        return infoTypeImageData;
    }

    public void setInfoTypeImageData(List<InfoTypeImageData> infoTypeImageData) {
        this.infoTypeImageData = infoTypeImageData;
    }

    public ItemDataList getLastestPublishData() {
        return lastestPublishData;
    }

    public void setLastestPublishData(ItemDataList lastestPublishData) {
        this.lastestPublishData = lastestPublishData;
    }

    public MiddleBelowData getMiddleBelowData() {
        return middleBelowData;
    }

    public void setMiddleBelowData(MiddleBelowData middleBelowData) {
        this.middleBelowData = middleBelowData;
    }

    public MiddleTopDataList getMiddleTopData() {
        return middleTopData;
    }

    public void setMiddleTopData(MiddleTopDataList middleTopData) {
        this.middleTopData = middleTopData;
    }
}
