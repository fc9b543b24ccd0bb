/** Stand-in for the evvitra ad-mediation host's touch recorder: remembers where the last touch went down and up, for click tracking. */
package cn.evvitra.ad.moudle.natives;

import android.view.MotionEvent;

public class TouchRecorder {
    private float downX;
    private float downY;
    private float upX;
    private float upY;

    public void record(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
        }
    }

    @Override
    public String toString() {
        return "down(" + downX + "," + downY + ") up(" + upX + "," + upY + ")";
    }
}
