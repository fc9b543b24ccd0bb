/**
 * Stand-in for the Baidu location SDK's LocationClient (device location service, plain stand-in). There is
 * no device to locate: it reports the fix a test gives with setTestFix, and without one it reports what
 * the real client reports when locating fails, a BDLocation with locType TypeCriteriaException and no
 * coordinates or address. Results reach the registered listeners on the main thread after start(), once,
 * or every scanSpan milliseconds (scanSpan >= 1000) until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private static BDLocation testFix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    /**
     * The context goes unused here, while the Baidu client needs it to reach the device's location
     * services.
     */
    public LocationClient(Context context) {
    }

    /** Test hook (not in the real SDK): the fix every client reports from now on; null for no fix. */
    public static void setTestFix(BDLocation fix) {
        testFix = fix;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation currentLocation() {
        BDLocation fix = testFix;
        if (fix == null) {
            BDLocation failed = new BDLocation();
            failed.setLocType(BDLocation.TypeCriteriaException);
            return failed;
        }
        BDLocation location = new BDLocation(fix);
        if (!option.isNeedAddress()) {
            location.setAddrStr(null);
            location.setCountry(null);
            location.setProvince(null);
            location.setCity(null);
            location.setDistrict(null);
            location.setStreet(null);
        }
        return location;
    }
}
