/*
 * Carries four strings for sharing one item: an address to share, an address to copy, a title and
 * an image. Each stays null until its setter runs, and nothing here validates them or ties them
 * together.
 */
package com.garsaria.prl_app.modes.home;

/**
 * What the share dialog of an info detail offers.
 */
public class ShareData {

    private String shareUrl;
    /**
     * Kept apart from shareUrl, so the address put on the clipboard may differ from the one handed
     * to a share target.
     */
    private String shareCopyUrl;
    private String shareTitle;
    private String shareImage;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareCopyUrl() {
        return shareCopyUrl;
    }

    public void setShareCopyUrl(String shareCopyUrl) {
        this.shareCopyUrl = shareCopyUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
