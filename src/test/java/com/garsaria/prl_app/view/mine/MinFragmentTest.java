/*
 * Robolectric tests of the personal center tab of the main screen, plus view helpers other tests
 * share: byText finds a view by its exact text, and row waits for a list child containing a text.
 * openPersonalCenter and mine reach the tab's fragment view through the bottom navigation. The
 * tests check the backend's figures, the invite-code copy, the tile targets, the once-a-day
 * sign-in with and without an ad, and logging out. Backend state is also checked directly through
 * post, by matching substrings of the JSON it returns.
 */
package com.garsaria.prl_app.view.mine;

import static com.garsaria.prl_app.view.login.LogInActivityTest.dialogText;
import static com.garsaria.prl_app.view.login.LogInActivityTest.started;
import static com.garsaria.prl_app.view.login.LogInActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.view.release.MyReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

public class MinFragmentTest extends AppTest {



    /** The view in this tree that shows exactly this text. */
    public static View byText(View v, String text) {
        // Depth-first, the view itself before its children and the children in order, so the first
        // match wins; null when no view's whole text equals the given one.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a plain view skips the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first child of the list whose texts contain this text. */
    public static View row(View list, String text) {
        // The list must be a ViewGroup; only its direct children count as rows, each matched on
        // all the text beneath it.
        ViewGroup rv = (ViewGroup) list;
        // The wait's result is ignored; the lookup is repeated and asserted so that a failure
        // message lists every row's text.
        Screens.idleUntil(() -> rowOrNull(rv, text) != null);
        View row = rowOrNull(rv, text);
        assertTrue("no row with " + text + " in " + texts(rv), row != null);
        return row;
    }

    private static View rowOrNull(ViewGroup rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The main screen with the personal center tab opened by a tap; the privacy notice was accepted before. */
    static MainActivity openPersonalCenter() {
        AppData.INSTANCE.setPrivacyPolicyState(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.ll_main_navigation_layout_bottom);
        // The navigation bar fills after setup, so its children are waited for. The bar's first
        // child holds the tabs; the fifth (index 4) is the personal center, and its first child
        // takes the click, the same path logOutFromPersonalCenter uses.
        assertTrue(Screens.idleUntil(() -> bar.getChildCount() > 0));
        ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(4)).getChildAt(0).performClick();
        return main;
    }

    private static View mine(MainActivity main) {
        android.support.v4.app.FragmentManager fm = main.getSupportFragmentManager();
        // The fragment is looked up with its class name as tag; its view must also exist, since an
        // added fragment can still have none.
        assertTrue(Screens.idleUntil(() -> fm.findFragmentByTag(MinFragment.class.getName()) != null
                && fm.findFragmentByTag(MinFragment.class.getName()).getView() != null));
        return fm.findFragmentByTag(MinFragment.class.getName()).getView();
    }

    /** Profile, fans, income and tiles from getPersonalCenter; the invite code is copied; each tile opens its screen. */
    @Test
    public void personalCenterShowsFiguresAndOpensTiles() throws Exception {
        logIn("13800000000", "abc123");
        MainActivity main = openPersonalCenter();
        View list = mine(main).findViewById(R.id.rv_content);
        // The profile row carries the invite code, the titles, and the credit and activity
        // figures.
        String shown = texts(row(list, "演示用户"));
        assertTrue(shown, shown.contains("100001") && shown.contains("城市合伙人") && shown.contains("黄金会员")
                && shown.contains("信用分92") && shown.contains("活跃度0"));
        assertTrue(texts(row(list, "我的粉丝")).contains("0"));
        assertTrue(texts(row(list, "账户余额")).contains("25.00"));
        assertTrue(texts(row(list, "推广收益")).contains("3.50"));
        Screens.capture(main, "personal_center");

        // The ib_fz button in the profile row copies the invite code to the clipboard and shows a
        // long toast.
        row(list, "演示用户").findViewById(R.id.ib_fz).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        Object[][] tiles = {{"我的发布", MyReleaseActivity.class}, {"我的钱包", WdqbActivity.class}, {"推广链接", WDtjActivity.class},
                {"检测链接", JctlActivity.class}, {"常见问题", CommonWebViewActivity.class}, {"玩一玩赢红包", YiQiHaiActivity.class},
                {"会员中心", CommonWebViewActivity.class}};
        // started drains the queue each time, so each check sees only the intents since the last
        // tile. This keeps apart the two tiles that both open CommonWebViewActivity.
        for (Object[] tile : tiles) {
            row(list, (String) tile[0]).performClick();
            started((Class) tile[1]);
        }
    }

    /** The backend grants the sign-in once a day (reward credited); the dialog shows its ad only when the backend asks. */
    @Test
    public void dailySignInOnceADay() throws Exception {
        String token = logIn("13800000000", "abc123");
        MainActivity main = openPersonalCenter();
        View signIn = byText(mine(main), "今日签到");
        signIn.performClick();
        assertTrue(Screens.idleUntil(() -> dialogText().contains("今日签到成功")));
        // Without ad settings asking for one, the dialog's ad container stays hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.express_container).getVisibility());
        // The reward shows in the same session's balance: 25.00 before, 25.10 after.
        assertTrue(post("prl/api/extend/person/getPersonalCenter", "{\"token\":\"" + token + "\"}")
                .contains("{\"tagName\":\"账户余额\",\"tagValue\":\"25.10\"}"));
        ShadowDialog.getLatestDialog().findViewById(R.id.activation_cloaa).performClick();
        // Waiting for the dialog to close makes dialogText empty, which the check after the second
        // tap relies on.
        Screens.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        signIn.performClick();
        // A second sign-in on the same day gets a toast and no dialog.
        assertTrue(Screens.idleUntil(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialogText().isEmpty());

        Backend.reset();
        logIn("13800000000", "abc123");
        // After Backend.reset and a new login, ad settings asking for an ad apply to the next
        // sign-in; the same sign-in view is tapped a third time.
        Backend.setAdSettings(java.util.Map.of("isShowad", true));
        signIn.performClick();
        assertTrue(Screens.idleUntil(() -> dialogText().contains("今日签到成功")));
        ViewGroup ad = ShadowDialog.getLatestDialog().findViewById(R.id.express_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad view is added to the container after the dialog shows, so its children are waited
        // for.
        assertTrue(Screens.idleUntil(() -> ad.getChildCount() > 0));
        Screens.capture(main, "sign_in_with_ad");
    }

    /** Logging out ends the session at the backend, clears it in the app, and the login-only tab asks for login again. */
    @Test
    public void logOutFromPersonalCenter() throws Exception {
        String token = logIn("13800000000", "abc123");
        MainActivity main = openPersonalCenter();
        // Waiting for the profile row ensures the fragment has loaded before its logout text is
        // looked up.
        row(mine(main).findViewById(R.id.rv_content), "演示用户");
        byText(mine(main), "退出").performClick();
        assertTrue(Screens.idleUntil(() -> AppData.INSTANCE.getLoginToken().isEmpty()));
        // The old token now gets code 5000 from the backend.
        assertTrue(post("prl/api/extend/person/getPersonalCenter", "{\"token\":\"" + token + "\"}").contains("\"code\":5000"));
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_main_navigation_layout_bottom)).getChildAt(0);
        // After logging out, the first tab is the selected one.
        assertTrue(row.getChildAt(0).findViewById(R.id.menu_teb_name).isSelected());
        ((ViewGroup) row.getChildAt(4)).getChildAt(0).performClick();
        // With no session, the tap on the personal center tab above starts the login screen
        // instead.
        started(LogInActivity.class);
    }
}
