/** Stand-in for PictureSelector 2's PictureConfig: selection modes and the request code apps use. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Pick one item. */
    public static final int SINGLE = 1;
    /** Pick up to maxSelectNum items. */
    public static final int MULTIPLE = 2;
    /** The request code apps conventionally pass to forResult. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
