/*
 * Drives the play-to-win list screen under Robolectric. A helper starts the screen with a url
 * extra and waits for its list. The test then checks that a tap on a row's image opens the web
 * screen with the backend's game page.
 */
package com.garsaria.prl_app.view.mine;

import static com.garsaria.prl_app.view.login.LogInActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

public class YiQiHaiActivityTest extends AppTest {

    /**
     * Builds the activity through full setup with the given url as its extra, and returns it only
     * once the list shows two rows; the assertion fails the test otherwise.
     */
    private static YiQiHaiActivity open(String url) {
        Intent intent = new Intent().setClassName("com.garsaria.prl_app", YiQiHaiActivity.class.getName()).putExtra("url", url);
        YiQiHaiActivity play = Robolectric.buildActivity(YiQiHaiActivity.class, intent).setup().get();
        ViewGroup list = play.findViewById(R.id.rv_content);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 2));
        return play;
    }

    /** The list comes from the full URL the screen is started with (host and port) or, with none, the app's own path; a tap opens the item's link. */
    @Test
    public void playToWinListFromItsUrl() throws Exception {
        logIn("13800000000", "abc123");
        YiQiHaiActivity play = open(Backend.baseUrl() + "prl/api/extend/person/getPlaywinrp");
        Screens.capture(play, "play_to_win");
        ((ViewGroup) play.findViewById(R.id.rv_content)).getChildAt(1).findViewById(R.id.item_iamg).performClick();
        // started reads the intent the tap launched, so its url extra must be the game page on the
        // backend's base url.
        assertEquals(Backend.baseUrl() + "h5/game.html", started(CommonWebViewActivity.class).getStringExtra("url"));

        // An empty url must still yield the two rows, this time served from the app's own path.
        open("");
    }
}
