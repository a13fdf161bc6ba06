/*
 * Stand-in for the FilePicker library's builder (droidninja.filepicker, a fork not served): pickFile starts
 * FilePickerActivity, which opens the system document picker, for request code 234 (the library's
 * REQUEST_CODE_DOC) of the calling fragment.
 */
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {

    static final int REQUEST_CODE_DOC = 234;
    static final String EXTRA_THEME = "THEME";

    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /** The system picker returns one file, which is what callers ask for. */
    public FilePickerBuilder setMaxCount(int maxCount) {
        return this;
    }

    /** Files already chosen; the system picker has no such marks, so they are not shown. */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickFile(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), FilePickerActivity.class).putExtra(EXTRA_THEME, theme);
        fragment.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
