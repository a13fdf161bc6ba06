/*
 * Tests the translator card of MainActivity from a launcher start under Robolectric. Taps run the
 * main looper, and Launcher.await waits for results that arrive asynchronously, such as
 * translations, sounds and synonyms. Activities the card starts are read from the activity's
 * shadow. Language lists and the dictionary offer are built as real activities from the captured
 * intents, and their answers are fed back through receiveResult; the asked field carries the
 * intent from languages() to pick(). Outside apps are simulated by registering their package names
 * with the shadow package manager. Before that, a hand-off leads to a store page; after it, the
 * hand-off goes to the app itself.
 */
package com.zenvafen.cameratranslator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvafen.cameratranslator.AppSettings;
import com.zenvafen.cameratranslator.ColorPalette;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.moreapp.DownloadDictionaryActivity;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.translate.ExtendedLocale;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The translator card on the main screen, from the app's start: the language lists, voice input,
 * listening, copying, sharing, the PDF, dictionary (and its download offer) and human-translation
 * hand-offs, the free character limit and the synonyms of a one-word result.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTranslatorTest {

    /**
     * The Robolectric application cast to the app's own class, used to start the server and to
     * build AppSettings that change behaviour before a translation.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private MainActivity main;
    /** The language list last opened. */
    private ShadowActivity.IntentForResult asked;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the storage paths it first saw, and each test has storage of its own
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it must be made accessible and read with get(null);
        // this reflective read fails in setUp if the field is not there.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        standin.StandInServer.start(app);
        main = Launcher.start(Launcher.launcherIntent());
        // Drops the activities the launch itself started, so started() in a test returns only what
        // that test's taps opened.
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Sets the input text directly; nothing is translated until iv_translate is tapped.
     */
    private void type(String text) {
        ((EditText) main.findViewById(R.id.from_result_text_view)).setText(text);
    }

    /**
     * Clicks, then runs every task queued on the main looper, so UI changes posted by the click
     * are in place before any assertion.
     */
    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Types the text, taps translate and blocks in Launcher.await until the result view holds
     * exactly the expected string.
     */
    private void translate(String text, String expected) throws InterruptedException {
        type(text);
        tap(R.id.iv_translate);
        Launcher.await(() -> expected.equals(text(R.id.to_result_text_view)));
    }

    /**
     * Consumes the next started intent from the shadow queue; it returns null when the queue is
     * empty, which the share test's polling depends on.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * A PackageInfo with only a package name is enough for a lookup of that package on the shadow
     * package manager to find it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    @Test
    public void spokenTextFillsTheInput() {
        // The microphone starts speech recognition for a result in the current source language,
        // "en" by default; of the two candidates returned, the first is written into the input.
        tap(R.id.mic_image_view);

        ShadowActivity.IntentForResult recognition = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognition.intent.getAction());
        assertEquals("en", recognition.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        shadowOf(main).receiveResult(recognition.intent, android.app.Activity.RESULT_OK, heard);

        assertEquals("good morning", text(R.id.from_result_text_view));
    }

    /** The language list a language button of the translator opens, built. */
    private LanguageSelectionActivity languages(int button) {
        // Stores the captured request in asked so pick() can answer the same intent, checks it
        // uses the selection screen's request code, and builds that screen fully with setup().
        tap(button);
        asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LanguageSelectionActivity.REQUEST_CODE, asked.requestCode);
        return Robolectric.buildActivity(LanguageSelectionActivity.class, asked.intent).setup().get();
    }

    /** Taps the language with the given code and hands the answer to the translator; returns its name. */
    private String pick(LanguageSelectionActivity selection, String code) {
        // Walks the adapter positions until a locale has the given code; if no locale has it,
        // getItemAtPosition goes past the end and throws. The click passes the first child as the
        // view together with the found position and id, and the selection screen's result code and
        // intent are then handed to the main activity.
        ListView list = selection.findViewById(com.zenvafen.helper.R.id.language_selection_list);
        int i = 0;
        while (!code.equals(((ExtendedLocale) list.getItemAtPosition(i)).getLanguageCode())) i++;
        list.performItemClick(list.getChildAt(0), i, i);
        shadowOf(main).receiveResult(asked.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        return ((ExtendedLocale) list.getItemAtPosition(i)).getDisplayLanguage();
    }

    @Test
    public void aChosenSourceLanguageIsTranslatedAndTheLanguagesSwap() throws Exception {
        // Source becomes French while the target stays Spanish, so "bonjour" is translated to
        // "saludo".
        String french = pick(languages(R.id.from_langauge_input_text_view), "fr");
        assertEquals(french, text(R.id.from_langauge_input_text_view));
        String spanish = text(R.id.to_language_text_view);
        translate("bonjour", "saludo");

        // the input was cleared after translating (a setting), so the swap brings the result into it
        tap(R.id.swap_languages);
        // The swap completes asynchronously, so the test waits for the target label to read French
        // before checking the source label and the input.
        Launcher.await(() -> french.equals(text(R.id.to_language_text_view)));
        assertEquals(spanish, text(R.id.from_langauge_input_text_view));
        assertEquals("saludo", text(R.id.from_result_text_view));
    }

    @Test
    public void theSourceLanguageForTheTargetSwapsThePairAndBackEndsTheListsTip() {
        String english = text(R.id.from_langauge_input_text_view);
        String spanish = text(R.id.to_language_text_view);
        LanguageSelectionActivity target = languages(R.id.to_language_text_view);
        // The tip shows on the first opening of a target list; the last assertion of this test
        // checks it is gone on the next opening.
        assertEquals(View.VISIBLE, target.findViewById(com.zenvafen.helper.R.id.language_selection_tooltip).getVisibility());
        // Choosing the current source language, English, as the target swaps the pair instead of
        // giving the same language on both sides: the source becomes Spanish and the target
        // English.
        pick(target, "en");
        assertEquals(spanish, text(R.id.from_langauge_input_text_view));
        assertEquals(english, text(R.id.to_language_text_view));

        // the source list offers detection first; going back keeps the pair and the tip is not shown again
        LanguageSelectionActivity source = languages(R.id.from_langauge_input_text_view);
        // Position 0 of the source list is the automatic detection entry.
        assertTrue(((ExtendedLocale) ((ListView) source.findViewById(com.zenvafen.helper.R.id.language_selection_list)).getItemAtPosition(0)).isAuto());
        // Back leaves the list with RESULT_CANCELED, so the pair stays as it was.
        source.onBackPressed();
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(source).getResultCode());
        assertEquals(View.GONE, languages(R.id.to_language_text_view).findViewById(com.zenvafen.helper.R.id.language_selection_tooltip).getVisibility());
    }

    @Test
    public void theTranslationIsSpokenAndItsSoundFileIsPlayedAgain() throws Exception {
        // Gives every media source 60 000 ms of playback and no preparation delay, so the sound is
        // still playing when the stop icon is checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // auto-speak is on: no device voice speaks Spanish here, so the speech service makes the sound
        translate("good morning", "buenos días");
        View stop = main.findViewById(R.id.to_speaker_stop_image_view);
        // The stop icon replaces the speaker icon while the sound plays.
        Launcher.await(() -> stop.getVisibility() == View.VISIBLE);

        // Stopping swaps the icons back at once, with no looper run needed.
        stop.performClick();
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.to_speaker_image_view).getVisibility());

        // the saved sound file plays at once
        tap(R.id.to_speaker_image_view);
        assertEquals(View.VISIBLE, stop.getVisibility());
    }

    @Test
    public void offlineTheSpeakerSaysSoAndPlaysOnceOnlineAgain() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // With auto-speak off, no sound is made during translation, so the only playback comes
        // from the speaker taps below.
        new AppSettings(app, "en").setEnableAutoSpeakAfterTextTranslation(false);
        translate("good morning", "buenos días");
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored; a null active network makes the
        // device look offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        tap(R.id.to_speaker_image_view);
        assertEquals(main.getString(R.string.internet_not_available), ShadowToast.getTextOfLatestToast());
        // Offline, the tap only shows the toast: the speaker icon stays and no stop icon appears.
        assertEquals(View.VISIBLE, main.findViewById(R.id.to_speaker_image_view).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        tap(R.id.to_speaker_image_view);
        // Back online, the same tap fetches the sound, so the test waits for playback to begin.
        Launcher.await(() -> main.findViewById(R.id.to_speaker_stop_image_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTranslationIsCopiedAndSharedAsTextOrSound() throws Exception {
        // Auto-speak is off, so when "share as sound" is chosen below, no sound file exists yet.
        new AppSettings(app, "en").setEnableAutoSpeakAfterTextTranslation(false);
        translate("good morning", "buenos días");

        tap(R.id.copy_image_view);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("buenos días", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        tap(R.id.share_image_view);
        // The share button shows choices; the one labelled share_text is found by its text in the
        // window's view tree.
        Launcher.clickableWithText(main.getWindow().getDecorView(), main.getString(R.string.share_text)).performClick();
        // The started intent is a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent shareText = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("buenos días", shareText.getStringExtra(Intent.EXTRA_TEXT));

        tap(R.id.share_image_view);
        Launcher.clickableWithText(main.getWindow().getDecorView(), main.getString(R.string.share_sound)).performClick();
        // no sound was made yet (auto-speak is off): it is made, then shared
        Intent[] chooser = new Intent[1];
        // A one-element array lets the lambda store the intent it polls for; started() returns
        // null until the sound has been made and shared.
        Launcher.await(() -> (chooser[0] = started()) != null);
        Uri sound = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The file name ends with the target language code, "_es.mp3"; the full URI is the failure
        // message.
        assertTrue(sound.toString(), sound.getLastPathSegment().endsWith("_es.mp3"));
        // through the app's FileProvider, which serves the file
        assertEquals("content", sound.getScheme());
        // Opening the stream throws if the provider cannot map the URI to a file, so closing it
        // without error proves the file is served.
        main.getContentResolver().openInputStream(sound).close();
    }

    @Test
    public void thePdfGoesToTheScannerAppOrItsDownloadOffer() throws Exception {
        translate("good morning", "buenos días");

        tap(R.id.pdf_image_view);
        // With the scanner app not installed, the PDF button shows an AlertDialogApps fragment
        // tagged "dialog"; its download button opens the store page.
        AlertDialogApps offer = (AlertDialogApps) main.getSupportFragmentManager().findFragmentByTag("dialog");
        offer.getDialog().findViewById(R.id.download_cam_scanner).performClick();
        assertEquals("market://details?id=com.zenvafen.scannerdocument", started().getDataString());

        install("com.zenvafen.scannerdocument");
        tap(R.id.pdf_image_view);
        // Once the package is registered, the same tap sends the translated text straight to that
        // package.
        Intent toScanner = started();
        assertEquals("com.zenvafen.scannerdocument", toScanner.getPackage());
        assertEquals("buenos días", toScanner.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aOneWordResultHasFreeSynonymsAndADictionary() throws Exception {
        // The one-word result "Casa" brings up the synonym section, which is filled
        // asynchronously.
        translate("house", "Casa");

        Launcher.await(() -> main.findViewById(R.id.synonym_layout).getVisibility() == View.VISIBLE);
        // WordNet knows more senses of "house": a free user sees ten
        assertEquals(10, text(R.id.synonym_result_text_view).split(", ").length);

        // With no dictionary app, the tap opens DownloadDictionaryActivity; it is built so its
        // button can be pressed, and what it starts is read from its own shadow, not from the main
        // activity's.
        tap(R.id.search_dictionary_text_view);
        Intent offer = started();
        assertEquals(DownloadDictionaryActivity.class.getName(), offer.getComponent().getClassName());
        DownloadDictionaryActivity download = Robolectric.buildActivity(DownloadDictionaryActivity.class, offer).setup().get();
        download.findViewById(R.id.download_dictionary_button).performClick();
        assertEquals("market://details?id=com.zenvafen.dictionary", shadowOf(download).getNextStartedActivity().getDataString());
        install("com.zenvafen.dictionary");
        tap(R.id.search_dictionary_text_view);
        // With the dictionary registered, the tap targets its package and passes the translated
        // word as the text.
        Intent toDictionary = started();
        assertEquals("com.zenvafen.dictionary", toDictionary.getComponent().getPackageName());
        assertEquals("Casa", toDictionary.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aHumanTranslationIsRequestedFromItsAppOrItsDownloadIsOffered() throws Exception {
        translate("good morning", "buenos días");

        tap(R.id.to_human_translation_text_view);
        // With the app not installed, the human-translation tap shows a CustomDialog; its positive
        // button leads to the store page.
        com.zenvafen.dialogs.CustomDialog offer = (com.zenvafen.dialogs.CustomDialog)
                main.getSupportFragmentManager().findFragmentByTag(com.zenvafen.dialogs.CustomDialog.TAG);
        offer.getView().findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals("market://details?id=com.priridex.professional.human.translation", started().getDataString());

        install("com.priridex.professional.human.translation");
        tap(R.id.to_human_translation_text_view);
        // The request carries the source text, not the translation, with the source and target
        // codes under the INCOMING_LANGUAGE and OUTCOMING_LANGUAGE keys.
        Intent request = started();
        assertEquals("good morning", request.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("en", request.getStringExtra("INCOMING_LANGUAGE"));
        assertEquals("es", request.getStringExtra("OUTCOMING_LANGUAGE"));
    }

    @Test
    public void aStarredTranslationReopensFromTheHistoryWithItsColour() throws Exception {
        translate("good morning", "buenos días");
        tap(R.id.add_favourites);
        // The colour picker is a MaterialDialog grid; the first cell's colour is
        // PRIMARY_COLORS[0], and the looper must run after confirming before the store is read.
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((GridView) picker.findViewById(R.id.md_grid)).getChildAt(0).performClick();
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int red = ColorPalette.PRIMARY_COLORS[0];
        // Only one translation exists at this point, so get(0) is the starred record.
        assertEquals(red, (int) Application.getApplicationComponent().getTranslationDatabaseHelper().getAllTranslations().get(0).getStarColor());

        // A second translation becomes the current one, so reopening "good morning" from the
        // history must restore that record's own star, not the current state.
        translate("house", "Casa");
        tap(R.id.tabSettings);
        // The history view only exists once the tab's fragment has been created, hence the null
        // check before counting its two rows.
        Launcher.await(() -> main.findViewById(R.id.history_recycler_view) != null
                && ((ViewGroup) main.findViewById(R.id.history_recycler_view)).getChildCount() == 2);
        Launcher.clickableWithText(main.findViewById(R.id.history_recycler_view), "good morning").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(main.findViewById(R.id.to_result_text_view).isShown());
        assertEquals("buenos días", text(R.id.to_result_text_view));
        // The star icon is tinted with the saved colour as an SRC_ATOP filter.
        assertEquals(new PorterDuffColorFilter(red, PorterDuff.Mode.SRC_ATOP), ((ImageView) main.findViewById(R.id.add_favourites)).getColorFilter());
    }

    @Test
    public void withoutAPriridexKeyTheNextServiceTranslates() throws Exception {
        // This config turns on use_priridex_translations, but the keys object holds only one other
        // key. The translation must still come back, so it succeeds through another service.
        Application.getApplicationComponent().getApplicationPreferenceHelper().setAppConfig("{\"translation_limit_characters\": 500,"
                + " \"translation_limit_characters_per_day\": 2000, \"maximum_translation_limit_characters\": 5000,"
                + " \"maximum_translation_limit_characters_per_day\": 20000, \"use_priridex_translations\": true,"
                + " \"keys\": {\"microsoft_translate_key\": \"k\"}}");

        translate("good morning", "buenos días");
    }

    @Test
    public void aFreeUserOverTheFreeLimitIsOfferedPremium() throws Exception {
        // 501 characters is one more than the limit of 500 named in the expected toast. The
        // translation is refused: the premium panel opens and nothing is written to the history.
        char[] longText = new char[501];
        Arrays.fill(longText, 'a');
        type(new String(longText));
        tap(R.id.iv_translate);

        Launcher.await(() -> main.getString(R.string.reach_limit_character, 500).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(com.priridex.premium.view.freeAndOtherPlans.ActivityConversationPanel.class.getName(),
                started().getComponent().getClassName());
        assertEquals(0, Application.getApplicationComponent().getTranslationDatabaseHelper().getHistoryCount());
    }

}
