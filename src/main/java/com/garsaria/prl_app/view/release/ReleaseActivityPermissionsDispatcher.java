/*
 * Runs ReleaseActivity.init only once the camera permission is held. initWithPermissionCheck calls
 * init at once if the permission is granted, has the activity show a rationale when the platform
 * says one is due, and otherwise requests the permission. The activity must pass the result to
 * onRequestPermissionsResult, which calls init on grant or picks the never-ask or denied message.
 */
package com.garsaria.prl_app.view.release;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ReleaseActivityPermissionsDispatcher {
    /**
     * Both request paths use this code, and the result handler acts on no other.
     */
    private static final int REQUEST_INIT = 0;

    private static final String[] PERMISSION_INIT = new String[] {"android.permission.CAMERA"};

    private ReleaseActivityPermissionsDispatcher() {
    }

    static void initWithPermissionCheck(ReleaseActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INIT)) {
            target.init();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INIT)) {
            // The request object lets the rationale UI either request the permission again later
            // or report the denial.
            target.showRationaleForDownload(new ReleaseActivityInitPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
        }
    }

    static void onRequestPermissionsResult(ReleaseActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INIT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.init();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INIT)) {
                    target.showNeverAskForDownload();
                } else {
                    target.showDeniedForDownload();
                }
                break;
            default:
                break;
        }
    }

    private static final class ReleaseActivityInitPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale does not keep the activity alive; once it is
         * gone, proceed and cancel do nothing.
         */
        private final WeakReference<ReleaseActivity> weakTarget;

        private ReleaseActivityInitPermissionRequest(ReleaseActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ReleaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
        }

        @Override
        public void cancel() {
            ReleaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForDownload();
        }
    }
}
