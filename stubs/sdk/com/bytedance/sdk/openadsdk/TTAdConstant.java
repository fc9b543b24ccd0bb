/** Stand-in for Pangle's (TT open ad SDK) constants. */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Scene of a full-screen or reward video show. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
