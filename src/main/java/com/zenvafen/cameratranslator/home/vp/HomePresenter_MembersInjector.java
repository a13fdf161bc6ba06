/*
 * Sets the dependency fields of a home-screen presenter that already exists. injectMembers pulls
 * one value from each of thirteen Providers and hands it to a static setter, which assigns it
 * straight to the presenter's field. Because of this, those fields must stay visible to this
 * package and keep these names and types. HomePresenter_Factory calls the same static setters
 * right after creating a presenter, so these setters are where every dependency lands in its
 * field. Adding a dependency needs a new Provider in both classes.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  /**
   * These are the same thirteen Providers, in the same order, as in HomePresenter_Factory; they
   * stay unresolved until injectMembers runs.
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
   * The constructor only stores the Providers; it fetches no value and touches no presenter.
   */
  public HomePresenter_MembersInjector(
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

  /**
   * This static creator mirrors the constructor and returns the object as the MembersInjector
   * interface.
   */
  public static MembersInjector<HomePresenter> create(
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
    return new HomePresenter_MembersInjector(translatorProvider, speakerProvider, translationResultUtilityProvider, languageHelperProvider, applicationPreferenceHelperProvider, translationDatabaseManagerHelperProvider, languageHistoryHelperProvider, randomMoreAppManagerProvider, textToSpeechServiceProvider, appConfigServiceProvider, synonymsHelperProvider, mPremiumHelperProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectTranslator(instance, translatorProvider.get());
    injectSpeaker(instance, speakerProvider.get());
    injectTranslationResultUtility(instance, translationResultUtilityProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
    injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    injectRandomMoreAppManager(instance, randomMoreAppManagerProvider.get());
    injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    injectAppConfigService(instance, appConfigServiceProvider.get());
    injectSynonymsHelper(instance, synonymsHelperProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Each static setter below assigns its argument without checks: a null argument is stored as
   * null, and the field's previous value is lost.
   */
  public static void injectTranslator(HomePresenter instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectSpeaker(HomePresenter instance, Speaker speaker) {
    instance.speaker = speaker;
  }

  public static void injectTranslationResultUtility(HomePresenter instance,
      TranslationResultUtility translationResultUtility) {
    instance.translationResultUtility = translationResultUtility;
  }

  public static void injectLanguageHelper(HomePresenter instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectApplicationPreferenceHelper(HomePresenter instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectTranslationDatabaseManagerHelper(HomePresenter instance,
      TranslationDatabaseManagerHelper translationDatabaseManagerHelper) {
    instance.translationDatabaseManagerHelper = translationDatabaseManagerHelper;
  }

  public static void injectLanguageHistoryHelper(HomePresenter instance,
      LanguageHistory languageHistoryHelper) {
    // The field is named languageHistoryHelper although its type is LanguageHistory; the Provider
    // and setter names follow the field, not the type.
    instance.languageHistoryHelper = languageHistoryHelper;
  }

  public static void injectRandomMoreAppManager(HomePresenter instance,
      RandomMoreAppManager randomMoreAppManager) {
    instance.randomMoreAppManager = randomMoreAppManager;
  }

  public static void injectTextToSpeechService(HomePresenter instance,
      TextToSpeechService textToSpeechService) {
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectAppConfigService(HomePresenter instance,
      AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectSynonymsHelper(HomePresenter instance,
      SynonymsHelper synonymsHelper) {
    instance.synonymsHelper = synonymsHelper;
  }

  /**
   * The setter's name keeps the m prefix of the field mPremiumHelper that it sets.
   */
  public static void injectMPremiumHelper(HomePresenter instance,
      PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  /**
   * This is the last setter called in both injectMembers and HomePresenter_Factory.get, so
   * appSettings is the final field filled on either path.
   */
  public static void injectAppSettings(HomePresenter instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
