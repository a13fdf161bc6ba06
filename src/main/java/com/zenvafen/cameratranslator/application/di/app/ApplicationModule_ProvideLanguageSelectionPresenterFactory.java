/*
 * Assembles a LanguageSelectionPresenter from seven collaborators: language helper, language
 * history, voice language provider, selection settings, premium helper, conversation panel
 * launcher and region repository. Each is held as a Provider and resolved only when get() runs, in
 * that fixed order. The results are passed to ApplicationModule.provideLanguageSelectionPresenter.
 * LanguageHistory and LanguageSelectionSettings have their own factories in this package, which
 * build them from LanguageHelper and ApplicationPreferenceHelper. The static proxy makes the same
 * module call with values already in hand.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.languageselection.LanguageSelectionSettings;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.location.RegionRepository;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLanguageSelectionPresenterFactory implements Factory<LanguageSelectionPresenter> {
  private final ApplicationModule module;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<LanguageHistory> languageHistoryProvider;

  /**
   * Named without the Provider suffix the other fields use, but it is also a Provider and is
   * resolved on each get().
   */
  private final Provider<VoiceLanguageProvider> voiceLanguageProvider;

  /**
   * Typed as LanguageSelectionSettings although it is called appSettings. The matching factory in
   * this package derives these settings from ApplicationPreferenceHelper.
   */
  private final Provider<LanguageSelectionSettings> appSettingsProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> conversationPanelLauncherProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  /**
   * The constructor only stores its arguments and calls no provider. The graph can therefore
   * create this factory before any of the seven dependencies exist.
   */
  public ApplicationModule_ProvideLanguageSelectionPresenterFactory(
      ApplicationModule module, Provider<LanguageHelper> languageHelperProvider,
      Provider<LanguageHistory> languageHistoryProvider,
      Provider<VoiceLanguageProvider> voiceLanguageProvider,
      Provider<LanguageSelectionSettings> appSettingsProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> conversationPanelLauncherProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.module = module;
    this.languageHelperProvider = languageHelperProvider;
    this.languageHistoryProvider = languageHistoryProvider;
    this.voiceLanguageProvider = voiceLanguageProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.conversationPanelLauncherProvider = conversationPanelLauncherProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public LanguageSelectionPresenter get() {
    // Resolves all seven providers left to right in parameter order, so a dependency that fails to
    // build stops the chain before later ones are fetched. A null presenter from the module throws
    // NullPointerException. Nothing is cached, so every call repeats each lookup.
    return Preconditions.checkNotNull(module.provideLanguageSelectionPresenter(languageHelperProvider.get(), languageHistoryProvider.get(), voiceLanguageProvider.get(), appSettingsProvider.get(), premiumHelperProvider.get(), conversationPanelLauncherProvider.get(), regionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used while wiring the graph; it only forwards the module and the seven
   * providers to the constructor.
   */
  public static Factory<LanguageSelectionPresenter> create(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<LanguageHistory> languageHistoryProvider,
      Provider<VoiceLanguageProvider> voiceLanguageProvider,
      Provider<LanguageSelectionSettings> appSettingsProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> conversationPanelLauncherProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new ApplicationModule_ProvideLanguageSelectionPresenterFactory(module, languageHelperProvider, languageHistoryProvider, voiceLanguageProvider, appSettingsProvider, premiumHelperProvider, conversationPanelLauncherProvider, regionRepositoryProvider);
  }

  /** Proxies {@link ApplicationModule#provideLanguageSelectionPresenter(LanguageHelper, LanguageHistory, VoiceLanguageProvider, LanguageSelectionSettings, PremiumHelper, ConversationPanelLauncher, RegionRepository)}. */
  public static LanguageSelectionPresenter proxyProvideLanguageSelectionPresenter(
      ApplicationModule instance, LanguageHelper languageHelper, LanguageHistory languageHistory,
      VoiceLanguageProvider voiceLanguageProvider,
      LanguageSelectionSettings appSettings, PremiumHelper premiumHelper,
      ConversationPanelLauncher conversationPanelLauncher,
      RegionRepository regionRepository) {
    // The caller must supply all seven values, and the presenter is returned without the null
    // check that get() adds.
    return instance.provideLanguageSelectionPresenter(languageHelper, languageHistory, voiceLanguageProvider, appSettings, premiumHelper, conversationPanelLauncher, regionRepository);
  }
}
