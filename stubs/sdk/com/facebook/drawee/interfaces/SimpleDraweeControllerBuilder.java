/** Stand-in for Fresco's SimpleDraweeControllerBuilder: builds the controller of an image Uri. */
package com.facebook.drawee.interfaces;

import android.net.Uri;

public interface SimpleDraweeControllerBuilder {
    SimpleDraweeControllerBuilder setUri(Uri uri);

    /** Context object passed along with the request for logging; the stand-in logs nothing. */
    SimpleDraweeControllerBuilder setCallerContext(Object callerContext);

    /** The controller the view has now, which the new one replaces. */
    SimpleDraweeControllerBuilder setOldController(DraweeController oldController);

    DraweeController build();
}
