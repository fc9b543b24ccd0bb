package com.zx.lib_location.address;

/**
 * A row of the city picker: its kind (a SelectCityType code), its city, and a name for header
 * rows.
 */
public class MCity {

    /**
     * One of the SelectCityType codes, 0 to 3; nothing here checks the range.
     */
    private int statusType;
    private City city;
    private String name;

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
