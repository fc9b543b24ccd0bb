/*
 * Exercises MainActivity's tab bar and its back handling with the privacy policy marked as
 * accepted in AppData. The helpers wait for the tab row, tap a cell, read a tab's selected state
 * from its label, consume started intents, and look up tab fragments by class name. Menus are
 * added to the backend before the activity is built, so the extra tabs are already in the first
 * menu response. The tests then check fragment switching, the login-gated tabs, the screens that
 * tabs start, the data cached into AppData and DictionariesDate, the double-back exit, and that
 * the menu list serializes.
 */
package com.garsaria.prl_app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.modes.main.DictionariesDate;
import com.garsaria.prl_app.modes.main.SuccessData;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.view.haihaihui.HaiHaiHuiFragment;
import com.garsaria.prl_app.view.home.HomeFragment;
import com.garsaria.prl_app.view.home.MainHomeFragment;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.view.mine.YiQiHaiActivity;
import com.garsaria.prl_app.view.release.ReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

public class MainScreenTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen once its tabs came from the backend (privacy already accepted); returns the tab row. */
    private ViewGroup tabs(MainActivity main) {
        ViewGroup bar = main.findViewById(R.id.ll_main_navigation_layout_bottom);
        // Polls until the menu response has filled the bar; a false result from idleUntil fails
        // the test here instead of in a later lookup.
        assertTrue(Screens.idleUntil(() -> bar.getChildCount() > 0));
        return (ViewGroup) bar.getChildAt(0);
    }

    private static boolean selected(ViewGroup row, int i) {
        // Selection is read from the label view inside the cell.
        return row.getChildAt(i).findViewById(R.id.menu_teb_name).isSelected();
    }

    /** A tap on tab i: the tab's own layout inside its cell takes it. */
    private static void tap(ViewGroup row, int i) {
        ((ViewGroup) row.getChildAt(i)).getChildAt(0).performClick();
    }

    private String nextStarted() {
        // Consumes the next started intent from the application shadow, so two calls in a row
        // report two different starts; null when nothing more was started.
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private Fragment tab(MainActivity main, Class<?> cls) {
        return main.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /** A tap switches the tab; login tabs open the login screen without a token; the publish tab opens publishing; dataCode "2" opens YiQiHai. */
    @Test
    public void tapsSwitchTabsOrOpenTheirScreens() throws Exception {
        AppData.INSTANCE.setPrivacyPolicyState(true);
        // Added before the activity is built, so the menu response already holds it as an eighth
        // tab with dataCode "2" and an H5 URL; the check for eight cells depends on it.
        Backend.addMenu("M_GAME", "玩一玩", "game", Backend.baseUrl() + "h5/game.html", "2", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup row = tabs(main);
        assertEquals(8, row.getChildCount());

        tap(row, 1); // 分类
        // Gives the fragment switch time to run before visibility is checked.
        Screens.idleUntil(() -> false, 500);
        assertTrue(selected(row, 1));
        assertFalse(selected(row, 0));
        assertTrue(tab(main, HomeFragment.class).isVisible());
        assertTrue(tab(main, MainHomeFragment.class).isHidden());
        Screens.capture(main, "main_tab_category");

        // With no login token set, the login-gated tabs start the login screen and leave the
        // selection where it was.
        tap(row, 2); // 发布, needs login
        assertEquals(LogInActivity.class.getName(), nextStarted());
        tap(row, 4); // 我的, needs login
        assertEquals(LogInActivity.class.getName(), nextStarted());
        assertTrue("the tab stays", selected(row, 1));
        tap(row, 7); // dataCode 2
        // The YiQiHai screen receives the menu's URL as its url extra.
        Intent yiqihai = shadowOf(app).getNextStartedActivity();
        assertEquals(YiQiHaiActivity.class.getName(), yiqihai.getComponent().getClassName());
        assertEquals(Backend.baseUrl() + "h5/game.html", yiqihai.getStringExtra("url"));

        tap(row, 0); // back to 首页
        Screens.idleUntil(() -> false, 300);
        assertTrue(tab(main, MainHomeFragment.class).isVisible());
        assertTrue(tab(main, HomeFragment.class).isHidden());

        // With a token, the publish tab starts publishing directly and still leaves the selection
        // unchanged, which is 首页 again after the earlier tap.
        AppData.INSTANCE.setLoginToken("a-token");
        tap(row, 2);
        assertEquals(ReleaseActivity.class.getName(), nextStarted());
        assertTrue(selected(row, 0));
    }

    /** What the main screen caches for other screens (dictionaries, regions, publish types), and back twice leaves. */
    @Test
    public void dictionariesAndRegionsCachedAndBackTwiceLeaves() {
        AppData.INSTANCE.setPrivacyPolicyState(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs(main);
        // The dictionaries, regions and publish types finish loading after the tabs, so they get
        // their own wait.
        assertTrue(Screens.idleUntil(() -> !AppData.INSTANCE.getCommonDatainfo().isEmpty()
                && !AppData.INSTANCE.getProvincesWithCities().isEmpty()));
        assertFalse(DictionariesDate.DATE.getDictionaries().getReportComplaints().isEmpty());
        assertFalse(DictionariesDate.DATE.getDictionaries().getTypeModel().isEmpty());
        assertTrue(AppData.INSTANCE.getProvincesWithCities().contains("苏州"));
        // The release type string is compared verbatim, in the comma-separated form AppData holds.
        assertEquals("快速推广|红包广告|普通推广|首页广告,普通推广,快速推广|红包广告|普通推广|首页广告,-1,-1,-1,-1,",
                AppData.INSTANCE.getReleaseType());
        assertFalse(AppData.INSTANCE.getDeclareContent().isEmpty());

        // The first back press only shows the hint toast and leaves the process alive; the second
        // one kills the process and finishes the screen without starting another.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(main.isFinishing());
        assertNull(nextStarted());
    }

    /** A second tab of the shown tab's class switches the shown fragment; the menus with their ad settings can be written out. */
    @Test
    public void secondTabOfTheShownClassSwitchesItAndMenusSerialize() throws Exception {
        AppData.INSTANCE.setPrivacyPolicyState(true);
        // A second menu for the same fragment class as tab 5 becomes the eighth cell, at index 7.
        Backend.addMenu("M_YIQIHAI", "嗨嗨汇2", "hhh", "", "", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup row = tabs(main);
        tap(row, 5); // 嗨嗨汇
        Screens.idleUntil(() -> false, 300);
        // A tap on it while the first 嗨嗨汇 tab is shown must select the new cell and keep the
        // HaiHaiHui fragment visible.
        tap(row, 7); // the second tab of the same class
        Screens.idleUntil(() -> false, 300);
        assertTrue(selected(row, 7));
        assertTrue(tab(main, HaiHaiHuiFragment.class).isVisible());

        List<SuccessData> menus = RetrofitUtils.serviceApi(ServiceApi.class)
                .getBottomMenus("android", "1.0", "", "").blockingFirst().getResult().getSuccessData();
        assertTrue(menus.get(0).getBloosData().isBANNER_AD());
        // writeObject throws NotSerializableException if any menu or nested ad-settings object is
        // not Serializable; reaching the end of the test is the check.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(new ArrayList<>(menus));
    }
}
