/*
 * Robolectric tests drive the launch screen through its start-up branches: the phone-state prompt,
 * the offline dialog, the signature dialog and, behind it, the version check. The update type the
 * backend answers decides what follows: the guide, the main screen, the update screen or a splash
 * ad. The static helpers find the app's message dialog among the shown dialogs, read its text and
 * click its buttons, and the update-screen tests reuse them. The tests set the phone-state
 * permission before `launch()`, because setup runs the permission and network checks at once.
 * `AppData` keeps the update type and the guide flag between launches, and later assertions read
 * them.
 */
package com.garsaria.prl_app.view.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.modes.launch.AppVersionEntity;
import com.garsaria.prl_app.presenter.launch.PLaunchActivity;
import com.garsaria.prl_app.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class LaunchActivityTest extends AppTest {

    /**
     * The Robolectric application; its shadow records granted permissions and the activities
     * started by every launch in a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private LaunchActivity launch() {
        // `setup()` takes the activity through create, start and resume, so its start-up checks
        // have already run when it is returned.
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** The app dialog (TooltipUtils / TooltipUtil layouts) showing on top, if any; loading dialogs are passed over. */
    static Dialog appDialog() {
        // Walks the list from its end, so the newest matching dialog wins; a dialog counts only if
        // it is still showing and holds the message view.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(R.id.tv_alert_dialog_msg_msg) != null) {
                return d;
            }
        }
        // Returns null when no showing dialog has the message view; `dialogText` passes that null
        // on, and the denied-permission test asserts it.
        return null;
    }

    static String dialogText() {
        Dialog d = appDialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.tv_alert_dialog_msg_msg)).getText().toString();
    }

    static void clickInDialog(int id) {
        // A dialog must be showing, since `appDialog()` returns null otherwise and this call would
        // throw a `NullPointerException`.
        appDialog().findViewById(id).performClick();
    }

    /** Behind the signature check: the step the check guards, the presenter's version request, answered by the backend. */
    static void versionCheck(LaunchActivity a) {
        // A separate presenter is attached to the same activity, so the version request runs while
        // the signature dialog still blocks the normal path; whatever the response triggers acts
        // on that activity.
        PLaunchActivity p = new PLaunchActivity();
        p.attachView(a);
        p.getAppVersion();
    }

    /** Allowed phone state and online, it stops at the signature dialog; behind it the backend's version 2.0.9 needs no update (0), so the first start goes on to the guide. */
    @Test
    public void launchStopsAtTheSignatureCheckAndBehindItGoesToTheGuide() throws Exception {
        // Granting before the launch lets the permission step pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LaunchActivity a = launch();
        // A condition that never holds makes the wait run its full 300 ms, so work posted during
        // start-up completes before the dialog is read.
        Screens.idleUntil(() -> false, 300);
        assertEquals("\u60a8\u5b89\u88c5\u7684\u8f6f\u4ef6\u5b58\u5728\u975e\u6cd5\u7b7e\u540d,\u8bf7\u4ece\u5404\u5927\u5e94\u7528\u5e02\u573a\u4e0b\u8f7d\u672c\u8f6f\u4ef6!", dialogText());
        Screens.capture(a, "launch_signature");
        // Nothing has been started yet, because the signature dialog holds the launch.
        assertNull(shadowOf(app).getNextStartedActivity());

        versionCheck(a);
        assertTrue(Screens.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        // The version response is stored as update type "0" before the next screen starts.
        assertEquals("0", AppData.INSTANCE.getUpdate());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        Screens.idleUntil(() -> false, 4_000); // the 3 s fallback passes too
        assertNull("the screen after the launch is started once", shadowOf(app).getNextStartedActivity());

        clickInDialog(R.id.btn_alert_dialog_msg_ok); // the signature dialog's only button leaves the app
        // The dialog's button kills the app's own process, and `ShadowProcess` records that kill.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The backend's update types behind the check: 2 asks (cancel goes on, OK opens the update screen), 1 forces the update screen, 0 with the splash ad shows the ad first. */
    @Test
    public void updateTypesAndSplashAdFromTheBackend() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With the guide marked as passed, the no-update and cancel paths lead to `MainActivity`
        // rather than `GuideActivity`.
        AppData.INSTANCE.setUserGuidePassed();

        // An offer stays in effect for every later launch in the test until it is replaced; the
        // second launch below relies on this and makes no new offer.
        Backend.offerAppVersion("2.1.0", "2.0.0", false); // optional
        LaunchActivity a = launch();
        versionCheck(a);
        assertTrue(Screens.idleUntil(() -> "\u8bf7\u9009\u62e9\u662f\u5426\u8981\u66f4\u65b0\u7248\u672c\uff1f".equals(dialogText())));
        assertEquals("2", AppData.INSTANCE.getUpdate());
        Screens.capture(a, "launch_update_choice");
        // Cancelling the optional update carries on with the normal start, which here is the main
        // screen.
        clickInDialog(R.id.btn_alert_dialog_msg_two_cancel);
        assertTrue(Screens.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LaunchActivity b = launch();
        versionCheck(b);
        assertTrue(Screens.idleUntil(() -> "\u8bf7\u9009\u62e9\u662f\u5426\u8981\u66f4\u65b0\u7248\u672c\uff1f".equals(dialogText())));
        clickInDialog(R.id.btn_alert_dialog_msg_two_ok);
        // OK on the choice dialog starts the update screen for a result instead of going on.
        assertUpdateScreen(b);

        Backend.offerAppVersion("2.1.0", "2.1.0", false); // forced
        LaunchActivity c = launch();
        versionCheck(c);
        assertTrue(Screens.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals("1", AppData.INSTANCE.getUpdate());
        assertUpdateScreen(c);
        // Waiting past the 3 s fallback shows that a forced update leaves the launch screen
        // waiting.
        Screens.idleUntil(() -> false, 3_500);
        assertFalse("a forced update does not go on", c.isFinishing());

        Backend.offerAppVersion("2.0.9", "2.0.0", true); // no update, splash ad on
        LaunchActivity d = launch();
        versionCheck(d);
        // The ad is judged shown once the splash container has at least one child view.
        assertTrue(Screens.idleUntil(() -> d.findViewById(R.id.m_splash_container) != null
                && ((android.view.ViewGroup) d.findViewById(R.id.m_splash_container)).getChildCount() > 0));
        // Nothing is started while the ad is on screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
        Screens.capture(d, "launch_splash_ad");
        assertTrue(Screens.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 6_000)); // the ad's time is over
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertUpdateScreen(LaunchActivity a) {
        // The update screen is started for a result, so its intent is read from the activity's
        // shadow.
        Intent update = shadowOf(a).getNextStartedActivityForResult().intent;
        // The same start is also queued on the application shadow. Consuming it here keeps later
        // `peekNextStartedActivity` checks from seeing this old intent.
        shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateViewActivity.class.getName(), update.getComponent().getClassName());
        // The version entity travels as a Serializable extra, and its download URL is built on the
        // test backend's base URL.
        AppVersionEntity v = (AppVersionEntity) update.getSerializableExtra(UpdateViewActivity.S_TAG_INTENT);
        assertEquals(Backend.baseUrl() + "files/apk/prl_app.apk", v.getAppDownloadUrl());
        assertEquals("2.0.9", update.getStringExtra(UpdateViewActivity.S_TAG_VERSION));
        assertFalse(a.isFinishing());
    }

    /** Error paths before the check: phone state denied leaves a toast and no request; offline asks settings or quit. */
    @Test
    public void deniedPermissionAndNoNetwork() throws Exception {
        LaunchActivity a = launch(); // phone state not yet granted: the user is asked, and denies
        // The permission request goes through a headless fragment tagged "RxPermissions". Calling
        // its result method acts as the user's answer.
        android.app.Fragment asking = a.getFragmentManager().findFragmentByTag("RxPermissions");
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Screens.idleUntil(() -> false, 300);
        assertEquals("权限授权失败，请重试", ShadowToast.getTextOfLatestToast());
        // The toast is the only outcome; the network check and the signature dialog do not run
        // after a denial.
        assertNull("no dialog: nothing after the permission ran", dialogText());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as disconnected Wi-Fi, so the next launch finds no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        LaunchActivity b = launch();
        // The offline dialog is already up when setup returns, with no idling needed.
        assertEquals("网络连接不可用，请检查网络设置", dialogText());
        assertEquals("设置", ((TextView) appDialog().findViewById(R.id.btn_alert_dialog_msg_ok)).getText().toString());
        Screens.capture(b, "launch_offline");
        // The settings button opens the wireless settings, then kills the process and finishes the
        // launch screen.
        clickInDialog(R.id.btn_alert_dialog_msg_ok);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(b.isFinishing());
    }
}
