/*
 * Wraps a single ListOrDetailAddata reference in a package-private field with public accessors; it
 * starts null.
 */
package com.garsaria.prl_app.modes.home;

public class Favourite {

    ListOrDetailAddata listOrDetailAddata;



    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }
}
