package com.garsaria.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.VerifyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibCommonTest {

    /** AppData keeps its values in SharedPreferences; logout forgets the session only. */
    @Test
    public void appDataPersistsAndLogoutForgetsOnlyTheSession() {
        assertEquals("", AppData.INSTANCE.getLoginToken());
        AppData.INSTANCE.setLoginToken("t-1");
        AppData.INSTANCE.setAddress("南京");
        AppData.INSTANCE.setUserGuidePassed();
        Context app = RuntimeEnvironment.getApplication();
        // what a new process would read back: the stored preference files
        assertTrue(app.getSharedPreferences("prl_user_data", Context.MODE_PRIVATE).getAll().containsValue("t-1"));
        assertTrue(app.getSharedPreferences("prl_app_data", Context.MODE_PRIVATE).getAll().containsValue("南京"));
        AppData.INSTANCE.clearAllData();
        assertEquals("", AppData.INSTANCE.getLoginToken());
        assertEquals("南京", AppData.INSTANCE.getAddress());
        assertTrue(AppData.INSTANCE.getUserGuidePassed());
    }

    @Test
    public void phoneAndPasswordRules() {
        assertTrue(VerifyUtils.isValidMobileNo("13800000000"));
        assertFalse(VerifyUtils.isValidMobileNo("12800000000"));
        assertFalse(VerifyUtils.isValidMobileNo("1380000000"));
        assertFalse(VerifyUtils.isValidMobileNo(null));
        assertTrue(VerifyUtils.isLoginPwd("abc123"));
        assertFalse(VerifyUtils.isLoginPwd("abcdef"));
        assertFalse(VerifyUtils.isLoginPwd("123456"));
        assertFalse(VerifyUtils.isLoginPwd("ab12"));
    }

    /** The anti-tamper check refuses an app not signed with the release certificate, as under Robolectric. */
    @Test
    public void signatureCheckRefuses() {
        assertFalse(CommonUtils.checkAppSignature(RuntimeEnvironment.getApplication()));
    }
}
