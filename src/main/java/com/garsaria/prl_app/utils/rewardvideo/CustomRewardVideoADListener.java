package com.garsaria.prl_app.utils.rewardvideo;

/**
 * Events of a reward video, the same for every ad SDK: shown, clicked, reward earned (complete),
 * closed, or failed with the SDK's code and message.
 */
public interface CustomRewardVideoADListener {
    void onShow();

    void onClick();

    /**
     * Only once the SDK has granted the reward, not when playback merely ends.
     */
    void onComplete();

    void onClose();

    /**
     * code is a number as text, or a fixed source name.
     */
    void onError(String code, String message);
}
