/*
 * Fills four fields of HomeFragment from Dagger providers: an application preference helper, a
 * premium helper and two panel launchers. The providers are captured at construction.
 * injectMembers calls each provider's get at injection time and assigns the results in a fixed
 * order through static helpers. Those helpers can also be called on their own to set a single
 * field. The fields are assigned directly, so they must be visible from this package.
 */
package com.zenvafen.cameratranslator.home;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * One provider per field; whether get returns a new or a shared instance depends on how that
   * binding is scoped.
   */
  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> launcherLimitOfferProvider;

  public HomeFragment_MembersInjector(
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> launcherLimitOfferProvider) {
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.launcherLimitOfferProvider = launcherLimitOfferProvider;
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order as the fields.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> launcherLimitOfferProvider) {
    return new HomeFragment_MembersInjector(
        applicationPreferenceHelperProvider,
        premiumHelperProvider,
        mConversationPanelLauncherProvider,
        launcherLimitOfferProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider is queried once per injection; calling injectMembers again replaces all four
    // fields with the providers' current results.
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectLauncherLimitOffer(instance, launcherLimitOfferProvider.get());
  }

  public static void injectApplicationPreferenceHelper(HomeFragment instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    // Overwrites any existing value, with no null check.
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectPremiumHelper(HomeFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(HomeFragment instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectLauncherLimitOffer(HomeFragment instance,
      LimitedOfferPanelLauncher launcherLimitOffer) {
    instance.launcherLimitOffer = launcherLimitOffer;
  }
}
