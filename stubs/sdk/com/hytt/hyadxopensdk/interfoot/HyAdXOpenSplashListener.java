/** Stand-in for the HyAdX open ad SDK's splash listener. */
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenSplashListener {
    void onAdFill(int code, String message, View view);

    void onAdFailed(int code, String message);

    void onAdClick(int code, String message);

    void onAdShow(int code, String message);

    void onAdSkip(int code, String message);

    void onAdTimeOver(int code, String message);
}
