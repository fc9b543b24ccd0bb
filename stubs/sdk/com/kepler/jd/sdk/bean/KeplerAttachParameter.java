/** Stand-in for JD Kepler's KeplerAttachParameter (plain stand-in): extra tracking data for an opened page; the app sets none. */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
    public KeplerAttachParameter() {
    }
}
