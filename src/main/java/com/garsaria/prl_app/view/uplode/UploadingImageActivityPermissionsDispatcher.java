/*
 * Runs the camera permission flow for UploadingImageActivity. The check method opens the camera at
 * once if CAMERA is held; otherwise it requests the permission with code 2. The activity forwards
 * its permission results here, and each outcome is routed to the matching activity handler.
 */
package com.garsaria.prl_app.view.uplode;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UploadingImageActivityPermissionsDispatcher {
  private static final int REQUEST_OPENCAMERAFORSELECTED = 2;

  private static final String[] PERMISSION_OPENCAMERAFORSELECTED = new String[] {"android.permission.CAMERA"};

  private UploadingImageActivityPermissionsDispatcher() {
  }

  static void openCameraForSelectedWithPermissionCheck(UploadingImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERAFORSELECTED)) {
      target.openCameraForSelected();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERAFORSELECTED, REQUEST_OPENCAMERAFORSELECTED);
    }
  }

  static void onRequestPermissionsResult(UploadingImageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENCAMERAFORSELECTED:
      // Granted opens the camera. A denial where no rationale may be shown is treated as "never
      // ask again" and shows the settings dialog; any other denial shows a toast.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openCameraForSelected();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERAFORSELECTED)) {
        target.showNeverAskForCamera();
      } else {
        target.showDeniedForCamera();
      }
      break;
      default:
      break;
    }
  }
}
