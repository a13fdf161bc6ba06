/*
 * Injects the eleven dependency fields of an existing CameraPresenter, implementing Dagger's
 * MembersInjector. Its static setters are used both by injectMembers here and by
 * CameraPresenter_Factory.get, which calls them in the same order on a freshly constructed
 * presenter, so both paths leave the same fields set. Each setter writes directly to a presenter
 * field, so those fields must be non-private. Renaming one means changing the setter, the provider
 * field and both callers together.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPresenter_MembersInjector implements MembersInjector<CameraPresenter> {
  /**
   * One provider per injected field. get is called on it only when injection runs, not when the
   * injector is built.
   */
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

  /**
   * Stores the providers without calling them, so constructing the injector never creates any
   * dependency.
   */
  public CameraPresenter_MembersInjector(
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
   * Static equivalent of the constructor. Providers are kept as given, so a null one fails only
   * when injectMembers calls get on it.
   */
  public static MembersInjector<CameraPresenter> create(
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
    return new CameraPresenter_MembersInjector(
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
   * Asks each provider in turn and assigns its value immediately, so a failure in one get leaves
   * the presenter partly injected. Running this on an already injected presenter overwrites all
   * eleven fields, and a null from a provider is written as is.
   */
  @Override
  public void injectMembers(CameraPresenter instance) {
    injectTranslator(instance, translatorProvider.get());
    injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    injectOcrVisionHelper(instance, ocrVisionHelperProvider.get());
    injectSpeaker(instance, speakerProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectAppConfigService(instance, appConfigServiceProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    injectTranslationResultUtility(instance, translationResultUtilityProvider.get());
    injectImageProcessRepository(instance, imageProcessRepositoryProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
  }

  /**
   * Plain assignment with no check. Because it is public and static, it can also be used on its
   * own to replace a single dependency, such as a test double, without touching the others.
   */
  public static void injectTranslator(CameraPresenter instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectLanguageHistoryHelper(CameraPresenter instance,
      LanguageHistory languageHistoryHelper) {
    instance.languageHistoryHelper = languageHistoryHelper;
  }

  public static void injectOcrVisionHelper(CameraPresenter instance,
      OCRVisionHelper ocrVisionHelper) {
    instance.ocrVisionHelper = ocrVisionHelper;
  }

  public static void injectSpeaker(CameraPresenter instance, Speaker speaker) {
    instance.speaker = speaker;
  }

  public static void injectApplicationPreferenceHelper(CameraPresenter instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectAppConfigService(CameraPresenter instance,
      AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectLanguageHelper(CameraPresenter instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectTextToSpeechService(CameraPresenter instance,
      TextToSpeechService textToSpeechService) {
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectTranslationResultUtility(CameraPresenter instance,
      TranslationResultUtility translationResultUtility) {
    instance.translationResultUtility = translationResultUtility;
  }

  public static void injectImageProcessRepository(CameraPresenter instance,
      ImageProcessRepository imageProcessRepository) {
    instance.imageProcessRepository = imageProcessRepository;
  }

  public static void injectMPremiumHelper(CameraPresenter instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }
}
