package com.garsaria.lib_common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.garsaria.lib_common.util.ConfigConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's Application: the process-wide instance, the stack of live activities (kept by
 * lifecycle callbacks, oldest first) and the libraries every screen needs (Fresco's image pipeline,
 * the router).
 */
public class BaseApplication extends Application {

    /**
     * Two back presses within this window leave the app.
     */
    private static final long EXIT_CLICK_WINDOW_MS = 2000;

    private static BaseApplication sInstance;

    /**
     * Oldest first. Changed only by the lifecycle callbacks and finishAllActivity, which all run
     * on the main thread; the list is not synchronized.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private boolean mExitClickPending;
    private long mExitClickTime;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate and the library set-up, so getInstance() (used by AppData)
        // already works while they run.
        sInstance = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing an activity that finishAllActivity already dropped from the list does
                // nothing.
                mActivities.remove(activity);
            }
        });
        Fresco.initialize(this, ConfigConstants.getImagePipelineConfig(this));
        ARouter.init(this);
    }

    /**
     * The most recently created activity that is still alive, or null when there is none.
     */
    public Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public int activityStackSize() {
        return mActivities.size();
    }

    /**
     * Finishes every activity on the stack and forgets them at once, so an activity started just
     * before (e.g. the login page) becomes the only one.
     */
    public void finishAllActivity() {
        // Iterates over a copy and clears the stack first, so an activity created afterwards stays
        // on the stack as the only one.
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: all screens are finished and the process ends.
     */
    public void exit(Context context) {
        finishAllActivity();
        // Ends the process right after finish() is requested, so the activities' onDestroy may
        // never run.
        Process.killProcess(Process.myPid());
    }

    /**
     * "Press back again to exit": the first press only shows a toast; a second press within two
     * seconds exits.
     */
    public void exitBy2Click(Context context) {
        // uptimeMillis does not jump when the wall clock changes, so the two-second window stays
        // exact.
        long now = SystemClock.uptimeMillis();
        if (mExitClickPending && now - mExitClickTime < EXIT_CLICK_WINDOW_MS) {
            mExitClickPending = false;
            exit(context);
        } else {
            mExitClickPending = true;
            mExitClickTime = now;
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
