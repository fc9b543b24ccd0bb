/** Stand-in for Glide's DiskCacheStrategy: whether downloaded images are kept on disk. */
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /** Nothing is kept: every load fetches from the source. */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    /** Glide's default: downloads are kept and reused. */
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    private final boolean keepsDownloads;

    private DiskCacheStrategy(boolean keepsDownloads) {
        this.keepsDownloads = keepsDownloads;
    }

    public boolean keepsDownloads() {
        return keepsDownloads;
    }
}
