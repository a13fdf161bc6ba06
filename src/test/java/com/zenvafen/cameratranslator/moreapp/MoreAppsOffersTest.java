package com.zenvafen.cameratranslator.moreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreApp;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManagerImpl;
import com.zenvafen.helper.FragmentHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The offers of the maker's other apps: the download-dictionary screen and the more-apps picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoreAppsOffersTest {

    @Test
    public void downloadNowOpensTheDictionaryInThePlayStoreAndRecreationKeepsOneOffer() {
        ActivityController<DownloadDictionaryActivity> controller = Robolectric.buildActivity(DownloadDictionaryActivity.class).setup();
        DownloadDictionaryActivity activity = controller.get();
        assertNotNull(FragmentHelper.getFragment(activity, FragmentDownloadDictionary.TAG));

        activity.findViewById(R.id.download_dictionary_button).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zenvafen.dictionary", store.getDataString());

        activity = controller.recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void moreAppsSuggestOnlyAppsThatAreNotInstalled() {
        PackageInfo dictionary = new PackageInfo();
        dictionary.packageName = "com.zenvafen.dictionary";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(dictionary);

        List<RandomMoreApp> apps = new RandomMoreAppManagerImpl(RuntimeEnvironment.getApplication()).pickAppsThatAreNotInstalled(2);

        assertEquals("com.applifex.search.images.photo.recognition", apps.get(0).getPackageName());
        assertEquals("com.zenvafen.tipletranslator", apps.get(1).getPackageName());
        for (RandomMoreApp app : apps) {
            assertTrue(!app.getPackageName().equals("com.zenvafen.dictionary"));
        }
    }
}
