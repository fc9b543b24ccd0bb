/*
 * One-method callback for requesting location information; it takes and returns nothing.
 */
package com.zx.lib_location.address;

public interface InewOrientation {
    /**
     * 获取定位信息
     */
    void getInewOrientation();
}
