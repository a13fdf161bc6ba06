/*
 * Dagger module that builds the camera screen's collaborators: an image-processing repository, a
 * Google and a Microsoft OCR client, an OCR helper that combines both clients with the preference
 * and premium helpers, two translation services, a media player, a translation-result utility and
 * a PriridexAPIHelper. Six of the eight providers are marked ActivityScope, so the component
 * reuses one instance per scope. provideMediaPlayer and provideTranslationResultUtility are
 * unscoped and build a new object on every request. Context, OCRLanguageHelper, Gson,
 * ApplicationPreferenceHelper and PremiumHelper are not built here and must be bound elsewhere in
 * the graph.
 */
package com.zenvafen.cameratranslator.camera.di;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import com.sellevex.premium.PremiumHelper;
import com.google.gson.Gson;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.repositories.ImageProcessRepository;
import com.zenvafen.cameratranslator.repositories.ImageProcessRepositoryImpl;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.cameratranslator.translation.TranslationResultUtilityImpl;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelperImpl;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.naver.NaverTranslateService;

import dagger.Provides;

@dagger.Module
public class CameraModule {

    /**
     * Captured at construction and read only by provideTranslationResultUtility; the module keeps
     * this activity reference for as long as the component holds the module.
     */
    private FragmentActivity activity;

    public CameraModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @DaggerScope.ActivityScope
    @Provides
    ImageProcessRepository provideImageProcessRepository(Context context) {
        return new ImageProcessRepositoryImpl(context);
    }

    @DaggerScope.ActivityScope
    @Provides
    RxGoogleCloudVision provideRxGoogleOCR(Context context, OCRLanguageHelper ocrLanguageHelper) {
        // Unlike the Microsoft client, the Google client also receives
        // Helper.getSignature(context), computed once per scoped instance.
        return new RxGoogleCloudVision(Helper.getSignature(context),context,ocrLanguageHelper);
    }

    @DaggerScope.ActivityScope
    @Provides
    RxMicrosoftComputerVision provideRxMicrosoftOCR(Context context, OCRLanguageHelper ocrLanguageHelper) {
        return new RxMicrosoftComputerVision(context,ocrLanguageHelper);
    }

    @DaggerScope.ActivityScope
    @Provides
    OCRVisionHelper provideOCRVisionHelper(RxGoogleCloudVision googleVision,
                                           RxMicrosoftComputerVision microsoftVision,
                                           ApplicationPreferenceHelper applicationPreferenceHelper,
                                           PremiumHelper premiumHelper) {
        // Both OCR clients are ActivityScope, so this helper wraps the same client instances that
        // any other injection in the scope receives.
        return new OCRVisionHelperImpl(googleVision, microsoftVision, applicationPreferenceHelper, premiumHelper);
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
     * Unscoped: each injection point gets its own MediaPlayer, and whoever holds it is responsible
     * for releasing it.
     */
    @Provides
    public MediaPlayer provideMediaPlayer() {
        return new MediaPlayer();
    }

    @Provides
    public TranslationResultUtility provideTranslationResultUtility() {
        // Unscoped, so every request builds a fresh utility, each bound to the activity passed to
        // the module's constructor.
        return new TranslationResultUtilityImpl(activity);
    }

    @DaggerScope.ActivityScope
    @Provides
    PriridexAPIHelper providePriridexAPIHelper() {
        return new PriridexAPIHelper();
    }
}
