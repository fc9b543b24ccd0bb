package com.garsaria.prl_app.modes.home;

/**
 * One image of a detail page: its URL and its size in px.
 */
public class ImageList {

    private String imageUrl;
    /**
     * Ints, so a missing size reads as 0; height over width, for example 400 / 600, keeps the
     * image's shape.
     */
    private int width;
    private int height;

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
}
