/*
 * Runs five MainActivity actions only once WRITE_EXTERNAL_STORAGE and CAMERA are granted. Each
 * ...WithPermissionCheck method calls its action at once when both are held, or else asks the
 * system with its own request code. The activity must forward the system's answer to
 * onRequestPermissionsResult, which maps the code back to that action. A refusal goes instead to
 * onNeverAskAgain or onPermissionDenied. Each request code is paired by name with a permission
 * array, so the codes must stay distinct and match their arrays.
 */
package com.zenvafen.cameratranslator.home;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    /**
     * Codes 1 to 5 tell the five actions apart when the answer arrives; a duplicate value would
     * route a result to the wrong action.
     */
    private static final int REQUEST_ONCLICKCAMERA = 1;

    private static final int REQUEST_ONCLICKDOCUMENT = 2;

    private static final int REQUEST_SHOWCAMERA = 3;

    private static final int REQUEST_SHOWSELECTIMAGEFROMCAMERA = 4;

    private static final int REQUEST_SHOWSELECTIMAGEFROMGALLERY = 5;

    /**
     * All five arrays list the same two permissions, but each action keeps its own array, so one
     * list can change without touching the others.
     */
    private static final String[] PERMISSION_ONCLICKCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final String[] PERMISSION_ONCLICKDOCUMENT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final String[] PERMISSION_SHOWSELECTIMAGEFROMCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final String[] PERMISSION_SHOWSELECTIMAGEFROMGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Only static helpers; the class is never instantiated.
     */
    private MainActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(MainActivity target) {
        // hasSelfPermissions is true only when every listed permission is already granted; then
        // the action runs right away and no dialog is shown.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            // The request is asynchronous: showCamera runs later from onRequestPermissionsResult
            // under REQUEST_SHOWCAMERA, not from here.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void showSelectImageFromGalleryWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSELECTIMAGEFROMGALLERY)) {
            target.showSelectImageFromGallery();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSELECTIMAGEFROMGALLERY, REQUEST_SHOWSELECTIMAGEFROMGALLERY);
        }
    }

    static void showSelectImageFromCameraWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSELECTIMAGEFROMCAMERA)) {
            target.showSelectImageFromCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSELECTIMAGEFROMCAMERA, REQUEST_SHOWSELECTIMAGEFROMCAMERA);
        }
    }

    static void onClickCameraWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONCLICKCAMERA)) {
            target.onClickCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONCLICKCAMERA, REQUEST_ONCLICKCAMERA);
        }
    }

    static void onClickDocumentWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONCLICKDOCUMENT)) {
            target.onClickDocument();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONCLICKDOCUMENT, REQUEST_ONCLICKDOCUMENT);
        }
    }

    /**
     * Must be called from the activity's permission result callback with the same request code; it
     * ignores the permission names and checks only grantResults.
     */
    static void onRequestPermissionsResult(MainActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONCLICKCAMERA:
                // verifyPermissions passes only if every entry in grantResults is granted, so a
                // refusal of either permission takes the else branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onClickCamera();
                } else {
                    // After a refusal, no rationale to show means the system will not ask again,
                    // which leads to onNeverAskAgain; otherwise the plain denial goes to
                    // onPermissionDenied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONCLICKCAMERA)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            // The same grant and refusal branches as above, applied to the document action.
            case REQUEST_ONCLICKDOCUMENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onClickDocument();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONCLICKDOCUMENT)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            // Every code shares the same two failure callbacks, which take no argument, so the
            // activity cannot tell from them which action was refused.
            case REQUEST_SHOWSELECTIMAGEFROMCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showSelectImageFromCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSELECTIMAGEFROMCAMERA)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            case REQUEST_SHOWSELECTIMAGEFROMGALLERY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showSelectImageFromGallery();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSELECTIMAGEFROMGALLERY)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            // Codes not issued here, such as other requests made by the activity, end here and
            // change nothing.
            default:
                break;
        }
    }
}
