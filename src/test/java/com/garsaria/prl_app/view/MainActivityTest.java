/*
 * Builds MainActivity against the backend and checks the tab bar it fills: the labels of the tab
 * row in order, the first tab selected, the home fragment added under its class name as tag, and
 * the content container shown.
 */
package com.garsaria.prl_app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.home.MainHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    /** The main screen builds its bottom tabs from the backend's menus and shows the first tab. */
    @Test
    public void bottomTabsComeFromTheBackendMenus() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.ll_main_navigation_layout_bottom);
        // The tabs are added after the menu request returns, so the bar is polled until it has a
        // child.
        assertTrue(Screens.idleUntil(() -> bar.getChildCount() > 0));
        // The bar holds one row whose children are the tab cells; the count of seven follows the
        // backend's seeded menus.
        ViewGroup row = (ViewGroup) bar.getChildAt(0);
        assertEquals(7, row.getChildCount());
        String[] names = {"首页", "分类", "发布", "会员", "我的", "嗨嗨汇", "优惠"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row.getChildAt(i).findViewById(R.id.menu_teb_name)).getText().toString());
        }
        assertTrue(row.getChildAt(0).findViewById(R.id.menu_teb_name).isSelected());
        // The fragment is looked up by its class name, which is the tag it was added under.
        MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainHomeFragment.class.getName());
        assertNotNull(home);
        View content = main.findViewById(R.id.fl_main_navigation_activity);
        assertTrue(content.isShown());
        Screens.capture(main, "main_tabs");
    }
}
