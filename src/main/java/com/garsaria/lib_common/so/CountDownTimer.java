package com.garsaria.lib_common.so;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down to a time in the future on the main thread: onTick every countDownInterval
 * milliseconds (the first one at start), then onFinish when the time is up. cancel() stops it.
 */
public abstract class CountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    /**
     * Later ticks run on the main thread. The first onTick, or an immediate onFinish, runs on the
     * thread that calls start().
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    private boolean mCancelled;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Ends a tick that was already running or queued when cancel() was called.
            if (mCancelled) {
                return;
            }
            // elapsedRealtime keeps counting during deep sleep and ignores clock changes.
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            onTick(millisLeft);
            // Waits for the next interval, or only for what is left when that comes first.
            mHandler.postDelayed(this, Math.min(mCountdownInterval, millisLeft));
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final synchronized CountDownTimer start() {
        mCancelled = false;
        // Drops ticks of an earlier run, so calling start() again never leaves two chains running.
        mHandler.removeCallbacks(mTick);
        // A zero or negative duration finishes at once, with no onTick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // For example, 3000 ms with a 1000 ms interval gives onTick at about 3000, 2000 and 1000
        // ms left, then onFinish.
        mTick.run();
        return this;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
