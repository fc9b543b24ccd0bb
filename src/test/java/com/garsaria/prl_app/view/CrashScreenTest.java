/*
 * Runs the crash path end to end. Before each test the default uncaught handler is cleared, App's
 * private crash set-up is called by reflection, and a SecurityManager turns System.exit into a
 * SecurityException so that the JVM keeps running. The test raises an exception on the main
 * looper, hands it to the handler by hand, and checks that the crash screen opens and that its
 * restart and close buttons each end the process. After each test the manager and the handler are
 * removed.
 */
package com.garsaria.prl_app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.view.lauch.GuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;
import java.security.Permission;

public class CrashScreenTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * One process, one App: the crash handler an earlier test's App left in this JVM is dropped and this App's own
     * crash set-up runs as in a new process. CustomActivityOnCrash ends the process with System.exit, refused here.
     */
    @Before
    public void freshProcess() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(null);
        Method setUp = App.class.getDeclaredMethod("initCustomActivityOnCrash");
        setUp.setAccessible(true);
        // initCustomActivityOnCrash is private on App, hence getDeclaredMethod and setAccessible;
        // it runs on the application instance that this test holds.
        setUp.invoke(app);
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so exit is the one call that gets refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // The message carries the exit status, so endsProcess can check that it was 10.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void endProcess() {
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Runs r, which ends the process. */
    private static void endsProcess(Runnable r) {
        // The call must not return normally: it has to end with the exit refused at status 10, and
        // the process shadow must record the current pid as killed.
        try {
            r.run();
            fail("the process goes on");
        } catch (SecurityException e) {
            assertEquals("exit 10", e.getMessage());
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** An uncaught exception on a screen opens ErrorDefaultErrorActivity; restart opens the main screen, close ends the app. */
    @Test
    public void uncaughtExceptionOpensTheCrashScreenWhichRestartsOrCloses() throws Exception {
        GuideActivity screen = Robolectric.buildActivity(GuideActivity.class).setup().get();
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("a fault on the screen");
        });
        RuntimeException uncaught = null;
        // Idling runs the posted task, and Robolectric rethrows the task's exception here; it is
        // kept so it can be passed on by hand.
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (IllegalStateException e) {
            uncaught = e;
        }
        RuntimeException thrown = uncaught; // the main thread dies of it: the runtime hands it to the default handler
        // The guide screen finishing and the crash screen being started are both checked after the
        // refused exit, so the handler does both before it calls exit.
        endsProcess(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), thrown));
        assertTrue(screen.isFinishing());
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorDefaultErrorActivity.class.getName(), crash.getComponent().getClassName());

        // The crash screen is built from the same intent the handler sent, so it receives whatever
        // extras the library put there.
        ErrorDefaultErrorActivity error = Robolectric.buildActivity(ErrorDefaultErrorActivity.class, crash).setup().get();
        Screens.capture(error, "crash_screen");
        endsProcess(() -> error.findViewById(R.id.btn_error_restart).performClick());
        assertTrue(error.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Clears the killed-pid record left by the restart step; without this, the close step's
        // wasKilled check would pass whatever happened.
        ShadowProcess.reset();
        ErrorDefaultErrorActivity again = Robolectric.buildActivity(ErrorDefaultErrorActivity.class, crash).setup().get();
        endsProcess(() -> again.findViewById(R.id.btn_error_close).performClick());
        assertTrue(again.isFinishing());
        // Unlike restart, close starts no screen at all.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
