/*
 * Robolectric test of the link-check screen with a logged-in session: the typed link goes to the
 * backend, a blocked link gets the backend's message as a toast and starts nothing, and a passing
 * link starts CommonWebViewActivity with the link as its "url" extra.
 */
package com.garsaria.prl_app.view.mine;

import static com.garsaria.prl_app.view.login.LogInActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class JctlActivityTest extends AppTest {

    /** A link the backend finds safe opens in the web screen; a blocked one gets the backend's message and stays. */
    @Test
    public void checkLinkBeforeOpening() throws Exception {
        logIn("13800000000", "abc123");
        JctlActivity check = Robolectric.buildActivity(JctlActivity.class).setup().get();
        TextView link = check.findViewById(R.id.ed_link);
        link.setText("http://example-scam.com/prize");
        check.findViewById(R.id.but).performClick();
        assertTrue(Screens.idleUntil(() -> "该链接存在风险，禁止打开".equals(ShadowToast.getTextOfLatestToast())));
        // The activity's own shadow records the screens it starts; null means the blocked link
        // opened nothing.
        assertNull(shadowOf(check).getNextStartedActivity());

        link.setText("https://item.jd.com/100012043978.html");
        Screens.capture(check, "link_check");
        check.findViewById(R.id.but).performClick();
        assertEquals("https://item.jd.com/100012043978.html", started(CommonWebViewActivity.class).getStringExtra("url"));
    }
}
