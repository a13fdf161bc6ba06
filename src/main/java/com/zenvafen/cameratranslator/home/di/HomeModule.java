/*
 * Supplies the home screen's dependencies: translation services, two OCR engines and the helper
 * that combines them, synonym lookup, an interstitial ad wrapper, a media player and a result
 * utility. The activity passed at construction serves as the Android context for the result
 * utility and the ad. Methods marked with the activity scope yield one shared instance per
 * component. The others build a new object each time they are requested.
 */
package com.zenvafen.cameratranslator.home.di;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import com.sellevex.premium.PremiumHelper;
import com.google.gson.Gson;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.cameratranslator.translation.TranslationResultUtilityImpl;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelperImpl;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.InterstitialAdWrapper;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.synonyms.SynonymsHelperImpl;
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.PriridexApiClient;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    /**
     * Held strongly for as long as the module lives. Only the result utility and the interstitial
     * ad read it; the OCR engines take an injected Context instead.
     */
    private FragmentActivity activity;

    public HomeModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @DaggerScope.ActivityScope
    @Provides
    GoogleTranslateService provideGoogleTranslateService() {
        return new GoogleTranslateService();
    }

    @DaggerScope.ActivityScope
    @Provides
    NaverTranslateService provideNaverTranslateService(Gson gson) {
        return new NaverTranslateService(gson);
    }

    /**
     * Unscoped, so each injection point gets its own MediaPlayer. Each holder has to release the
     * player it receives.
     */
    @Provides
    public MediaPlayer provideMediaPlayer() {
        return new MediaPlayer();
    }

    /**
     * Also unscoped: a fresh utility bound to the activity is built for every request.
     */
    @Provides
    public TranslationResultUtility provideTranslationResultUtility() {
        return new TranslationResultUtilityImpl(activity);
    }

    @DaggerScope.ActivityScope
    @Provides
    public InterstitialAdWrapper providesInterstitialAd() {
        // Reads the ad unit id from string resources through the activity, so the activity's
        // resources must be available when this first runs. Because it is scoped, one wrapper is
        // shared per component.
        return InterstitialAdWrapper.create(activity, activity.getString(R.string.interstitial_id));
    }

    @DaggerScope.ActivityScope
    @Provides
    RxGoogleCloudVision provideRxGoogleOCR(Context context, OCRLanguageHelper ocrLanguageHelper) {
        // Unlike the Microsoft engine, the Google engine is also given the value
        // Helper.getSignature returns for the same context.
        return new RxGoogleCloudVision(Helper.getSignature(context), context, ocrLanguageHelper);
    }

    @DaggerScope.ActivityScope
    @Provides
    RxMicrosoftComputerVision provideRxMicrosoftOCR(Context context, OCRLanguageHelper ocrLanguageHelper) {
        return new RxMicrosoftComputerVision(context, ocrLanguageHelper);
    }

    /**
     * Both engines come from the scoped bindings above, so the helper shares them with any other
     * injection point in the same component.
     */
    @DaggerScope.ActivityScope
    @Provides
    OCRVisionHelper provideOCRVisionHelper(RxGoogleCloudVision googleVision, RxMicrosoftComputerVision microsoftVision, ApplicationPreferenceHelper preferenceHelper, PremiumHelper premiumHelper) {
        return new OCRVisionHelperImpl(googleVision, microsoftVision, preferenceHelper, premiumHelper);
    }

    @DaggerScope.ActivityScope
    @Provides
    WordsAPIHelper provideWordsAPIHelper() {
        return new WordsAPIHelper();
    }

    @DaggerScope.ActivityScope
    @Provides
    SynonymsHelper provideSynonymsHelper(Translator translator, LanguageHelper languageHelper, WordsAPIHelper wordsAPIHelper, PriridexAPIHelper priridexAPIHelper, PriridexApiClient priridexApiClient) {
        // Translator, LanguageHelper and both Priridex inputs are not bound in this module. Only
        // WordsAPIHelper is.
        return new SynonymsHelperImpl(translator, languageHelper, wordsAPIHelper, priridexAPIHelper, priridexApiClient);
    }
}
