/*
 * Builds a fully wired CameraPresenter on every call to get, acting as Dagger's Factory for that
 * type. It keeps eleven providers, creates the presenter with its no-argument constructor, and
 * then fills each dependency field through the static setters of CameraPresenter_MembersInjector.
 * This factory and that injector must therefore name the same fields. Because injection happens
 * after construction, the presenter's constructor runs while all those fields are still null and
 * must not use them.
 */
package com.zenvafen.cameratranslator.camera.vp;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.repositories.ImageProcessRepository;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPresenter_Factory implements Factory<CameraPresenter> {
  private final Provider<Translator> translatorProvider;

  private final Provider<LanguageHistory> languageHistoryHelperProvider;

  private final Provider<OCRVisionHelper> ocrVisionHelperProvider;

  private final Provider<Speaker> speakerProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<TextToSpeechService> textToSpeechServiceProvider;

  private final Provider<TranslationResultUtility> translationResultUtilityProvider;

  private final Provider<ImageProcessRepository> imageProcessRepositoryProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  public CameraPresenter_Factory(
      Provider<Translator> translatorProvider,
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<OCRVisionHelper> ocrVisionHelperProvider,
      Provider<Speaker> speakerProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<TranslationResultUtility> translationResultUtilityProvider,
      Provider<ImageProcessRepository> imageProcessRepositoryProvider,
      Provider<PremiumHelper> mPremiumHelperProvider) {
    this.translatorProvider = translatorProvider;
    this.languageHistoryHelperProvider = languageHistoryHelperProvider;
    this.ocrVisionHelperProvider = ocrVisionHelperProvider;
    this.speakerProvider = speakerProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.textToSpeechServiceProvider = textToSpeechServiceProvider;
    this.translationResultUtilityProvider = translationResultUtilityProvider;
    this.imageProcessRepositoryProvider = imageProcessRepositoryProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
  }

  /**
   * Each call makes a new presenter and calls get on all eleven providers again. Whether
   * dependencies are shared between presenters depends on how those providers are bound, not on
   * this method. Fields are set in declaration order, so a provider that throws stops the method
   * before it returns, with only the earlier fields set on the discarded instance.
   */
  @Override
  public CameraPresenter get() {
    CameraPresenter instance = newCameraPresenter();
    CameraPresenter_MembersInjector.injectTranslator(instance, translatorProvider.get());
    CameraPresenter_MembersInjector.injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    CameraPresenter_MembersInjector.injectOcrVisionHelper(instance, ocrVisionHelperProvider.get());
    CameraPresenter_MembersInjector.injectSpeaker(instance, speakerProvider.get());
    CameraPresenter_MembersInjector.injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    CameraPresenter_MembersInjector.injectAppConfigService(instance, appConfigServiceProvider.get());
    CameraPresenter_MembersInjector.injectLanguageHelper(instance, languageHelperProvider.get());
    CameraPresenter_MembersInjector.injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    CameraPresenter_MembersInjector.injectTranslationResultUtility(instance, translationResultUtilityProvider.get());
    CameraPresenter_MembersInjector.injectImageProcessRepository(instance, imageProcessRepositoryProvider.get());
    CameraPresenter_MembersInjector.injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. The arguments pass through unchanged and without null
   * checks, so a null provider fails only when get reaches it.
   */
  public static Factory<CameraPresenter> create(
      Provider<Translator> translatorProvider,
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<OCRVisionHelper> ocrVisionHelperProvider,
      Provider<Speaker> speakerProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<TranslationResultUtility> translationResultUtilityProvider,
      Provider<ImageProcessRepository> imageProcessRepositoryProvider,
      Provider<PremiumHelper> mPremiumHelperProvider) {
    return new CameraPresenter_Factory(
        translatorProvider,
        languageHistoryHelperProvider,
        ocrVisionHelperProvider,
        speakerProvider,
        applicationPreferenceHelperProvider,
        appConfigServiceProvider,
        languageHelperProvider,
        textToSpeechServiceProvider,
        translationResultUtilityProvider,
        imageProcessRepositoryProvider,
        mPremiumHelperProvider);
  }

  /**
   * Exposed separately so a presenter can be created without injection. The returned object has
   * every dependency field null until the setters run.
   */
  public static CameraPresenter newCameraPresenter() {
    return new CameraPresenter();
  }
}
