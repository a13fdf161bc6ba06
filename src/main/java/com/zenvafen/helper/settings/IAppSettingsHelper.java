package com.zenvafen.helper.settings;

import android.app.Activity;

/**
 * Opens the host app's settings screen from a library screen.
 */
public interface IAppSettingsHelper {

    void showSettings(Activity activity);
}
