package com.garsaria.prl_app.view.home;

import static com.garsaria.prl_app.view.home.HomeSteps.nextStarted;
import static com.garsaria.prl_app.view.home.HomeSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.adapter.home.HomeItemAdapter;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.mine.ItemDataListTTa;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.view.release.ReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

public class HomeFragmentTest extends AppTest {

    /** Opens the category tab from the bottom bar; its pager once the backend's types are in. */
    static ViewPager openCategories(MainActivity main) {
        // The bar's first child holds the tabs. Child 1 is the category tab, and its first child
        // takes the click.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_main_navigation_layout_bottom)).getChildAt(0);
        ((ViewGroup) tabs.getChildAt(1)).getChildAt(0).performClick();
        // Waiting for the pager's adapter ensures the pages built from the backend's types exist.
        assertTrue(Screens.idleUntil(() -> HomeSteps.tab(main, HomeFragment.class) != null
                && HomeSteps.tab(main, HomeFragment.class).getView() != null
                && ((ViewPager) HomeSteps.tab(main, HomeFragment.class).getView().findViewById(R.id.vp_content)).getAdapter() != null));
        return HomeSteps.tab(main, HomeFragment.class).getView().findViewById(R.id.vp_content);
    }

    static RecyclerView page(ViewPager pager, int index) {
        return ((HomeItemFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index))
                .getView().findViewById(R.id.rv_content);
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_content)).getText().toString();
    }

    /** A type's page lists the city's items page by page to the end, reloads on a pull and after a publish. */
    @Test
    public void typePageListsTheItemsPageByPageAndReloads() throws Exception {
        AppData.INSTANCE.setAddress("苏州市"); // the city chosen before (no city: the list asks for every area)
        AppData.INSTANCE.setAddressCode("320500000000");
        MainActivity main = HomeSteps.startMain();
        ViewPager pager = openCategories(main);
        View home = HomeSteps.tab(main, HomeFragment.class).getView();
        assertEquals(5, pager.getAdapter().getCount()); // 最新发布 and the backend's 4 types
        RecyclerView menu = home.findViewById(R.id.rv_item_menu);
        assertEquals("招聘求职", ((TextView) row(menu, 0)).getText().toString());
        row(menu, 0).performClick();
        // Menu entry 0 opens page 1, because page 0 is the fixed latest page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = page(pager, 1);
        // 10 rows make one page.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 10));
        assertEquals("观前街奶茶店招聘店员两名，做五休二，包午餐。", content(list, 0)); // pinned first
        assertEquals("浏览：128", ((TextView) row(list, 0).findViewById(R.id.tv_clickCount)).getText().toString()); // the seed's count
        Screens.capture(main, "home_category_jobs");

        // Scrolling far past the end loads page 2, giving 10 + 1 = 11 rows.
        list.scrollBy(0, 100_000); // the end of page 1: page 2 holds the 11th job of the city
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 11));
        assertEquals("科技园保洁员两名，早八晚五。", content(list, 10));
        list.scrollBy(0, 100_000);
        // Another scroll at the end loads nothing and only shows the end toast.
        assertTrue(Screens.idleUntil(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(11, list.getChildCount());

        SwipeRefreshLayout srl = (SwipeRefreshLayout) list.getParent();
        // The list is scrolled back to the top before the pull. The pull reloads only the first
        // page, back to 10 rows.
        list.scrollBy(0, -100_000);
        HomeSteps.pull(srl);
        assertTrue(srl.isRefreshing());
        assertTrue(Screens.idleUntil(() -> !srl.isRefreshing() && list.getChildCount() == 10));

        row(list, 3).performClick();
        Intent detail = nextStarted();
        assertEquals(HomeInfoDtalisActivity.class.getName(), detail.getComponent().getClassName());
        // Row 3 is item 1004. The detail gets the row's item as the serializable extra
        // "itemDataList".
        assertEquals("1004", ((ItemDataList) detail.getSerializableExtra("itemDataList")).getId());

        // a free job published in Suzhou; the publish screen tells the lists to reload when it closes
        String token = logIn();
        post("prl/api/extend/info/saveInfo", "{\"token\":\"" + token + "\",\"provinceCode\":\"320000000000\","
                + "\"cityCode\":\"320500000000\",\"infoSubTypeCode\":\"101\",\"buyDays\":1,\"content\":\"新店开业招收银员\"}");
        // Destroying the publish screen triggers the reload. The new job lands at position 1
        // because position 0 stays pinned.
        Robolectric.buildActivity(ReleaseActivity.class).setup().destroy();
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 10 && content(list, 1).equals("新店开业招收银员")));
    }

    /** The page's ad settings weave feed ads into the rows; the promotion header row needs a login. */
    @Test
    public void feedAdsAreWovenInWhenThePageAsksAndThePromotionRowNeedsLogin() throws Exception {
        Backend.setAdSettings(Map.of("isShowad", true, "isSdkad", true, "sdkadTypeCode", "CHSHANJIAAD"));
        MainActivity main = HomeSteps.startMain();
        ViewPager pager = openCategories(main);
        RecyclerView latest = page(pager, 0);
        // the promotion header, then 10 items with an ad after the 3rd and 6th item and one at the end
        assertTrue(Screens.idleUntil(() -> latest.getChildCount() == 14));
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            types.append(latest.getAdapter().getItemViewType(i));
        }
        // 0 is the header, 1 an item, 2 an ad. Ads sit at positions 4, 8 and 13: after items 3 and
        // 6, and at the end.
        assertEquals("01112111211112", types.toString());
        // Row 4 is the first ad row. Its SDK view is added later, so the test waits for it.
        FrameLayout ad = row(latest, 4).findViewById(R.id.layout_csj_sdk_content);
        assertTrue(Screens.idleUntil(() -> ad.getChildCount() == 1));
        Screens.capture(main, "home_category_ads");

        row(latest, 0).performClick();
        assertEquals(LogInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** An article row whose item has no image URL binds with its image hidden. */
    @Test
    public void articleRowWithoutAnImageUrlHidesTheImage() {
        // The image URL is left unset on purpose. This is the case under test.
        ItemDataList item = new ItemDataList();
        item.setContent("无图信息");
        ItemDataListTTa article = new ItemDataListTTa();
        article.setType(1);
        article.setmItemDataList(item);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(new HomeItemAdapter(new ArrayList<>(List.of(article)), page));
        page.setContentView(list);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 1));
        assertEquals("无图信息", content(list, 0));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_imgUrl).getVisibility());
    }
}
