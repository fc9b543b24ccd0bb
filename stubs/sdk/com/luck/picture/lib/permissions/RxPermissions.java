/**
 * Stand-in for the RxPermissions bundled with PictureSelector 2: asks the platform for runtime permissions
 * and emits whether all were granted.
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * On subscribe: emits true at once when every permission is already granted; otherwise asks the user
     * for the missing ones (Activity.requestPermissions, through a headless fragment of activity) and emits
     * whether all were granted, then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    // Activity.checkSelfPermission needs API 23 or later; RxPermissions itself
                    // reports every permission granted below that level.
                    if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                Runnable ask = new Runnable() {
                    @Override
                    public void run() {
                        fragment().request(missing.toArray(new String[0]), emitter);
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ask.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(ask);
                }
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
