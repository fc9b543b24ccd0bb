/*
 * Holds one URL string, newUrl, with a getter and setter.
 */
package com.garsaria.prl_app.modes;

public class NewWebView {
    public String getNewUrl() {
        return newUrl;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    private String  newUrl;
}
