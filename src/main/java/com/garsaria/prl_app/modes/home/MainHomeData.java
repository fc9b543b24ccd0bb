/*
 * Bundles every home-page section into one holder: lists of banners, info-type images,
 * latest-publish items, middle-below entries and second-level filter entries, plus a single
 * ListOrDetailAddata. There is no logic beyond getters and setters. Every field starts null, and
 * each setter stores the passed reference, null included, so readers must null-check a section
 * before iterating it.
 */
package com.garsaria.prl_app.modes.home;

import java.util.List;

/**
 * @Desc 首页数据实体类合集
 */
public class MainHomeData {
    // 轮播图
    private List<HomeTopBannerData> homeTopBannerData;
    // 信息类型图
    private List<InfoTypeImageData> infoTypeImageData;
    // 最新发布
    private List<ItemDataList> lastestPublishData;
    /**
     * Unlike the other sections, this is a single ListOrDetailAddata and not a list.
     * AppVersionEntity holds the same type as its jump target.
     */
    private ListOrDetailAddata listOrDetailAddata;
    // 中部展示列表
    private List<MiddleBelowData> middleBelowData;
    // 首页筛选二级列表
    private List<MiddleTopData> middleTopData;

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

    /**
     * Each entry of the latest-publish list is one ItemDataList, despite the plural type name.
     */
    public List<ItemDataList> getLastestPublishData() {
        return lastestPublishData;
    }

    public void setLastestPublishData(List<ItemDataList> lastestPublishData) {
        this.lastestPublishData = lastestPublishData;
    }

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }

    public List<MiddleBelowData> getMiddleBelowData() {
        return middleBelowData;
    }

    public void setMiddleBelowData(List<MiddleBelowData> middleBelowData) {
        this.middleBelowData = middleBelowData;
    }

    public List<MiddleTopData> getMiddleTopData() {
        return middleTopData;
    }

    public void setMiddleTopData(List<MiddleTopData> middleTopData) {
        this.middleTopData = middleTopData;
    }
}
