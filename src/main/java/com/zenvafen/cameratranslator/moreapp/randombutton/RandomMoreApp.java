/*
 * Holds one promoted app: its drawable resource id, display name and package name. Instances are
 * built only through create, and there are no setters.
 */
package com.zenvafen.cameratranslator.moreapp.randombutton;

import android.util.Log;

public class RandomMoreApp {

    private int icon;
    private String appName;
    private String packageName;

    public static RandomMoreApp create(int icon, String appName, String packageName) {
        return new RandomMoreApp(icon, appName, packageName);
    }

    private RandomMoreApp(int icon, String appName, String packageName) {
        this.icon = icon;
        // Writes the icon id to the debug log for every entry created.
        Log.d("icon", "" + icon);
        this.appName = appName;
        this.packageName = packageName;
    }

    public int getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
