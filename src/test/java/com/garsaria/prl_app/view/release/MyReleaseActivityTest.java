/*
 * Checks the my-publications screen against the test backend, with helpers from
 * ReleaseActivityTest. A fast promotion is first created straight through the backend API, so the
 * first page holds one unpaid row. The test continues its payment without success, confirms it on
 * the backend, rebinds the row and checks that no new picker opens. It then takes down a general
 * item on the second page and confirms the backend no longer returns its detail.
 */
package com.garsaria.prl_app.view.release;

import static com.garsaria.prl_app.view.release.ReleaseActivityTest.answerPay;
import static com.garsaria.prl_app.view.release.ReleaseActivityTest.call;
import static com.garsaria.prl_app.view.release.ReleaseActivityTest.choose;
import static com.garsaria.prl_app.view.release.ReleaseActivityTest.loggedInMain;
import static com.garsaria.prl_app.view.release.ReleaseActivityTest.myPublish;
import static com.garsaria.prl_app.view.release.ReleaseActivityTest.page;
import static com.garsaria.prl_app.view.release.ReleaseActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.adapter.mine.MyReleaseAdapter;
import com.garsaria.prl_app.modes.mine.MyPublish;
import com.garsaria.prl_app.view.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.Backend;

/**
 * Fixes the screen at 360 by 800 dp, so layouts, captures and the segment taps in page() land on
 * the same spots every run.
 */
@Config(qualifiers = "w360dp-h800dp")
public class MyReleaseActivityTest extends AppTest {

    /**
     * row is the index among the list's currently attached child views, not an adapter position.
     */
    static TextView rowButton(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /** My publications per kind from the backend; an unpaid order's payment is continued (still unpaid), an item is taken down. */
    @Test
    public void myPublicationsContinuePaymentAndTakeDown() throws Exception {
        MainActivity main = loggedInMain();
        // Creates the order directly, with WX as pay type and no images; it stays unpaid, which is
        // why the row below offers 去支付.
        call("prl/api/extend/fastpublicity/sendFastAdInfo", "{\"token\":\"" + AppData.INSTANCE.getLoginToken()
                + "\",\"redpacketContent\":\"开业转发\",\"redpacketCount\":\"10\",\"payTypeCode\":\"WX\",\"resourceCode\":3,\"imageUuids\":\"\"}");
        // startUI only records the start on the main activity, so the intent is taken from its
        // shadow and the screen is built by hand.
        MyReleaseActivity.startUI(main);
        Intent i = shadowOf(main).getNextStartedActivity();
        MyReleaseActivity act = Robolectric.buildActivity(MyReleaseActivity.class, i).setup().get();

        RecyclerView fast = page(act, 0).findViewById(R.id.rv_release_content);
        // The list fills asynchronously from the backend; exactly one row is expected because only
        // one fast order exists.
        assertTrue(Screens.idleUntil(() -> fast.getChildCount() == 1));
        assertEquals("开业转发", ((TextView) fast.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        // The time row must show a date with a four-digit year and a time to the minute.
        assertTrue(rowButton(fast, 0, R.id.item_time).getText().toString().matches("时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("期望转发人数：10人", rowButton(fast, 0, R.id.item_totalAmount).getText().toString());
        assertEquals("去支付", rowButton(fast, 0, R.id.but_payStatus).getText().toString());
        Screens.capture(act, "my_release_fast");
        // Continuing payment opens the pay-type picker; with no pay result preset, WeChat's answer
        // brings the cancel toast, and the backend keeps payStatusCode 0.
        rowButton(fast, 0, R.id.but_payStatus).performClick();
        choose("微信支付");
        String prepayId = answerPay();
        assertEquals("支付已取消", toast());
        assertEquals("0", myPublish(2).get(0).getAsJsonObject().get("payStatusCode").getAsString());
        // paid after all: the row bound again to the paid order starts no payment
        assertTrue(Backend.confirmPayment(prepayId));
        ((MyReleaseAdapter) fast.getAdapter()).setDataInfo(List.of(new Gson().fromJson(myPublish(2).get(0), MyPublish.class)));
        // After the backend confirms, the adapter has been handed the fresh order parsed into
        // MyPublish, so the button must read 已支付.
        assertTrue(Screens.idleUntil(() -> "已支付".equals(rowButton(fast, 0, R.id.but_payStatus).getText().toString())));
        // The latest dialog is remembered so the next assertion can show that a tap on a paid row
        // opens no new picker.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        rowButton(fast, 0, R.id.but_payStatus).performClick();
        // Lets any work posted by the tap run before the dialogs are compared.
        Screens.idleUntil(() -> true);
        assertSame(picker, ShadowAlertDialog.getLatestAlertDialog());

        // The second page lists general items, which are kind 3 on the backend; the first one's id
        // is read so its take-down can be checked afterwards.
        RecyclerView general = page(act, 1).findViewById(R.id.rv_release_content);
        assertTrue(Screens.idleUntil(() -> general.getChildCount() == 2));
        String id = myPublish(3).get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("下架", rowButton(general, 0, R.id.but_xj).getText().toString());
        Screens.capture(act, "my_release_general");
        rowButton(general, 0, R.id.but_xj).performClick();
        // The take-down button hides only once the backend has replied, and the status button then
        // reads 已下架.
        assertTrue(Screens.idleUntil(() -> rowButton(general, 0, R.id.but_xj).getVisibility() == View.GONE));
        assertEquals("已下架", rowButton(general, 0, R.id.but_payStatus).getText().toString());
        // call returns JsonNull when successData is absent, so a taken-down item yields no detail.
        assertTrue(call("prl/api/extend/home/getInfoDetailById", "{\"infoId\":\"" + id + "\"}").isJsonNull());
    }
}
