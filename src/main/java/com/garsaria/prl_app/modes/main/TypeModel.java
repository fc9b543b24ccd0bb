/*
 * Pairs an info type's id and name with its list of sub-types, each a TypeModelChild that also
 * carries a free flag.
 */
package com.garsaria.prl_app.modes.main;

import java.util.List;

/**
 * An info type of the dictionaries, with its sub-types.
 */
public class TypeModel {

    private String id;
    private String name;
    /**
     * Stays null until set, so a caller iterating the sub-types has to check for null first.
     */
    private List<TypeModelChild> child;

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

    public List<TypeModelChild> getChild() {
        return child;
    }

    public void setChild(List<TypeModelChild> child) {
        this.child = child;
    }
}
