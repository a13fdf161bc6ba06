/*
 * Fills the four @Inject fields of SettingsFragment from one Provider per dependency.
 * injectMembers asks each provider for a value and writes it directly into the fragment's
 * package-private field through the matching static inject method. create builds the injector from
 * the providers. The static methods can also set a single field on their own. Whether each get()
 * returns a new or shared object depends on how the provider is scoped, not on this class.
 */
package com.zenvafen.cameratranslator.settings;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> launcherLimitOfferProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public SettingsFragment_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> launcherLimitOfferProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.launcherLimitOfferProvider = launcherLimitOfferProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> launcherLimitOfferProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new SettingsFragment_MembersInjector(premiumHelperProvider, mConversationPanelLauncherProvider, launcherLimitOfferProvider, remoteConfigHelperProvider);
  }

  /**
   * Fields are set in a fixed order: premium helper, conversation panel launcher, limited-offer
   * launcher, remote config helper. Each provider is queried once per call.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectLauncherLimitOffer(instance, launcherLimitOfferProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  /**
   * Direct field assignment works only because the target fields are package-private and this
   * class sits in the same package.
   */
  public static void injectPremiumHelper(SettingsFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(SettingsFragment instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectLauncherLimitOffer(SettingsFragment instance,
      LimitedOfferPanelLauncher launcherLimitOffer) {
    instance.launcherLimitOffer = launcherLimitOffer;
  }

  public static void injectRemoteConfigHelper(SettingsFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
