/*
 * Pairs a page title and a selected flag with the Fragment shown for that page. The constructor
 * sets all three, and setters can change each one later.
 */
package com.garsaria.prl_app.modes.home;

import android.support.v4.app.Fragment;

/**
 * @Description 首页viewpager 数据taeb
 */
public class HomeMenuViewPage {
    private String name;
    private boolean isSlesct;
    private Fragment fragment;

    /**
     * Values are stored as given, and a null name or fragment is not rejected.
     */
    public HomeMenuViewPage(String name, boolean isSlesct, Fragment fragment) {
        this.name = name;
        this.isSlesct = isSlesct;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSlesct() {
        return isSlesct;
    }

    public void setSlesct(boolean slesct) {
        isSlesct = slesct;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
