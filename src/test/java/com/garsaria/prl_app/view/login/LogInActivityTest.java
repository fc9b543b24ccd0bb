/*
 * Robolectric tests of the login screen: phone and password, a re-login after the backend expires
 * the session, and WeChat authorization. Each test drives real activities and waits with
 * Screens.idleUntil for the backend's asynchronous answers. The static helpers are shared by the
 * other screen tests: texts flattens a view tree's text, dialogText reads the showing dialog
 * through it, and started drains started-activity intents until one for a given class appears.
 * AppData's login token is the app-side sign of a session in every test.
 */
package com.garsaria.prl_app.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.mine.MinFragmentTest;
import com.garsaria.prl_app.view.mine.WdqbActivity;
import com.garsaria.prl_app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class LogInActivityTest extends AppTest {

    /** All texts of a view tree, joined with '|'. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Buttons and edit texts are TextViews too, and children are walked depth-first in order.
        // A '|' follows every text, even an empty one, so a layout holding "A" and "B" gives
        // "A|B|".
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The texts of the dialog showing on top, "" when none shows. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; reading it only while it shows keeps a
        // closed dialog's text from satisfying a wait for a new one.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    /** Idles until an activity of this class has been started, and returns its intent. */
    public static Intent started(Class<? extends Activity> type) {
        // A one-element array, because the lambda may only capture effectively final locals; it
        // carries the match out of the polling condition.
        Intent[] found = new Intent[1];
        Screens.idleUntil(() -> {
            // Each poll drains the application's whole queue of started activities. Intents for
            // other classes are consumed and lost, and if the class was started twice the later
            // intent wins.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Intents without an explicit component are skipped; the match is on the full
                // class name.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // idleUntil's result is not checked here; this assert gives a failure its message with the
        // class's simple name.
        assertNotNull(type.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    /** The button follows the fields; a wrong password gets the backend's message; success stores the token and returns to the main screen. */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        // With a main screen already built, a successful login only finishes this screen; in
        // expiredSessionAsksToLogInAgain none exists, and MainActivity is started instead.
        Robolectric.buildActivity(MainActivity.class).setup();
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.et_login_phone);
        TextView pwd = login.findViewById(R.id.et_login_password);
        View button = login.findViewById(R.id.btn_login);
        // The button stays disabled until both fields hold text; a phone number alone is not
        // enough.
        assertFalse(button.isEnabled());
        phone.setText("13800000000");
        assertFalse(button.isEnabled());
        pwd.setText("wrong1");
        assertTrue(button.isEnabled());
        button.performClick();
        // The backend's refusal arrives as a dialog, not a toast, and only once the request is
        // answered.
        assertTrue(Screens.idleUntil(() -> dialogText().contains("手机号或密码错误")));
        Screens.capture(login, "login_wrong_password");
        // Dismissed so the wrong-password dialog is not left showing during the second attempt.
        ShadowDialog.getLatestDialog().dismiss();
        pwd.setText("abc123");
        button.performClick();
        assertTrue(Screens.idleUntil(login::isFinishing));
        assertFalse(AppData.INSTANCE.getLoginToken().isEmpty());
    }

    /** An expired session answers 5000/4030; the dialog's button opens the login screen by its route and clears the old login. */
    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        // Logs the account in so the wallet screen's request carries a session, which the backend
        // then drops.
        MinFragmentTest.logIn("13800000000", "abc123");
        Backend.expireAllSessions();
        WdqbActivity wallet = Robolectric.buildActivity(WdqbActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> dialogText().contains("登录已失效，请重新登录")));
        Screens.capture(wallet, "relogin_dialog");
        ShadowDialog.getLatestDialog().findViewById(R.id.activation_cloaa).performClick();
        // The intent is drained here and reused below, so the new login screen is built with the
        // extras the route set.
        Intent intent = started(LogInActivity.class);
        assertTrue(wallet.isFinishing());
        assertEquals("", AppData.INSTANCE.getLoginToken());
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        // The token is checked first; the start of the main screen is checked separately below.
        assertTrue(Screens.idleUntil(() -> !AppData.INSTANCE.getLoginToken().isEmpty()));
        // the only screen left: the main screen takes its place
        started(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    /** WeChat sign-in declined by default keeps the login screen; granted, it goes through the WeChat API and authlogin to a session. */
    @Test
    public void weChatLogIn() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.input_wx_yqm)).setText("100001");
        // The invite code typed just above names the inviter whose fan count is checked at the
        // end.
        login.findViewById(R.id.authlogin).performClick();
        // The WeChat entry screen is built from the intent the button started. With no auth code
        // set, it shows the failure toast and finishes, leaving the login screen open and no
        // token.
        WXEntryActivity declined = Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).setup().get();
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(declined.isFinishing());
        assertFalse(login.isFinishing());
        assertEquals("", AppData.INSTANCE.getLoginToken());

        // With an auth code set, the same button path ends with the login screen finishing and the
        // success toast.
        WXStandIn.setAuthCode("wx-auth-code-1");
        login.findViewById(R.id.authlogin).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).setup();
        assertTrue(Screens.idleUntil(login::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        String token = AppData.INSTANCE.getLoginToken();
        assertFalse(token.isEmpty());
        // the session is the new WeChat account's, invited by 100001: its personal center answers
        assertTrue(MinFragmentTest.post("prl/api/extend/person/getPersonalCenter", "{\"token\":\"" + token + "\"}")
                .contains("\"nickname\":\"微信用户"));
        // logIn returns a fresh token for the inviter's account, whose fans tag now counts the new
        // WeChat account. post returns the raw JSON text, so these substring checks depend on key
        // order and quoting.
        assertTrue(MinFragmentTest.post("prl/api/extend/person/getPersonalCenter", "{\"token\":\"" + MinFragmentTest.logIn("13800000000", "abc123") + "\"}")
                .contains("{\"tagName\":\"我的粉丝\",\"tagValue\":\"1\"}"));
    }
}
