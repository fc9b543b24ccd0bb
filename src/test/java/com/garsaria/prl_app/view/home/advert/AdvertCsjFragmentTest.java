/*
 * Checks the advert feed fragment that AdvertCsjFragment.getAdvertCsjFragment builds from a first
 * page of adverts, an info type code and a load-more callback. firstPage fetches page 1 straight
 * from the API with the logged-in token, so logIn must run before it. host adds a fragment to a
 * bare FragmentActivity's content view and waits for the fragment's view. The tests cover the
 * mixed row types, favourite replies in each lifecycle state, paging per instance, and the start
 * of the placeholder fragment.
 */
package com.garsaria.prl_app.view.home.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.modes.home.GetAdvList;
import com.garsaria.prl_app.services.ServiceApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdvertCsjFragmentTest extends AppTest {

    static GetAdvList firstPage() {
        // Blocks on the first emission of the call for resourceCode 3, pageNo 1, pcctvCode
        // 320500000000 and infoTypeCode 0. Map.of rejects null values, so a null token from a
        // missing logIn throws NullPointerException here.
        return RetrofitUtils.serviceApi(ServiceApi.class).getAdvList(Map.of("token", AppData.INSTANCE.getLoginToken(),
                "resourceCode", 3, "pageNo", 1, "pcctvCode", "320500000000", "infoTypeCode", "0"))
                .blockingFirst().getResult().getSuccessData();
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The commit runs later, so the fragment's view is awaited before the activity is
        // returned.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "feed").commit();
        Screens.idleUntil(() -> fragment.getView() != null);
        return page;
    }

    /** The feed list from its own start: the carousel ad on top, the backend's first page with feed ads woven
     * in at 2, 5 and 9; a favourite is stored once (the backend refuses a second). */
    @Test
    public void feedWithAdsAndFavourites() throws Exception {
        logIn();
        AdvertCsjFragment fragment = AdvertCsjFragment.getAdvertCsjFragment(firstPage(), "0", () -> { });
        FragmentActivity page = host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.my_list);
        // The adapter is set after loading, so both it and the row count are awaited. The 14 rows
        // are the carousel (type 3) at 0, feed ads (type 2) at 3, 6 and 10, and ten items (type
        // 1).
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 14));
        int[] types = new int[14];
        for (int i = 0; i < 14; i++) {
            types[i] = list.getAdapter().getItemViewType(i);
        }
        assertEquals("[3, 1, 1, 2, 1, 1, 2, 1, 1, 1, 2, 1, 1, 1]", java.util.Arrays.toString(types));
        // The condition never holds, so one second passes for ad views to fill before the capture.
        Screens.idleUntil(() -> false, 1_000);
        Screens.capture(page, "advert_csj_feed");
        // Child 1 is the first item row, just under the carousel.
        TextView favourite = list.getChildAt(1).findViewById(R.id.item_sc);
        favourite.performClick();
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The first favourite shows a dialog titled with success; the second tap on the same item
        // gets the refusal as a toast instead.
        assertEquals("收藏成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ib_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        favourite.performClick();
        assertTrue(Screens.idleUntil(() -> "您已收藏过该信息".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Each feed pages its own list (not the last-made feed's); a favourite whose reply comes while the page is
     * stopped shows its dialog on return, and one whose reply comes after the feed is gone is dropped. */
    @Test
    public void loadMoreAndLateFavouriteReplies() throws Exception {
        logIn();
        List<String> asked = new ArrayList<>();
        // Two feeds are made but only the first is hosted; the callbacks record which one asked
        // for more.
        AdvertCsjFragment fragment = AdvertCsjFragment.getAdvertCsjFragment(firstPage(), "0", () -> asked.add("first"));
        AdvertCsjFragment.getAdvertCsjFragment(firstPage(), "0", () -> asked.add("second"));
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        page.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "feed").commit();
        Screens.idleUntil(() -> fragment.getView() != null);
        RecyclerView list = fragment.getView().findViewById(R.id.my_list);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 14));
        // Scrolling far past the end triggers loading more, which must call the hosted feed's
        // callback alone.
        list.scrollBy(0, 100_000);
        assertEquals(List.of("first"), asked);

        // Back to the top, so child 1 is again the first item row.
        list.scrollBy(0, -100_000);
        list.getChildAt(1).findViewById(R.id.item_sc).performClick();
        // The page is paused, stopped and has its state saved before the reply arrives. The
        // success dialog must then wait until the page starts and resumes again.
        page.pause().stop().saveInstanceState(new Bundle());
        Screens.idleUntil(() -> false, 1_000); // the reply
        page.start().resume();
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("收藏成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ib_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Child 2 is another item. The fragment is removed before that reply arrives, and the late
        // reply must pass without a crash, leaving the fragment with no activity.
        list.getChildAt(2).findViewById(R.id.item_sc).performClick();
        page.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        Screens.idleUntil(() -> false, 1_000); // the reply, to a feed that is gone
        assertEquals(null, fragment.getActivity());
    }

    /** The placeholder fragment starts from its own factory and shows its empty page. */
    @Test
    public void loadNativeExpressAdFragmentStarts() {
        // Built from an empty GetAdvList, with no adverts to show.
        LoadNativeExpressAdFragment fragment = LoadNativeExpressAdFragment.getAdvertCsjFragment(new GetAdvList(), "0", () -> { });
        host(fragment);
        assertTrue(fragment.isResumed());
        assertTrue(fragment.getView().isShown());
    }
}
