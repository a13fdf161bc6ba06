/*
 * Fills the five dependency fields of a CameraActivity that already exists, following Dagger's
 * MembersInjector contract. The constructor or create stores one Provider per dependency.
 * injectMembers then asks each provider for a value and passes it to the matching static setter,
 * which writes straight into the activity's field. Because the setters assign fields from another
 * class, those fields in CameraActivity must stay non-private and visible to this package.
 */
package com.zenvafen.cameratranslator.camera.vp;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<LanguageHistory> languageHistoryHelperProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  public CameraActivity_MembersInjector(
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider) {
    this.languageHistoryHelperProvider = languageHistoryHelperProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
  }

  /**
   * Static entry point that returns the same injector the constructor builds. It does no checks,
   * so a null provider fails only later, when injectMembers calls get on it.
   */
  public static MembersInjector<CameraActivity> create(
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider) {
    return new CameraActivity_MembersInjector(
        languageHistoryHelperProvider,
        languageHelperProvider,
        applicationPreferenceHelperProvider,
        premiumHelperProvider,
        mConversationPanelLauncherProvider);
  }

  /**
   * Providers are queried one at a time in field order, each just before its own assignment. If
   * one get throws, the fields set before it stay set and the later ones stay unassigned. Calling
   * this again replaces every field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(CameraActivity instance) {
    injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
  }

  /**
   * The static setters let a caller set a single field without building an injector. They assign
   * the value exactly as given, null included.
   */
  public static void injectLanguageHistoryHelper(
      CameraActivity instance, LanguageHistory languageHistoryHelper) {
    instance.languageHistoryHelper = languageHistoryHelper;
  }

  public static void injectLanguageHelper(CameraActivity instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectApplicationPreferenceHelper(
      CameraActivity instance, ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectPremiumHelper(CameraActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(
      CameraActivity instance, ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }
}
