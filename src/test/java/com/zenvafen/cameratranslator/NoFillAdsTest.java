package com.zenvafen.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.cameratranslator.selectdocument.SelectDocumentActivity;
import com.zenvafen.cameratranslator.settings.SettingsActivity;
import com.zenvafen.helper.AppLaunchCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Ads for a free user when no ad is served (the ads stand-in answers every request with no fill):
 * on a second start the splash waits for its interstitial, hears the no fill and goes on, once, to
 * the privacy screen and the translator, with no interstitial to show; the settings banner and the
 * document screen's ad slot stay empty.
 */
@RunWith(RobolectricTestRunner.class)
public class NoFillAdsTest {

    @Test
    public void withNoFillTheSecondStartOpensTheTranslatorAndTheAdSlotsStayEmpty() throws Exception {
        StandInServer.start(RuntimeEnvironment.getApplication());
        // this process counted one start; one more makes an even one, on which the splash loads an interstitial
        AppLaunchCount.getInstance().increaseLaunchCount();

        MainActivity main = Launcher.start(Launcher.launcherIntent());
        // the no fill moved the splash on once: one privacy screen, no second one
        assertNull(shadowOf(Launcher.splash).peekNextStartedActivityForResult());
        assertFalse(Application.getInstance().getInterstitialAdWrapper().isLoaded());

        main.findViewById(R.id.imageViewSettings).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        main.findViewById(R.id.tabLearn).performClick();
        Activity documents = Robolectric.buildActivity(SelectDocumentActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup banner = settings.findViewById(R.id.banner_layout);
        ViewGroup slot = documents.findViewById(R.id.ad_parent_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }
}
