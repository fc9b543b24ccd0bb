/*
 * Holds one tile's picture address, the address it opens and the size it is drawn at; each field
 * is set and read only through its own accessor, and nothing here checks the values.
 */
package com.garsaria.prl_app.modes.home;

/**
 * One image tile of the home portal's middle block, with the page it links to.
 */
public class MiddleTopDataList {

    private String imageUrl;
    private String linkUrl;
    /**
     * Width and height are plain ints that stay 0 until set, so a tile that was never sized reads
     * as zero by zero.
     */
    private int width;
    private int height;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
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
}
