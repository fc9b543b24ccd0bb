package com.garsaria.prl_app.view.uplode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;

/**
 * Fixed 360x800 dp screen, so the grid's layout and the captures come out the same on every run.
 */
@Config(qualifiers = "w360dp-h800dp")
public class UploadingImageActivityTest extends AppTest {

    /** The screen as a caller reaches it: the ARouter extras it injects. */
    static UploadingImageActivity open(String orderId, String fileType, String... uploaded) {
        // The extra keys must match the ones the screen reads; the uploaded list goes in as an
        // ArrayList of URLs.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UploadingImageActivity.class)
                .putExtra("mAlreadyUploadData", new ArrayList<>(Arrays.asList(uploaded)))
                .putExtra("orderId", orderId).putExtra("mFileType", fileType);
        // setup() runs the screen through resume, so the grid is laid out before the first
        // assertion.
        return Robolectric.buildActivity(UploadingImageActivity.class, i).setup().get();
    }

    /**
     * A 120x80 picture in one flat colour, written to the cache dir; PNG ignores the quality of
     * 100.
     */
    static File picture(String name, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static RecyclerView grid(Activity act) {
        return act.findViewById(R.id.rv_uploading_image);
    }

    /**
     * k is a position among laid-out children, not an adapter position; it holds only while every
     * cell fits on screen.
     */
    static View cell(Activity act, int k, int id) {
        return grid(act).getChildAt(k).findViewById(id);
    }

    /** Taps the add tile, 从相册, and answers the image selector with these files. */
    static void choose(UploadingImageActivity act, File... files) {
        RecyclerView grid = grid(act);
        // The add tile is always the last cell.
        cell(act, grid.getChildCount() - 1, R.id.iv_image).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pickPhotoBtn).performClick();
        ShadowActivity.IntentForResult req = shadowOf(act).getNextStartedActivityForResult();
        // Fails here if the tap opened anything but the selector, before a result is sent to the
        // wrong request.
        assertEquals(ImageSelectorActivity.class.getName(), req.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        // "select_result" is the key the screen reads the chosen paths from.
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Screens.idleUntil(() -> true);
    }

    /**
     * Depth-first; returns the first TextView whose text equals the given text, or null, which
     * callers then tap into a NullPointerException.
     */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                TextView found = withText(((ViewGroup) root).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** With an uploaded image passed in, the user adds two pictures, previews one and taps 上传; then deletes one on the server. */
    @Test
    public void uploadScreenAddsPreviewsAndUploads() throws Exception {
        // One already-uploaded server image passed in for order 1002.
        UploadingImageActivity act = open("1002", "1", Backend.baseUrl() + "files/img/done.png?w=120&h=80&c=2080c0");
        // Two cells: the passed-in image and the add tile, which has no delete icon.
        assertEquals(2, grid(act).getChildCount());
        assertEquals(View.GONE, cell(act, 1, R.id.iv_delete_image).getVisibility());
        choose(act, picture("p1.png", Color.RED), picture("p2.png", Color.BLUE));
        // 1 passed-in + 2 new + the add tile = 4.
        assertEquals(4, grid(act).getChildCount());
        // The server image loads asynchronously; the capture waits for its drawable.
        assertTrue(Screens.idleUntil(() -> ((ImageView) cell(act, 0, R.id.iv_image)).getDrawable() != null));
        Screens.capture(act, "upload_images");

        // New pictures follow the passed-in image, so cell 1 is p1.png.
        cell(act, 1, R.id.iv_image).performClick();
        Intent preview = shadowOf(act).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertTrue(preview.getStringExtra("imageUrl").endsWith("p1.png"));
        // The preview is built only to check it opens from this intent, then closed.
        shown.finish();

        // 上传 sends the two new pictures to order 1002; the screen hands back its result.
        withText(act.getWindow().getDecorView(), "上传").performClick();
        // Only the two new pictures reach order 1002; the passed-in URL is not sent again.
        assertTrue(Screens.idleUntil(() -> Backend.images("1002").size() == 2 && act.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(shadowOf(act).getResultIntent().getBooleanExtra("isSuccessful", false));

        String held = Backend.images("1002").get(0);
        // A second screen holding one of the images now on the server.
        UploadingImageActivity again = open("1002", "1", held);
        assertTrue(Screens.idleUntil(() -> ((ImageView) cell(again, 0, R.id.iv_image)).getDrawable() != null));
        Screens.capture(again, "upload_held");
        cell(again, 0, R.id.iv_delete_image).performClick();
        // Only the add tile is left.
        assertTrue(Screens.idleUntil(() -> grid(again).getChildCount() == 1));
        // Deleting a held image also removes it on the server.
        assertEquals(1, Backend.images("1002").size());
        assertFalse(Backend.images("1002").contains(held));
    }

    /** Rules: nothing new is refused; a single-image screen refuses two; a removed local picture is not sent; an unknown order is refused;
     * a file that is no picture is told. */
    @Test
    public void uploadScreenRules() throws Exception {
        // No uploaded images, an empty file type, and an order the backend does not know.
        UploadingImageActivity act = open("O1", "");
        withText(act.getWindow().getDecorView(), "上传").performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您没有要新上传的图片，请选择后再上传...",
                ((TextView) d.findViewById(R.id.tv_alert_dialog_msg_msg)).getText().toString());
        d.findViewById(R.id.btn_alert_dialog_msg_ok).performClick();
        // Two pictures are accepted here; the refusal comes only at upload.
        choose(act, picture("s1.png", Color.RED), picture("s2.png", Color.GREEN));
        withText(act.getWindow().getDecorView(), "上传").performClick();
        assertEquals("只能上传一张照片", ShadowToast.getTextOfLatestToast());
        cell(act, 0, R.id.iv_delete_image).performClick();
        assertTrue(Screens.idleUntil(() -> grid(act).getChildCount() == 2));
        // Deleting cell 0 drops s1, so only s2's path is left to send.
        assertEquals(Arrays.asList(new File(RuntimeEnvironment.getApplication().getCacheDir(), "s2.png").getAbsolutePath()), act.uploadImages);
        withText(act.getWindow().getDecorView(), "上传").performClick();
        assertTrue(Screens.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the screen stays open and its loading dialog is closed.
        assertTrue(!act.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());

        // An empty file; createNewFile fails the assertion if the file already exists.
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png"); // no picture
        assertTrue(broken.createNewFile());
        choose(act, broken);
        // Drops s2 and leaves only the empty file, so the one-picture rule does not answer first.
        cell(act, 0, R.id.iv_delete_image).performClick();
        withText(act.getWindow().getDecorView(), "上传").performClick();
        assertTrue(Screens.idleUntil(() -> "图片读取失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
