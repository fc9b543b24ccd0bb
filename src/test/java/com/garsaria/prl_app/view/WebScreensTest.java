/*
 * Tests the web screens without a real page engine, since Robolectric's WebView loads nothing:
 * browse fetches the last loaded URL from the backend over HTTP and replays the client callbacks
 * the app registered. Bridge methods are called through onBridge on a separate thread named
 * JavaBridge, after which the main looper is drained so that posted UI work becomes visible. Every
 * activity started through start is kept in started and torn down after each test. logIn provides
 * the session, and the backend's recorded reward events are what the reward tests observe.
 */
package com.garsaria.prl_app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.interfaces.webview.MemberCenterJavaScriptObject;
import com.garsaria.prl_app.view.home.HomeWebViewFragment;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.wxapi.WXPayEntryActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;

/** The common web screen, the VIP and H5 tabs, the androidPrl bridge and reward-video tasks. */
public class WebScreensTest extends AppTest {

    /** The screen opens its URL, takes the page's title, follows a link, and goes back through the history, then closes. */
    @Test
    public void commonWebScreenShowsThePageAndGoesBackThroughItsHistory() throws Exception {
        String first = Backend.baseUrl() + "h5/activity.html";
        String second = Backend.baseUrl() + "h5/faq.html";
        CommonWebViewActivity screen = openWebScreen(first);
        WebView web = webViewOf(screen);
        ShadowWebView engine = shadowOf(web);
        assertEquals(first, engine.getLastLoadedUrl());
        // browse returns the served HTML, so this text check is on the page itself; the title
        // check below is on what the screen shows after onReceivedTitle.
        assertTrue(browse(web).contains("发布信息即送置顶一天"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("本周活动"));
        // After the page finishes, the screen has evaluated JavaScript that carries the city name
        // as JSON.
        assertTrue(engine.getLastEvaluatedJavascript().contains("\"cityName\":\"苏州\""));

        // The app's WebViewClient is called directly, as the engine would call it on a link tap;
        // the client loads the new URL itself, with the previous page as Referer.
        engine.getWebViewClient().shouldOverrideUrlLoading(web, second);
        assertEquals(second, engine.getLastLoadedUrl());
        assertEquals(first, engine.getLastAdditionalHttpHeaders().get("Referer"));
        // The second page has to be browsed too, so that it enters the history and its title
        // reaches the screen.
        browse(web);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("常见问题"));
        Screens.capture(screen, "common_webview");

        // While there is history, back returns to the first page; once only one entry is left, the
        // next back finishes the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(first, web.getOriginalUrl());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Taobao, JD and pinduoduo links become their app links; pinduoduo only when its app is there. */
    @Test
    public void outsideShopLinksBecomeTheirAppLinks() {
        String page = Backend.baseUrl() + "h5/discount.html";
        CommonWebViewActivity screen = openWebScreen(page);
        WebView web = webViewOf(screen);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The override returns true for this shop link and starts an activity with the link
        // rewritten to the app's scheme, keeping the host, path and query.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://uland.taobao.com/coupon/edetail?e=abc"));
        assertEquals("taobao://uland.taobao.com/coupon/edetail?e=abc", shadowOf(screen).getNextStartedActivity().getDataString());
        client.shouldOverrideUrlLoading(web, "https://union-click.jd.com/jdc?d=x1");
        // This shop's app link wraps the whole original URL inside a JSON params value instead of
        // swapping the scheme.
        assertEquals("openapp.jdmobile://virtual?params={\"des\":\"getCoupon\",\"url\":\"https://union-click.jd.com/jdc?d=x1\",\"category\":\"jump\"}",
                shadowOf(screen).getNextStartedActivity().getDataString());

        String pdd = "https://mobile.yangkeduo.com/goods.html?goods_id=7";
        client.shouldOverrideUrlLoading(web, pdd);
        // Without that package installed, the app shows a toast and starts nothing.
        assertEquals("您未安装拼多多，将使用网页登录跳转", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Adding a package entry under that name through the package manager shadow makes the same
        // link open the app scheme.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.xunmeng.pinduoduo";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(screen.getPackageManager()).installPackage(app);
        client.shouldOverrideUrlLoading(web, pdd);
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=7", shadowOf(screen).getNextStartedActivity().getDataString());
        // None of these links changed what the WebView itself had loaded.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        assertOtherSitesKeptOut(web);
    }

    /** The VIP tab loads the member page with the token, the H5 tab its page; a file input offers camera or gallery. */
    @Test
    public void vipAndH5TabsLoadTheirPagesAndAFileInputOpensThePhotoChoice() throws Exception {
        // logIn returns the token that the member page URL must carry.
        String token = logIn();
        AppData.INSTANCE.setPrivacyPolicyState(true);
        MainActivity main = start(MainActivity.class, null);
        ViewGroup bar = main.findViewById(R.id.ll_main_navigation_layout_bottom);
        assertTrue(Screens.idleUntil(() -> bar.getChildCount() > 0));
        ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(3)).getChildAt(0).performClick();
        // Lets the tab switch run before the fragment is looked up.
        Screens.idleUntil(() -> true);
        VipFragment vip = (VipFragment) main.getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName());
        WebView web = find(vip.getView(), WebView.class);
        // The member URL gets the token appended as a query parameter.
        assertEquals(Backend.baseUrl() + "h5/member.html?token=" + token, shadowOf(web).getLastLoadedUrl());
        assertTrue(browse(web).contains("你好，演示用户"));
        Screens.capture(main, "vip_tab");
        assertPhotoChoice(main, web);
        assertOtherSitesKeptOut(web);
        // switchTeb is called on a fragment that has not been shown yet; the test fails if that
        // throws.
        VipFragment second = VipFragment.newInstance(Backend.baseUrl() + "h5/faq.html"); // a second member tab, not shown yet
        second.switchTeb(second);

        ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(6)).getChildAt(0).performClick(); // the seed's H5 tab
        // Cell 6 is the H5 tab from the backend's seeded menus, and its fragment is found by class
        // name.
        Screens.idleUntil(() -> true);
        HomeWebViewFragment h5 = (HomeWebViewFragment) main.getSupportFragmentManager().findFragmentByTag(HomeWebViewFragment.class.getName());
        WebView h5Web = find(h5.getView(), WebView.class);
        assertEquals(Backend.baseUrl() + "h5/discount.html", shadowOf(h5Web).getLastLoadedUrl());
        assertTrue(browse(h5Web).contains("本地商家优惠券汇总"));
        assertPhotoChoice(main, h5Web);
        assertOtherSitesKeptOut(h5Web);
    }

    /** A page's location request is put to the user; another site's page gets no bridge; a download no app opens is no crash. */
    private static void assertOtherSitesKeptOut(WebView web) {
        // No answer is given until the dialog's positive button is pressed; the answer then allows
        // the origin without retaining it.
        List<String> answers = new ArrayList<>();
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://map.example.com/",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        assertTrue(answers.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> !answers.isEmpty());
        assertEquals(List.of("https://map.example.com/ true false"), answers);

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Loading another site's page leaves no androidPrl interface, and going back to the
        // backend's own page adds it again.
        client.shouldOverrideUrlLoading(web, "https://other.example.com/page.html");
        assertNull(shadowOf(web).getJavascriptInterface("androidPrl"));
        client.shouldOverrideUrlLoading(web, Backend.baseUrl() + "h5/faq.html");
        assertTrue(shadowOf(web).getJavascriptInterface("androidPrl") instanceof MemberCenterJavaScriptObject);

        // While checkActivities is on, starting an intent that no activity resolves throws, so the
        // download call passes only if it starts no such activity; the check is switched off again
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(web).getDownloadListener().onDownloadStart("https://other.example.com/app.apk", "", "", "application/octet-stream", 1);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    private static void assertPhotoChoice(Activity host, WebView web) {
        List<Uri[]> answered = new ArrayList<>();
        // The chooser callback is collected but never invoked; the checks are on the dialog and on
        // the started pick.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answered::add, null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(choice.isShowing());
        assertEquals("从相册选择", choice.getListView().getAdapter().getItem(1));
        shadowOf(choice).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1002, pick.requestCode);
    }

    /** The bridge hands the session and city to the page, hides and shows the head, reloads, copies, opens and closes screens. */
    @Test
    public void bridgeServesThePage() throws Exception {
        String token = logIn();
        // This address and code are what callNativeResult must pass back to the page.
        AppData.INSTANCE.setAddress("西湖区");
        AppData.INSTANCE.setAddressCode("330106000000");
        CommonWebViewActivity screen = openWebScreen(Backend.baseUrl() + "h5/member.html");
        WebView web = webViewOf(screen);
        browse(web);
        MemberCenterJavaScriptObject page = (MemberCenterJavaScriptObject) shadowOf(web).getJavascriptInterface("androidPrl");

        // callNativeResult answers by loading a javascript: URL that calls the named function with
        // the session JSON as an escaped string argument.
        onBridge(() -> page.callNativeResult("onNative"));
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onNative(\"{\\\"token\\\":\\\"" + token + "\\\""));
        assertTrue(js, js.contains("\\\"cityCode\\\":\\\"330106000000\\\",\\\"cityName\\\":\\\"西湖区\\\""));

        // The toolbar is reached through the bridge class's static navToolBar field.
        View head = MemberCenterJavaScriptObject.navToolBar.getToolbar();
        onBridge(page::hideHead);
        assertEquals(View.GONE, head.getVisibility());
        onBridge(page::showHead);
        assertEquals(View.VISIBLE, head.getVisibility());

        int reloads = shadowOf(web).getReloadInvocations();
        onBridge(page::reload);
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());

        List<Boolean> onUiThread = new ArrayList<>(); // a device's WebView throws when called off its own thread
        // This subclass records whether loadUrl and reload run on the main looper; bridge calls
        // come from the JavaBridge thread, so they pass only if they post their WebView work to
        // the main thread.
        WebView checked = new WebView(screen) {
            @Override
            public void loadUrl(String url) {
                onUiThread.add(Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void reload() {
                onUiThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        };
        ((ViewGroup) web.getParent()).addView(checked);
        // A bridge built on the recording view; both the named and the no-argument
        // callNativeResult are checked, along with reload.
        MemberCenterJavaScriptObject checkedPage = new MemberCenterJavaScriptObject(checked);
        onBridge(() -> checkedPage.callNativeResult("onNative"));
        onBridge(checkedPage::callNativeResult);
        onBridge(checkedPage::reload);
        assertEquals(List.of(true, true, true), onUiThread);

        onBridge(() -> page.copyTxt("邀请码100001"));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        String faq = Backend.baseUrl() + "h5/faq.html";
        // openNewWebView takes a JSON object and starts another common web screen with newUrl as
        // its url extra.
        onBridge(() -> page.openNewWebView("{\"newUrl\":\"" + faq + "\"}"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Starting it through start registers its controller, so it is destroyed with the others;
        // it is also what App reports as the current activity below.
        assertEquals(faq, start(CommonWebViewActivity.class, opened).getIntent().getStringExtra("url"));

        CommonWebViewActivity second = (CommonWebViewActivity) App.getInstance().currentActivity();
        MemberCenterJavaScriptObject secondPage = (MemberCenterJavaScriptObject) shadowOf(webViewOf(second)).getJavascriptInterface("androidPrl");
        // closeWebView finishes only the screen whose bridge was called, not the one that opened
        // it.
        onBridge(secondPage::closeWebView);
        assertTrue(second.isFinishing());
        assertFalse(screen.isFinishing());
    }

    /** gotoLogin shows the re-login dialog; its button opens the login screen and ends the session. */
    @Test
    public void bridgeGotoLoginShowsTheReloginDialogThenTheLoginScreen() throws Exception {
        logIn();
        CommonWebViewActivity screen = openWebScreen(Backend.baseUrl() + "h5/member.html");
        WebView web = webViewOf(screen);
        browse(web);
        MemberCenterJavaScriptObject page = (MemberCenterJavaScriptObject) shadowOf(web).getJavascriptInterface("androidPrl");
        // The session is valid before the call; the dialog's button then starts login, finishes
        // the screen and leaves an empty token.
        onBridge(page::gotoLogin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录失效，请重新登录", ((TextView) dialog.findViewById(R.id.ib_title)).getText().toString());
        Screens.capture(screen, "bridge_relogin");
        dialog.findViewById(R.id.activation_cloaa).performClick();
        Intent next = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("", AppData.INSTANCE.getLoginToken());
    }

    /** openCamera offers camera or gallery; the picked image goes back to the page's callback as base64. */
    @Test
    public void bridgeOpenCameraSendsThePictureToThePage() throws Exception {
        CommonWebViewActivity screen = openWebScreen(Backend.baseUrl() + "h5/member.html");
        WebView web = webViewOf(screen);
        browse(web);
        MemberCenterJavaScriptObject page = (MemberCenterJavaScriptObject) shadowOf(web).getJavascriptInterface("androidPrl");
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        onBridge(() -> page.openCamera("onImage"));
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.pickPhotoBtn).performClick();
        assertFalse(popup.isShowing());
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);

        // A real 80 by 60 red PNG in the cache dir is returned as the pick, so the base64 the page
        // gets can be decoded and measured.
        File png = new File(screen.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(Screens.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("onImage(\"")));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The call has the form onImage("…"): the base64 starts after the nine-character prefix
        // and stops two characters before the end, at the closing quote and parenthesis.
        byte[] image = Base64.decode(js.substring("onImage(\"".length(), js.length() - 2), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(80, sent.getWidth());
        int pixel = sent.getPixel(40, 30);
        // Checked loosely at the centre pixel (40, 30): red above 200 and green below 60.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);

        List<Throwable> crashes = new ArrayList<>(); // a picked file that is no image: nothing to send, and no crash
        // Rx errors that no subscriber handles reach this global handler; collecting them makes a
        // failure from a non-image pick visible, and the reset in finally restores the default for
        // other tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            onBridge(() -> page.openCamera("onImage"));
            shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pickPhotoBtn).performClick();
            File text = new File(screen.getCacheDir(), "notes.txt");
            Files.write(text.toPath(), "no image".getBytes(StandardCharsets.UTF_8));
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(text)));
            // Waits the full two seconds for any error, then expects none.
            Screens.idleUntil(() -> !crashes.isEmpty(), 2_000);
            assertEquals(List.of(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** gotoPay goes to WeChat, which answers unpaid; the page reloads. preservationImage saves the backend's image. */
    @Test
    public void bridgePaysThroughWeChatAndSavesImages() throws Exception {
        logIn();
        CommonWebViewActivity screen = openWebScreen(Backend.baseUrl() + "h5/member.html");
        WebView web = webViewOf(screen);
        browse(web);
        MemberCenterJavaScriptObject page = (MemberCenterJavaScriptObject) shadowOf(web).getJavascriptInterface("androidPrl");
        int reloads = shadowOf(web).getReloadInvocations();
        // The payment parameters arrive as a JSON object encoded inside a JSON string, which is
        // how the page passes them.
        onBridge(() -> page.gotoPay("wx", "\"{\\\"appId\\\":\\\"YOUR_WX_APP_ID\\\",\\\"partnerId\\\":\\\"P1\\\",\\\"prepayId\\\":\\\"wx0001\\\","
                + "\\\"packageValue\\\":\\\"Sign=WXPay\\\",\\\"nonceStr\\\":\\\"n1\\\",\\\"timeStamp\\\":\\\"1700000000\\\",\\\"sign\\\":\\\"S\\\"}\""));
        Intent wx = shadowOf(screen.getApplication()).getNextStartedActivity();
        // Driving the payment entry activity from create to destroy with the intent that was
        // started produces the cancelled result; the bridge answers it with a toast and one
        // reload.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().pause().stop().destroy();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());

        // The backend draws a 60 by 40 image from the w, h and c query parameters.
        onBridge(() -> page.preservationImage(Backend.baseUrl() + "files/img/poster.png?w=60&h=40&c=ff0000"));
        assertTrue(Screens.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已存储到")));
        // The saved file's path is everything after the toast's fixed prefix; decoding that file
        // checks the saved bitmap kept its size.
        Bitmap saved = BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().substring("图片已存储到".length()));
        assertEquals(60, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }

    /** A reward task from the page plays the named SDK's video (GDT, tapped; then Baidu); show, click, complete and close reach the backend; the page reloads after close. */
    @Test
    public void rewardTaskReportsTheVideoEventsAndReloadsThePage() throws Exception {
        logIn();
        CommonWebViewActivity screen = openWebScreen(Backend.baseUrl() + "h5/game.html");
        WebView web = webViewOf(screen);
        browse(web);
        MemberCenterJavaScriptObject page = (MemberCenterJavaScriptObject) shadowOf(web).getJavascriptInterface("androidPrl");
        int reloads = shadowOf(web).getReloadInvocations();
        // With setTestClick(true) on RewardVideoAD, status 2 appears for TENGXUNAD; the BAIDUAD
        // task then reports only 1, 3 and 4.
        RewardVideoAD.setTestClick(true);
        onBridge(() -> page.goIncentiveTask("onTask", task("TENGXUNAD", "R1")));
        assertTrue(Screens.idleUntil(() -> shadowOf(web).getReloadInvocations() > reloads));
        // The statuses are sorted before comparing, so arrival order does not matter.
        assertEquals(List.of("1", "2", "3", "4"), statuses("TENGXUNAD").stream().sorted().collect(Collectors.toList()));
        // Each recorded event carries the task id, the receive id and the logged-in user.
        Map<String, String> event = Backend.rewardEvents().get(0);
        assertEquals("T9", event.get("taskId"));
        assertEquals("R1", event.get("receiveId"));
        assertEquals("13800000000", event.get("user"));
        int reloadsAfterGdt = shadowOf(web).getReloadInvocations();
        onBridge(() -> page.goIncentiveTask("onTask", task("BAIDUAD", "R4")));
        // Both the reload and all three statuses are awaited before the statuses are compared.
        assertTrue(Screens.idleUntil(() -> shadowOf(web).getReloadInvocations() > reloadsAfterGdt && statuses("BAIDUAD").size() == 3));
        assertEquals(List.of("1", "3", "4"), statuses("BAIDUAD").stream().sorted().collect(Collectors.toList()));
    }

    /** The other SDKs: Pangle reports without a click; a task without receiveId reports nothing. */
    @Test
    public void rewardTaskOtherSdksAndUnreportedCases() throws Exception {
        logIn();
        CommonWebViewActivity screen = openWebScreen(Backend.baseUrl() + "h5/game.html");
        WebView web = webViewOf(screen);
        browse(web);
        MemberCenterJavaScriptObject page = (MemberCenterJavaScriptObject) shadowOf(web).getJavascriptInterface("androidPrl");
        onBridge(() -> page.goIncentiveTask("onTask", task("CHSHANJIAAD", "R2")));
        assertTrue(Screens.idleUntil(() -> statuses("CHSHANJIAAD").size() == 3));
        assertEquals(List.of("1", "3", "4"), statuses("CHSHANJIAAD").stream().sorted().collect(Collectors.toList()));
        onBridge(() -> page.goIncentiveTask("onTask", task("SHRS_NETWORK_TECHAD", "R3")));
        assertTrue(Screens.idleUntil(() -> statuses("SHRS_NETWORK_TECHAD").size() == 3));
        // An empty receiveId reports nothing, so the total stays at six: three each for the two
        // tasks before it.
        onBridge(() -> page.goIncentiveTask("onTask", task("TENGXUNAD", "")));
        Screens.idleUntil(() -> false, 1_000);
        assertEquals(6, Backend.rewardEvents().size());
    }

    @After
    public void closeScreens() {
        // Resets the static click flag so that later tests see unclicked videos.
        RewardVideoAD.setTestClick(false);
        // Controllers are torn down newest first, so a screen opened from another is destroyed
        // before the screen that opened it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String task(String sdk, String receiveId) {
        // The task JSON in the form the page sends it; only the SDK code and receiveId vary,
        // taskId is always T9 and the place P1.
        return "{\"taskId\":\"T9\",\"sdkadTypeCode\":\"" + sdk + "\",\"receiveId\":\"" + receiveId + "\",\"sdkadPlaceId\":\"P1\"}";
    }

    /** The status codes the backend recorded for this SDK, in arrival order. */
    private static List<String> statuses(String sdk) {
        // Events for other SDK codes are skipped; an event without statusCode gives a null entry.
        return Backend.rewardEvents().stream().filter(e -> sdk.equals(e.get("sdkadTypeCode")))
                .map(e -> e.get("statusCode")).collect(Collectors.toList());
    }

    /** Calls the bridge the way the page does: on the WebView's JavaBridge thread; then lets the main thread run. */
    static void onBridge(Runnable call) throws Exception {
        // A failure on the bridge thread is caught into this array and rethrown on the test
        // thread; otherwise it would only end that thread.
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failed[0] = t;
            }
        }, "JavaBridge");
        // join waits for the call to finish before the main looper is drained, so the UI work it
        // posted has run when this returns.
        bridge.start();
        bridge.join();
        if (failed[0] != null) {
            throw new AssertionError("bridge call failed", failed[0]);
        }
        Screens.idleUntil(() -> true);
    }


    /** Starts the common web screen the way the app does, from a screen of the app. */
    private CommonWebViewActivity openWebScreen(String url) {
        Activity from = start(Activity.class, null);
        // startUI takes a string array whose second element is the URL; the intent it starts is
        // then built into the web screen.
        CommonWebViewActivity.startUI(from, new String[]{"", url});
        return start(CommonWebViewActivity.class, shadowOf(from).getNextStartedActivity());
    }

    /** Screens this test started; destroyed after it, so that their LiveEventBus observers end with them. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // The controller is recorded before setup, so closeScreens sees every controller built
        // here.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    static WebView webViewOf(Activity activity) {
        // Searches the whole window depth first and returns the first WebView, or null if there is
        // none.
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Plays the browser engine for the URL the WebView was last told to load (Robolectric's WebView loads nothing):
     * fetches the page from the backend, then reports start, title, progress and finish to the app's clients and
     * keeps the page in the history. Returns the page.
     */
    static String browse(WebView web) throws Exception {
        ShadowWebView engine = shadowOf(web);
        String url = engine.getLastLoadedUrl();
        // The page is read from the backend over HTTP; an error status makes getInputStream throw
        // and the test fail.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The first title element, matched non-greedily, becomes the title; a page without one
        // reports its URL as the title.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        // The callbacks go in the order an engine reports them: started, title, full progress,
        // finished.
        engine.getWebViewClient().onPageStarted(web, url, null);
        engine.getWebChromeClient().onReceivedTitle(web, title.find() ? title.group(1) : url);
        engine.getWebChromeClient().onProgressChanged(web, 100);
        engine.getWebViewClient().onPageFinished(web, url);
        // Without this entry, back would have no history to return to.
        engine.pushEntryToHistory(url);
        // Lets the work the callbacks posted run before the HTML is returned.
        Screens.idleUntil(() -> true);
        return html;
    }

    static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, then its children in order; the first match down any
        // branch wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Views that are not VISIBLE are skipped along with everything under them, so only shown
        // text is collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Any TextView, buttons included, gives its own text; its children are not walked.
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
