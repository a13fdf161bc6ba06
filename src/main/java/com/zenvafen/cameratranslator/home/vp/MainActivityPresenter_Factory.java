/*
 * Builds MainActivityPresenter instances for Dagger. It holds one Provider for each injected field
 * of the presenter, and on each get it creates a presenter through the no-argument constructor and
 * then hands every field its dependency. The fifteen providers are fixed at construction, either
 * directly or through the static create method, and they are never replaced. Because get calls
 * each provider again, every call returns a distinct presenter. Whether dependencies are shared
 * between presenters depends on how each provider is scoped.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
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
   * Stores the providers without calling them, so no dependency is created until get runs. The
   * parameter order must stay in step with create and with every caller.
   */
  public MainActivityPresenter_Factory(Provider<OCRVisionHelper> ocrVisionHelperProvider,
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

  @Override
  public MainActivityPresenter get() {
    // The constructor runs first with every field unset. The injection calls that follow fill the
    // fields one by one, so the presenter is complete only at the return.
    MainActivityPresenter instance = newMainActivityPresenter();
    // Each injector call receives a fresh get from its provider. Adding an @Inject field to the
    // presenter therefore needs a matching provider field, a constructor parameter, a create
    // parameter and a line here.
    MainActivityPresenter_MembersInjector.injectOcrVisionHelper(instance, ocrVisionHelperProvider.get());
    MainActivityPresenter_MembersInjector.injectTranslator(instance, translatorProvider.get());
    MainActivityPresenter_MembersInjector.injectSpeaker(instance, speakerProvider.get());
    MainActivityPresenter_MembersInjector.injectTranslationResultUtility(instance, translationResultUtilityProvider.get());
    MainActivityPresenter_MembersInjector.injectLanguageHelper(instance, languageHelperProvider.get());
    MainActivityPresenter_MembersInjector.injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    MainActivityPresenter_MembersInjector.injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
    MainActivityPresenter_MembersInjector.injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    MainActivityPresenter_MembersInjector.injectRandomMoreAppManager(instance, randomMoreAppManagerProvider.get());
    MainActivityPresenter_MembersInjector.injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    MainActivityPresenter_MembersInjector.injectOcrLanguageHelper(instance, ocrLanguageHelperProvider.get());
    MainActivityPresenter_MembersInjector.injectAppConfigService(instance, appConfigServiceProvider.get());
    MainActivityPresenter_MembersInjector.injectTranslateToUserManager(instance, translateToUserManagerProvider.get());
    MainActivityPresenter_MembersInjector.injectFbRealtimeDbService(instance, fbRealtimeDbServiceProvider.get());
    // This is the last of the fifteen injections, so every dependency field is set before the
    // instance leaves this method.
    MainActivityPresenter_MembersInjector.injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    return instance;
  }

  /**
   * A static entry point equivalent to the constructor, taking the same providers in the same
   * order.
   */
  public static Factory<MainActivityPresenter> create(
      Provider<OCRVisionHelper> ocrVisionHelperProvider, Provider<Translator> translatorProvider,
      Provider<Speaker> speakerProvider,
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
    return new MainActivityPresenter_Factory(ocrVisionHelperProvider, translatorProvider, speakerProvider, translationResultUtilityProvider, languageHelperProvider, applicationPreferenceHelperProvider, translationDatabaseManagerHelperProvider, languageHistoryHelperProvider, randomMoreAppManagerProvider, textToSpeechServiceProvider, ocrLanguageHelperProvider, appConfigServiceProvider, translateToUserManagerProvider, fbRealtimeDbServiceProvider, mPremiumHelperProvider);
  }

  /**
   * Calls the package-private constructor, which is why this class must sit in the presenter's
   * package. It performs no injection, so a presenter obtained here has every dependency field
   * still null.
   */
  public static MainActivityPresenter newMainActivityPresenter() {
    return new MainActivityPresenter();
  }
}
