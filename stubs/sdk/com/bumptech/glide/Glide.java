/** Stand-in for Glide (4.9, whose served build needs the support library): the entry point of image loads. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    /** Loads for context (an Activity or any Context). */
    public static RequestManager with(Context context) {
        // Unlike Glide, loads here are not tied to the Activity's lifecycle.
        return new RequestManager(context);
    }
}
