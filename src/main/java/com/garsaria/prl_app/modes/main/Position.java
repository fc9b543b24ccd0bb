package com.garsaria.prl_app.modes.main;

/**
 * One dictionary entry: an id and its display name.
 */
public class Position {

    /**
     * id is a string, so compare ids with equals, not ==.
     */
    private String id;
    private String name;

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
}
