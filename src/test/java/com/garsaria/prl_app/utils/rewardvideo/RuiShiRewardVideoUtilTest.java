package com.garsaria.prl_app.utils.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;

public class RuiShiRewardVideoUtilTest extends AppTest {

    /** Issue 18, the app's route into the adapters: a RuiShi (SHRS_NETWORK_TECHAD) reward-video task on the member page
     * plays through the mediation's first source (MeishuRewardVideoAd); shown, rewarded and closed reach the backend. */
    @Test
    public void ruiShiTaskPlaysThroughTheMediationAdapter() throws Exception {
        logIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebViewActivity.startUI(from, "会员", Backend.baseUrl() + "h5/member.html");
        Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        LiveEventBus.get("live_bus_type_reward_video_ad_listener", String.class)
                .post("{\"taskId\":\"T9\",\"receiveId\":\"R9\",\"sdkadTypeCode\":\"SHRS_NETWORK_TECHAD\",\"sdkadPlaceId\":\"P9\"}");
        assertTrue(Screens.idleUntil(() -> Backend.rewardEvents().size() == 3));
        List<Map<String, String>> events = Backend.rewardEvents();
        // shown 1, reward 4, closed 3; the three reports travel at once, so their arrival order may vary
        assertEquals(List.of("1", "3", "4"), events.stream().map(e -> e.get("statusCode")).sorted().collect(Collectors.toList()));
        assertEquals("R9", events.get(0).get("receiveId"));
        assertEquals("SHRS_NETWORK_TECHAD", events.get(0).get("sdkadTypeCode"));
    }
}
