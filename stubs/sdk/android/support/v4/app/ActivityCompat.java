/** Stand-in for the support library's ActivityCompat (android.support is not served here): the platform's permission request. */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    private ActivityCompat() {
    }

    /** Asks the platform for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Only the API 23 platform call; the library answers by itself below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
