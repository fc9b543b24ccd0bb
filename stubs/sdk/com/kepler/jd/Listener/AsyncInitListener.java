/** Stand-in for JD Kepler's AsyncInitListener (outside commerce app, plain stand-in): the SDK init outcome. */
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
