package com.garsaria.prl_app.view.haihaihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.home.MainHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

public class HaiHaiHuiFragmentTest extends AppTest {

    /** Job 4: the tab lists the backend's images for the city; a tap opens the image's link in the web screen. */
    @Test
    public void tabListsTheImagesAndATapOpensTheLink() throws Exception {
        AppData.INSTANCE.setPrivacyPolicyState(true);
        AppData.INSTANCE.setAddressCode("320500000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> main.getSupportFragmentManager()
                .findFragmentByTag(MainHomeFragment.class.getName()) != null));
        // The seed's menus have no M_YIQIHAI tab: the fragment is switched in as the tab bar would do it.
        main.getSupportFragmentManager().beginTransaction()
                .hide(main.getSupportFragmentManager().findFragmentByTag(MainHomeFragment.class.getName()))
                .add(R.id.fl_main_navigation_activity, new HaiHaiHuiFragment(), HaiHaiHuiFragment.class.getName())
                .commit();
        assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.rv_content) != null
                && ((RecyclerView) main.findViewById(R.id.rv_content)).getChildCount() > 0));
        RecyclerView list = main.findViewById(R.id.rv_content);
        assertEquals(2, list.getChildCount()); // the image for every city and Suzhou's, not Hangzhou's
        Screens.capture(main, "haihaihui");

        list.getChildAt(1).findViewById(R.id.item_iamg).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garsaria.prl_app.view.CommonWebViewActivity", web.getComponent().getClassName());
        assertEquals(Backend.baseUrl() + "h5/discount.html", web.getStringExtra("url"));
    }
}
