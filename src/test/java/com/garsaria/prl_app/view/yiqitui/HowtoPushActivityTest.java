/*
 * Checks the promotion guide screen against the test backend: after login it waits for the guide
 * images served by the howtorecomm endpoint, checks each image's height and that the ad container
 * stays hidden, then captures the screen.
 */
package com.garsaria.prl_app.view.yiqitui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HowtoPushActivityTest extends AppTest {

    /** The guide's images from howtorecomm, full width at their own aspect ratio; no ad is asked for. */
    @Test
    public void guideImagesFromTheBackend() throws Exception {
        logIn();
        HowtoPushActivity act = Robolectric.buildActivity(HowtoPushActivity.class).setup().get();
        LinearLayout images = act.findViewById(R.id.layoutu_imag_content);
        assertTrue(Screens.idleUntil(() -> images.getChildCount() == 2));
        int w = act.getResources().getDisplayMetrics().widthPixels;
        // Each image fills the screen width and keeps its own aspect ratio: on a 1080-pixel-wide
        // screen the first comes to 1080 * 1000 / 750 = 1440 pixels high.
        assertEquals(w * 1000 / 750, images.getChildAt(0).getLayoutParams().height);
        assertEquals(w * 800 / 750, images.getChildAt(1).getLayoutParams().height);
        assertEquals(View.GONE, act.findViewById(R.id.banner_container).getVisibility());
        // The condition never holds and the result is ignored, so this only serves as a pause of
        // up to a second before the capture.
        Screens.idleUntil(() -> false, 1_000);
        Screens.capture(act, "how_to_push");
    }
}
