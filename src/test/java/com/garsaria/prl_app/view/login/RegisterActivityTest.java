/*
 * Robolectric tests of the registration screen. One test follows the whole path from the login
 * screen's register link through captcha, SMS code, password step and agreement, then back to a
 * login; the other covers the input checks that stop it. codeSteps drives the first step with the
 * codes Backend records per phone, then leaves the screen on the password step, where the same
 * btn_register view becomes the final submit button. The checks report as toasts: some at once,
 * some only after the backend answers.
 */
package com.garsaria.prl_app.view.login;

import static com.garsaria.prl_app.view.login.LogInActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class RegisterActivityTest extends AppTest {

    /**
     * Casts to TextView so edit texts are set the same way as any other text view.
     */
    private static void type(RegisterActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Up to the password step: captcha from the backend, SMS code sent and typed, "next". */
    private static void codeSteps(RegisterActivity reg, String phone) {
        type(reg, R.id.et_register_phone, phone);
        View image = reg.findViewById(R.id.ib_register_code_img);
        // The previous captcha code is remembered, so the wait below needs a different one to have
        // been recorded.
        String old = Backend.lastCaptchaCode(phone);
        // Once a captcha image shows, tapping the image fetches a new one; otherwise the separate
        // button fetches the first. This lets codeSteps run on a screen that already showed a
        // captcha.
        reg.findViewById(image.getVisibility() == View.VISIBLE ? R.id.ib_register_code_img : R.id.btn_register_code_img).performClick();
        assertTrue(Screens.idleUntil(() -> image.getVisibility() == View.VISIBLE && Backend.lastCaptchaCode(phone) != old));
        type(reg, R.id.et_register_code_img, Backend.lastCaptchaCode(phone));
        reg.findViewById(R.id.btn_register_code_msg_right).performClick();
        // The send button turning disabled is taken as the sign that the SMS request went through.
        assertTrue(Screens.idleUntil(() -> !reg.findViewById(R.id.btn_register_code_msg_right).isEnabled()));
        View next = reg.findViewById(R.id.btn_register);
        assertFalse(next.isEnabled());
        // The next button enables only once the SMS code is typed, as the asserts around this line
        // check.
        type(reg, R.id.et_register_code_msg, Backend.lastSmsCode(phone));
        assertTrue(next.isEnabled());
        next.performClick();
        // The password step replaces the message step inside the same screen; no new activity
        // starts.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_pwd1).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.ll_msg).getVisibility());
    }

    /** Captcha, SMS code, passwords and agreement; the new account's phone goes back to the login screen and logs in. */
    @Test
    public void registerNewAccount() throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        // The same intent is kept as the request intent for receiveResult below.
        Intent intent = started(RegisterActivity.class);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        codeSteps(reg, "13912345678");
        type(reg, R.id.et_register_password_1, "pass1234");
        type(reg, R.id.et_register_password_2, "pass1234");
        type(reg, R.id.input_wx_yqm, "100001");
        View done = reg.findViewById(R.id.btn_register);
        // Both passwords are filled, yet the button stays disabled until the agreement box is
        // ticked.
        assertFalse(done.isEnabled());
        reg.findViewById(R.id.cb_register_protocol).performClick();
        assertTrue(done.isEnabled());
        // The condition never holds, so this only lets queued work run before the screenshot.
        Screens.idleUntil(() -> false, 100);
        Screens.capture(reg, "register_password_step");
        done.performClick();
        assertTrue(Screens.idleUntil(reg::isFinishing));
        // The screen finishes with result code 20001 and a result intent. From these, the login
        // screen fills in the phone number and clears the password.
        assertEquals(20001, shadowOf(reg).getResultCode());
        // The result and the registration screen's result intent are delivered to the login screen
        // by hand, through its shadow.
        shadowOf(login).receiveResult(intent, 20001, shadowOf(reg).getResultIntent());
        assertEquals("13912345678", ((TextView) login.findViewById(R.id.et_login_phone)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.et_login_password)).getText().toString());

        ((TextView) login.findViewById(R.id.et_login_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Screens.idleUntil(() -> !AppData.INSTANCE.getLoginToken().isEmpty()));
    }

    /** The code's checks: phone empty or malformed, image code empty or wrong, weak or mismatched passwords. */
    @Test
    public void registerRefusesBadInput() throws Exception {
        // Built without an intent, unlike registerNewAccount.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.findViewById(R.id.btn_register_code_img).performClick();
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_register_phone, "1391234");
        reg.findViewById(R.id.btn_register_code_img).performClick();
        // Seven digits is malformed; no captcha gets recorded for it, so the screen's own check
        // stops the request.
        assertEquals("您输入的手机号码不合法", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.lastCaptchaCode("1391234"));
        type(reg, R.id.et_register_phone, "13912345678");
        reg.findViewById(R.id.btn_register_code_msg_right).performClick();
        // An SMS code cannot be requested before any image code is typed.
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.btn_register_code_img).performClick();
        assertTrue(Screens.idleUntil(() -> Backend.lastCaptchaCode("13912345678") != null));
        type(reg, R.id.et_register_code_img, "x");
        reg.findViewById(R.id.btn_register_code_msg_right).performClick();
        // The backend refuses a wrong image code, so its toast needs a wait, and no SMS code gets
        // recorded.
        assertTrue(Screens.idleUntil(() -> "图形验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Backend.lastSmsCode("13912345678"));

        // Runs on the same screen, where the captcha image already shows, so codeSteps takes its
        // reload path.
        codeSteps(reg, "13912345678");
        // Ticked first so the button is enabled and only the password checks can refuse.
        reg.findViewById(R.id.cb_register_protocol).performClick();
        View done = reg.findViewById(R.id.btn_register);
        // Letters only and five digits break the same rule. The last pair passes that rule but
        // differs, giving the mismatch message. Every case must leave the screen open.
        String[][] refused = {{"abcdef", "abcdef", "密码请输入6-18位数字与字母的组合"}, {"12345", "12345", "密码请输入6-18位数字与字母的组合"},
                {"pass1234", "pass1235", "您两次输入的密码不一致"}};
        for (String[] r : refused) {
            type(reg, R.id.et_register_password_1, r[0]);
            type(reg, R.id.et_register_password_2, r[1]);
            done.performClick();
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
            assertFalse(reg.isFinishing());
        }
    }
}
