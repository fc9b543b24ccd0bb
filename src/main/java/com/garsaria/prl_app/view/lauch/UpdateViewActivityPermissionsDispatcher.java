/*
 * Routes the permission check in front of showUpdateNewVersionDialog. If both storage permissions
 * are held, it calls that method at once; otherwise it shows the activity's rationale or asks the
 * system for them under request code 1. The activity's onRequestPermissionsResult passes the
 * answer back here. A full grant runs the method, while a refusal goes to the never-ask or denied
 * handler depending on whether a rationale is still due.
 */
package com.garsaria.prl_app.view.lauch;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * <h2>更新界面权限配置</h2>
 */
final class UpdateViewActivityPermissionsDispatcher {

  /**
   * This is the request code matched in onRequestPermissionsResult; results under other codes fall
   * through to default and are ignored.
   */
  private static final int REQUEST_SHOWUPDATENEWVERSIONDIALOG = 1;

  private static final String[] PERMISSION_SHOWUPDATENEWVERSIONDIALOG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private UpdateViewActivityPermissionsDispatcher() {
  }

  static void showUpdateNewVersionDialogWithPermissionCheck(UpdateViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWUPDATENEWVERSIONDIALOG)) {
      target.showUpdateNewVersionDialog();
    } else {
      // A rationale is shown only when the system reports that one is due; otherwise the
      // permissions are requested directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWUPDATENEWVERSIONDIALOG)) {
        target.showRationaleForDownload(new UpdateViewActivityShowUpdateNewVersionDialogPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWUPDATENEWVERSIONDIALOG, REQUEST_SHOWUPDATENEWVERSIONDIALOG);
      }
    }
  }
  
  static void onRequestPermissionsResult(UpdateViewActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWUPDATENEWVERSIONDIALOG:
        // verifyPermissions succeeds only when every entry in grantResults is granted, so refusing
        // either storage permission counts as a refusal.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showUpdateNewVersionDialog();
        } else {
          // After a refusal, a rationale that is no longer due is treated as never-ask-again,
          // which routes to the settings dialog instead of the toast.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWUPDATENEWVERSIONDIALOG)) {
            target.showNeverAskForDownload();
          } else {
            target.showDeniedForDownload();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class UpdateViewActivityShowUpdateNewVersionDialogPermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a pending rationale dialog from holding the activity. If the
     * activity has been collected, proceed and cancel simply return.
     */
    private final WeakReference<UpdateViewActivity> weakTarget;

    private UpdateViewActivityShowUpdateNewVersionDialogPermissionRequest(UpdateViewActivity target) {
      this.weakTarget = new WeakReference<UpdateViewActivity>(target);
    }

    @Override
    public void proceed() {
      UpdateViewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWUPDATENEWVERSIONDIALOG, REQUEST_SHOWUPDATENEWVERSIONDIALOG);
    }

    @Override
    public void cancel() {
      UpdateViewActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForDownload();
    }
  }
}
