/*
 * Pairs the guide's list of images with the ad settings for the screen that shows it; both are
 * plain references, held as given.
 */
package com.garsaria.prl_app.modes.yiqiqutui;

import com.garsaria.prl_app.modes.home.ImageList;
import com.garsaria.prl_app.modes.home.ListOrDetailAddata;
import java.util.List;

/**
 * The "how to push" guide: its images and the screen's ad settings.
 */
public class Howtorecomm {

    private ListOrDetailAddata listOrDetailAddata;
    /**
     * Null until set, so a caller showing the images has to check for null before iterating.
     */
    private List<ImageList> imageList;

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageList> imageList) {
        this.imageList = imageList;
    }
}
