/*
 * Fills the dependency fields of an already constructed MainActivityPresenter, following Dagger's
 * MembersInjector contract. Fifteen providers are captured once, through the constructor or
 * through create. Each call to injectMembers asks every provider for a value and writes it into
 * the matching presenter field. The per-field static methods do the actual writes, so a caller
 * that already holds a value can set one field without building the whole injector.
 */
package com.zenvafen.cameratranslator.home.vp;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManager;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * After construction the only state is the provider references, so one injector can be applied to
 * any number of presenters; each application makes fresh get calls, and whether those return new
 * or shared objects depends on how each provider is bound.
 */
public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  /**
   * One final provider per injected presenter field; these references are never reassigned and
   * none is queried until injectMembers runs.
   */
  private final Provider<OCRVisionHelper> ocrVisionHelperProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<Speaker> speakerProvider;

  private final Provider<TranslationResultUtility> translationResultUtilityProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider;

  private final Provider<LanguageHistory> languageHistoryHelperProvider;

  private final Provider<RandomMoreAppManager> randomMoreAppManagerProvider;

  private final Provider<TextToSpeechService> textToSpeechServiceProvider;

  private final Provider<OCRLanguageHelper> ocrLanguageHelperProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<TranslateToUserManager> translateToUserManagerProvider;

  private final Provider<FbRealtimeDbService> fbRealtimeDbServiceProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  /**
   * Stores the providers as given with no null check; a null provider shows up only as a
   * NullPointerException when injectMembers reaches its get call, after the fields before it have
   * already been written.
   */
  public MainActivityPresenter_MembersInjector(
      Provider<OCRVisionHelper> ocrVisionHelperProvider,
      Provider<Translator> translatorProvider, Provider<Speaker> speakerProvider,
      Provider<TranslationResultUtility> translationResultUtilityProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider,
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<RandomMoreAppManager> randomMoreAppManagerProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<OCRLanguageHelper> ocrLanguageHelperProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<TranslateToUserManager> translateToUserManagerProvider,
      Provider<FbRealtimeDbService> fbRealtimeDbServiceProvider,
      Provider<PremiumHelper> mPremiumHelperProvider) {
    this.ocrVisionHelperProvider = ocrVisionHelperProvider;
    this.translatorProvider = translatorProvider;
    this.speakerProvider = speakerProvider;
    this.translationResultUtilityProvider = translationResultUtilityProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.translationDatabaseManagerHelperProvider = translationDatabaseManagerHelperProvider;
    this.languageHistoryHelperProvider = languageHistoryHelperProvider;
    this.randomMoreAppManagerProvider = randomMoreAppManagerProvider;
    this.textToSpeechServiceProvider = textToSpeechServiceProvider;
    this.ocrLanguageHelperProvider = ocrLanguageHelperProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.translateToUserManagerProvider = translateToUserManagerProvider;
    this.fbRealtimeDbServiceProvider = fbRealtimeDbServiceProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
  }

  /**
   * Static factory returning the same injector the constructor would build; the parameter list
   * mirrors the constructor's order exactly, and since every provider type differs, passing an
   * argument in the wrong position fails to compile.
   */
  public static MembersInjector<MainActivityPresenter> create(
      Provider<OCRVisionHelper> ocrVisionHelperProvider,
      Provider<Translator> translatorProvider, Provider<Speaker> speakerProvider,
      Provider<TranslationResultUtility> translationResultUtilityProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider,
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<RandomMoreAppManager> randomMoreAppManagerProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<OCRLanguageHelper> ocrLanguageHelperProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<TranslateToUserManager> translateToUserManagerProvider,
      Provider<FbRealtimeDbService> fbRealtimeDbServiceProvider,
      Provider<PremiumHelper> mPremiumHelperProvider) {
    return new MainActivityPresenter_MembersInjector(ocrVisionHelperProvider, translatorProvider, speakerProvider, translationResultUtilityProvider, languageHelperProvider, applicationPreferenceHelperProvider, translationDatabaseManagerHelperProvider, languageHistoryHelperProvider, randomMoreAppManagerProvider, textToSpeechServiceProvider, ocrLanguageHelperProvider, appConfigServiceProvider, translateToUserManagerProvider, fbRealtimeDbServiceProvider, mPremiumHelperProvider);
  }

  /**
   * Writes all fifteen fields in the order below. Each get is evaluated before its inject call
   * runs, so with a null instance the first provider is still queried and the NullPointerException
   * comes from the first field write.
   */
  @Override
  public void injectMembers(MainActivityPresenter instance) {
    // If any get throws, the fields already written stay set and the rest keep whatever value they
    // held, so a failed injection can leave the presenter partly filled.
    injectOcrVisionHelper(instance, ocrVisionHelperProvider.get());
    injectTranslator(instance, translatorProvider.get());
    injectSpeaker(instance, speakerProvider.get());
    injectTranslationResultUtility(instance, translationResultUtilityProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
    injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    injectRandomMoreAppManager(instance, randomMoreAppManagerProvider.get());
    injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    injectOcrLanguageHelper(instance, ocrLanguageHelperProvider.get());
    injectAppConfigService(instance, appConfigServiceProvider.get());
    injectTranslateToUserManager(instance, translateToUserManagerProvider.get());
    injectFbRealtimeDbService(instance, fbRealtimeDbServiceProvider.get());
    // The premium helper is written last; presenter code that relies on these fields being
    // injected must wait until injectMembers returns.
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
  }

  /**
   * Plain field assignment with no checks: a null value is stored as is and replaces any earlier
   * value. Writing the field directly requires MainActivityPresenter to keep these fields
   * non-private and visible to this package.
   */
  public static void injectOcrVisionHelper(MainActivityPresenter instance,
      OCRVisionHelper ocrVisionHelper) {
    instance.ocrVisionHelper = ocrVisionHelper;
  }

  public static void injectTranslator(MainActivityPresenter instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectSpeaker(MainActivityPresenter instance, Speaker speaker) {
    instance.speaker = speaker;
  }

  public static void injectTranslationResultUtility(MainActivityPresenter instance,
      TranslationResultUtility translationResultUtility) {
    instance.translationResultUtility = translationResultUtility;
  }

  public static void injectLanguageHelper(MainActivityPresenter instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectApplicationPreferenceHelper(MainActivityPresenter instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectTranslationDatabaseManagerHelper(MainActivityPresenter instance,
      TranslationDatabaseManagerHelper translationDatabaseManagerHelper) {
    instance.translationDatabaseManagerHelper = translationDatabaseManagerHelper;
  }

  /**
   * The presenter field languageHistoryHelper holds a LanguageHistory, and this method and its
   * provider are named after the field, not the type; renaming the presenter field breaks this
   * assignment.
   */
  public static void injectLanguageHistoryHelper(MainActivityPresenter instance,
      LanguageHistory languageHistoryHelper) {
    instance.languageHistoryHelper = languageHistoryHelper;
  }

  public static void injectRandomMoreAppManager(MainActivityPresenter instance,
      RandomMoreAppManager randomMoreAppManager) {
    instance.randomMoreAppManager = randomMoreAppManager;
  }

  public static void injectTextToSpeechService(MainActivityPresenter instance,
      TextToSpeechService textToSpeechService) {
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectOcrLanguageHelper(MainActivityPresenter instance,
      OCRLanguageHelper ocrLanguageHelper) {
    instance.ocrLanguageHelper = ocrLanguageHelper;
  }

  public static void injectAppConfigService(MainActivityPresenter instance,
      AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectTranslateToUserManager(MainActivityPresenter instance,
      TranslateToUserManager translateToUserManager) {
    instance.translateToUserManager = translateToUserManager;
  }

  /**
   * As with the other setters, the value passed replaces the field whether or not injectMembers
   * already ran, so a later call swaps the service the presenter uses from then on.
   */
  public static void injectFbRealtimeDbService(MainActivityPresenter instance,
      FbRealtimeDbService fbRealtimeDbService) {
    instance.fbRealtimeDbService = fbRealtimeDbService;
  }

  /**
   * The m prefix of the presenter field mPremiumHelper carries into this method name and the
   * provider field name, and all three must stay in step.
   */
  public static void injectMPremiumHelper(MainActivityPresenter instance,
      PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }
}
