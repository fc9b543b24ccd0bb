/*
 * Checks the privacy dialog that the main screen shows until the user accepts it. The helper
 * privacyOn waits for the bottom navigation to fill, pauses briefly, and returns the dialog
 * fragment only while its view is on screen, so null means it is not shown. One test follows the
 * agreement link into the web screen and then accepts, checking the stored state across fresh main
 * screens. The other declines and checks that the process is killed and that nothing is stored.
 */
package com.garsaria.prl_app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import backend.Backend;

public class PrivacyPolicyDialogTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen with its tabs loaded; returns the privacy dialog if it shows. */
    private static PrivacyPolicyDialog privacyOn(MainActivity main) {
        // The bottom bar fills from the backend's menus, so its first child marks the main screen
        // as loaded.
        assertTrue(Screens.idleUntil(() -> ((android.view.ViewGroup) main.findViewById(R.id.ll_main_navigation_layout_bottom)).getChildCount() > 0));
        // Result ignored: a short pause for the dialog fragment to be shown.
        Screens.idleUntil(() -> false, 300);
        PrivacyPolicyDialog d = (PrivacyPolicyDialog) main.getSupportFragmentManager().findFragmentByTag("PrivacyPolicy");
        // A fragment that exists but whose view is not on screen counts as not shown.
        return d != null && d.getView() != null && d.getView().isShown() ? d : null;
    }

    /** Shown on the main screen until accepted; its link opens the agreement in the web screen; accepting is stored. */
    @Test
    public void shownUntilAcceptedAndItsLinkOpensTheAgreement() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyPolicyDialog dialog = privacyOn(main);
        TextView content = dialog.getView().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《用户协议及隐私政策》"));
        Screens.capture(main, "privacy_dialog");

        Spanned text = (Spanned) content.getText();
        // Calling the link's span directly does what a tap on it would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content); // the tap on the link
        // The agreement screen's start is read from the application's record of started
        // activities.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.common_kc_webview);
        // The page is h5/user-agreement.html under the base URL that Backend reports.
        assertEquals(Backend.baseUrl() + "h5/user-agreement.html", shadowOf(view).getLastLoadedUrl());
        // Opening the agreement does not count as accepting it.
        assertFalse(AppData.INSTANCE.getPrivacyPolicyState());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyPolicyDialog shownAgain = privacyOn(again);
        // A new main screen still shows the dialog, and its confirm button accepts.
        shownAgain.getView().findViewById(R.id.btn_confirm).performClick();
        // Result ignored: a pause for the click to be handled before the state is read.
        Screens.idleUntil(() -> false, 200);
        assertTrue(AppData.INSTANCE.getPrivacyPolicyState());
        assertNull(privacyOn(again));
        // Acceptance is kept in AppData, so a main screen built afterwards shows no dialog either.
        assertNull("not shown once accepted", privacyOn(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    /** Declining leaves the app. */
    @Test
    public void declineLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decline = privacyOn(main).getView().findViewById(R.id.tv_cancel);
        decline.performClick();
        // Declining kills this process and finishes the activity without storing acceptance.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(main.isFinishing());
        assertFalse(AppData.INSTANCE.getPrivacyPolicyState());
    }
}
