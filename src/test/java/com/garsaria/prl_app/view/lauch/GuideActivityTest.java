/*
 * Checks the first-run guide pager: its two pages, the indicator dots, and the button that shows
 * only on the last page. It then checks that finishing the guide stores a flag, so the next launch
 * goes straight to the main screen. swipe sends a three-event touch gesture across the pager at
 * mid height.
 */
package com.garsaria.prl_app.view.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GuideActivityTest extends AppTest {

    /** Two pages with dots; on the last page the button opens the main screen, and the next start skips the guide. */
    @Test
    public void lastPageButtonOpensMainAndTheGuideIsNotShownAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        ViewGroup dots = guide.findViewById(R.id.ll_guild_indicator);
        View button = guide.findViewById(R.id.btn_guild);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        // On the first page the button is hidden while the dots show.
        assertEquals(View.GONE, button.getVisibility());
        Screens.capture(guide, "guide_page1");

        swipe(pager, 0.8f, 0.2f); // to the last page
        // On the last page the two swap: the button shows and the dots are hidden.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, dots.getVisibility());
        Screens.idleUntil(() -> false, 200); // the next frame lays the button out
        Screens.capture(guide, "guide_page2");
        swipe(pager, 0.2f, 0.8f); // and back
        // Swiping back hides the button again, so its visibility follows the page in both
        // directions.
        assertEquals(View.GONE, button.getVisibility());
        swipe(pager, 0.8f, 0.2f);

        button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The button stores that the guide was passed, which the launch check below relies on.
        assertTrue(AppData.INSTANCE.getUserGuidePassed());

        // With the phone-state permission granted and the flag set, the launch screen's next
        // started screen is expected to be the main screen, not the guide.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        LaunchActivityTest.versionCheck(launch);
        // peek leaves the intent on the queue, so the next line can still take it.
        assertTrue(Screens.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger drawn across the pager from fromX to toX (fractions of its width): down, move, up. */
    private static void swipe(ViewPager pager, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The move event lies halfway between the ends, e.g. from 0.8 to 0.2 it is at 0.5.
        float[] xs = {fromX, (fromX + toX) / 2, toX};
        for (int i = 0; i < actions.length; i++) {
            // All three events share one timestamp, and each fraction is scaled by the pager's
            // width into pixels.
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], xs[i] * pager.getWidth(), pager.getHeight() / 2f, 0);
            pager.dispatchTouchEvent(event);
            // Each event taken from obtain is recycled once it has been dispatched.
            event.recycle();
        }
    }
}
