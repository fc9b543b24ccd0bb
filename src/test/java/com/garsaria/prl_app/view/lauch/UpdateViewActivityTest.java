/*
 * Robolectric tests cover the update screen that the launch screen starts. They check its
 * storage-permission prompt, its new-version dialog, the APK handed to `DownloadManager`, the
 * result returned to the launch screen, and the refusal path that leads to the app settings.
 * `launchAsking` reuses the launch tests' helpers to reach the update screen's intent, and each
 * test builds `UpdateViewActivity` from that intent. The `Backend.offerAppVersion` call made
 * before it decides whether the update is forced or optional. Download requests are read back from
 * the shadow `DownloadManager`.
 */
package com.garsaria.prl_app.view.lauch;

import static com.garsaria.prl_app.view.lauch.LaunchActivityTest.clickInDialog;
import static com.garsaria.prl_app.view.lauch.LaunchActivityTest.dialogText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowProcess;

import backend.Backend;

public class UpdateViewActivityTest extends AppTest {

    /**
     * The order matters: `assertArrayEquals` compares the requested permissions element by
     * element.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launch screen behind its check, answered with the backend's update type; returns it with the update screen's intent. */
    private LaunchActivity launchAsking(Intent[] update, boolean optional) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        LaunchActivityTest.versionCheck(launch);
        if (optional) {
            assertTrue(Screens.idleUntil(() -> "\u8bf7\u9009\u62e9\u662f\u5426\u8981\u66f4\u65b0\u7248\u672c\uff1f".equals(dialogText())));
            clickInDialog(R.id.btn_alert_dialog_msg_two_ok);
        }
        // Waits until the launch screen has started the update screen for a result.
        assertTrue(Screens.idleUntil(() -> shadowOf(launch).peekNextStartedActivityForResult() != null));
        update[0] = shadowOf(launch).getNextStartedActivityForResult().intent;
        return launch;
    }

    private ShadowDownloadManager downloads() {
        // The shadow records each download request that is enqueued.
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Forced update: storage asked and granted, the new-version dialog, the backend's APK handed to DownloadManager, the result back on the launch screen. */
    @Test
    public void forcedUpdateAsksStorageThenDownloadsTheBackendsApk() throws Exception {
        Backend.offerAppVersion("2.1.0", "2.1.0", false);
        Intent[] intent = new Intent[1];
        LaunchActivity launch = launchAsking(intent, false);
        // Built from the launch screen's intent, so the version extras reach the update screen.
        UpdateViewActivity update = Robolectric.buildActivity(UpdateViewActivity.class, intent[0]).setup().get();
        assertEquals("我们需要存储权限,进行版本的在线更新操作.请点击确定按钮进行授权认证", dialogText());
        // OK on the explanation dialog triggers the system permission request.
        clickInDialog(R.id.btn_alert_dialog_msg_ok);
        ShadowActivity.PermissionsRequest asked = shadowOf(update).getLastRequestedPermission();
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        // Granting on the app shadow does not call back by itself. The result is delivered
        // directly afterwards, with the request code that was actually used.
        shadowOf(app).grantPermissions(STORAGE); // the user allows
        update.onRequestPermissionsResult(asked.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("发现新版本，是否更新？", dialogText());
        Screens.capture(update, "update_new_version");
        // While the new-version dialog is up, back is ignored.
        update.onBackPressed();
        assertFalse("back is blocked", update.isFinishing());
        clickInDialog(R.id.btn_alert_dialog_msg_ok); // 立即更新

        // One request was enqueued, and the query cursor shows its URI is the backend's APK
        // address.
        assertEquals(1, downloads().getRequestCount());
        android.database.Cursor c = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        assertEquals(Backend.baseUrl() + "files/apk/prl_app.apk", c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());

        // Passing the update screen's result back to the launch screen makes it show the
        // downloading dialog.
        shadowOf(launch).receiveResult(intent[0], shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertEquals("正在下载新版本，请稍候…", dialogText());
        Screens.capture(launch, "update_downloading");
    }

    /** Optional update chosen on the launch screen: with storage granted the download starts at once; storage refused for good: settings and exit. */
    @Test
    public void chosenUpdateDownloadsAtOnceAndRefusedStorageLeaves() {
        Backend.offerAppVersion("2.1.0", "2.0.0", false);
        Intent[] intent = new Intent[1];
        // The optional path is taken; storage is granted before setup, so the update screen
        // downloads at once without asking.
        launchAsking(intent, true);
        shadowOf(app).grantPermissions(STORAGE);
        UpdateViewActivity update = Robolectric.buildActivity(UpdateViewActivity.class, intent[0]).setup().get();
        assertEquals(1, downloads().getRequestCount());
        assertTrue(update.isFinishing());

        shadowOf(app).denyPermissions(STORAGE);
        // Storage is denied for good, and a new update screen is built from the same intent, so it
        // asks again.
        UpdateViewActivity refused = Robolectric.buildActivity(UpdateViewActivity.class, intent[0]).setup().get();
        clickInDialog(R.id.btn_alert_dialog_msg_ok);
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("无法升级软件，请检查是否开启了存储等相关权限", dialogText());
        clickInDialog(R.id.btn_alert_dialog_msg_ok);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The count is still 1, so the refused screen enqueued no download.
        assertEquals(1, downloads().getRequestCount());
    }
}
