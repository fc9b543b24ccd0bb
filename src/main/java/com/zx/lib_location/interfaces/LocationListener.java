/*
 * Defines a single-method callback that receives a Location object.
 */
package com.zx.lib_location.interfaces;

import com.zx.lib_location.Location;

public interface LocationListener {
    /**
     * Despite the getter-style name, this returns nothing and only receives the value.
     */
    void getLocation(Location location);
}
