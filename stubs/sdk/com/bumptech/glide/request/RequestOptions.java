/** Stand-in for Glide's RequestOptions: the options of a load the app sets with RequestBuilder.apply. */
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private int placeholderId;

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    /** Shown while the image loads, and instead of it when the load fails. */
    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }
}
