package com.garsaria.prl_app.modes.main;

/**
 * A name for a value, looked up by value.
 */
public class KeyValue {

    private String name;
    /**
     * value is the lookup key, so two entries with the same value make the lookup ambiguous.
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
