package com.zenvafen.helper.languageselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenvafen.cameratranslator.translate.LanguageHistoryImpl;
import com.zenvafen.helper.R;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Choosing a language on the language screen, as the translator opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LanguageSelectionActivityTest.App.class)
public class LanguageSelectionActivityTest {

    /** The app's Application as far as the language screen needs it. */
    public static class App extends Application implements LanguageSelectionInjector, LanguageSelectionSettings {
        LanguageHelper languageHelper;
        LanguageHistoryImpl history;
        LanguageSelectionPresenter presenter;
        int tooltip;

        @Override
        public void onCreate() {
            super.onCreate();
            languageHelper = new LanguageHelper(this);
            history = LanguageHistoryImpl.create(languageHelper, "en", "es",
                    getSharedPreferences("c", 0), getSharedPreferences("cv", 0), getSharedPreferences("a", 0), getSharedPreferences("av", 0));
            presenter = new LanguageSelectionPresenter(languageHelper, history, this);
        }

        @Override
        public void inject(LanguageSelectionActivity activity) {
        }

        @Override
        public LanguageSelectionPresenter getLanguageSelectionPresenter() {
            return presenter;
        }

        @Override
        public void disableBackButtonTooltip() {
            tooltip = -1;
        }

        @Override
        public void incLanguageSelectorComebackTooltip() {
            if (tooltip >= 0) tooltip++;
        }

        @Override
        public int getLanguageSelectorComebackTooltip() {
            return tooltip;
        }
    }

    /** Opens the screen as HomeFragment does and taps the language with the given code. */
    private LanguageSelectionActivity pick(int which, String code) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LanguageSelectionActivity.showLanguageSelection(host, which, false, true);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<LanguageSelectionActivity> controller =
                Robolectric.buildActivity(LanguageSelectionActivity.class, started).setup();
        LanguageSelectionActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.language_selection_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (((ExtendedLocale) list.getItemAtPosition(i)).getLanguageCode().equals(code)) {
                list.performItemClick(list.getChildAt(0), i, i);
                break;
            }
        }
        return activity;
    }

    @Test
    public void pickingALanguageSetsThatSideAndPickingTheOtherSidesSwaps() {
        App app = (App) RuntimeEnvironment.getApplication();

        LanguageSelectionActivity target = pick(1, "fr");
        assertTrue(target.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(target).getResultCode());
        assertEquals("fr", app.history.getSecondExtendedLocale(false, "es").getLanguageCode());

        pick(0, "fr");
        assertEquals("fr", app.history.getFirstExtendedLocale(false, "en").getLanguageCode());
        assertEquals("en", app.history.getSecondExtendedLocale(false, "es").getLanguageCode());
        assertEquals(2, app.tooltip);
    }

    @Test
    public void theSourceListOffersDetectionFirstAndTheTipUntilBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LanguageSelectionActivity.showLanguageSelection(host, 0, false, true);
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        ListView list = activity.findViewById(R.id.language_selection_list);
        assertTrue(((ExtendedLocale) list.getItemAtPosition(0)).isAuto());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.language_selection_tooltip).getVisibility());
        activity.onBackPressed();
        App app = (App) activity.getApplication();
        assertEquals(-1, app.tooltip);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
