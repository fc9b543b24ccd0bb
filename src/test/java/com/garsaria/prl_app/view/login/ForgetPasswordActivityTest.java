/*
 * A single Robolectric test walks the password reset from the login screen. It loads a captcha,
 * enters the code the backend issued, requests an SMS code, and checks that a wrong SMS code is
 * refused. It then sets a new password, returns the phone to the login screen, and checks that the
 * old password fails and the new one logs in. The dialog and started-intent helpers come from
 * `LogInActivityTest`, and `Backend` exposes the codes it issued for a phone.
 */
package com.garsaria.prl_app.view.login;

import static com.garsaria.prl_app.view.login.LogInActivityTest.dialogText;
import static com.garsaria.prl_app.view.login.LogInActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class ForgetPasswordActivityTest extends AppTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Captcha and SMS code checked by the backend, new password stored; the old one is refused, the new one logs in. */
    @Test
    public void resetPassword() throws Exception {
        // The same phone number is the key for looking up the backend's captcha and SMS codes.
        String phone = "13800000000";
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        Intent intent = started(ForgetPasswordActivity.class);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        type(forget, R.id.et_forget_phone, phone);
        forget.findViewById(R.id.btn_forget_code_img).performClick();
        // The captcha image becomes visible once the backend has answered.
        assertTrue(Screens.idleUntil(() -> forget.findViewById(R.id.ib_forget_code_img).getVisibility() == View.VISIBLE));
        type(forget, R.id.et_forget_code_img, Backend.lastCaptchaCode(phone));
        forget.findViewById(R.id.btn_forget_code_msg_right).performClick();
        assertTrue(Screens.idleUntil(() -> Backend.lastSmsCode(phone) != null));
        View next = forget.findViewById(R.id.btn_forget);
        String sms = Backend.lastSmsCode(phone);
        // The wrong code is chosen so it never equals the real one: if the SMS code is "000000" it
        // types "111111", otherwise "000000".
        type(forget, R.id.tv_forget_code_msg, sms.equals("000000") ? "111111" : "000000");
        assertTrue(next.isEnabled());
        next.performClick();
        assertTrue(Screens.idleUntil(() -> "短信验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        // The password step stays hidden after a refused code.
        assertEquals(View.GONE, forget.findViewById(R.id.ll_pwd1).getVisibility());

        type(forget, R.id.tv_forget_code_msg, sms);
        next.performClick();
        assertTrue(Screens.idleUntil(() -> forget.findViewById(R.id.ll_pwd1).getVisibility() == View.VISIBLE));
        // Once the code is accepted, the phone is shown masked: the first three digits, four
        // stars, then the last four.
        assertEquals("138****0000", ((TextView) forget.findViewById(R.id.et_forget_phone)).getText().toString());
        // Next is disabled again until both password fields are filled.
        assertFalse(next.isEnabled());
        type(forget, R.id.et_forget_password_1, "newpass99");
        type(forget, R.id.et_forget_password_2, "newpass98");
        next.performClick();
        // A mismatch is refused on the spot with a toast, without any backend call to wait for.
        assertEquals("您两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_forget_password_2, "newpass99");
        Screens.capture(forget, "forget_password_step");
        next.performClick();
        assertTrue(Screens.idleUntil(forget::isFinishing));
        // Feeding the reset screen's result to the login screen fills in the phone number.
        shadowOf(login).receiveResult(intent, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals(phone, ((TextView) login.findViewById(R.id.et_login_phone)).getText().toString());

        type(login, R.id.et_login_password, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Screens.idleUntil(() -> dialogText().contains("手机号或密码错误")));
        // Dismissing the latest dialog keeps the next `dialogText()` check from reading the old
        // error.
        ShadowDialog.getLatestDialog().dismiss();
        type(login, R.id.et_login_password, "newpass99");
        login.findViewById(R.id.btn_login).performClick();
        // A successful login stores a non-empty token in `AppData`.
        assertTrue(Screens.idleUntil(() -> !AppData.INSTANCE.getLoginToken().isEmpty()));
    }
}
