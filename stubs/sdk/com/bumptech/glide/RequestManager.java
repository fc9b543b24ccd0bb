/** Stand-in for Glide's RequestManager: starts a load of a model. */
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** An http(s) URL, a file path, or a file://, content:// or android.resource:// Uri string. */
    public RequestBuilder load(String model) {
        return new RequestBuilder(context, model);
    }

    /** A drawable resource id. */
    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(context, resourceId);
    }
}
