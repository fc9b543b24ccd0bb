/*
 * Holds one top banner: its link URL, jump flag, image URL, height and width, each with plain
 * accessors.
 */
package com.garsaria.prl_app.modes.home;

/**
 * @Description 首页顶部banner 数据
 */
public class HomeTopBannerData {

    private String linkUrl;
    /**
     * Jump flag kept as text and compared by string value.
     */
    private String isJump;
    private String imageUrl ;
    /**
     * height and width default to 0 when unset, so a ratio derived from them must handle zero.
     */
    private int height;
    private int width;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsJump() {
        return isJump;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
