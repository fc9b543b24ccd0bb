package com.zx.lib_location.address;

/**
 * The kinds of rows of the city picker; code is the row's view type.
 */
public enum SelectCityType {
    TYPE_LOCATION(0),
    TYPE_POPULAR_MODE(1),
    TYPE_POPULAR(2),
    TYPE_ORDINARY(3);

    /**
     * Codes must stay distinct, because each one serves as a row's view type.
     */
    public final int code;

    SelectCityType(int code) {
        this.code = code;
    }
}
