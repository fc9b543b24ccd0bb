/*
 * Plain mutable record for one city: an id, a display name, and the code and name of its province.
 * The adapter shows the name on every city row. It uses the province name to decide where a new
 * header group starts among ordinary rows.
 */
package com.zx.lib_location.address;

public class City {

    private String id;
    private String name;
    private String provinceAddressCode;
    private String provinceAddressName;

    /**
     * The location row is built with empty strings for everything but the name.
     */
    public City(String id, String name, String provinceAddressCode, String provinceAddressName) {
        this.id = id;
        this.name = name;
        this.provinceAddressCode = provinceAddressCode;
        this.provinceAddressName = provinceAddressName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvinceAddressCode() {
        return provinceAddressCode;
    }

    public void setProvinceAddressCode(String provinceAddressCode) {
        this.provinceAddressCode = provinceAddressCode;
    }

    public String getProvinceAddressName() {
        return provinceAddressName;
    }

    public void setProvinceAddressName(String provinceAddressName) {
        this.provinceAddressName = provinceAddressName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
