package com.garsaria.prl_app.modes.main;

/**
 * An info sub-type; free tells whether publishing under it is free.
 */
public class TypeModelChild {

    private String id;
    private String name;
    /**
     * A boolean, so a missing value reads as false and publishing under the sub-type counts as
     * charged.
     */
    private boolean free;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
