/** Stand-in for Fresco's DraweeController: loads one image into the drawee view it is set on. */
package com.facebook.drawee.interfaces;

import com.facebook.drawee.view.SimpleDraweeView;

public interface DraweeController {
    /** Starts showing this controller's image in view, through the view's hierarchy (called by the view). */
    void onAttach(SimpleDraweeView view);
}
