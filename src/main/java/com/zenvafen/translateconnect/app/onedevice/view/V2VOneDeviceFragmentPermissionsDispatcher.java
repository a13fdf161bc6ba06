/*
 * Gates four voice-start actions on the fragment behind the record-audio runtime permission. Each
 * check method runs its action at once when the permission is already held. Otherwise it asks the
 * fragment to request the permission under a request code that belongs to that action alone.
 * onRequestPermissionsResult maps that code back to the same action, or calls showDeniedPermission
 * when the grant fails. The fragment must pass its own permission-result callback through to
 * onRequestPermissionsResult, or a deferred action never runs. The class holds no state beyond its
 * constants.
 */
package com.zenvafen.translateconnect.app.onedevice.view;

import permissions.dispatcher.PermissionUtils;

final class V2VOneDeviceFragmentPermissionsDispatcher {

    /**
     * Request codes 2 to 5 tell onRequestPermissionsResult which action to resume. They must stay
     * distinct from each other and from any other request code the fragment uses, or one result
     * would start the wrong action.
     */
    private static final int REQUEST_STARTVOICESERVICE = 2;

    /**
     * Each action keeps its own permission array, even though all four arrays hold the same single
     * permission.
     */
    private static final String[] PERMISSION_STARTVOICESERVICE = new String[]{"android.permission.RECORD_AUDIO"};

    private static final int REQUEST_STARTVOICESERVICEAUTOMIC = 3;

    private static final String[] PERMISSION_STARTVOICESERVICEAUTOMIC = new String[]{"android.permission.RECORD_AUDIO"};

    private static final int REQUEST_STARTVOICESERVICELEFT = 4;

    private static final String[] PERMISSION_STARTVOICESERVICELEFT = new String[]{"android.permission.RECORD_AUDIO"};

    private static final int REQUEST_STARTVOICESERVICERIGHT = 5;

    private static final String[] PERMISSION_STARTVOICESERVICERIGHT = new String[]{"android.permission.RECORD_AUDIO"};

    /**
     * Only static methods are offered, so the class is never instantiated.
     */
    private V2VOneDeviceFragmentPermissionsDispatcher() {
    }

    static void startVoiceServiceWithPermissionCheck(V2VOneDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTVOICESERVICE)) {
            target.startVoiceService();
        } else {
            // The request goes through the fragment rather than its activity, so the answer
            // arrives in the fragment's callback. The action itself runs only later, from
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_STARTVOICESERVICE, REQUEST_STARTVOICESERVICE);
        }
    }

    static void startVoiceServiceLeftWithPermissionCheck(V2VOneDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTVOICESERVICELEFT)) {
            target.startVoiceServiceLeft();
        } else {
            target.requestPermissions(PERMISSION_STARTVOICESERVICELEFT, REQUEST_STARTVOICESERVICELEFT);
        }
    }

    static void startVoiceServiceRightWithPermissionCheck(V2VOneDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTVOICESERVICERIGHT)) {
            target.startVoiceServiceRight();
        } else {
            target.requestPermissions(PERMISSION_STARTVOICESERVICERIGHT, REQUEST_STARTVOICESERVICERIGHT);
        }
    }

    static void startVoiceServiceAutomicWithPermissionCheck(V2VOneDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTVOICESERVICEAUTOMIC)) {
            target.startVoiceServiceAutomic();
        } else {
            target.requestPermissions(PERMISSION_STARTVOICESERVICEAUTOMIC, REQUEST_STARTVOICESERVICEAUTOMIC);
        }
    }

    /**
     * Switches on the request code set by the matching check method. The action runs only when
     * verifyPermissions accepts grantResults; any other outcome shows the denied-permission
     * message instead.
     */
    static void onRequestPermissionsResult(V2VOneDeviceFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTVOICESERVICE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startVoiceService();
                    return;
                } else {
                    target.showDeniedPermission();
                    return;
                }
            case REQUEST_STARTVOICESERVICEAUTOMIC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startVoiceServiceAutomic();
                    return;
                } else {
                    target.showDeniedPermission();
                    return;
                }
            case REQUEST_STARTVOICESERVICELEFT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startVoiceServiceLeft();
                    return;
                } else {
                    target.showDeniedPermission();
                    return;
                }
            case REQUEST_STARTVOICESERVICERIGHT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startVoiceServiceRight();
                    return;
                } else {
                    target.showDeniedPermission();
                    return;
                }
            // Codes not issued by this class fall through here and are ignored, so results from
            // unrelated requests do nothing.
            default:
                return;
        }
    }
}
