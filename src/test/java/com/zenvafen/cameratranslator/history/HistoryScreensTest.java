/*
 * Runs the main screen's History tab under Robolectric against two stored records: "good
 * morning"/"buenos días" with no star, and "thank you"/"gracias" starred with the first palette
 * colour. setUp seeds the store and records the ad request count. It then opens the tab and runs
 * the main looper so the HistoryFragment can be found by its tag. Each test waits with
 * Launcher.await for the recycler rows to appear, since they fill asynchronously. It then works on
 * row views and on the positive button of the latest MaterialDialog, and checks both the rows and
 * the store's own count.
 */
package com.zenvafen.cameratranslator.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.gms.ads.AdLoader;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvafen.cameratranslator.ColorPalette;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's History tab: its two lists, history and favourites, from the translation store.
 * A record opens in the translator; deleting it from the history removes it, deleting it from the
 * favourites only takes its star away.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    private MainActivity main;
    private HistoryFragment history;
    private TranslationDatabaseManagerHelper store;
    /**
     * AdLoader.requests as it stood before the lists loaded, so the ad test counts only the
     * requests the two History lists make.
     */
    private int adRequests;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start(RuntimeEnvironment.getApplication());
        main = Launcher.start(Launcher.launcherIntent());
        store = Application.getApplicationComponent().getTranslationDatabaseHelper();
        store.insertTranslation(record("good morning", "buenos días"));
        // This record is inserted plain, then given a star colour and written again with
        // updateFromResult; it is the only starred record, so the favourites list expects exactly
        // one row.
        FromResult starred = record("thank you", "gracias");
        store.insertTranslation(starred);
        starred.setStarColor(ColorPalette.PRIMARY_COLORS[0]);
        store.updateFromResult(starred);
        adRequests = AdLoader.requests;
        // The tabSettings button opens the History fragment; running the main looper commits that
        // fragment transaction, so findFragmentByTag on the next line finds it.
        main.findViewById(R.id.tabSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        history = (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag(HistoryFragment.TAG);
    }

    @Test
    public void aHistoryRecordOpensInTheTranslatorAndIsDeleted() throws Exception {
        ViewGroup list = history.getHistoryRecordFragment().getView().findViewById(R.id.history_recycler_view);
        // Index 1 holds "good morning", the record inserted first, so the list shows the newest
        // record at the top.
        Launcher.await(() -> list.getChildCount() == 2);
        View morning = list.getChildAt(1);
        assertEquals("good morning", text(morning, R.id.from_result_text_view));

        // Tapping the info area opens the record in the translator; the looper must run before the
        // translator's result view is read.
        morning.findViewById(R.id.linearLayoutInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("buenos días", ((TextView) main.findViewById(R.id.to_result_text_view)).getText().toString());

        // The test goes back to the History tab and keeps using the list view it captured earlier,
        // so that view must survive the tab switch.
        main.findViewById(R.id.tabSettings).performClick();
        list.getChildAt(1).findViewById(R.id.relativeLayoutDeleteItem).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Deleting from the history removes the record from the store, so the count drops from 2
        // to 1 and "thank you" moves to row 0.
        Launcher.await(() -> list.getChildCount() == 1);
        assertEquals("thank you", text(list.getChildAt(0), R.id.from_result_text_view));
        assertEquals(1, store.getAllTranslations().size());
    }

    @Test
    public void afterARotationAHistoryRecordStillOpensInTheTranslator() throws Exception {
        // recreate() stands for a rotation; the fragment is looked up again because the old
        // reference belongs to the destroyed activity.
        main = Launcher.main.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        history = (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag(HistoryFragment.TAG);
        ViewGroup list = history.getHistoryRecordFragment().getView().findViewById(R.id.history_recycler_view);
        Launcher.await(() -> list.getChildCount() == 2);

        list.getChildAt(1).findViewById(R.id.linearLayoutInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("buenos días", ((TextView) main.findViewById(R.id.to_result_text_view)).getText().toString());
    }

    @Test
    public void aFavouriteIsListedWithItsStarAndUnstarredOnDelete() throws Exception {
        // Switches the tab to its favourites page, where only the starred "thank you" row appears;
        // the row shows the translation in to_result_text_view.
        main.findViewById(R.id.relativeLayoutHistoryFavourite).performClick();
        View page = history.getHistoryFavoritesFragment().getView();
        ViewGroup list = page.findViewById(R.id.history_recycler_view);
        Launcher.await(() -> list.getChildCount() == 1);
        assertEquals("gracias", text(list.getChildAt(0), R.id.to_result_text_view));

        list.getChildAt(0).findViewById(R.id.relativeLayoutDeleteItem).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // When the last favourite goes, the list is empty and empty_view shows, yet the store
        // still holds both records: this delete only cleared the star.
        Launcher.await(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, store.getAllTranslations().size());
    }

    @Test
    public void eachListAsksAFreeUserForOneAdAndKeepsItsRowsWithNoFill() throws Exception {
        ViewGroup records = history.getHistoryRecordFragment().getView().findViewById(R.id.history_recycler_view);
        ViewGroup favourites = history.getHistoryFavoritesFragment().getView().findViewById(R.id.history_recycler_view);
        // Waits until both lists have their rows, 2 and 1. The count of 2 new ad requests is one
        // for each list, and the rows are not disturbed by the ad request.
        Launcher.await(() -> records.getChildCount() == 2 && favourites.getChildCount() == 1);
        assertEquals(2, AdLoader.requests - adRequests);
    }

    /**
     * Builds an unsaved English record with a single Spanish result; the null and 0 arguments go
     * to ToResult as they are.
     */
    private static FromResult record(String text, String translation) {
        FromResult record = new FromResult();
        record.setLanguageCode("en");
        record.setText(text);
        record.addToResult(new ToResult(null, null, "es", translation, 0));
        return record;
    }

    /**
     * Reads the text of the TextView with the given id inside one recycler row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
