/*
 * Drives the home item detail screen against the backend and checks the toasts, clipboard, started
 * intents and dialogs that its copy, dial, claim and share controls produce. Most tests reach the
 * screen through HomeSteps.openDetail, which taps the item's row on the portal. The last test
 * builds the screen directly from an intent extra. The two helpers turn a text view and the system
 * clipboard into plain strings for comparison. Toast checks read only the latest toast, so each
 * one must follow the tap that raised it, and replies that come later are awaited with
 * Screens.idleUntil.
 */
package com.garsaria.prl_app.view.home;

import static com.garsaria.prl_app.view.home.HomeSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.presenter.home.PHomeInfoDtalisActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;


import backend.Backend;

public class HomeInfoDtalisActivityTest extends AppTest {

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(HomeInfoDtalisActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of the first item of the primary clip, so it throws NullPointerException if
     * nothing has been copied yet; call it only after a copy tap.
     */
    private static String clipboard() {
        ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The detail shows the backend's item; copy the link, dial the phone, claim the coins once. */
    @Test
    public void detailShowsTheItemCopiesDialsAndClaimsOnce() throws Exception {
        // The token is kept for the direct backend call at the end, which checks that a second
        // claim of the same item is refused.
        String token = logIn();
        // openDetail returns only once the title has text, so the checks below see the loaded item
        // rather than an empty layout.
        HomeInfoDtalisActivity detail = HomeSteps.openDetail("1013");
        assertEquals("出租", text(detail, R.id.item_title));
        assertEquals("姑苏区两室一厅出租，近地铁，月租3200。", text(detail, R.id.item_contnet));
        assertEquals("本平台信息由用户自行发布，请谨慎核实，谨防上当受骗。", text(detail, R.id.txt_declare_content));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.layout_imag_list)).getChildCount());
        // With no ad settings given, the banner container stays hidden; the second test turns ads
        // on.
        assertEquals(View.GONE, detail.findViewById(R.id.banner_container).getVisibility());
        Screens.capture(detail, "info_detail");

        detail.findViewById(R.id.item_ctrl_c_link).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copied link is the backend base URL, then h5/info.html, then the item id as the
        // query, e.g. base + h5/info.html?id=1013.
        assertEquals(Backend.baseUrl() + "h5/info.html?id=1013", clipboard());

        // The phone permission is granted before the tap; the dial intent is then read from the
        // application's queue of started activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.item_moder).performClick();
        // nextStarted takes the intent off the queue, so each started screen is read once and in
        // order.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001013", dial.getDataString());

        View claim = detail.findViewById(R.id.ib_lqpb);
        // The claim button is clickable before the tap and not clickable right after it, which is
        // checked before the reply is awaited.
        assertTrue(claim.isClickable());
        claim.performClick();
        assertFalse(claim.isClickable());
        // The success toast carries the amount gained, 0.10 here; idleUntil lets the reply arrive
        // before the check.
        assertTrue(Screens.idleUntil(() -> "领取成功，获得¥0.10".equals(ShadowToast.getTextOfLatestToast())));
        // Claims the same item again straight through the API with the same token, resourceCode 3
        // and infoId. The response must say it was already claimed, and the body is the assertion
        // message so that a failure shows it.
        String again = post("prl/api/extend/home/receivePubi", "{\"token\":\"" + token + "\",\"resourceCode\":3,\"infoId\":\"1013\"}");
        assertTrue(again, again.contains("您已领取过了"));
    }

    /** The banner ad shows when the detail's ad settings ask; a claim the backend refuses is told. */
    @Test
    public void bannerAdWhenAskedAndARefusedClaimIsTold() throws Exception {
        // Set before login and before the detail opens, so the screen starts with ads requested.
        Backend.setAdSettings(Map.of("isShowad", true));
        logIn();
        HomeInfoDtalisActivity own = HomeSteps.openDetail("1001"); // the demo user's own item, with coins
        ViewGroup banner = own.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The container is visible at once, but its ad view is added later, so the child count is
        // awaited.
        assertTrue(Screens.idleUntil(() -> banner.getChildCount() > 0));
        own.findViewById(R.id.ib_lqpb).performClick();
        // Item 1001 belongs to the logged-in user, so the backend refuses the claim and the
        // refusal text shows as a toast.
        assertTrue(Screens.idleUntil(() -> "不能领取自己发布的信息".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The share dialog from the detail shares the detail's text and link, or copies its copy text. */
    @Test
    public void shareDialogSharesOrCopiesTheDetailsShareData() throws Exception {
        // Unlike the other tests, this one makes no logIn call first.
        HomeInfoDtalisActivity detail = HomeSteps.openDetail("1013");
        String link = Backend.baseUrl() + "h5/info.html?id=1013";
        detail.findViewById(R.id.ib_fx).performClick();
        // The share dialog shows only after queued work runs, so it is awaited before its views
        // are read.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sheet is the first child of the dialog's content frame. By position, its child 0 is
        // the heading, 1 the share button and 2 the copy button.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("分享到", ((TextView) sheet.getChildAt(0)).getText().toString());
        Screens.capture(detail, "info_share");

        ((Button) sheet.getChildAt(1)).performClick(); // 分享给好友
        // Sharing starts a chooser that wraps a send intent. Its text is the item title, a newline
        // and the link, e.g. the title, then a line break, then base + h5/info.html?id=1013.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("出租\n" + link, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(Screens.idleUntil(() -> !dialog.isShowing()));

        detail.findViewById(R.id.ib_fx).performClick();
        // Each tap makes a new dialog object, so waiting until the latest dialog is not the old
        // one makes sure the second sheet is read.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        ViewGroup again = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((Button) again.getChildAt(2)).performClick(); // 复制链接
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // This copy holds the item content, a space and then the link, unlike the detail's own
        // copy control, which copies the link alone.
        assertEquals("姑苏区两室一厅出租，近地铁，月租3200。 " + link, clipboard());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Copy, share and claim without a detail (the item is gone) do nothing; a detail answer after the
     * presenter let go of the screen is dropped. */
    @Test
    public void tapsWithoutTheDetailAndAnswersAfterDetachAreDropped() {
        // Id 9999 is unknown to the backend, so the detail load fails and only the id and subtype
        // name from this extra are known.
        ItemDataList item = new ItemDataList();
        item.setId("9999");
        item.setInfoSubTypeName("出租");
        // Built directly with the item in the itemDataList extra, skipping the portal, so there is
        // no wait for a title here.
        HomeInfoDtalisActivity detail = Robolectric.buildActivity(HomeInfoDtalisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeInfoDtalisActivity.class).putExtra("itemDataList", item)).setup().get();
        assertTrue(Screens.idleUntil(() -> "信息不存在或已下架".equals(ShadowToast.getTextOfLatestToast())));
        detail.findViewById(R.id.item_ctrl_c_link).performClick();
        detail.findViewById(R.id.ib_fx).performClick();
        detail.findViewById(R.id.ib_lqpb).performClick();
        // The latest toast is still the not-found one, so none of the three taps raised a toast of
        // its own; the claim button also stays clickable.
        assertEquals("信息不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.findViewById(R.id.ib_lqpb).isClickable());

        // A fresh presenter is attached, asked for the detail and detached at once. The late
        // answer must be dropped, and no error may be reported meanwhile.
        PHomeInfoDtalisActivity presenter = new PHomeInfoDtalisActivity();
        assertEquals(List.of(), Screens.rxErrorsDuring(() -> {
            presenter.attachView(detail);
            presenter.getInfoDetailById();
            presenter.detachView();
        }));
    }
}
