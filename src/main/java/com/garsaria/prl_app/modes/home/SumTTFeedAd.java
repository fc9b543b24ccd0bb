/*
 * Keeps an ItemDataList and a TTFeedAd from the openadsdk SDK side by side with an int type. No
 * code here ties the type value to which of the two objects is set. Both objects start null and
 * type starts at 0.
 */
package com.garsaria.prl_app.modes.home;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * @Desc 用于存放穿山甲广告以及数据
 */
public class SumTTFeedAd {
    private int type;
    private ItemDataList mItemDataList;
    private TTFeedAd mTTFeedAd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ItemDataList getmItemDataList() {
        return mItemDataList;
    }

    public void setmItemDataList(ItemDataList mItemDataList) {
        this.mItemDataList = mItemDataList;
    }

    public TTFeedAd getmTTFeedAd() {
        return mTTFeedAd;
    }

    public void setmTTFeedAd(TTFeedAd mTTFeedAd) {
        this.mTTFeedAd = mTTFeedAd;
    }
}
