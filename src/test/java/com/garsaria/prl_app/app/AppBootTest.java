/*
 * Checks what App.onCreate leaves in the Robolectric application: the singleton, the client
 * version preference, the crash handler and its configuration, the log lines that the ad SDK
 * initialisers write, and a Kepler success line. The Kepler line is looked for only after the main
 * looper has been drained.
 */
package com.garsaria.prl_app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.view.ErrorDefaultErrorActivity;
import com.garsaria.prl_app.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public class AppBootTest extends AppTest {

    /**
     * True when any entry that ShadowLog recorded under the tag has exactly this message; a
     * partial match does not count.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    /** App.onCreate sets up WeChat, the client version, the crash screen, the ad SDKs after it and Kepler, and starts no screen. */
    @Test
    public void onCreateSetsUpEveryPartAndStartsNoScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertNull("no screen before the launcher", shadowOf(app).getNextStartedActivity());
        assertNotNull(App.mWxApi);
        // The preference file name and key must match what App writes; getString returns null when
        // the key is absent, and the check then fails.
        assertEquals("209", app.getSharedPreferences("prl_user_data", Context.MODE_PRIVATE).getString("client_version", null));

        // Only the package prefix of the default handler's class is checked, so any handler class
        // from that library passes.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("cat.ereza.customactivityoncrash"));
        CaocConfig crash = CustomActivityOnCrash.getConfig();
        assertEquals(ErrorDefaultErrorActivity.class, crash.getErrorActivityClass());
        assertEquals(MainActivity.class, crash.getRestartActivityClass());
        assertFalse(crash.isShowRestartButton());
        // the ad SDKs after the crash screen in the same try block were reached
        assertTrue(logged("GDTADManager", "initWith appId=YOUR_GDT_APP_ID"));
        assertTrue(logged("ADManager", "init appId=YOUR_EVVITRA_APP_ID"));
        // The Kepler success is reported through work posted to the main looper, so the looper is
        // drained before its log line is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Kepler", "Kepler asyncInitSdk onSuccess "));
    }
}
