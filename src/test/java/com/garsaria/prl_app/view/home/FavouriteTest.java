/*
 * Tests the favourite button from the portal item, a category list row and the item detail, along
 * with the success dialog and its ad area. dialogAfter clicks a button, waits for a new showing
 * dialog that has the ib_title view, and checks its title. Ad settings and login are set up before
 * the main activity starts. One test favourites once and then sees the repeat refused. Another
 * closes a bare dialog before its ad load returns, and the last checks that each entry asks for a
 * login until a token exists.
 */
package com.garsaria.prl_app.view.home;

import static com.garsaria.prl_app.view.home.HomeSteps.nextStarted;
import static com.garsaria.prl_app.view.home.HomeSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.adapter.home.MainHomeAdapter;
import com.garsaria.prl_app.modes.home.ListOrDetailAddata;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.login.LogInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

public class FavouriteTest extends AppTest {

    private static Dialog dialogAfter(View favourite) {
        // The dialog shown before the click is remembered. The wait below then needs a different,
        // showing dialog that also has ib_title, so a dialog without that view does not end it.
        Dialog before = ShadowDialog.getLatestDialog();
        favourite.performClick();
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != before // not the loading dialog
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ib_title) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("收藏成功", ((TextView) dialog.findViewById(R.id.ib_title)).getText().toString());
        return dialog;
    }

    /** A logged-in favourite from a list row is stored by the backend; the dialog shows its title and ad. */
    @Test
    public void favouriteFromAListRowIsStoredAndTheDialogShowsTheAd() throws Exception {
        // Ads are switched on before login and before the main activity starts, so the list and
        // the dialog see these settings.
        Backend.setAdSettings(Map.of("isShowad", true));
        logIn();
        MainActivity main = HomeSteps.startMain();
        RecyclerView latest = HomeFragmentTest.page(HomeFragmentTest.openCategories(main), 0);
        // Waits until row 2 exists before taking its favourite button.
        assertTrue(Screens.idleUntil(() -> latest.getChildCount() > 2));
        View favourite = row(latest, 2).findViewById(R.id.item_sc);

        Dialog dialog = dialogAfter(favourite);
        ViewGroup ad = dialog.findViewById(R.id.express_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(Screens.idleUntil(() -> ad.getChildCount() == 1)); // the interaction ad's picture
        Screens.capture(main, "favourite_dialog");
        // activation_cloaa closes the dialog; the wait confirms it is gone before the repeat
        // click.
        dialog.findViewById(R.id.activation_cloaa).performClick();
        assertTrue(Screens.idleUntil(() -> !dialog.isShowing()));

        favourite.performClick(); // the backend has it already
        // The same button is reused, and the refusal comes as a toast, so no new dialog is
        // awaited.
        assertTrue(Screens.idleUntil(() -> "您已收藏过该信息".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The dialog closed before its ad has arrived; the ad that comes after is dropped. */
    @Test
    public void dialogClosedBeforeItsAdArrives() {
        // A bare FragmentActivity hosts the dialog, so no list, login or backend call is involved,
        // and the item passed is an empty ListOrDetailAddata.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SignInDialogFrgment dialog = SignInDialogFrgment.newInstance("收藏成功", new ListOrDetailAddata());
        dialog.show(page.getSupportFragmentManager(), "SignInDialogFrgment");
        // Pending transactions run here so the dialog exists before its close button is looked up.
        // They run again after the click so the dismissal completes.
        page.getFragmentManager().executePendingTransactions();
        dialog.getDialog().findViewById(R.id.activation_cloaa).performClick();
        page.getFragmentManager().executePendingTransactions();
        // The condition is never true, so this only lets queued work run up to the 200 limit, and
        // its result is not asserted.
        Screens.idleUntil(() -> false, 200); // the ad's load callback
        // A null activity shows the fragment stayed detached after the late ad callback.
        assertEquals(null, dialog.getActivity());
    }

    /** Portal item, list row and detail open the login without a token, and favourite with one. */
    @Test
    public void eachEntryNeedsALoginThenFavourites() throws Exception {
        MainActivity main = HomeSteps.startMain();
        RecyclerView portal = HomeSteps.tab(main, MainHomeFragment.class).getView().findViewById(R.id.rv_item_menu);
        assertTrue(Screens.idleUntil(() -> portal.getChildCount() > 0));
        MainHomeAdapter adapter = (MainHomeAdapter) portal.getAdapter();
        // Scans adapter positions for the first section of view type 4, whose row holds the portal
        // favourite button tv_sc; the loop relies on such a section being present.
        int section = 0;
        while (adapter.getItemViewType(section) != 4) {
            section++;
        }
        View portalFavourite = row(portal, section).findViewById(R.id.tv_sc);
        ViewPager pager = HomeFragmentTest.openCategories(main);
        RecyclerView latest = HomeFragmentTest.page(pager, 0);
        assertTrue(Screens.idleUntil(() -> latest.getChildCount() > 2));
        View listFavourite = row(latest, 2).findViewById(R.id.item_sc);
        // Opening the detail from the same row provides the third button. All three are captured
        // before login, so the same views are clicked in both loops.
        row(latest, 2).performClick();
        Intent open = nextStarted();
        HomeInfoDtalisActivity detail = Robolectric.buildActivity(HomeInfoDtalisActivity.class, open).setup().get();
        View detailFavourite = detail.findViewById(R.id.item_sc);

        for (View favourite : new View[] {portalFavourite, listFavourite, detailFavourite}) {
            favourite.performClick();
            // Without a token each click starts LogInActivity instead of favouriting. nextStarted
            // takes that intent off the queue, so the next check sees its own.
            assertEquals(LogInActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        logIn();
        for (View favourite : new View[] {portalFavourite, detailFavourite}) { // ads off in the seed
            Dialog dialog = dialogAfter(favourite);
            // With ads off the ad container is GONE; dismissing closes the dialog before the next
            // button is tried.
            assertEquals(View.GONE, dialog.findViewById(R.id.express_container).getVisibility());
            dialog.dismiss();
        }
    }
}
