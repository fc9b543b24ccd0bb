/** Stand-in for JD Kepler's OpenAppAction (plain stand-in): progress of opening a JD page. */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    /** The page is being opened. */
    int OpenAppAction_start = 1;
    /** The page was handed to the app that shows it. */
    int OpenAppAction_result_APP = 3;

    void onStatus(int status, String url);
}
