/*
 * Serializable wrapper for the bottom-menu list. SuccessData and its inner BloosData also
 * implement Serializable, so the whole tree can be serialized.
 */
package com.garsaria.prl_app.modes.main;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 底部标题集合
 */
public class BottomMenus implements Serializable {

    private List<SuccessData> successData;

    public void setSuccessData(List<SuccessData> successData) {
        this.successData = successData;
    }

    public List<SuccessData> getSuccessData() {
        return successData;
    }
}
