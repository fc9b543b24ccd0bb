/*
 * Checks that the home module adapter shows the backend's modules in a RecyclerView hosted by a
 * bare activity, that each row's image loads, and that a tap on a row reaches the listener with
 * the row's position as the view's tag.
 */
package com.garsaria.prl_app.adapter.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.services.ServiceApi;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeModuleAdapterTest extends AppTest {

    /** The backend's home modules in a list: labelled icons (G001) and a full-width picture, images from the
     * backend; a tap hands the row to the listener. */
    @Test
    public void modulesShowWithTheirImages() throws Exception {
        HomeModuleAdapter adapter = new HomeModuleAdapter();
        // The adapter's own list is filled before the adapter is attached, so the first layout
        // already sees every row; blockingFirst waits for the first emission of the service call.
        adapter.getData().addAll(RetrofitUtils.serviceApi(ServiceApi.class).getHomeModules("320500000000")
                .blockingFirst().getResult().getSuccessData());
        int[] tapped = {-1};
        // The listener reads the tapped view's tag as an int; the check at the end expects that
        // tag to be the row position, which is 1 for the second row.
        adapter.setItemOnClickListener(v -> tapped[0] = (int) v.getTag());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(adapter);
        page.setContentView(list);
        // Images arrive asynchronously, so the wait needs both three rows and a drawable already
        // set on the third row's icon.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 3
                && ((ImageView) list.getChildAt(2).findViewById(R.id.menu_teb_icon)).getDrawable() != null));
        assertEquals("二手车", ((TextView) list.getChildAt(1).findViewById(R.id.menu_teb_name)).getText().toString());
        View banner = list.getChildAt(2).findViewById(R.id.menu_teb_icon);
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.menu_teb_name).getVisibility());
        // The banner's height comes from the list width at a 750:200 ratio in integer arithmetic:
        // a list 1080 wide gives 1080 * 200 / 750 = 288.
        assertEquals(list.getWidth() * 200 / 750, banner.getHeight());
        Screens.capture(page, "home_modules");
        list.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);
    }
}
