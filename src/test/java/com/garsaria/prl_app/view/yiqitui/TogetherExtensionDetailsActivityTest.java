/*
 * Drives the promotion-task detail screen opened with a task id. It waits for the backend's detail
 * and checks the text and image. It then copies, saves and claims in turn, reading each outcome
 * from the latest toast. A second test opens an id the backend does not know and checks that the
 * copy button then stays silent.
 */
package com.garsaria.prl_app.view.yiqitui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class TogetherExtensionDetailsActivityTest extends AppTest {

    /**
     * Compares with the latest toast; with no toast yet this gives false, since equals on null is
     * false.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The detail shows the task; copy puts its text on the clipboard, a tap on the image saves it,
     * and the task is claimed once (the backend refuses a second claim). */
    @Test
    public void copySaveAndClaimOnce() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TogetherExtensionDetailsActivity.class)
                .putExtra("redpacketId", "2002");
        TogetherExtensionDetailsActivity act = Robolectric.buildActivity(TogetherExtensionDetailsActivity.class, intent).setup().get();
        TextView content = act.findViewById(R.id.txt_content);
        LinearLayout images = act.findViewById(R.id.layoutu_imag_content);
        // The detail has arrived once its one image view is in the layout.
        assertTrue(Screens.idleUntil(() -> images.getChildCount() == 1));
        assertEquals("分享新品上市海报，邀请好友点赞。", content.getText().toString());
        assertEquals(images.getChildAt(0).getLayoutParams().width, images.getChildAt(0).getLayoutParams().height); // a square image
        Screens.idleUntil(() -> false, 1_000);
        Screens.capture(act, "together_extension_details");

        act.findViewById(R.id.txt_kbtgrw).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("分享新品上市海报，邀请好友点赞。", cm.getPrimaryClip().getItemAt(0).getText().toString());

        images.getChildAt(0).performClick();
        // String.valueOf turns a missing toast into "null", which fails the prefix test instead of
        // throwing.
        assertTrue(Screens.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已存储到")));
        // The toast carries the saved file's path right after its prefix, so cutting the prefix
        // leaves the path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已存储到".length()));
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // The saved JPEG keeps the served image's width of 600 pixels.
        assertEquals(600, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        act.findViewById(R.id.txt_lqtl).performClick();
        // The first claim records the user as a receiver; the second finds them there, and the
        // backend answers 您已领取过该推广.
        assertTrue(Screens.idleUntil(() -> toast("领取成功")));
        act.findViewById(R.id.txt_lqtl).performClick();
        assertTrue(Screens.idleUntil(() -> toast("您已领取过该推广")));
    }

    /** A task that is gone is told; copy, with no detail to copy from, then does nothing. */
    @Test
    public void copyWithoutADetailDoesNothing() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TogetherExtensionDetailsActivity.class)
                .putExtra("redpacketId", "9999");
        TogetherExtensionDetailsActivity act = Robolectric.buildActivity(TogetherExtensionDetailsActivity.class, intent).setup().get();
        // The backend knows no task 9999 and answers 推广不存在或已结束.
        assertTrue(Screens.idleUntil(() -> toast("推广不存在或已结束")));
        act.findViewById(R.id.txt_kbtgrw).performClick();
        // The latest toast is still the error, so the copy showed no 复制成功.
        assertTrue(toast("推广不存在或已结束"));
    }
}
