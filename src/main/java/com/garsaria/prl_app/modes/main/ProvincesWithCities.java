/*
 * Models one node of a region tree that OptionsPickerViewUtils parses with Gson from cached JSON.
 * Each node nests the next level in childrens, so the tree is as deep as the data makes it. The
 * pickers show dicValue as the name and answer dicCode as the code, and the child lookup walks the
 * tree matching dicCode.
 */
package com.garsaria.prl_app.modes.main;

import java.util.List;

/**
 * A region (province, city, district…) with its children.
 */
public class ProvincesWithCities {

    private String pcctvId;
    /**
     * The lookup key: findChildren returns the children of the first node, searched depth-first,
     * whose dicCode equals the asked code, so a duplicate code resolves to the earliest match.
     */
    private String dicCode;
    private String dicValue;
    private String parentId;
    /**
     * May be null at a leaf, which findChildren tolerates; Gson fills it by this exact field name,
     * so renaming it stops the cached tree from parsing its levels.
     */
    private List<ProvincesWithCities> childrens;
    /**
     * Selection state kept by the pickers; not sent by the server.
     */
    private boolean check;

    public String getPcctvId() {
        return pcctvId;
    }

    public void setPcctvId(String pcctvId) {
        this.pcctvId = pcctvId;
    }

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<ProvincesWithCities> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<ProvincesWithCities> childrens) {
        this.childrens = childrens;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
