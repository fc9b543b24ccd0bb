/** Stand-in for Fresco's ImageRequest: what to load (source Uri) and how (wanted size). */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {

    /** How far down the pipeline a request may go to find its image. */
    public enum RequestLevel {
        /** All the way to the source, the network included. */
        FULL_FETCH
    }

    private final Uri sourceUri;
    private final ResizeOptions resizeOptions;

    ImageRequest(Uri sourceUri, ResizeOptions resizeOptions) {
        this.sourceUri = sourceUri;
        this.resizeOptions = resizeOptions;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /** null: decode at full size. */
    public ResizeOptions getResizeOptions() {
        return resizeOptions;
    }
}
