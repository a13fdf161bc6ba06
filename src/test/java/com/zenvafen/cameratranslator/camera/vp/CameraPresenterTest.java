package com.zenvafen.cameratranslator.camera.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.camera.di.CameraModule;
import com.zenvafen.cameratranslator.camera.di.CameraModule_ProvideImageProcessRepositoryFactory;
import com.zenvafen.cameratranslator.camera.di.CameraModule_ProvideOCRVisionHelperFactory;
import com.zenvafen.cameratranslator.camera.di.CameraModule_ProvideRxGoogleOCRFactory;
import com.zenvafen.cameratranslator.camera.di.CameraModule_ProvideRxMicrosoftOCRFactory;
import com.zenvafen.cameratranslator.config.AppConfigServiceImpl;
import com.zenvafen.cameratranslator.premium.PremiumHelperImpl;
import com.zenvafen.cameratranslator.translate.LanguageHistoryImpl;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.tts.TextToSpeechServiceWithRobustTts;
import com.zenvafen.talkaoapi.PriridexApiClient;

import io.reactivex.Single;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The camera screen's presenter with the objects the camera module provides, over the stand-in
 * servers: a photo of printed English text is read by OCR and translated into Spanish.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPresenterTest {

    private Context context;
    private ApplicationPreferenceHelper preferences;
    private PremiumHelperImpl premiumHelper;
    private LanguageHistory languageHistory;
    private CameraPresenter presenter;
    private RecordingView view;
    private FragmentActivity activity;
    private LanguageHelper languageHelper;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StandInServer.start(context);
        languageHelper = new LanguageHelper(context);
        preferences = new ApplicationPreferenceHelper(context, languageHelper);
        premiumHelper = new PremiumHelperImpl();
        languageHistory = LanguageHistoryImpl.create(languageHelper, "en", "es",
                context.getSharedPreferences("history", 0), context.getSharedPreferences("history_v2v", 0),
                context.getSharedPreferences("active", 0), context.getSharedPreferences("active_v2v", 0));
        OCRLanguageHelper ocrLanguageHelper = new OCRLanguageHelper(context, languageHelper);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraModule module = new CameraModule(activity);

        presenter = CameraPresenter_Factory.newCameraPresenter();
        CameraPresenter_MembersInjector.injectTranslator(presenter, new Translator(context, languageHelper,
                new MicrosoftTranslatorServiceV3(context), new GoogleTranslateService(),
                new NaverTranslateService(new Gson()), new PriridexApiClient()));
        CameraPresenter_MembersInjector.injectLanguageHistoryHelper(presenter, languageHistory);
        CameraPresenter_MembersInjector.injectOcrVisionHelper(presenter, CameraModule_ProvideOCRVisionHelperFactory
                .proxyProvideOCRVisionHelper(module,
                        CameraModule_ProvideRxGoogleOCRFactory.proxyProvideRxGoogleOCR(module, context, ocrLanguageHelper),
                        CameraModule_ProvideRxMicrosoftOCRFactory.proxyProvideRxMicrosoftOCR(module, context, ocrLanguageHelper),
                        preferences, premiumHelper));
        CameraPresenter_MembersInjector.injectApplicationPreferenceHelper(presenter, preferences);
        CameraPresenter_MembersInjector.injectAppConfigService(presenter,
                new AppConfigServiceImpl(new AppConfigHelper.Parameters(context.getString(R.string.app_config_url))));
        CameraPresenter_MembersInjector.injectLanguageHelper(presenter, languageHelper);
        CameraPresenter_MembersInjector.injectTranslationResultUtility(presenter, module.provideTranslationResultUtility());
        CameraPresenter_MembersInjector.injectImageProcessRepository(presenter,
                CameraModule_ProvideImageProcessRepositoryFactory.proxyProvideImageProcessRepository(module, context));
        CameraPresenter_MembersInjector.injectMPremiumHelper(presenter, premiumHelper);
        CameraPresenter_MembersInjector.injectTextToSpeechService(presenter,
                new TextToSpeechServiceWithRobustTts(context, languageHelper, new MicrosoftTranslatorServiceV3(context)));
        CameraPresenter_MembersInjector.injectSpeaker(presenter, new Speaker(new MediaPlayer()));

        File image = new File(context.getCacheDir(), "printed_english.png");
        try (InputStream in = getClass().getResourceAsStream("/com/zenvafen/cameratranslator/camera/printed_english.png")) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        view = new RecordingView();
        view.imageUri = Uri.fromFile(image);
        presenter.attachView(view);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void aTextPhotoIsReadByGoogleAndTranslated() throws Exception {
        presenter.onProcessPhoto(true, true);
        waitFor(() -> view.result != null || view.error != null);

        assertNull(view.error);
        assertEquals(1, view.result.size());
        Translation translation = view.result.get(0);
        assertEquals("The house is big", translation.getFromText());
        assertEquals("La casa es grande", translation.getToText());
        assertEquals("es", translation.getToLanguageCode());
        assertFalse(view.googleError);
    }

    @Test
    public void objectsGoogleDoesNotFindAreReadByMicrosoftOnTheRetry() throws Exception {
        presenter.onProcessPhoto(false, true);
        waitFor(() -> view.result != null || view.error != null);

        assertTrue(view.googleError);
        assertNull(view.error);
        assertEquals("La casa es grande", view.result.get(0).getToText());
    }

    @Test
    public void theOldPathTranslatesIntoTheTargetLanguage() throws Exception {
        presenter.onPictureTaken(view.imageUri.toString(), true, true);
        waitFor(() -> view.result != null || view.error != null);

        assertEquals("es", view.result.get(0).getToLanguageCode());
        assertEquals("La casa es grande", view.result.get(0).getToText());
    }

    @Test
    public void aFreeUserPastTheDailyQuotaGetsThePremiumPromptInsteadOfOCR() throws Exception {
        preferences.setAppConfig(new String(Files.readAllBytes(new File("stubs/standin/app_config.json").toPath())));
        int limit = preferences.getCloudVisionLimitPerDay();
        for (int i = 0; i < limit; i++) preferences.newCloudVisionUse();

        presenter.onProcessPhoto(true, true);
        assertEquals(Integer.valueOf(limit), view.ocrLimit);
        assertTrue(view.ocrLimitPerDay);
        assertFalse(view.waiting);

        premiumHelper.setUserPremium(true);
        presenter.onProcessPhoto(true, true);
        waitFor(() -> view.result != null || view.error != null);
        assertEquals("La casa es grande", view.result.get(0).getToText());
    }

    @Test
    public void aTranslationIsSpokenInItsOwnLanguage() throws Exception {
        presenter.onClickToSpeaker(true, new Translation("en", "eo", "The house", "La domo", ""));
        assertTrue(view.ttsNotSupported);

        preferences.setAppConfig(new String(Files.readAllBytes(new File("stubs/standin/app_config.json").toPath())));
        presenter.onClickToSpeaker(true, new Translation("en", "es", "The house", "La casa", ""));
        waitFor(() -> view.speaking);
        assertTrue(view.getFile(String.valueOf(Long.MAX_VALUE), "es").exists());
    }

    @Test
    public void theLanguagesSwapAfterTheAnimationButNotFromAuto() {
        presenter.onClickedSwapLanguages();
        assertEquals("es", view.from.getLanguageCode());
        assertEquals("en", view.to.getLanguageCode());
        assertEquals("es", languageHistory.getFirstExtendedLocale(false, "en").getLanguageCode());

        languageHistory.saveFirstLanguage(languageHelper.getAutoExtendedLocale(), false);
        view.from = null;
        presenter.onClickedSwapLanguages();
        assertNull(view.from);
    }

    @Test
    public void sharingTheTextSendsTheTranslation() {
        presenter.onClickShareText(new Translation("en", "es", "The house", "La casa", ""));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("La casa", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Records what the presenter shows; retries OCR once with Microsoft as the camera screen does. */
    private class RecordingView implements CameraContract.CameraView {
        Uri imageUri;
        List<Translation> result;
        Integer error;
        Integer ocrLimit;
        boolean ocrLimitPerDay;
        boolean googleError;
        boolean waiting;
        boolean ttsNotSupported;
        boolean speaking;
        ExtendedLocale from;
        ExtendedLocale to;
        boolean lastWasText = true;

        @Override public Single<byte[]> takePhotoFromCamera() { return Single.never(); }
        @Override public void setFlashOff() { }
        @Override public void setImageUri(Uri uri) { imageUri = uri; }
        @Override public Uri getImageUri() { return imageUri; }
        @Override public void goToCropActivity() { }
        @Override public File getFile(String key, String locale) { return FilesUtil.getFile(context, "sounds", FilesUtil.getFileName(key, locale, false)); }
        @Override public boolean isInternetAvailable() { return true; }
        @Override public void showInternetIsNotAvailable() { }
        @Override public void showTextToSpeechIsNotSupport() { ttsNotSupported = true; }
        @Override public void showSomethingWentWrong() { error = 0; }
        @Override public void showSomethingWentWrong(int errorId) { error = errorId; }
        @Override public void hideOtherValues() { }
        @Override public void openSelectFromLanguage() { }
        @Override public void openSelectToLanguage() { }
        @Override public void updateFromLanguage(ExtendedLocale extendedLocale) { from = extendedLocale; }
        @Override public void updateToLanguage(ExtendedLocale extendedLocale) { to = extendedLocale; }
        @Override public void playSwapAnimation() { presenter.onFinishSwapLanguages(); }
        @Override public void setSelectedImage(Uri uri) { }
        @Override public void showPleaseWait(int messageId) { waiting = true; }
        @Override public void cancelPleaseWait() { waiting = false; }
        @Override public void showResult(List<Translation> value) { result = new ArrayList<>(value); }
        @Override public void hideResults() { }
        @Override public void showOCRLimit(int limitNumber, boolean perDay) { ocrLimit = limitNumber; ocrLimitPerDay = perDay; }
        @Override public void showReachLimitTranslations(boolean isPremium, boolean isPerDay, int limit) { error = -limit; }
        @Override public void showOtherValues() { }
        @Override public void photoTaken() { }
        @Override public void selectItem(Translation translation, int position) { }
        @Override public void hideSpeakerPlaying() { }
        @Override public void showSpeakerPlaying() { speaking = true; }
        @Override public void speakFromFile(String key, Translation translation) { }
        @Override public void showGoPremium() { }
        @Override public void showShareOptions() { }
        @Override public void showGalleryImage() { }
        @Override public void showShareLoading() { }
        @Override public void getSoundFileToShare(String key, String languageCode) { }
        @Override public void initTTS(TextToSpeechService textToSpeechService) { }
        @Override public void hidePleaseWait() { waiting = false; }
        @Override public void showToSpeakerLoading() { }
        @Override public boolean doesSoundFileExist(String key, String languageCode) { return false; }
        @Override public void showShareSound(String key, String languageCode) { }

        @Override
        public void showGoogleOCRError() {
            if (googleError) {
                error = -1;
            } else {
                googleError = true;
                presenter.onProcessPhoto(false, false);
            }
        }
    }
}
