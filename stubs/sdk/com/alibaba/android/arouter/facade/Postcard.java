/** Stand-in for ARouter's Postcard: a route being built (path, group, extras) and sent with navigation(). */
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard extends RouteMeta {

    private final Bundle extras = new Bundle();

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
    }

    /** The extras the destination activity gets in its Intent. */
    public Bundle getExtras() {
        return extras;
    }

    /** Goes to the route's destination from the application context; returns null when no route has this path. */
    public Object navigation() {
        // ARouter runs its interceptors first unless greenChannel is set, but none run here.
        return ARouter.getInstance().navigation(this);
    }
}
