/*
 * Drives the promotion-task list screen against the test backend. A static helper claims a task
 * through the receiveFastPropagate endpoint, and ConfirmTransmitActivityTest reuses it. The tests
 * log in first, since both the claim and the list requests carry the login token. One test pages
 * through the unclaimed tasks and pulls to refresh; the other claims a task, switches to the
 * claimed tab and follows the row's confirm button to the transmit screen.
 */
package com.garsaria.prl_app.view.yiqitui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;



public class TogetherExtensionActivityTest extends AppTest {



    /** Claims a task for the logged-in user, as the detail screen's claim does. */
    static void receive(String redpacketId) throws Exception {
        // The token comes from AppData, so logIn must run first; the backend refuses the claim
        // when the task is the user's own, is already claimed by this user, or has no claims left.
        post("prl/api/extend/person/receiveFastPropagate",
                "{\"token\":\"" + AppData.INSTANCE.getLoginToken() + "\",\"redpacketId\":\"" + redpacketId + "\",\"resourceCode\":\"3\"}");
    }

    /** The tasks come in pages of 10; scrolling to the end loads the next page, then "已经到底了"; a pull reloads page 1. */
    @Test
    public void tasksArePagedAndRefreshed() throws Exception {
        logIn();
        TogetherExtensionActivity act = Robolectric.buildActivity(TogetherExtensionActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.ib_rv_contents);
        SwipeRefreshLayout swipe = act.findViewById(R.id.layout_swipe_refresh_layout);
        // The backend pages by the request's pageSize, or by the seed's pageSize (10 when unset),
        // so the first page fills 10 rows; the spinner must also have stopped.
        assertTrue(Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 10 && !swipe.isRefreshing()));
        Screens.capture(act, "together_extension");
        rv.scrollBy(0, 100_000);
        // Page 2 adds the remaining 2 rows, so 12 tasks are on offer to this user here.
        assertTrue(Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 12));
        rv.scrollBy(0, 100_000);
        // Page 3 would start at index (3 - 1) * 10 = 20, past the 12 tasks, so the backend answers
        // an empty list and the screen shows the end toast instead of adding rows.
        assertTrue(Screens.idleUntil(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(12, rv.getAdapter().getItemCount());
        // SwipeRefreshLayout only starts a pull when its list cannot scroll further up, so the
        // list goes back to the top first.
        rv.scrollBy(0, -100_000);
        long t = SystemClock.uptimeMillis();
        // A hand-made drag straight down from y 10 to y 1200, far enough to pass the refresh
        // threshold.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 1200, 0));
        // The spinner shows as soon as the finger lifts, before the reload has answered.
        assertTrue(swipe.isRefreshing());
        // The reload asks for page 1 again, so the list drops back to 10 rows.
        assertTrue(Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 10 && !swipe.isRefreshing()));
    }

    /** The "已领取" tab: a claimed task shows with its confirm button, which opens the transmit screen. */
    @Test
    public void receivedTabOpensTheTransmitScreen() throws Exception {
        logIn();
        // Claiming 2005 before the screen opens puts it in the received tab, whose query keeps
        // only tasks this user has claimed.
        receive("2005");
        TogetherExtensionActivity act = Robolectric.buildActivity(TogetherExtensionActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.ib_rv_contents);
        assertTrue(Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 10));
        act.findViewById(R.id.ib_have_received).performClick();
        // Before the tab's reply, the next layout already drops the other tab's rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        assertEquals(0, rv.getChildCount());
        // Only the one claimed task comes back, and its row has been laid out.
        assertTrue(Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1));
        android.view.View confirm = rv.getChildAt(0).findViewById(R.id.but1);
        assertEquals(android.view.View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        // The confirm tap starts the transmit screen from the list activity, with the task id as
        // the redpacketId extra.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(act).getNextStartedActivity();
        assertEquals(ConfirmTransmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2005", next.getStringExtra("redpacketId"));
    }
}
