/**
 * Stand-in for the Baidu location SDK's BDLocation (device location service, plain stand-in): one location
 * result. The setters are how a test builds the fix it hands to LocationClient.setTestFix.
 */
package com.baidu.location;

public class BDLocation {
    /** A fix from GPS. */
    public static final int TypeGpsLocation = 61;
    /** No fix: locating failed (no permission, no signal); no coordinates or address. */
    public static final int TypeCriteriaException = 62;

    private int locType = TypeGpsLocation;
    /**
     * There is no setLatitude or setLongitude as in the Baidu SDK, so a test fix always reads 0,
     * 0.
     */
    private double latitude;
    private double longitude;
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        locType = other.locType;
        latitude = other.latitude;
        longitude = other.longitude;
        addrStr = other.addrStr;
        country = other.country;
        province = other.province;
        city = other.city;
        district = other.district;
        street = other.street;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The whole address in one line. */
    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
