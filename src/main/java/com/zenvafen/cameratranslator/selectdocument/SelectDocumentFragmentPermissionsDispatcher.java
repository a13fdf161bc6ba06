/*
 * Gates SelectDocumentFragment.clickSelectDocument() behind the storage-write permission. The
 * click runs at once if the permission is held; otherwise the fragment requests it and must
 * forward its result to onRequestPermissionsResult.
 */
package com.zenvafen.cameratranslator.selectdocument;

import permissions.dispatcher.PermissionUtils;

/**
 * PermissionsDispatcher's helper for SelectDocumentFragment (generated form): the document picker
 * opens at once when storage may be written, otherwise after the user grants it.
 */
final class SelectDocumentFragmentPermissionsDispatcher {
    private static final int REQUEST_CLICKSELECTDOCUMENT = 6;

    private static final String[] PERMISSION_CLICKSELECTDOCUMENT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private SelectDocumentFragmentPermissionsDispatcher() {
    }

    static void clickSelectDocumentWithPermissionCheck(SelectDocumentFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_CLICKSELECTDOCUMENT)) {
            target.clickSelectDocument();
        } else {
            // The request goes through the fragment, so the system answer arrives in the
            // fragment's own onRequestPermissionsResult under code 6.
            target.requestPermissions(PERMISSION_CLICKSELECTDOCUMENT, REQUEST_CLICKSELECTDOCUMENT);
        }
    }

    static void onRequestPermissionsResult(SelectDocumentFragment target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CLICKSELECTDOCUMENT:
                // On refusal nothing is called, so the click is simply dropped.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.clickSelectDocument();
                }
                break;
            default:
                break;
        }
    }
}
