/*
 * Robolectric tests of the wallet screen and the withdrawal screen it opens. Figures, history and
 * the banner ad come from mySurplusAmount. A withdrawal is checked first by the withdrawal screen
 * against the balance it shows, then by the backend; a good one finishes that screen and makes the
 * wallet reload. The last test recreates the withdrawal screen while its request is pending and
 * checks that the wallet still reloads.
 */
package com.garsaria.prl_app.view.mine;

import static com.garsaria.prl_app.view.login.LogInActivityTest.started;
import static com.garsaria.prl_app.view.login.LogInActivityTest.texts;
import static com.garsaria.prl_app.view.mine.MinFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.modes.mine.SurplusAmount;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class WdqbActivityTest extends AppTest {

    /** Balance, income rows and history from mySurplusAmount; the banner ad only when the backend asks for it. */
    @Test
    public void walletShowsBalancesAndHistory() throws Exception {
        String token = logIn("13800000000", "abc123");
        WdqbActivity wallet = Robolectric.buildActivity(WdqbActivity.class).setup().get();
        View list = wallet.findViewById(R.id.rv_content);
        // The balance rows format amounts with "¥ " and two decimals.
        assertTrue(texts(row(list, "账户余额")).contains("¥ 25.00"));
        assertTrue(texts(row(list, "推广收益")).contains("¥ 3.50"));
        // The history row for the 25.00 registration reward.
        assertTrue(texts(row(list, "+25.00")).contains("注册奖励"));
        // Accumulated income is the 25.00 balance plus the 3.50 promotion income, 28.50.
        assertTrue(texts(row(list, "累计收益")).contains("28.50"));
        assertEquals("提现申请提交后1-3个工作日到账。", ((TextView) wallet.findViewById(R.id.declare_content)).getText().toString());
        assertEquals(View.GONE, wallet.findViewById(R.id.banner_container).getVisibility());
        Screens.capture(wallet, "wallet");

        Backend.setAdSettings(java.util.Map.of("isShowad", true));
        // A second wallet, built after the settings change.
        WdqbActivity withAd = Robolectric.buildActivity(WdqbActivity.class).setup().get();
        ViewGroup banner = withAd.findViewById(R.id.banner_container);
        // The banner's ad view arrives later, so both the banner's visibility and a child are
        // waited for.
        assertTrue(Screens.idleUntil(() -> banner.getVisibility() == View.VISIBLE && banner.getChildCount() > 0));

        // an answer without ad settings: the rows, no banner
        JsonObject answer = JsonParser.parseString(post("prl/api/extend/person/mySurplusAmount", "{\"token\":\"" + token + "\"}"))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("successData");
        // successData, stripped of listOrDetailAddata, goes straight to refreshUi with no request
        // made, and Gson maps the JSON onto SurplusAmount by field name.
        answer.remove("listOrDetailAddata");
        withAd.refreshUi(new Gson().fromJson(answer, SurplusAmount.class));
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(texts(row(withAd.findViewById(R.id.rv_content), "账户余额")).contains("¥ 25.00"));
    }

    /** The amount is checked as the code does; a good amount is paid out and the wallet reloads; the backend refuses more than the balance. */
    @Test
    public void withdrawMoney() throws Exception {
        String token = logIn("13800000000", "abc123");
        WdqbActivity wallet = Robolectric.buildActivity(WdqbActivity.class).setup().get();
        View list = wallet.findViewById(R.id.rv_content);
        // The ib_tx button in the balance row starts the withdrawal screen, which is built from
        // that intent.
        row(list, "账户余额").findViewById(R.id.ib_tx).performClick();
        DrawMoneyActivity draw = Robolectric.buildActivity(DrawMoneyActivity.class, started(DrawMoneyActivity.class)).setup().get();
        assertEquals("当前余额：25.00", ((TextView) draw.findViewById(R.id.tv_drawAmount)).getText().toString());
        TextView amount = draw.findViewById(R.id.input_je);
        View submit = draw.findViewById(R.id.but_tj);
        // An empty amount is refused on the spot, so its toast is read without waiting.
        submit.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // 25.01 is one cent over the 25.00 shown, and the screen refuses it itself.
        amount.setText("25.01");
        submit.performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A lone "." counts as no amount.
        amount.setText(".");
        submit.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        amount.setText("10");
        Screens.capture(draw, "withdraw");
        submit.performClick();
        // 10 passes: the screen finishes, and the wallet reloads to 15.00 with a -10.00 withdrawal
        // row.
        assertTrue(Screens.idleUntil(draw::isFinishing));
        assertEquals("提现申请已提交，预计1-3个工作日到账", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.idleUntil(() -> texts(row(list, "账户余额")).contains("¥ 15.00")));
        assertTrue(texts(row(list, "-10.00")).contains("提现"));

        // the balance shown is stale once money left by another way: the backend refuses what it no longer holds
        row(list, "账户余额").findViewById(R.id.ib_tx).performClick();
        DrawMoneyActivity again = Robolectric.buildActivity(DrawMoneyActivity.class, started(DrawMoneyActivity.class)).setup().get();
        // 10 is withdrawn through the backend directly, leaving 5.00, while this screen still
        // shows 15.00.
        post("prl/api/extend/person/drawMoney", "{\"token\":\"" + token + "\",\"drawMoneyTypeCode\":\"1\",\"drawAmount\":\"10\"}");
        ((TextView) again.findViewById(R.id.input_je)).setText("10");
        // 10 passes the screen's check against 15.00, so the refusal comes from the backend and
        // needs a wait; the screen stays open.
        again.findViewById(R.id.but_tj).performClick();
        assertTrue(Screens.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
        // The refused withdrawal took nothing: 5.00 remains.
        assertTrue(post("prl/api/extend/person/mySurplusAmount", "{\"token\":\"" + token + "\"}")
                .contains("{\"labelName\":\"账户余额\",\"labelCode\":\"1\",\"labelValue\":\"5.00\"}"));
    }

    /** The withdrawal screen recreated (e.g. turned) before the answer comes: the wallet still reloads. */
    @Test
    public void withdrawalAnsweredAfterRecreate() throws Exception {
        logIn("13800000000", "abc123");
        WdqbActivity wallet = Robolectric.buildActivity(WdqbActivity.class).setup().get();
        View list = wallet.findViewById(R.id.rv_content);
        row(list, "账户余额").findViewById(R.id.ib_tx).performClick();
        // The controller is kept so the screen can be recreated.
        ActivityController<DrawMoneyActivity> draw = Robolectric.buildActivity(DrawMoneyActivity.class, started(DrawMoneyActivity.class)).setup();
        ((TextView) draw.get().findViewById(R.id.input_je)).setText("10");
        draw.get().findViewById(R.id.but_tj).performClick();
        // Recreated right after the click, before the answer arrives; the wallet is a separate
        // screen, and its list must still reach the new 15.00.
        draw.recreate();
        assertTrue(Screens.idleUntil(() -> texts(row(list, "账户余额")).contains("¥ 15.00")));
    }
}
