/** Stand-in for Sigmob's reward result of a closed reward video. */
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
    private final boolean complete;

    WindRewardInfo(boolean complete) {
        this.complete = complete;
    }

    /** True when the video was watched to the end, which earns the reward. */
    public boolean isComplete() {
        return complete;
    }
}
