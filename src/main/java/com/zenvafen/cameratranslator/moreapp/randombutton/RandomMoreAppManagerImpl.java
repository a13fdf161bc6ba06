/*
 * Plays the same role as AutoRotationRandomMoreAppManager, with a six-entry list that has no
 * scanner entry and uses home-screen label strings. The constructor fixes the order, and
 * pickAppsThatAreNotInstalled returns up to limit apps that Helper.isAppInstalled reports as
 * missing, earliest first.
 */
package com.zenvafen.cameratranslator.moreapp.randombutton;

import android.content.Context;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.helper.Helper;

import java.util.ArrayList;
import java.util.List;

public class RandomMoreAppManagerImpl implements RandomMoreAppManager {

    private final String LAST_TIME_UPDATE_MORE_APP_KEY = "LAST_TIME_UPDATE_MORE_APP";
    private final String CURRENT_MORE_APP_INDEX_KEY = "CURRENT_MORE_APP_INDEX";
    private Context context;
    private List<RandomMoreApp> randomMoreApps;

    /**
     * Labels are resolved once here from the context's resources, and the list is not modified
     * afterward.
     */
    public RandomMoreAppManagerImpl(Context context) {
        this.context = context;

        randomMoreApps = new ArrayList<>();
        insertRandomApp(R.drawable.icon_dictionary, context.getString(R.string.home_screen_dictionary), "com.zenvafen.dictionary");
        insertRandomApp(R.drawable.icon_search_image, context.getString(R.string.search_by_image), "com.applifex.search.images.photo.recognition");
        insertRandomApp(R.drawable.icon_multi_language, context.getString(R.string.home_screen_multi_translator), "com.zenvafen.tipletranslator");

        insertRandomApp(R.drawable.ic_pdfconverter, context.getString(R.string.home_screen_pdf_converter), "com.zenvafen.pdfconverter");

        insertRandomApp(R.drawable.voice_icon, context.getString(R.string.home_screen_voice_translator), "com.zenvafen.translatevoice");

        insertRandomApp(R.drawable.icon_image_converter, context.getString(R.string.home_screen_image_converter), "com.zenvafen.imageconverter");
    }


    private void insertRandomApp(int icon, String appName, String packageName) {
        randomMoreApps.add(RandomMoreApp.create(icon, appName, packageName));
    }

    @Override
    public void updateNextInterval() {

    }

    /**
     * A single pass adds every uninstalled app until the size reaches limit, so the first outer
     * iteration already produces the full result. For example, with limit 2 and the 1st, 3rd and
     * 6th apps uninstalled, pass 1 adds the 1st and 3rd, the size check rejects the 6th, and later
     * passes add nothing new. A limit of 0, or every app installed, gives an empty list.
     */
    @Override
    public List<RandomMoreApp> pickAppsThatAreNotInstalled(int limit) {
        List<RandomMoreApp> randomMoreAppList = new ArrayList<>();

        for(int i = 0 ; i < limit ; i++) {
            for(RandomMoreApp app : randomMoreApps) {
                if (!Helper.isAppInstalled(context, app.getPackageName())) {
                    // The size check caps the result at limit. contains compares by identity
                    // because RandomMoreApp defines no equals.
                    if (!randomMoreAppList.contains(app) && randomMoreAppList.size() < limit) {
                        randomMoreAppList.add(app);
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
