/*
 * Holds the one option the location listener reads: whether to stop after the first fix.
 */
package com.zx.lib_location;

/**
 * 功能：定位 实体
 */

public class SetUpLocation {
    /**
     * 是否只获取一次定位
     */
    private boolean isGetOne;

    public boolean isGetOne() {
        return isGetOne;
    }

    public void setGetOne(boolean one) {
        isGetOne = one;
    }
}
