package com.garsaria.prl_app.modes.home;

import java.util.List;

/**
 * A section image of the home portal, followed by its list of items.
 */
public class MiddleBelowData {

    /**
     * The image size is held as ints, so a value that was never set reads as 0.
     */
    private String imageUrl;
    private int width;
    private int height;
    /**
     * The three-argument constructor never sets this, so header and footer rows keep it null and
     * readers must allow that.
     */
    private List<ItemDataList> dataList;

    public MiddleBelowData() {
    }

    /**
     * A fixed header or footer row built by the client, without items.
     */
    public MiddleBelowData(int height, int width, String imageUrl) {
        // Takes height before width, the reverse of the field order. Swapping the arguments gives
        // the row the wrong shape.
        this.height = height;
        this.width = width;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<ItemDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<ItemDataList> dataList) {
        this.dataList = dataList;
    }
}
