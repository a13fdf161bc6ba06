package com.zenvafen.cameratranslator.cropresult.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.config.AppConfigServiceImpl;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule_ProvideOCRVisionHelperFactory;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule_ProvideRxGoogleOCRFactory;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule_ProvideRxMicrosoftOCRFactory;
import com.zenvafen.cameratranslator.premium.PremiumHelperImpl;
import com.zenvafen.cameratranslator.translate.LanguageHistoryImpl;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The crop-and-recognise screen's presenter with the objects its module provides: the cropped
 * image is read by OCR through the stand-in and handed on with the language pair, within the
 * free OCR quota.
 */
@RunWith(RobolectricTestRunner.class)
public class CropResultPresenterTest {

    @Test
    public void theCroppedTextIsHandedOnWithinTheQuota() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer.start(context);
        LanguageHelper languageHelper = new LanguageHelper(context);
        ApplicationPreferenceHelper preferences = new ApplicationPreferenceHelper(context, languageHelper);
        PremiumHelperImpl premiumHelper = new PremiumHelperImpl();
        OCRLanguageHelper ocrLanguageHelper = new OCRLanguageHelper(context, languageHelper);
        CropResultModule module = new CropResultModule(context);

        CropResultPresenter presenter = CropResultPresenter_Factory.newCropResultPresenter();
        CropResultPresenter_MembersInjector.injectLanguageHistoryHelper(presenter, LanguageHistoryImpl.create(languageHelper,
                "en", "es", context.getSharedPreferences("history", 0), context.getSharedPreferences("history_v2v", 0),
                context.getSharedPreferences("active", 0), context.getSharedPreferences("active_v2v", 0)));
        CropResultPresenter_MembersInjector.injectOcrVisionHelper(presenter, CropResultModule_ProvideOCRVisionHelperFactory
                .proxyProvideOCRVisionHelper(module,
                        CropResultModule_ProvideRxGoogleOCRFactory.proxyProvideRxGoogleOCR(module, context, ocrLanguageHelper),
                        CropResultModule_ProvideRxMicrosoftOCRFactory.proxyProvideRxMicrosoftOCR(module, context, ocrLanguageHelper),
                        preferences, premiumHelper));
        CropResultPresenter_MembersInjector.injectApplicationPreferenceHelper(presenter, preferences);
        CropResultPresenter_MembersInjector.injectAppConfigService(presenter,
                new AppConfigServiceImpl(new AppConfigHelper.Parameters(context.getString(R.string.app_config_url))));
        CropResultPresenter_MembersInjector.injectLanguageHelper(presenter, languageHelper);
        CropResultPresenter_MembersInjector.injectPremiumHelper(presenter, premiumHelper);
        RecordingView view = new RecordingView();
        presenter.attachView(view);

        File image = new File(context.getCacheDir(), "crop.png");
        try (InputStream in = getClass().getResourceAsStream("/com/zenvafen/cameratranslator/camera/printed_english.png")) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        presenter.onDoneClick(Uri.fromFile(image).toString(), true, true);
        long end = System.currentTimeMillis() + 60_000;
        while (view.text == null && !view.failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("The house is big", view.text);
        assertEquals("en>es", view.languages);

        // The download made the configuration ready; its daily limit, once used up, stops OCR.
        for (int i = preferences.getCloudVisionRemainingPerDay(); i > 0; i--) preferences.newCloudVisionUse();
        view.text = null;
        presenter.onDoneClick(Uri.fromFile(image).toString(), true, true);
        assertEquals(Integer.valueOf(preferences.getCloudVisionLimitPerDay()), view.limit);
        assertNull(view.text);
        assertTrue(preferences.hasReachedMaxCloudVisionUsedPerDay());
    }

    private static class RecordingView implements CropResultContract.CropResultView {
        String text;
        String languages;
        Integer limit;
        boolean failed;

        @Override public void openSelectFromLanguage() { }
        @Override public void openSelectToLanguage() { }
        @Override public void playSwapAnimation() { }
        @Override public void updateFromLanguage(ExtendedLocale extendedLocale) { }
        @Override public void updateToLanguage(ExtendedLocale extendedLocale) { }
        @Override public void showOCRLimit(int limit) { this.limit = limit; }
        @Override public void showPleaseWait(int stringRes) { }
        @Override public void hidePleaseWait() { }
        @Override public void showGoogleOCRError() { failed = true; }
        @Override public void secondAttempt() { failed = true; }
        @Override public void showSomeThingWentWrong() { failed = true; }

        @Override
        public void updateInputText(String inputText, String firstLanguageName, String secondLanguageName,
                                    String fromLanguageCode, String toLanguageCode, int fromDrawableFlagId,
                                    int toDrawableFlagId) {
            text = inputText;
            languages = fromLanguageCode + ">" + toLanguageCode;
        }
    }
}
