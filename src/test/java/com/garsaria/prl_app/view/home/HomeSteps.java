package com.garsaria.prl_app.view.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.adapter.home.MainHomeAdapter;
import com.garsaria.prl_app.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;



/** Small steps the home, list and detail tests share: the main screen, the demo login, a pull, started screens. */
final class HomeSteps {
    /**
     * Only static steps; not to be instantiated.
     */
    private HomeSteps() {}

    /** The main screen once its tabs are built (the privacy policy already accepted). */
    static MainActivity startMain() {
        // Must be set before the activity is built; readiness is judged by the bottom bar gaining
        // its tab views.
        AppData.INSTANCE.setPrivacyPolicyState(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.ll_main_navigation_layout_bottom);
        assertTrue(Screens.idleUntil(() -> bar.getChildCount() > 0));
        return main;
    }



    /**
     * Tabs are found by a tag equal to their class name; this returns null while that tab has not
     * been added.
     */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** A finger pulled down over the view, far past the refresh distance. */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Down at y 10, moves to 60 and 400, up at 900: 890 px of travel in total, 50 ms between
        // events.
        float[] ys = {10, 60, 400, 900};
        for (int i = 0; i < ys.length; i++) {
            // First event is DOWN, last is UP, the rest are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, action, x, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The item view at an adapter position (the list stand-in shows every item). */
    static View row(RecyclerView list, int position) {
        // Only attached children are searched; a row scrolled out of view fails with an
        // AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == position) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + position);
    }

    /** The detail of an item of the portal's sections, opened by a tap on its row, once the backend's detail shows. */
    static HomeInfoDtalisActivity openDetail(String id) {
        MainActivity main = startMain();
        RecyclerView portal = tab(main, MainHomeFragment.class).getView().findViewById(R.id.rv_item_menu);
        assertTrue(Screens.idleUntil(() -> portal.getChildCount() > 0));
        MainHomeAdapter adapter = (MainHomeAdapter) portal.getAdapter();
        int position = 0;
        // The id must belong to a type 4 row (a section item); the loop stops only on a match.
        while (adapter.getItemViewType(position) != 4 || !id.equals(adapter.getItem(position).getLastestPublishData().getId())) {
            position++;
        }
        row(portal, position).performClick();
        // The tap only records the start intent; the detail is built from it here.
        HomeInfoDtalisActivity detail = Robolectric.buildActivity(HomeInfoDtalisActivity.class, nextStarted()).setup().get();
        TextView title = detail.findViewById(R.id.item_title);
        // A non-empty title means the backend's detail has arrived and been bound.
        assertTrue(Screens.idleUntil(() -> title.getText().length() > 0));
        return detail;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
