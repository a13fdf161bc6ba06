/*
 * Stand-in for the FilePicker library's picker screen (droidninja.filepicker, a fork not served): it shows
 * nothing itself, opens the system document picker (ACTION_OPEN_DOCUMENT) for the document types the calling
 * screen accepts, and returns the picked file the way the fork does for files from other apps: its Uri under
 * "SELECTED_MORE".
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class FilePickerActivity extends Activity {

    /** pdf, doc, docx, ppt, pptx, xls, xlsx, txt, odt, rtf and png: what SelectDocumentFragment accepts. */
    private static final String[] MIME_TYPES = {
            "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain", "application/vnd.oasis.opendocument.text", "application/rtf", "text/rtf", "image/png"};

    private static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(FilePickerBuilder.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES);
            startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (picked == null) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtra("SELECTED_MORE", picked));
        finish();
    }
}
