/*
 * Checks that screens with a banner_container show a single banner ad when the backend's ad
 * settings ask for one, and that the banner's dislike choice removes it. bannerOf builds each
 * screen and waits until its container holds exactly one shown child. closeMark searches the view
 * tree depth first for the first TextView whose text is "×", the banner's close mark.
 */
package com.garsaria.prl_app.view.home.advert.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.mine.WdqbActivity;
import com.garsaria.prl_app.view.yiqitui.HowtoPushActivity;
import com.garsaria.prl_app.view.yiqitui.TogetherExtensionActivity;
import com.garsaria.prl_app.view.yiqitui.TogetherExtensionDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

public class NativeExpressAdUtilsTest extends AppTest {

    private static FrameLayout bannerOf(Class<? extends Activity> screen, Intent intent) {
        Activity act = Robolectric.buildActivity(screen, intent).setup().get();
        FrameLayout banner = act.findViewById(R.id.banner_container);
        assertTrue(screen.getSimpleName(), Screens.idleUntil(() -> banner.getChildCount() == 1 && banner.isShown()));
        return banner;
    }

    private static TextView closeMark(View v) {
        // contentEquals compares against any CharSequence, so styled text matches as well.
        if (v instanceof TextView && "×".contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = closeMark(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        // Gives null when no close mark exists, and the caller then fails with
        // NullPointerException on the click.
        return null;
    }

    /** When the backend asks for ads, the wallet, task list, task detail and how-to screens show
     * the banner in their container; a dislike removes it. */
    @Test
    public void bannerShowsWhenAskedAndDislikeRemovesIt() throws Exception {
        logIn();
        // Ads are requested after login and before any screen is built.
        Backend.setAdSettings(java.util.Map.of("isShowad", true));
        android.app.Application app = RuntimeEnvironment.getApplication();
        bannerOf(WdqbActivity.class, new Intent(app, WdqbActivity.class));
        bannerOf(TogetherExtensionActivity.class, new Intent(app, TogetherExtensionActivity.class));
        bannerOf(HowtoPushActivity.class, new Intent(app, HowtoPushActivity.class));
        // The task detail screen also needs the redpacketId extra.
        FrameLayout banner = bannerOf(TogetherExtensionDetailsActivity.class,
                new Intent(app, TogetherExtensionDetailsActivity.class).putExtra("redpacketId", "2001"));
        // The banner's context is the activity hosting it, which the capture needs.
        Screens.capture((Activity) banner.getContext(), "banner_ad_details");
        closeMark(banner).performClick();
        // The close mark opens a list dialog, and choosing its first item must empty the container
        // and hide it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
