/*
 * Sets the four dependency fields of a CustomCropImageActivity from Dagger providers. The
 * constructor or create stores one provider per field, and injectMembers asks each provider for a
 * value and hands it to the matching static setter, which writes the field directly. The fields
 * must therefore be reachable from this package and not be private. The activity must already
 * exist, so its fields stay unset until injection runs.
 */
package com.zenvafen.cameratranslator.cropresult;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCropImageActivity_MembersInjector implements MembersInjector<CustomCropImageActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks for values afresh;
   * whether that yields a new or a shared object depends on how each provider was bound.
   */
  private final Provider<LanguageHistory> languageHistoryHelperProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  public CustomCropImageActivity_MembersInjector(
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider) {
    this.languageHistoryHelperProvider = languageHistoryHelperProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
  }

  public static MembersInjector<CustomCropImageActivity> create(
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider) {
    return new CustomCropImageActivity_MembersInjector(languageHistoryHelperProvider, applicationPreferenceHelperProvider, premiumHelperProvider, mConversationPanelLauncherProvider);
  }

  @Override
  public void injectMembers(CustomCropImageActivity instance) {
    // Fields are filled in the order shown. A null instance fails with a NullPointerException at
    // the first assignment, after the first provider has already been asked for its value.
    injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
  }

  /**
   * The static setters let a caller fill one field without the others, and they assign whatever
   * they are given, null included.
   */
  public static void injectLanguageHistoryHelper(CustomCropImageActivity instance,
      LanguageHistory languageHistoryHelper) {
    instance.languageHistoryHelper = languageHistoryHelper;
  }

  public static void injectApplicationPreferenceHelper(CustomCropImageActivity instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectPremiumHelper(CustomCropImageActivity instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(CustomCropImageActivity instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }
}
