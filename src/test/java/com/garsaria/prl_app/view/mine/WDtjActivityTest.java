/*
 * Robolectric tests of the promotion links screen and its presenter. open builds the screen as the
 * personal center tile would, with a ModelData as the "modelData" extra; tap sends a finger tap to
 * the tab control at a fraction of its width. The tests cover claiming a link and then sharing or
 * opening it, the presenter PWDtjActivity showing only the last of two overlapping requests, and
 * the full-screen video ad, held in a private field read by reflection.
 */
package com.garsaria.prl_app.view.mine;

import static com.garsaria.prl_app.view.login.LogInActivityTest.started;
import static com.garsaria.prl_app.view.login.LogInActivityTest.texts;
import static com.garsaria.prl_app.view.mine.MinFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.interfaces.min.IWDtjActivity;
import com.garsaria.prl_app.modes.mine.ModelData;
import com.garsaria.prl_app.modes.mine.MyItemData;
import com.garsaria.prl_app.presenter.mine.PWDtjActivity;
import com.garsaria.prl_app.view.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

public class WDtjActivityTest extends AppTest {

    private static WDtjActivity open() {
        // The tile's menu name, menu code and data code are set by hand; putExtra accepts the tile
        // because ModelData is Serializable or Parcelable.
        ModelData tile = new ModelData();
        tile.setMenuName("推广链接");
        tile.setMenuCode("pc_wdtl");
        tile.setDataCode("1");
        Intent intent = new Intent().putExtra("modelData", tile);
        // setClassName gives the intent an explicit component in the app's package.
        return Robolectric.buildActivity(WDtjActivity.class, intent.setClassName("com.garsaria.prl_app", WDtjActivity.class.getName())).setup().get();
    }

    /** A finger tap at this fraction of the view's width. */
    private static void tap(View v, float fx) {
        long t = SystemClock.uptimeMillis();
        // x is a fraction of the width, so 0.75 on a 400-pixel view taps at x 300; y is the
        // vertical middle. Before layout the width is 0, and every tap lands at x 0.
        float x = v.getWidth() * fx;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f, 0));
        // The up event comes 50 ms after the down, at the same point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, v.getHeight() / 2f, 0));
    }

    /** Unclaimed and claimed tabs; a claim credits the reward and moves the link; a claimed link is shared or opened. */
    @Test
    public void claimAndShareMyPromotionLinks() throws Exception {
        String token = logIn("13800000000", "abc123");
        WDtjActivity links = open();
        ViewGroup list = links.findViewById(R.id.rv_content);
        // The unclaimed tab starts with three links for this account.
        assertTrue(texts(row(list, "京东好物推广")).contains("领取奖励¥1.00"));
        assertEquals(3, list.getChildCount());
        assertEquals("领取推广链接后分享给好友，好友完成任务即可获得奖励。", ((TextView) links.findViewById(R.id.hide)).getText().toString());
        Screens.capture(links, "promotion_links_unclaimed");
        // On an unclaimed row, copy_link claims the link; on a claimed row, the same id opens
        // sharing.
        row(list, "京东好物推广").findViewById(R.id.copy_link).performClick();
        assertTrue(Screens.idleUntil(() -> "领取成功，奖励¥1.00已到账".equals(ShadowToast.getTextOfLatestToast())));
        // The claimed link leaves the unclaimed list, taking it from 3 rows to 2.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 2));
        assertFalse(texts(list).contains("京东好物推广"));
        // Promotion income was 3.50; the 1.00 reward makes 4.50.
        assertTrue(post("prl/api/extend/person/mySurplusAmount", "{\"token\":\"" + token + "\"}")
                .contains("{\"labelName\":\"推广收益\",\"labelCode\":\"2\",\"labelValue\":\"4.50\"}"));

        // 0.75 of the width lands on the claimed tab, which holds only the link just claimed.
        tap(links.findViewById(R.id.control_interior), 0.75f);
        View claimed = row(list, "已领取，奖励¥1.00已到账");
        assertEquals(1, list.getChildCount());
        claimed.findViewById(R.id.copy_link).performClick();
        // The share dialog is looked up by the tag "fenxiang" in the framework fragment manager,
        // not the support one.
        assertTrue(Screens.idleUntil(() -> links.getFragmentManager().findFragmentByTag("fenxiang") != null));
        claimed.findViewById(R.id.check_link).performClick();
        // The opened URL is the backend's base URL followed by the page path and query exactly as
        // shown.
        assertEquals(Backend.baseUrl() + "h5/tuilink.html?id=T01&u=100001", started(CommonWebViewActivity.class).getStringExtra("url"));
    }

    /** A tab switched before the other tab's answer comes: only the answer to the last request is shown. */
    @Test
    public void onlyTheLastTabsAnswerIsShown() throws Exception {
        String token = logIn("13800000000", "abc123");
        // shown collects each refreshUi call; answers counts hideLoading calls, taken as one per
        // answered request.
        List<MyItemData> shown = new ArrayList<>();
        int[] answers = {0};
        PWDtjActivity presenter = new PWDtjActivity();
        presenter.attachView(new IWDtjActivity<MyItemData>() {
            public Map<String, Object> setParameter() {
                return Map.of("token", token, "resourceCode", "3", "pageNo", "1", "pageSize", "10");
            }

            public void mytuilinkGoreceive() {
            }

            public void showLoading() {
            }

            public void hideLoading() {
                answers[0]++;
            }

            public void showToastMessage(String message) {
                // Any message means a request failed, so it fails the test.
                throw new AssertionError(message);
            }

            public void refreshUi(MyItemData data) {
                shown.add(data);
            }
        });
        // Both requests go out back to back, the second before the first is answered.
        presenter.mytuilinkUnreceived();
        presenter.mytuilinkReceived();
        assertTrue(Screens.idleUntil(() -> answers[0] == 2));
        // There are two answers but only one refresh. Its empty list is the claimed tab's, since
        // this account has claimed nothing, while the unclaimed tab holds three links.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).getList().isEmpty());
    }

    /** The full-screen video ad the screen holds (loaded, not yet shown). */
    private static Object adOf(WDtjActivity a) {
        try {
            // The field is read by name; renaming it breaks this at run time with an
            // AssertionError wrapping the reflection exception.
            Field f = WDtjActivity.class.getDeclaredField("mttFullVideoAd");
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen's full-screen video ad: a loaded one is shown on the next answer (and another loaded) when the backend asks for it, kept otherwise. */
    @Test
    public void fullScreenVideoAdWhenAsked() throws Exception {
        logIn("13800000000", "abc123");
        WDtjActivity plain = open();
        Object loaded = adOf(plain);
        // The ad is already loaded when setup returns, before the list answer arrives.
        assertNotNull(loaded);
        assertTrue(Screens.idleUntil(() -> ((ViewGroup) plain.findViewById(R.id.rv_content)).getChildCount() == 3));
        // Without ad settings, the list loads and the same ad object is kept.
        assertSame(loaded, adOf(plain));

        // Only screens opened after this see the ad settings.
        Backend.setAdSettings(java.util.Map.of("isShowad", true));
        WDtjActivity withAd = open();
        assertTrue(Screens.idleUntil(() -> ((ViewGroup) withAd.findViewById(R.id.rv_content)).getChildCount() == 3));
        Screens.idleUntil(() -> false, 200);
        // The ad held once the first answer has been handled.
        Object ready = adOf(withAd);
        assertNotNull(ready);
        // The tab switch makes a new request. Its answer shows the held ad and loads another, so
        // the field then holds a different object.
        tap(withAd.findViewById(R.id.control_interior), 0.75f);
        assertTrue(Screens.idleUntil(() -> adOf(withAd) != null && adOf(withAd) != ready));
    }
}
