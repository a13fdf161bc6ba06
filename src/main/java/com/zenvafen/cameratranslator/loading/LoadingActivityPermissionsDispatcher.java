/*
 * Gates LoadingActivity.init() behind the storage-write and camera permissions.
 * initWithPermissionCheck either calls init() directly or raises the system request. The activity
 * must then pass its permission result to onRequestPermissionsResult, which calls init() or
 * onPermissionDenied().
 */
package com.zenvafen.cameratranslator.loading;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * PermissionsDispatcher's helper for LoadingActivity (generated form): init() runs at once when
 * both permissions are granted, otherwise after the user answers the system request.
 */
final class LoadingActivityPermissionsDispatcher {
    /**
     * Request code that ties the system answer back to this check; onRequestPermissionsResult
     * ignores every other code.
     */
    private static final int REQUEST_INIT = 0;

    private static final String[] PERMISSION_INIT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private LoadingActivityPermissionsDispatcher() {
    }

    static void initWithPermissionCheck(LoadingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INIT)) {
            target.init();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
        }
    }

    static void onRequestPermissionsResult(LoadingActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INIT:
                // Both permissions must be granted; a single refusal is enough to end in
                // onPermissionDenied().
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.init();
                } else {
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
