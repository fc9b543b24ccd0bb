/*
 * Turns each BDLocation callback into the library's Location object, copying only the text address
 * fields, and passes it to the LocationListener given at construction. When the LocationBus's
 * SetUpLocation asks for a single fix, the bus is stopped before the listener is called, so a
 * one-shot request ends after its first result.
 */
package com.zx.lib_location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.zx.lib_location.interfaces.LocationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：定位
 */

public class MyLocationListener extends BDAbstractLocationListener {

    private LocationListener mLocationListener;
    private LocationBus mLocationBus;
    private static int pos = -1;

    public MyLocationListener(LocationListener mLocationListener,LocationBus mLocationBus) {
        this.mLocationListener = mLocationListener;
        this.mLocationBus = mLocationBus;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // With no listener the fix is ignored entirely and the bus is not stopped, even in
        // single-fix mode.
        if (mLocationListener != null) {
            Location location = new Location();

            // Latitude and longitude are not copied, so the listener only ever sees address text.
            location.setAddrStr(bdLocation.getAddrStr());
            location.setCountry(bdLocation.getCountry());
            location.setProvince(bdLocation.getProvince());
            location.setCity(bdLocation.getCity());
            location.setDistrict(bdLocation.getDistrict());
            location.setStreet(bdLocation.getStreet());

            // mLocationBus and its SetUpLocation are read on every fix, so both must be non-null
            // whenever a listener is set.
            if (mLocationBus.getmSetUpLocation().isGetOne()) {
                mLocationBus.stop();
            }
            mLocationListener.getLocation(location);
        }
    }

    private void findMissFriend(BDLocation location) {
        Map<String, Object> map = new HashMap<>();
        map.put("resourceCode", "3");
        map.put("token", "");
        map.put("gpsLng", location.getLongitude());
        map.put("gpsLat", location.getLatitude());
        map.put("adress", location.getAddrStr());

        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(LServiceApi.class).findMissFriend(map), new RetrofitUtils.OnHttpCallBack<NetRequestResult>() {
            @Override
            public void onFaild(String message) {

            }

            @Override
            public void onSuccessful(NetRequestResult result) {

            }
        });
    }
}
