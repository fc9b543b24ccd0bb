/*
 * Tests the info report screen, reached by tapping the complain button on item 1013's detail and
 * building ComplainActivity from the intent that tap started. Helpers pick a type through the
 * latest alert dialog and submit, waiting until the latest toast matches the expected text. One
 * test fills every field and checks what Backend.complaints() holds. The other adds the fields one
 * at a time and checks the order of the refusal messages and that nothing is stored.
 */
package com.garsaria.prl_app.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

public class ComplainActivityTest extends AppTest {

    /** The report screen of item 1013, opened from its detail. */
    private static ComplainActivity openReport() {
        HomeInfoDtalisActivity detail = HomeSteps.openDetail("1013");
        detail.findViewById(R.id.ib_complain).performClick();
        // HomeSteps.nextStarted supplies the intent the complain button started, so the report
        // screen receives item 1013 through it.
        return Robolectric.buildActivity(ComplainActivity.class, HomeSteps.nextStarted()).setup().get();
    }

    private static void pickType(ComplainActivity report, int index) {
        report.findViewById(R.id.infoComplainCode).performClick();
        // The type picker appears as an AlertDialog; clickOnItem selects an entry by its position
        // in the dialog's list.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(index);
    }

    private static void submitShows(ComplainActivity report, String toast) {
        report.findViewById(R.id.but_submid).performClick();
        // The expected text doubles as the failure message, so a timeout names the toast that
        // never appeared.
        assertTrue(toast, Screens.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A report with a type from the dictionaries, a phone and a text is stored by the backend. */
    @Test
    public void reportIsStoredByTheBackend() throws Exception {
        ComplainActivity report = openReport();
        pickType(report, 2);
        assertEquals("诈骗信息", ((TextView) report.findViewById(R.id.infoComplainCode)).getText().toString());
        ((EditText) report.findViewById(R.id.complainantPhone)).setText("13912345678");
        ((EditText) report.findViewById(R.id.complainContent)).setText("房源是假的，定金骗人");
        Screens.capture(report, "info_report");
        submitShows(report, "举报成功，非常感谢您的监督");
        assertEquals(1, Backend.complaints().size());
        Map<String, String> stored = Backend.complaints().get(0);
        assertEquals("1013", stored.get("infoId"));
        // List position 2 is stored as code 3, so the stored code comes from the picked entry
        // rather than its index.
        assertEquals("3", stored.get("infoComplainCode"));
        assertEquals("13912345678", stored.get("complainantPhone"));
        assertEquals("房源是假的，定金骗人", stored.get("complainContent"));
    }

    /** Each empty field, then a bad phone, is refused with its message and nothing is stored. */
    @Test
    public void emptyFieldsAndABadPhoneAreRefused() {
        ComplainActivity report = openReport();
        // Each submit fills only the field the previous toast asked for, which fixes the checking
        // order: phone, content, type, then phone format.
        submitShows(report, "请输入手机号");
        ((EditText) report.findViewById(R.id.complainantPhone)).setText("12345");
        submitShows(report, "请输入内容");
        ((EditText) report.findViewById(R.id.complainContent)).setText("虚假信息");
        submitShows(report, "请选择举报类型");
        pickType(report, 0);
        // The short phone 12345 passed the emptiness check earlier and is refused only here, once
        // every field is filled.
        submitShows(report, "请输入正确的手机号");
        // None of the four refused submits reached the backend.
        assertEquals(0, Backend.complaints().size());
    }
}
