package com.zx.lib_location.address;

import android.content.Context;

/**
 * Size helpers of the city picker.
 */
public class Utlis {

    private Utlis() {
    }

    public static int Dp2Px(Context context, int dp) {
        // Adding 0.5 before the cast rounds half up: 3 dp at density 1.5 gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
