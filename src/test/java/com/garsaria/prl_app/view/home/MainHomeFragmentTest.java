/*
 * Checks the home portal tab of the main screen: the row types its adapter holds, where each row's
 * tap leads, the timed banner, rebinding with changed rows, and reloading on a pull or a city
 * change. Each test starts the main screen through HomeSteps.startMain and reads the portal
 * fragment's RecyclerView and SwipeRefreshLayout. The helper types lists the view type at each
 * adapter position. latestText reads the content of the first row of type 5. Both rely on the
 * adapter's type numbering: 0 banner, 1 type icons, 2 middle blocks, 3 section or latest header, 4
 * section item, 5 latest item, 6 footer.
 */
package com.garsaria.prl_app.view.home;

import static com.garsaria.prl_app.view.home.HomeSteps.nextStarted;
import static com.garsaria.prl_app.view.home.HomeSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.widget.ShowView;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.adapter.home.MainHomeAdapter;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.home.NewHomeListData;
import com.garsaria.prl_app.presenter.home.PMainHomeFragment;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.lauch.SelectPcctvCityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


public class MainHomeFragmentTest extends AppTest {

    /**
     * One entry per adapter position, in order, so index i of the result is the type of row i.
     */
    private static List<Integer> types(MainHomeAdapter a) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            out.add(a.getItemViewType(i));
        }
        return out;
    }

    private static String latestText(RecyclerView list, MainHomeAdapter a) {
        // indexOf gives -1 when there is no latest row, and row then fails with AssertionError "no
        // row -1".
        int first = types(a).indexOf(5);
        return ((TextView) row(list, first).findViewById(R.id.item_content)).getText().toString();
    }

    /** The portal shows the backend's rows for the city; a pull and a city change load them again. */
    @Test
    public void portalShowsTheRowsOfTheChosenCityAndReloads() throws Exception {
        MainActivity main = HomeSteps.startMain();
        View home = HomeSteps.tab(main, MainHomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.rv_item_menu);
        SwipeRefreshLayout srl = home.findViewById(R.id.srl_layout);
        // Waits both for rows to appear and for the first load's refresh to end, so the pull check
        // later starts from an idle layout.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() > 0 && !srl.isRefreshing()));
        MainHomeAdapter adapter = (MainHomeAdapter) list.getAdapter();
        // banner, type icons, 8 middle blocks, two sections of 3 items, the latest header, 6 latest items, footer
        assertEquals("[0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 3, 4, 4, 4, 3, 4, 4, 4, 3, 5, 5, 5, 5, 5, 5, 6]",
                types(adapter).toString());
        // The city label starts on the default city, before any pick.
        assertEquals("苏州", ((TextView) home.findViewById(R.id.ib_address)).getText().toString());
        assertEquals("观前街奶茶店招聘店员两名，做五休二，包午餐。", latestText(list, adapter));
        // Row 1 holds the type icons in its own nested RecyclerView; the backend sends four here.
        RecyclerView icons = row(list, 1).findViewById(R.id.item_rv_content);
        assertEquals(4, icons.getChildCount());
        Screens.capture(main, "home_portal");

        // The pull drags far past the trigger distance, so a refresh is running right after it.
        // The reload then brings back the same 26 rows.
        HomeSteps.pull(srl);
        assertTrue(srl.isRefreshing());
        assertTrue(Screens.idleUntil(() -> !srl.isRefreshing()));
        assertEquals(26, adapter.getItemCount());

        home.findViewById(R.id.ib_address).performClick();
        Intent pick = nextStarted();
        assertEquals(SelectPcctvCityActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the started intent, so it gets the same extras that the portal
        // sent.
        SelectPcctvCityActivity city = Robolectric.buildActivity(SelectPcctvCityActivity.class, pick).setup().get();
        RecyclerView provinces = city.findViewById(R.id.rv_s);
        RecyclerView districts = city.findViewById(R.id.rv_q);
        // The district list first fills for the default province, before any province is tapped.
        assertTrue(Screens.idleUntil(() -> districts.getChildCount() > 0));
        row(provinces, 1).findViewById(R.id.item_name).performClick(); // 浙江省: its first city 杭州市, whose districts load
        // The new city has two districts, so the list shrinks to exactly two rows.
        assertTrue(Screens.idleUntil(() -> districts.getChildCount() == 2));
        row(districts, 1).findViewById(R.id.item_name).performClick(); // 西湖区
        // Picking a district stores its 12-digit code in AppData. The portal then reloads for it,
        // which the latest item's new text and the new label show.
        assertEquals("330106000000", AppData.INSTANCE.getAddressCode());
        assertTrue(Screens.idleUntil(() -> latestText(list, adapter).startsWith("西湖区单间出租")));
        assertEquals("西湖区", ((TextView) home.findViewById(R.id.ib_address)).getText().toString());
    }

    /** An icon opens the category tab on its type, an item its detail, a link row its page or outside app. */
    @Test
    public void portalRowsOpenTheirTargets() {
        MainActivity main = HomeSteps.startMain();
        View home = HomeSteps.tab(main, MainHomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.rv_item_menu);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() > 0));
        MainHomeAdapter adapter = (MainHomeAdapter) list.getAdapter();
        List<Integer> types = types(adapter);

        int latest = types.indexOf(5);
        // Tapping the first latest item opens the detail with that item as the serializable extra
        // itemDataList, and its id is 1001.
        row(list, latest).findViewById(R.id.layout_home_list_item).performClick();
        Intent detail = nextStarted();
        assertEquals(HomeInfoDtalisActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((ItemDataList) detail.getSerializableExtra("itemDataList")).getId());

        row(list, 2).findViewById(R.id.item_iamg).performClick(); // a link on the backend: the common web screen
        Intent web = nextStarted();
        assertEquals("com.garsaria.prl_app.view.CommonWebViewActivity", web.getComponent().getClassName());
        // Expected view URIs for rows 7, 8 and 9, in that order, so shop[i] pairs with row 7 + i.
        String[] shop = {"pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=1001",
                "market://details?id=com.jingdong.app.mall", "taobao://item.taobao.com/item.htm?id=1001"};
        for (int i = 0; i < 3; i++) { // the last middle block: pinduoduo, JD (app not installed) and taobao
            // Each image opens an ACTION_VIEW intent whose data is checked against shop[i].
            row(list, 7 + i).findViewById(R.id.item_iamg).performClick();
            Intent out = nextStarted();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(shop[i], out.getDataString());
        }

        View icons = row(list, 1).findViewById(R.id.item_rv_content);
        ((RecyclerView) icons).getChildAt(1).performClick(); // 房屋租售: the category tab opens
        // The switch to the category tab happens later, so the tab counts as ready once its
        // tv_zxfb view is selected.
        Screens.idleUntil(() -> HomeSteps.tab(main, HomeFragment.class) != null
                && HomeSteps.tab(main, HomeFragment.class).getView().findViewById(R.id.tv_zxfb).isSelected());
        HomeFragment category = HomeSteps.tab(main, HomeFragment.class);
        assertNotNull(category);
        assertTrue(category.isVisible());
        // The portal fragment is still found by its tag after the switch, but it is no longer
        // visible.
        assertFalse(HomeSteps.tab(main, MainHomeFragment.class).isVisible());
        // back on the portal, the icon now also picks the type's page of the loaded category tab
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_main_navigation_layout_bottom)).getChildAt(0);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        // The tap on the first bottom navigation entry brings the portal back; visibility is
        // awaited before the icon is tapped again.
        Screens.idleUntil(() -> HomeSteps.tab(main, MainHomeFragment.class).isVisible());
        ((RecyclerView) icons).getChildAt(1).performClick();
        // With the category tab already loaded, the same icon now also turns its pager, here to
        // index 2.
        android.support.v4.view.ViewPager pager = category.getView().findViewById(R.id.vp_content);
        assertTrue(Screens.idleUntil(() -> category.isVisible() && pager.getCurrentItem() == 2));
    }

    /** The banner turns a page at each interval; rebound rows show their new data (icons, a latest item
     * without an image); a home answer after the presenter let go of the view is dropped. */
    @Test
    public void bannerTurnsEachIntervalReboundRowsShowNewDataLateAnswersDropped() {
        MainActivity main = HomeSteps.startMain();
        MainHomeFragment home = HomeSteps.tab(main, MainHomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.rv_item_menu);
        SwipeRefreshLayout srl = home.getView().findViewById(R.id.srl_layout);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() > 0 && !srl.isRefreshing()));
        // The banner is the ShowView in row 0, and its ViewPager's current page is what gets
        // sampled.
        ViewPager banner = ((ShowView) row(list, 0).findViewById(R.id.item_showview)).getViewPager();
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each step runs the main looper forward 2000 ms, one banner interval, so consecutive
            // samples must differ.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)); // the portal's interval
            pages.add(banner.getCurrentItem());
        }
        assertTrue(pages.toString(), !pages.get(0).equals(pages.get(1)) && !pages.get(1).equals(pages.get(2))
                && !pages.get(2).equals(pages.get(3)));

        MainHomeAdapter adapter = (MainHomeAdapter) list.getAdapter();
        // Copies every row model in order, changes two of them, and hands the list back through
        // getNewHomeList as a fresh answer would arrive.
        List<NewHomeListData> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        // A new type 1 row with only the first two icons replaces the icon row, so the nested list
        // must shrink from four icons to two.
        NewHomeListData icons = new NewHomeListData();
        icons.setType(1);
        icons.setInfoTypeImageData(rows.get(1).getInfoTypeImageData().subList(0, 2));
        rows.set(1, icons);
        int latest = types(adapter).indexOf(5);
        // The first latest item loses its image URL, so its image view must turn GONE once
        // rebound.
        rows.get(latest).getLastestPublishData().setImgUrl(null);
        home.getNewHomeList(rows);
        // The condition never holds, so the call only lets 100 ms of queued binding run.
        Screens.idleUntil(() -> false, 100);
        assertEquals(2, ((RecyclerView) row(list, 1).findViewById(R.id.item_rv_content)).getChildCount());
        assertEquals(View.GONE, row(list, latest).findViewById(R.id.item_imgUrl).getVisibility());

        // The presenter is attached, asked to load and detached at once. The home answer that
        // arrives after detach must be dropped with no error reported.
        PMainHomeFragment presenter = new PMainHomeFragment();
        assertEquals(List.of(), Screens.rxErrorsDuring(() -> {
            presenter.attachView(home);
            presenter.getMainHomeData();
            presenter.detachView();
        }));
    }
}
