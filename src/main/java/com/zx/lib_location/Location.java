package com.zx.lib_location;

/**
 * 功能：定位结果 — the address of a location fix, as MyLocationListener copies it from the fix.
 */
public class Location {

    /**
     * A plain holder with no checks: each setter stores null or empty text as given, and a field
     * stays null until its setter runs.
     */
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * The city name, or null when the fix has no address.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
