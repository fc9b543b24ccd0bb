/** Stand-in for the HyAdX open ad SDK's banner listener. */
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenBannerListener {
    void onAdFill(int code, String message, View view);

    void onAdFailed(int code, String message);

    void onAdClick(int code, String message);

    void onAdShow(int code, String message);

    void onAdClose(int code, String message);
}
