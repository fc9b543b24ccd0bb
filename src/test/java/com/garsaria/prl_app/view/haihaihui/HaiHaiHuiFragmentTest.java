/*
 * Drives the main activity under Robolectric to the sixth bottom-bar tab. It checks that the
 * fragment's list holds the backend's images for the chosen city code, and that tapping one starts
 * the web screen with that image's link. The privacy and address settings are written before the
 * activity is built so that its start sees them. Each wait is a Screens.idleUntil condition whose
 * result is asserted true.
 */
package com.garsaria.prl_app.view.haihaihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

public class HaiHaiHuiFragmentTest extends AppTest {

    /** The tab lists the backend's images for the city; a tap opens the image's link in the web screen. */
    @Test
    public void tabListsTheImagesAndATapOpensTheLink() throws Exception {
        // Set before the activity is built; the address code chosen here decides which city image
        // joins the all-city one in the list.
        AppData.INSTANCE.setPrivacyPolicyState(true);
        AppData.INSTANCE.setAddressCode("320500000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.ll_main_navigation_layout_bottom);
        // The bar's tabs are not yet there right after setup, so the test waits for at least one
        // child before indexing into it.
        assertTrue(Screens.idleUntil(() -> bar.getChildCount() > 0));
        ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(5)).getChildAt(0).performClick(); // the M_YIQIHAI tab
        android.support.v4.app.FragmentManager fm = main.getSupportFragmentManager();
        // Both the fragment and its view must exist before rv_content can be looked up, or getView
        // would return null.
        assertTrue(Screens.idleUntil(() -> fm.findFragmentByTag(HaiHaiHuiFragment.class.getName()) != null
                && fm.findFragmentByTag(HaiHaiHuiFragment.class.getName()).getView() != null));
        RecyclerView list = fm.findFragmentByTag(HaiHaiHuiFragment.class.getName()).getView().findViewById(R.id.rv_content);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() > 0));
        assertEquals(2, list.getChildCount()); // the image for every city and Suzhou's, not Hangzhou's
        Screens.capture(main, "haihaihui");

        // Row 1 is the city's image. Its click should start CommonWebViewActivity with the link
        // under the "url" extra, read from the shadow application's started-activity queue.
        list.getChildAt(1).findViewById(R.id.item_iamg).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garsaria.prl_app.view.CommonWebViewActivity", web.getComponent().getClassName());
        assertEquals(Backend.baseUrl() + "h5/discount.html", web.getStringExtra("url"));
    }
}
