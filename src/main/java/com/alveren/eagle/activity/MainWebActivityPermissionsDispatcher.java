/*
 * Checks and requests three permissions (storage write, phone state, camera) as a group for
 * MainWebActivity and routes the outcome to its callbacks. The check grants straight away, shows a
 * rationale dialog backed by a PermissionRequest, or asks the system. The activity forwards system
 * results to onRequestPermissionsResult, which picks the open, deny or never-ask callback.
 */
package com.alveren.eagle.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainWebActivityPermissionsDispatcher {
  /**
   * Request code tagging the system prompt; results with any other code are ignored below.
   */
  private static final int REQUEST_SHOWPERMISSIONONOPEN = 0;

  /**
   * The three are always requested together, so a single missing permission re-prompts for the
   * whole array.
   */
  private static final String[] PERMISSION_SHOWPERMISSIONONOPEN = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};

  private MainWebActivityPermissionsDispatcher() {
  }

  static void showPermissionOnOpenWithPermissionCheck(MainWebActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSIONONOPEN)) {
      target.showPermissionOnOpen();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSIONONOPEN)) {
        target.showPermissionDialog(new MainWebActivityShowPermissionOnOpenPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONONOPEN, REQUEST_SHOWPERMISSIONONOPEN);
      }
    }
  }

  static void onRequestPermissionsResult(MainWebActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPERMISSIONONOPEN:
      // Success requires verifyPermissions to accept every grant result.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showPermissionOnOpen();
      } else {
        // After a denial, no rationale means further prompts will not be shown, so the never-ask
        // callback runs; otherwise it is a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSIONONOPEN)) {
          target.showPermissionOnNoAsk();
        } else {
          target.showPermissionOnDeny();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class MainWebActivityShowPermissionOnOpenPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending dialog does not keep a destroyed activity alive; proceed and cancel
     * do nothing once it is gone.
     */
    private final WeakReference<MainWebActivity> weakTarget;

    private MainWebActivityShowPermissionOnOpenPermissionRequest(MainWebActivity target) {
      this.weakTarget = new WeakReference<MainWebActivity>(target);
    }

    @Override
    public void proceed() {
      MainWebActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONONOPEN, REQUEST_SHOWPERMISSIONONOPEN);
    }

    @Override
    public void cancel() {
      MainWebActivity target = weakTarget.get();
      if (target == null) return;
      target.showPermissionOnDeny();
    }
  }
}
