package com.garsaria.prl_app.view.yiqitui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ConfirmTransmitActivityTest extends AppTest {

    /**
     * The task id travels as the "redpacketId" extra.
     */
    private static ConfirmTransmitActivity open(String redpacketId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmTransmitActivity.class)
                .putExtra("redpacketId", redpacketId);
        return Robolectric.buildActivity(ConfirmTransmitActivity.class, intent).setup().get();
    }

    /** Taps the grid's last (add) cell; when the picker popup opens, picks a PNG screenshot from the gallery. */
    private static void pickScreenshot(ConfirmTransmitActivity act) throws Exception {
        File png = new File(act.getCacheDir(), "screenshot.png");
        Bitmap shot = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(60, 160, 90));
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(act, png);
    }

    /** Taps the grid's last (add) cell; when the picker popup opens, picks this file from the gallery. */
    private static void pick(ConfirmTransmitActivity act, File file) {
        GridView grid = act.findViewById(R.id.omgv_content);
        // Asks the adapter for a fresh view of the last (add) cell, so the tap does not depend on
        // the grid's children being laid out.
        grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.iv_image).performClick();
        // The picker popup is the newest window.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        windows.get(windows.size() - 1).findViewById(R.id.pickPhotoBtn).performClick();
        Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
        // This screen uses the system content picker; the answer carries the file as a Uri in the
        // data.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The upload is done when the loading dialog it opened has closed again. */
    private static boolean uploaded() {
        // Null until a dialog was shown, so this stays false until the loading dialog has opened
        // and closed.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && !d.isShowing();
    }

    /** A received task; the user picks a screenshot, it is uploaded, and the confirm sends its id:
     * the backend credits the task's income and the screen closes. */
    @Test
    public void pickUploadAndConfirm() throws Exception {
        logIn();
        // Without the claim the backend refuses the confirm.
        TogetherExtensionActivityTest.receive("2003");
        ConfirmTransmitActivity act = open("2003");
        pickScreenshot(act);
        GridView grid = act.findViewById(R.id.omgv_content);
        // The screenshot plus the add cell.
        assertEquals(2, grid.getCount());
        assertTrue(Screens.idleUntil(ConfirmTransmitActivityTest::uploaded));
        Screens.capture(act, "confirm_transmit");
        act.findViewById(R.id.ib_neit).performClick();
        assertTrue(Screens.idleUntil(act::isFinishing));
        // The toast carries the income the backend credited for task 2003.
        assertEquals("提交成功，收益¥0.80已到账", ShadowToast.getTextOfLatestToast());
    }

    /** Refusals: no screenshot ("请上传图片"), a second pick after an upload ("不要重复上传"),
     * and a task not received first (the backend's "请先领取该推广"). */
    @Test
    public void missingScreenshotOrClaimIsRefused() throws Exception {
        logIn();
        // Task 2004 is never claimed in this test.
        ConfirmTransmitActivity act = open("2004");
        act.findViewById(R.id.ib_neit).performClick();
        // Refused on the screen, before any request.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        pickScreenshot(act);
        assertTrue(Screens.idleUntil(ConfirmTransmitActivityTest::uploaded));
        GridView grid = act.findViewById(R.id.omgv_content);
        grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.iv_image).performClick();
        // The add cell refuses a second pick once an upload is done.
        assertEquals("不要重复上传", ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.ib_neit).performClick();
        assertTrue(Screens.idleUntil(() -> "请先领取该推广".equals(ShadowToast.getTextOfLatestToast())));
        // The backend's refusal keeps the screen open.
        assertTrue(!act.isFinishing());
    }

    /** A picked file that is no picture is refused by the upload; a tap on it removes it. */
    @Test
    public void refusedUploadIsRemoved() throws Exception {
        logIn();
        ConfirmTransmitActivity act = open("2004");
        File empty = new File(act.getCacheDir(), "empty.png");
        assertTrue(empty.createNewFile());
        pick(act, empty);
        assertTrue(Screens.idleUntil(() -> "请选择要上传的图片".equals(ShadowToast.getTextOfLatestToast())));
        GridView grid = act.findViewById(R.id.omgv_content);
        // Position 0 is the refused picture; the add cell is then the only one left.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        assertEquals(1, grid.getCount());
    }
}
