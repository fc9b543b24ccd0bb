package com.garsaria.prl_app.view.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsaria.prl_app.widget.ViewLineItem_1;
import com.garsaria.prl_app.view.login.LogInActivityTest;
import com.garsaria.prl_app.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXStandIn;
import com.welranor.adapter.SectionsPagerAdapter;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.MainActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * A fixed 360 by 800 dp screen keeps the segment control's width, and so the tap points computed
 * in page(), the same on every run.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ReleaseActivityTest extends AppTest {

    // ------------------------------------------------------------------ helpers

    /** A request to the backend as the app sends it (JSON body); its successData. */
    static JsonElement call(String path, String json) throws Exception {
        // Posts the JSON body to the path on the backend's base url, the way the app sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The whole response is read as UTF-8; for an HTTP status of 400 or above, getInputStream
        // throws and the test fails.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The response is unwrapped down to result.successData; a reply without a result object
        // fails here with a NullPointerException.
        JsonElement data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result").get("successData");
        // A missing successData becomes JsonNull, so callers test isJsonNull rather than null.
        return data == null ? JsonNull.INSTANCE : data;
    }


    /** Logged in, the main screen loads menus, regions and dictionaries (as the app does at start). */
    static MainActivity loggedInMain() throws Exception {
        logIn();
        AppData.INSTANCE.setPrivacyPolicyState(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen loads the province tree, the release types and the common dictionaries.
        // The pickers used later read provinces and cities from this cache, so the wait lasts
        // until all three are non-empty.
        assertTrue(Screens.idleUntil(() -> !AppData.INSTANCE.getProvincesWithCities().isEmpty()
                && !AppData.INSTANCE.getReleaseType().isEmpty() && !AppData.INSTANCE.getCommonDatainfo().isEmpty()));
        return main;
    }

    /** The main screen's 发布 tab asks for the publish screen. */
    static Intent publishIntent() throws Exception {
        MainActivity main = loggedInMain();
        ViewGroup bar = main.findViewById(R.id.ll_main_navigation_layout_bottom);
        ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(2)).getChildAt(0).performClick();
        // The click only records the start; the intent is returned so callers decide whether to
        // grant the camera before building the screen.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    static ReleaseActivity openRelease() throws Exception {
        Intent i = publishIntent();
        // Granting the camera first skips the permission dialogs, which
        // cameraPermissionGatesThePublishScreen covers instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(ReleaseActivity.class, i).setup().get();
    }

    static void tap(View v, float x, float y) {
        // Down and up share one down time and one point, 50 ms apart, so the view sees one short
        // tap. Both go straight to the view, not through a window.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Chooses the item with that text in the picker, once it shows (county and town lists come from the backend). */
    static void choose(String item) {
        // Waits until the latest alert dialog is showing and offers the item, because county, town
        // and some other lists arrive from the backend; if the wait gives up, the message names
        // the missing item.
        assertTrue(item + " not offered", Screens.idleUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && shadowOf(d).getItems() != null
                    && java.util.Arrays.stream(shadowOf(d).getItems()).anyMatch(t -> t.toString().equals(item));
        }));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(d).getItems();
        // Clicks the first item whose text matches exactly; any later duplicate is ignored.
        for (int k = 0; k < items.length; k++) {
            if (items[k].toString().equals(item)) {
                shadowOf(d).clickOnItem(k);
                break;
            }
        }
        // Lets the click's follow-up, such as the next picker or a backend request, run before
        // returning.
        Screens.idleUntil(() -> true);
    }

    /**
     * The text goes into the row's inner EditText, crm_right_text; a row without one makes this
     * throw.
     */
    static void type(View row, String text) {
        ((EditText) row.findViewById(R.id.crm_right_text)).setText(text);
    }

    /** The form on page index, after a tap on its segment. */
    static View page(Activity act, int index) {
        View control = act.findViewById(R.id.control_interior);
        ViewPager pager = act.findViewById(R.id.view_pager);
        // Taps the centre of segment index: with four pages and a control 400 px wide, page 2 is
        // tapped at x = 400 * 2.5 / 4 = 250. This only works once the control has been laid out.
        tap(control, control.getWidth() * (index + 0.5f) / pager.getAdapter().getCount(), control.getHeight() / 2f);
        Screens.idleUntil(() -> true);
        // Fails the test if the tap did not switch the pager.
        assertEquals(index, pager.getCurrentItem());
        // The form returned is the fragment's root view, taken from the pager adapter.
        return ((SectionsPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static void click(View form, int id) {
        form.findViewById(id).performClick();
        Screens.idleUntil(() -> true);
    }

    static String text(View form, int id) {
        View v = form.findViewById(id);
        // ViewLineItem_1 rows give their value through getInputData; any other view must be a
        // TextView or the cast throws.
        return v instanceof ViewLineItem_1 ? ((ViewLineItem_1) v).getInputData() : ((TextView) v).getText().toString();
    }

    /** The region rows: province and city from the cached tree, county and town from the backend. */
    static void chooseRegion(View form, String... names) {
        // Rows are picked top-down, and only as many as names are given: one name picks the
        // province only, while four go down to the town.
        int[] rows = {R.id.item_provinceName, R.id.item_cityName, R.id.item_countyName, R.id.item_townName};
        for (int k = 0; k < names.length; k++) {
            // Each row opens its picker, and choose then waits for the wanted entry.
            click(form, rows[k]);
            choose(names[k]);
        }
    }

    /** Content, WeChat as pay type, the agreement ticked. */
    static void fillCommon(View form, String content) {
        ((EditText) form.findViewById(R.id.tv_right_content)).setText(content);
        // The pay type is picked from a dialog, and the agreement box is clicked last.
        click(form, R.id.item_pay_type);
        choose("微信支付");
        click(form, R.id.cb_register_protocol);
    }

    /** WeChat answers the pay request through WXPayEntryActivity, which hands the answer on as it closes; the prepayId. */
    static String answerPay() {
        Intent wx = LogInActivityTest.started(WXPayEntryActivity.class); // drains other started intents, such as implicit ones
        // The entry screen is run through its whole lifecycle up to destroy, because it hands the
        // answer on as it closes; the result preset with WXStandIn.setPayResult decides between
        // paid and cancelled.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().pause().stop().destroy();
        Screens.idleUntil(() -> true);
        // The prepayId comes from an extra on the entry intent; tests pass it to
        // Backend.confirmPayment to mark the order paid on the server.
        return wx.getStringExtra("standin.wx.pay.prepayId");
    }

    /** The backend's list of my publications of one kind, as the app asks for it. */
    static JsonArray myPublish(int type) throws Exception {
        // Asks for page 1 with up to 20 entries. The tests read kind 1 after a red packet, 2 after
        // a fast promotion, 3 after classified info and 4 after a banner.
        return call("prl/api/extend/person/myPublish/list", "{\"token\":\"" + AppData.INSTANCE.getLoginToken()
                + "\",\"publishType\":" + type + ",\"pageNo\":1,\"pageSize\":20}").getAsJsonObject().getAsJsonArray("list");
    }

    /** A small picture file, as a gallery would hand it. */
    static File picture(String name, int color) throws Exception {
        // Makes a 120 by 80 ARGB_8888 bitmap in one colour and saves it as PNG in the app's cache
        // dir under name, overwriting any file already there.
        Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the add cell of the form's grid, then the popup's button; returns the picker request the screen started. */
    static ShadowActivity.IntentForResult openPicker(ReleaseActivity act, View form, int button) {
        GridView grid = form.findViewById(R.id.omgv_content);
        // The add cell is the grid's last item; a fresh view for it is built and its image
        // clicked, which shows the picker popup.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.iv_image).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
        // Either popup button must close the popup as the request starts.
        assertTrue(!popup.isShowing());
        // Returns the next activity-for-result the screen started, so the caller can answer it
        // with receiveResult.
        return shadowOf(act).getNextStartedActivityForResult();
    }

    /** Picks files from the gallery and waits until the form counts them uploaded. */
    static void pickFromGallery(ReleaseActivity act, View form, String counter, File... files) throws Exception {
        ShadowActivity.IntentForResult req = openPicker(act, form, R.id.pickPhotoBtn);
        // The gallery button must ask with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        Intent data = new Intent();
        // All files go into one ClipData, the first as a raw URI with an empty label and the rest
        // as further items, as a multi-select gallery returns them. files must not be empty, or
        // files[0] throws.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int k = 1; k < files.length; k++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[k])));
        }
        data.setClipData(clip);
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, data);
        // Waits until the upload counter ends with counter, for example 1/6; an empty counter
        // matches at once, so nothing is awaited.
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_uplode_img).endsWith(counter)));
    }

    /** Picks a file and removes it again at once, before its upload has returned. */
    static void pickAndRemoveAtOnce(ReleaseActivity act, View form, File file) {
        ShadowActivity.IntentForResult req = openPicker(act, form, R.id.pickPhotoBtn);
        // A single file comes back as a plain data URI rather than as ClipData.
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        GridView grid = form.findViewById(R.id.omgv_content);
        // Cell 0 is the picture just picked; clicking it removes it before its upload answers,
        // leaving only the add cell.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        assertEquals(1, grid.getAdapter().getCount());
    }

    // ------------------------------------------------------------------ tests

    /** The publish screen, camera allowed, shows the kinds the first bottom menu allows and its declaration. */
    @Test
    public void publishScreenShowsTheAllowedKinds() throws Exception {
        ReleaseActivity act = openRelease();
        ViewPager pager = act.findViewById(R.id.view_pager);
        SectionsPagerAdapter pages = (SectionsPagerAdapter) pager.getAdapter();
        // Four kinds in segment order: fast, red packet, classified and home banner.
        assertEquals(4, pages.getCount());
        assertTrue(pages.getItem(0) instanceof ReleaseFastFragment);
        assertTrue(pages.getItem(1) instanceof ReleaseRedEnvelopeFragment);
        assertTrue(pages.getItem(2) instanceof ReleaseClassificationFragment);
        assertTrue(pages.getItem(3) instanceof ReleaseHomeFragment);
        assertEquals("本平台信息由用户自行发布，请谨慎核实，谨防上当受骗。", ((TextView) act.findViewById(R.id.tishi)).getText().toString());
        // Tapping pages 2 and 3 checks that both segments switch the pager.
        page(act, 2);
        Screens.capture(act, "release_tabs");
        page(act, 3);
    }

    /** A classified info, region and type through the pickers, quoted by the backend, saved and paid (unpaid). */
    @Test
    public void classifiedInfoIsQuotedSavedAndPaid() throws Exception {
        ReleaseActivity act = openRelease();
        View form = page(act, 2);
        // Province and city come from the cache, while the county and town pickers load from the
        // backend.
        chooseRegion(form, "江苏省", "苏州市", "姑苏区", "平江街道");
        click(form, R.id.item_infoSubType);
        // The info type is chosen in two steps, a category and then a subtype, and the row shows
        // both joined, here 房屋租售出租.
        choose("房屋租售");
        choose("出租");
        assertEquals("房屋租售出租", text(form, R.id.item_infoSubType));
        // Clicking item_isFree asks for a backend quote. Typing days and adding a picture each
        // change it: ¥2.10, then ¥3.00 with 10 days, ¥3.20 with one picture, and ¥3.00 again once
        // the picture is removed.
        click(form, R.id.item_isFree);
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_totalAmount).equals("¥2.10")));
        type(form.findViewById(R.id.item_buyDays), "10");
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_totalAmount).equals("¥3.00")));
        pickFromGallery(act, form, "1/6", picture("room.png", Color.GRAY)); // a picture adds to the price, and its removal takes it off
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_totalAmount).equals("¥3.20")));
        GridView grid = form.findViewById(R.id.omgv_content);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_totalAmount).equals("¥3.00")));
        fillCommon(form, "平江路两室一厅出租");
        Screens.capture(act, "release_classified");
        // With no pay result preset, the answer brings the cancel toast and the screen stays open,
        // while the order is already saved unpaid at the quoted 3.00.
        click(form, R.id.but_nets);
        answerPay();
        assertEquals("支付已取消", toast());
        assertTrue(!act.isFinishing());
        JsonArray mine = myPublish(3);
        assertEquals("平江路两室一厅出租", mine.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("0", mine.get(0).getAsJsonObject().get("payStatusCode").getAsString());
        assertEquals("3.00元", mine.get(0).getAsJsonObject().get("totalAmount").getAsString());
    }

    /** A fast promotion, quoted by count, sent and paid (unpaid). */
    @Test
    public void fastPromotionIsQuotedByCountSentAndPaid() throws Exception {
        ReleaseActivity act = openRelease();
        View form = page(act, 0);
        ((EditText) form.findViewById(R.id.item_redpacketCount)).setText("20");
        // A count of 20 is quoted ¥10.00, and the backend stores the count as 20人.
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_totalAmount).equals("¥10.00")));
        chooseRegion(form, "江苏省", "苏州市");
        fillCommon(form, "转发我的新店开业");
        Screens.capture(act, "release_fast");
        click(form, R.id.but_nets);
        // The unpaid answer keeps the screen open; the order still exists with payStatusCode 0.
        answerPay();
        assertTrue(!act.isFinishing());
        JsonObject row = myPublish(2).get(0).getAsJsonObject();
        assertEquals("20人", row.get("redpacketCount").getAsString());
        assertEquals("0", row.get("payStatusCode").getAsString());
    }

    /** A red-packet ad sent and paid; here WeChat and the server say paid, so the screen closes. */
    @Test
    public void redPacketAdIsSentAndPaid() throws Exception {
        ReleaseActivity act = openRelease();
        View form = page(act, 1);
        type(form.findViewById(R.id.item_redpacketCount), "10");
        // On this form the total is typed, not quoted; 5 is stored as 5.00元.
        type(form.findViewById(R.id.item_totalAmount), "5");
        chooseRegion(form, "江苏省", "苏州市");
        fillCommon(form, "新店红包");
        Screens.capture(act, "release_redpacket");
        // Presets a successful WeChat answer before the post is tapped.
        WXStandIn.setPayResult(BaseResp.ErrCode.ERR_OK);
        click(form, R.id.but_nets);
        String prepayId = answerPay();
        assertEquals("发布成功！", toast());
        assertTrue(act.isFinishing());
        // The app's success does not pay the order: the backend shows 0 until the prepayId is
        // confirmed, and 1 afterwards.
        assertEquals("0", myPublish(1).get(0).getAsJsonObject().get("payStatusCode").getAsString());
        assertTrue(Backend.confirmPayment(prepayId));
        JsonObject row = myPublish(1).get(0).getAsJsonObject();
        assertEquals("1", row.get("payStatusCode").getAsString());
        assertEquals("5.00元", row.get("totalAmount").getAsString());
    }

    /** Each picture keeps its own upload id. A file that is no picture gets none (its upload is
     * refused), so removing it leaves the other picture's id; a reply after the screen has gone is dropped. */
    @Test
    public void eachPictureKeepsItsOwnUploadId() throws Exception {
        Intent i = publishIntent();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<ReleaseActivity> screen = Robolectric.buildActivity(ReleaseActivity.class, i).setup();
        ReleaseActivity act = screen.get();
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        // A zero-byte file, whose upload is refused with a toast asking for a picture;
        // createNewFile also fails the test if the file already exists.
        assertTrue(empty.createNewFile());
        View fast = page(act, 0);
        ((EditText) fast.findViewById(R.id.item_redpacketCount)).setText("20");
        assertTrue(Screens.idleUntil(() -> text(fast, R.id.item_totalAmount).equals("¥10.00")));
        // No content is typed, so the attached picture has to satisfy the content-or-picture
        // check.
        fillCommon(fast, "");
        // The empty counter waits for nothing, and the toast wait below takes its place.
        pickFromGallery(act, fast, "", empty);
        assertTrue(Screens.idleUntil(() -> "请选择要上传的图片".equals(toast())));
        // The real picture brings this form's counter to 1/3.
        pickFromGallery(act, fast, "1/3", picture("shop.png", Color.RED));
        GridView grid = fast.findViewById(R.id.omgv_content);
        // Cell 0 holds the refused file. Removing it must keep the red picture's upload id, so
        // exactly one image is stored with the order.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        click(fast, R.id.but_nets);
        answerPay();
        assertEquals(1, Backend.images(myPublish(2).get(0).getAsJsonObject().get("id").getAsString()).size());

        View red = page(act, 1);
        // Clearing the toasts means the next wait needs a fresh refusal, not the one left by the
        // fast form.
        ShadowToast.reset();
        // Both files come in one pick: the green picture uploads and the empty file is refused.
        pickFromGallery(act, red, "1/6", picture("gift.png", Color.GREEN), empty);
        assertTrue(Screens.idleUntil(() -> "请选择要上传的图片".equals(toast())));
        GridView redGrid = red.findViewById(R.id.omgv_content);
        // Cell 1 is the refused file; after it is removed, the grid holds the green picture and
        // the add cell.
        redGrid.getAdapter().getView(1, null, redGrid).findViewById(R.id.iv_image).performClick();
        assertEquals(2, redGrid.getAdapter().getCount());
        chooseRegion(red, "江苏省", "苏州市");
        // Clicking the county row starts a backend request for counties, and the screen is
        // destroyed before the reply comes.
        red.findViewById(R.id.item_countyName).performClick();
        screen.pause().stop().destroy();
        // The condition never holds, so the looper runs for the whole wait, and the late reply
        // reaches the destroyed screen without failing the test.
        Screens.idleUntil(() -> false, 1000);
    }

    /** A home banner, position and days quoted, its picture uploaded, saved and paid (unpaid). */
    @Test
    public void homeBannerIsQuotedSavedAndPaid() throws Exception {
        ReleaseActivity act = openRelease();
        View form = page(act, 3);
        // With 非链接广告 chosen, no url is asked for later.
        click(form, R.id.item_isHouseHaveRight);
        choose("非链接广告");
        chooseRegion(form, "江苏省", "苏州市");
        click(form, R.id.item_position);
        choose("首页中部");
        type(form.findViewById(R.id.item_publishMonth), "2");
        // Two units at 首页中部 are quoted ¥160.00, and the order is saved as 160.00元.
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_tradeMoney).equals("¥160.00")));
        // A picture removed before its upload returns is not kept, so the banner picture alone
        // brings the counter to 1/1.
        pickAndRemoveAtOnce(act, form, picture("dropped.png", Color.RED));
        pickFromGallery(act, form, "1/1", picture("banner.png", Color.BLUE));
        // The pay type and agreement are set one by one rather than through fillCommon, so no
        // content is typed.
        click(form, R.id.item_pay_type);
        choose("微信支付");
        click(form, R.id.cb_register_protocol);
        Screens.capture(act, "release_banner");
        click(form, R.id.but_nets);
        answerPay();
        JsonObject row = myPublish(4).get(0).getAsJsonObject();
        assertEquals("0", row.get("payStatusCode").getAsString());
        assertEquals("160.00元", row.get("totalAmount").getAsString());
    }

    /** Pictures from the gallery and the camera are uploaded and shown; removing one drops its upload id. */
    @Test
    public void picturesAreUploadedShownAndRemoved() throws Exception {
        ReleaseActivity act = openRelease();
        View form = page(act, 2);
        pickAndRemoveAtOnce(act, form, picture("dropped.png", Color.BLACK)); // its id, when it comes, is not kept
        pickFromGallery(act, form, "1/6", picture("a.png", Color.RED));
        // The camera button must ask with ACTION_IMAGE_CAPTURE; the shot comes back as a bitmap in
        // the data extra.
        ShadowActivity.IntentForResult cam = openPicker(act, form, R.id.takePhotoBtn);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        Bitmap shot = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        shadowOf(act).receiveResult(cam.intent, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        // The counter reaches 2/6 with the gallery picture and the shot; the grid then has three
        // cells, the add cell last, and that cell must show an image.
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_uplode_img).endsWith("2/6")));
        GridView grid = form.findViewById(R.id.omgv_content);
        assertEquals(3, grid.getAdapter().getCount());
        Screens.capture(act, "release_pictures");
        ImageView add = (ImageView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.iv_image);
        assertNotNull(add.getDrawable());
        // Removing cell 0, the gallery picture, leaves the shot and the add cell.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        chooseRegion(form, "江苏省");
        click(form, R.id.item_infoSubType);
        choose("招聘求职");
        choose("招聘");
        // No pay type is chosen and nothing is pinned, so the post is accepted at once and the
        // backend stores it as paid.
        click(form, R.id.cb_register_protocol);
        click(form, R.id.but_nets);
        assertTrue(Screens.idleUntil(() -> "发布成功！".equals(toast())));
        JsonObject row = myPublish(3).get(0).getAsJsonObject();
        assertEquals("1", row.get("payStatusCode").getAsString());
        // The detail holds a single image, because the removed gallery picture was not attached.
        JsonObject detail = call("prl/api/extend/home/getInfoDetailById", "{\"infoId\":\"" + row.get("id").getAsString() + "\"}")
                .getAsJsonObject();
        assertEquals(1, detail.getAsJsonArray("imageList").size());
        JsonObject shown = detail.getAsJsonArray("imageList").get(0).getAsJsonObject(); // the camera's 90x60 shot
        assertEquals("90x60", shown.get("width").getAsInt() + "x" + shown.get("height").getAsInt());
    }

    /** Rules: without the camera permission the screen asks; granted, the tabs come; refused, it closes. */
    @Test
    public void cameraPermissionGatesThePublishScreen() throws Exception {
        Intent i = publishIntent();
        String[] camera = {Manifest.permission.CAMERA};
        // Built without the camera granted, the screen first shows its explanation dialog.
        ReleaseActivity act = Robolectric.buildActivity(ReleaseActivity.class, i).setup().get();
        assertEquals("为了软件能正常使用，需要获取拍照权限", dialogText());
        // OK on that dialog leads to the request for CAMERA.
        dialogOk();
        assertEquals(Manifest.permission.CAMERA, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        // The result is delivered by hand; with the grant in place, the four pages are set up.
        act.onRequestPermissionsResult(0, camera, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(4, ((ViewPager) act.findViewById(R.id.view_pager)).getAdapter().getCount());

        // A second screen built from the same intent, with the permission denied and a rationale
        // required, so a rationale dialog follows the first one.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(camera[0], true);
        ReleaseActivity refused = Robolectric.buildActivity(ReleaseActivity.class, i).setup().get();
        dialogOk();
        assertEquals("我们需要拍照权限，给用户提供更好的服务", dialogText());
        dialogOk();
        // A denial shows a toast and finishes the screen, and the pager adapter is never set.
        refused.onRequestPermissionsResult(0, camera, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请检查是否开启了拍照相关权限", toast());
        assertTrue(refused.isFinishing());
        assertNull(((ViewPager) refused.findViewById(R.id.view_pager)).getAdapter());
    }

    /**
     * Reads the message from the app's own dialog layout in the latest alert dialog.
     */
    static String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_alert_dialog_msg_msg)).getText().toString();
    }

    static void dialogOk() {
        // Clicks the dialog's OK button and lets the follow-up run.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_alert_dialog_msg_ok).performClick();
        Screens.idleUntil(() -> true);
    }

    /** Taps 发布 and expects the toast (the backend's answer when it comes from there). */
    static void refused(View form, String message) {
        // Old toasts are cleared so an earlier, identical message cannot satisfy the wait.
        ShadowToast.reset();
        click(form, R.id.but_nets);
        // On failure, the message shows both the expected text and the latest toast.
        assertTrue(message + " / " + toast(), Screens.idleUntil(() -> message.equals(toast())));
    }

    /** Rules: each required field is refused with the code's message, in order; a free post asks no pay type, a pinned one shows and asks it. */
    @Test
    public void classifiedInfoRefusesEmptyFields() throws Exception {
        ReleaseActivity act = openRelease();
        View form = page(act, 2);
        // Refusals follow the form's check order: content, province, info type, days and
        // agreement, then the pay type once the post is pinned.
        refused(form, "请输入内容或者上传图片");
        ((EditText) form.findViewById(R.id.tv_right_content)).setText("招服务员");
        refused(form, "请选择省");
        chooseRegion(form, "江苏省");
        // Clicking the county row with no city chosen is refused at once, without tapping the post
        // button.
        click(form, R.id.item_countyName);
        assertEquals("请选择市", toast());
        refused(form, "请选择信息分类");
        click(form, R.id.item_infoSubType);
        choose("房屋租售");
        choose("出售");
        // Clearing the days is refused even though a type is chosen.
        type(form.findViewById(R.id.item_buyDays), "");
        refused(form, "请输入投放天数");
        type(form.findViewById(R.id.item_buyDays), "3");
        refused(form, "请阅读用户发布协议");
        // While the post is free, the pay-type row is hidden and the agreement is the last check.
        assertEquals(View.GONE, form.findViewById(R.id.item_pay_type).getVisibility());
        Screens.idleUntil(() -> false, 1000); // the quotes asked while typing land before the pin's (replies may cross)
        click(form, R.id.item_isHouseHaveRight);
        // item_isHouseHaveRight pins the post, which is quoted ¥4.50; the pay-type row then
        // appears and becomes required.
        assertTrue(Screens.idleUntil(() -> text(form, R.id.item_totalAmount).equals("¥4.50")));
        assertEquals(View.VISIBLE, form.findViewById(R.id.item_pay_type).getVisibility());
        click(form, R.id.cb_register_protocol);
        refused(form, "请选择支付方式");
    }

    /** Rules: the fast, red-packet and banner forms refuse empty fields with the code's messages; a count below the backend's minimum is refused by it. */
    @Test
    public void otherFormsRefuseEmptyFields() throws Exception {
        ReleaseActivity act = openRelease();
        View fast = page(act, 0);
        refused(fast, "请输入内容或者上传图片");
        ((EditText) fast.findViewById(R.id.tv_right_content)).setText("转发");
        // Without a count there is no amount yet, hence 请输入应付金额.
        refused(fast, "请输入应付金额");
        ((EditText) fast.findViewById(R.id.item_redpacketCount)).setText("5");
        // A count of 5 is refused by the backend through a toast, while 12 is quoted ¥6.00.
        assertTrue(Screens.idleUntil(() -> "转发数量不能少于10次".equals(toast())));
        ((EditText) fast.findViewById(R.id.item_redpacketCount)).setText("12");
        assertTrue(Screens.idleUntil(() -> text(fast, R.id.item_totalAmount).equals("¥6.00")));
        refused(fast, "请选择支付方式");
        click(fast, R.id.item_pay_type);
        choose("微信支付");
        refused(fast, "请阅读用户发布协议");

        View red = page(act, 1);
        refused(red, "请输入内容或者上传图片");
        ((EditText) red.findViewById(R.id.tv_right_content)).setText("红包");
        // The red-packet form checks the count, then the total, then the pay type, then the
        // agreement.
        refused(red, "请输入红包个数");
        type(red.findViewById(R.id.item_redpacketCount), "3");
        refused(red, "请输入总金额");
        type(red.findViewById(R.id.item_totalAmount), "1");
        refused(red, "请选择支付方式");
        click(red, R.id.item_pay_type);
        choose("微信支付");
        refused(red, "请阅读用户发布协议");

        View home = page(act, 3);
        // The banner form asks for the ad type first; 链接广告 shows the url row, which becomes
        // required after the province and position.
        refused(home, "请选择广告类型");
        click(home, R.id.item_isHouseHaveRight);
        choose("链接广告");
        assertEquals(View.VISIBLE, home.findViewById(R.id.item_h5Url).getVisibility());
        refused(home, "请选择省");
        chooseRegion(home, "浙江省");
        refused(home, "请选择投放位置");
        click(home, R.id.item_position);
        choose("列表顶部");
        refused(home, "请输入Url网址");
        type(home.findViewById(R.id.item_h5Url), "http://127.0.0.1/shop");
        refused(home, "请输入投放天数");
        type(home.findViewById(R.id.item_publishMonth), "1");
        // One unit at 列表顶部 is quoted ¥216.00.
        assertTrue(Screens.idleUntil(() -> text(home, R.id.item_tradeMoney).equals("¥216.00")));
        refused(home, "请选择支付方式");
        click(home, R.id.item_pay_type);
        choose("微信支付");
        // With everything else set, the missing picture is the last refusal.
        refused(home, "请上传图片");
    }
}
