/** Stand-in for the evvitra ad-mediation host's exposure callback of a native ad. */
package cn.evvitra.ad.adapter.base;

public interface ExposureCallback {
    void onExposure();
}
