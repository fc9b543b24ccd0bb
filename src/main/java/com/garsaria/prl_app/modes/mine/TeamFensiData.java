package com.garsaria.prl_app.modes.mine;

/**
 * A label and its value in the personal center's fans and income rows.
 */
public class TeamFensiData {

    private String tagName;
    /**
     * tagValue is kept as text. Any number in it must be parsed before arithmetic.
     */
    private String tagValue;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }
}
