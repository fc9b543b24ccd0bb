package com.garsaria.prl_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

/** Test helpers: screenshots of an activity into target/screens, and idling the main looper until a condition holds. */
public final class Screens {
    private Screens() {}

    /** Draws the activity's decor view into target/screens/NAME.png. */
    public static File capture(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        // The decor view is not laid out yet, so it is measured and laid out at screen size to
        // give the bitmap a nonzero size.
        if (w == 0 || h == 0) {
            android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
            w = decor.getWidth();
            h = decor.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) { // a dialog is drawn over the screen, centred, on a dimmed background
            View top = dialog.getWindow().getDecorView();
            // The dialog gets at most 90% of the screen width: a 320 px wide screen allows at most
            // 288 px.
            top.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            // Black at half alpha.
            canvas.drawColor(0x80000000);
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The screens.dir system property overrides the output folder.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    /** Runs the action, idles a second for the answers it started, and returns the errors RxJava reported meanwhile. */
    public static List<Throwable> rxErrorsDuring(Runnable action) {
        List<Throwable> errors = new ArrayList<>();
        // Replaces the global handler; the finally block resets it so later tests get default
        // handling even if the action throws.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            action.run();
            idleUntil(() -> false, 1000);
        } finally {
            RxJavaPlugins.reset();
        }
        return errors;
    }

    /** Idles the main looper (real time passes for the IO threads) until the condition holds or 10 s pass. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 10_000);
    }

    /**
     * Idles the main looper in 20 ms steps of its clock, each after 20 ms of real time for the IO threads, until the
     * condition holds or the time is up. Counted in steps: the sandbox's System.currentTimeMillis is Robolectric's clock.
     */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        // 1000 ms gives 50 steps. The condition is checked 51 times, once after each idle,
        // including the last.
        long steps = millis / 20;
        while (true) {
            // Advances the looper's clock and runs the tasks posted for that window.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (steps-- <= 0) {
                return false;
            }
            try {
                // Real sleep lets the IO threads make progress, since advancing the looper's clock
                // does not run them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
