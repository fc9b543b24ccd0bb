/** Stand-in for the Baidu location SDK's BDAbstractLocationListener (device location service, plain stand-in). */
package com.baidu.location;

/**
 * Only onReceiveLocation is here, while the Baidu class also has optional callbacks such as
 * onLocDiagnosticMessage.
 */
public abstract class BDAbstractLocationListener {

    /** Called on the main thread with each fix, or with a BDLocation whose getLocType() is a fail code. */
    public abstract void onReceiveLocation(BDLocation location);
}
