package com.garsaria.lib_common.widget.sideletterList;

/**
 * A city of the letter-indexed city list: its name, the letters it is sorted and indexed by
 * (cs_c), its code, and the id of its region (pcctvId; empty for a city known only by name).
 */
public class City {

    private String cs_name;
    private String cs_c;
    private String cs_code;
    private String pcctvId;

    /**
     * Every field stays null until a setter fills it. The located city is built this way with only
     * a name, so its code and pcctvId are null.
     */
    public City() {
    }

    public City(String cs_name, String cs_c, String cs_code, String pcctvId) {
        this.cs_name = cs_name;
        this.cs_c = cs_c;
        this.cs_code = cs_code;
        this.pcctvId = pcctvId;
    }

    public String getCs_name() {
        return cs_name;
    }

    public void setCs_name(String cs_name) {
        this.cs_name = cs_name;
    }

    public String getCs_c() {
        return cs_c;
    }

    public void setCs_c(String cs_c) {
        this.cs_c = cs_c;
    }

    public String getPcctvId() {
        return pcctvId;
    }
}
