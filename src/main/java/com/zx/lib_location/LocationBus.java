package com.zx.lib_location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zx.lib_location.interfaces.LocationListener;

/**
 * 功能：定位 — one location request:
 * LocationBus.getLocationBus(context).setLocationListener(listener).setGetOne(true).build().
 * build() starts the device location client; each fix (with its address) reaches the listener on
 * the main thread. With setGetOne(true) the client stops after the first fix, otherwise it keeps
 * reporting every few seconds until stop().
 */
public class LocationBus {

    /**
     * Milliseconds between fixes when not in single-shot mode.
     */
    private static final int SCAN_SPAN_MS = 5000;

    private final Context mContext;
    private final SetUpLocation mSetUpLocation = new SetUpLocation();
    private LocationListener mLocationListener;
    private LocationClient mLocationClient;

    private LocationBus(Context context) {
        // Keeps the application context so a running client does not hold an activity alive after
        // it is destroyed.
        mContext = context.getApplicationContext();
    }

    public static LocationBus getLocationBus(Context context) {
        // Each call returns a new instance; calling build() twice on one instance starts two
        // clients, and stop() reaches only the last.
        return new LocationBus(context);
    }

    public LocationBus setLocationListener(LocationListener listener) {
        mLocationListener = listener;
        return this;
    }

    public LocationBus setGetOne(boolean getOne) {
        mSetUpLocation.setGetOne(getOne);
        return this;
    }

    public SetUpLocation getmSetUpLocation() {
        return mSetUpLocation;
    }

    public void build() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        // A scan span of 0 asks for one fix and then stops; otherwise fixes repeat every 5 s.
        option.setScanSpan(mSetUpLocation.isGetOne() ? 0 : SCAN_SPAN_MS);
        mLocationClient = new LocationClient(mContext);
        mLocationClient.setLocOption(option);
        // The listener is read now; calling setLocationListener after build() does not reach this
        // client.
        mLocationClient.registerLocationListener(new MyLocationListener(mLocationListener, this));
        mLocationClient.start();
    }

    /**
     * Does nothing before build().
     */
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
