/*
 * Builds a fixed, ordered list of seven promoted apps, each with an icon, a label and a package.
 * It picks which ones to show by skipping those that Helper.isAppInstalled reports as installed.
 * The list is filled once in the constructor, and pickAppsThatAreNotInstalled returns the earliest
 * uninstalled entries in that order.
 */
package com.zenvafen.cameratranslator.moreapp.randombutton;

import android.content.Context;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.helper.Helper;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AutoRotationRandomMoreAppManager implements RandomMoreAppManager {

    private final String LAST_TIME_UPDATE_MORE_APP_KEY = "LAST_TIME_UPDATE_MORE_APP";
    private final String CURRENT_SHOWING_MORE_APP_PACKAGE_NAME_KEY = "CURRENT_SHOWING_MORE_APP_PACKAGE_NAME";
    private final String CURRENT_MORE_APP_INDEX_KEY = "CURRENT_MORE_APP_INDEX";
    private Context context;
    private Prefs prefs;
    /**
     * Insertion order sets display priority, because picking always scans from the start.
     */
    private List<RandomMoreApp> randomMoreApps;

    public AutoRotationRandomMoreAppManager(Context context, Prefs prefs) {
        this.context = context;
        this.prefs = prefs;

        // Labels are resolved from string resources through the given context, so they follow that
        // context's configuration at construction time.
        randomMoreApps = new ArrayList<>();
        insertRandomApp(R.drawable.icon_dictionary, context.getString(R.string.dictionary_app_name), "com.zenvafen.dictionary");
        insertRandomApp(R.drawable.icon_search_image, context.getString(R.string.search_by_image), "com.applifex.search.images.photo.recognition");
        insertRandomApp(R.drawable.icon_multi_language, context.getString(R.string.home_screen_multi_translator), "com.zenvafen.tipletranslator");
        insertRandomApp(R.drawable.icon_cam_scanner, context.getString(R.string.home_screen_cam_scanner), "com.zenvafen.scannerdocument");

        insertRandomApp(R.drawable.ic_pdfconverter, context.getString(R.string.pdf_converter_n), "com.zenvafen.pdfconverter");

        insertRandomApp(R.drawable.voice_icon, context.getString(R.string.home_screen_voice_translator), "com.zenvafen.translatevoice");

        insertRandomApp(R.drawable.icon_image_converter, context.getString(R.string.image_converter), "com.zenvafen.imageconverter");

    }

    private void initAutoRotation() {
        if (!prefs.contains(LAST_TIME_UPDATE_MORE_APP_KEY)) {
            DateTime now = new DateTime();
            prefs.writeLong(LAST_TIME_UPDATE_MORE_APP_KEY, now.getMillis());
        }
    }

    /**
     * Creates the entry with RandomMoreApp.create and appends it, keeping insertion order.
     */
    private void insertRandomApp(int icon, String appName, String packageName) {
        randomMoreApps.add(RandomMoreApp.create(icon, appName, packageName));
    }

    @Override
    public void updateNextInterval() {
    }

    /**
     * Each outer pass scans from the first app, adds the first uninstalled one not yet chosen,
     * then breaks, so each pass adds at most one app. For example, with limit 2 where only the
     * 2nd, 4th and 5th apps are uninstalled, pass 1 adds the 2nd and pass 2 skips it and adds the
     * 4th. A limit of 0, or every app installed, returns an empty list, and the result never
     * exceeds limit.
     */
    @Override
    public List<RandomMoreApp> pickAppsThatAreNotInstalled(int limit) {
        List<RandomMoreApp> randomMoreAppList = new ArrayList<>();

        for(int i = 0 ; i < limit ; i++) {
            for(RandomMoreApp app : randomMoreApps) {
                if (!Helper.isAppInstalled(context, app.getPackageName())) {
                    // contains compares by identity because RandomMoreApp does not override
                    // equals; this works since the same instances from randomMoreApps are
                    // compared.
                    if (!randomMoreAppList.contains(app)) {
                        randomMoreAppList.add(app);
                        break;
                    }
                }
            }
        }

        return randomMoreAppList;
    }


    private boolean isAppInstalled(String packageName) {
        if (packageName.equals("com.zenvafen.dictionary")) {
            return true;
        } else if (packageName.equals("com.applifex.search.images.photo.recognition")) {
            return true;
        } else if (packageName.equals("com.zenvafen.tipletranslator")) {
            return true;
        } else if (packageName.equals("com.zenvafen.scannerdocument")) {
            return true;
        } else if (packageName.equals("com.zenvafen.pdfconverter")) {
            return true;
        } else if (packageName.equals("com.zenvafen.translatevoice")) {
            return true;
        }

        return false;
    }

    private boolean isAllAppInstalled() {
        boolean allAppsInstalled = true;
        for (RandomMoreApp randomMoreApp : randomMoreApps) {
            allAppsInstalled = Helper.isAppInstalled(context, randomMoreApp.getPackageName());
            if (!allAppsInstalled) {
                break;
            }
        }
        return allAppsInstalled;
    }
}
