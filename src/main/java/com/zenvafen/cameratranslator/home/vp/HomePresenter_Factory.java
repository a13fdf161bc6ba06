/*
 * Builds fully wired home-screen presenters for dependency injection. The constructor only stores
 * thirteen Providers, and nothing is resolved until get runs. get creates a presenter with its
 * no-argument constructor, then fills each dependency field by calling the matching static setter
 * on HomePresenter_MembersInjector with a value pulled from the Provider at that moment. Every
 * call to get yields a new presenter; whether two presenters share a dependency depends on what
 * each Provider returns. HomePresenter here is the class in this package, not the nested
 * HomeContract.HomePresenter interface.
 */
package com.zenvafen.cameratranslator.home.vp;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.AppSettings;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManager;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * There is one Provider for each injected presenter field, kept unresolved so that each call to
   * get asks again. The list and its order match HomePresenter_MembersInjector.
   */
  private final Provider<Translator> translatorProvider;

  private final Provider<Speaker> speakerProvider;

  private final Provider<TranslationResultUtility> translationResultUtilityProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider;

  private final Provider<LanguageHistory> languageHistoryHelperProvider;

  private final Provider<RandomMoreAppManager> randomMoreAppManagerProvider;

  private final Provider<TextToSpeechService> textToSpeechServiceProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<SynonymsHelper> synonymsHelperProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The parameter order is the same as in create and in the injector's constructor. Each parameter
   * has a distinct Provider type, so passing two of them in swapped positions does not compile.
   */
  public HomePresenter_Factory(
      Provider<Translator> translatorProvider,
      Provider<Speaker> speakerProvider,
      Provider<TranslationResultUtility> translationResultUtilityProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider,
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<RandomMoreAppManager> randomMoreAppManagerProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<SynonymsHelper> synonymsHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.translatorProvider = translatorProvider;
    this.speakerProvider = speakerProvider;
    this.translationResultUtilityProvider = translationResultUtilityProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.translationDatabaseManagerHelperProvider = translationDatabaseManagerHelperProvider;
    this.languageHistoryHelperProvider = languageHistoryHelperProvider;
    this.randomMoreAppManagerProvider = randomMoreAppManagerProvider;
    this.textToSpeechServiceProvider = textToSpeechServiceProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.synonymsHelperProvider = synonymsHelperProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public HomePresenter get() {
    // The presenter is constructed first, so every injected field is still null inside its
    // constructor. Any setup that needs these fields has to run later.
    HomePresenter instance = newHomePresenter();
    // Fields are set one at a time in a fixed order. If a Provider's get throws, the partly filled
    // presenter is never returned and the exception reaches the caller.
    HomePresenter_MembersInjector.injectTranslator(instance, translatorProvider.get());
    HomePresenter_MembersInjector.injectSpeaker(instance, speakerProvider.get());
    HomePresenter_MembersInjector.injectTranslationResultUtility(instance, translationResultUtilityProvider.get());
    HomePresenter_MembersInjector.injectLanguageHelper(instance, languageHelperProvider.get());
    HomePresenter_MembersInjector.injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    HomePresenter_MembersInjector.injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
    HomePresenter_MembersInjector.injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    HomePresenter_MembersInjector.injectRandomMoreAppManager(instance, randomMoreAppManagerProvider.get());
    HomePresenter_MembersInjector.injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    HomePresenter_MembersInjector.injectAppConfigService(instance, appConfigServiceProvider.get());
    HomePresenter_MembersInjector.injectSynonymsHelper(instance, synonymsHelperProvider.get());
    HomePresenter_MembersInjector.injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    HomePresenter_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    // The caller receives the only reference; the factory keeps none.
    return instance;
  }

  /**
   * This static entry point is equivalent to the constructor but returns the object typed as
   * Factory, so callers depend only on that interface.
   */
  public static Factory<HomePresenter> create(
      Provider<Translator> translatorProvider,
      Provider<Speaker> speakerProvider,
      Provider<TranslationResultUtility> translationResultUtilityProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider,
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<RandomMoreAppManager> randomMoreAppManagerProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<SynonymsHelper> synonymsHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new HomePresenter_Factory(translatorProvider, speakerProvider, translationResultUtilityProvider, languageHelperProvider, applicationPreferenceHelperProvider, translationDatabaseManagerHelperProvider, languageHistoryHelperProvider, randomMoreAppManagerProvider, textToSpeechServiceProvider, appConfigServiceProvider, synonymsHelperProvider, mPremiumHelperProvider, appSettingsProvider);
  }

  /**
   * This method is public, so other code can create a bare presenter. The result has no
   * dependencies set until injectMembers or the static inject methods are applied to it.
   */
  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }
}
