package com.garsaria.prl_app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import com.garsaria.prl_app.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import backend.Backend;

/**
 * Starts the app (not a test: `mvn -q test -Dtest=StartApp`): the backend replacement, then the launcher activity,
 * which stops at its signature-check dialog; then the main screen behind it. Screens go to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend replacement has to be listening before any screen asks it for data; the
        // printed value is whatever start() returns.
        System.out.println("backend replacement at " + Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        // the user allows the phone-state permission the launch screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Finds the activity this package declares for MAIN/LAUNCHER. get(0) throws if the
        // manifest declares none.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        String name = found.get(0).activityInfo.name;
        // Gives the launch intent an explicit component, as the home screen would.
        launch.setClassName(app, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity launcher = Robolectric.buildActivity(cls, launch).setup().get();
        // The condition never holds, so this only lets the main thread run for the full 1000 ms
        // while the launch screen builds its dialog.
        Screens.idleUntil(() -> false, 1_000);
        System.out.println("launch screen: " + Screens.capture(launcher, "launch"));

        // Built on its own, because the launcher stops at its signature-check dialog and never
        // reaches the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.ll_main_navigation_layout_bottom);
        // The bottom tabs are filled only after the backend's menus arrive.
        assertTrue("bottom tabs from the backend", Screens.idleUntil(() -> tabs.getChildCount() > 0));
        // Runs another 2000 ms so images can load before the capture.
        Screens.idleUntil(() -> false, 2_000);
        System.out.println("main screen: " + Screens.capture(main, "main"));
    }
}
