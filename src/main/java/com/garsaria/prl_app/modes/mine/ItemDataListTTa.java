package com.garsaria.prl_app.modes.mine;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garsaria.prl_app.modes.home.ItemDataList;

/**
 * A row of the home list: type 0 the promotion header, 1 an item, 2 a feed ad.
 */
public class ItemDataListTTa {

    /**
     * type decides which of the other fields is meant. Read only the one matching it; the other
     * may be null.
     */
    private int type;
    private ItemDataList mItemDataList;
    private TTNativeExpressAd ad;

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

    public TTNativeExpressAd getAd() {
        return ad;
    }

    public void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }
}
