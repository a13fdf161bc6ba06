/*
 * Dagger MembersInjector that fills eight fields of MainActivity from eight Providers. The
 * constructor and create only store the providers. injectMembers calls get() on each one and
 * passes the result to a static inject method that writes the field. The providers are queried on
 * every injectMembers call, in a fixed order, so whether two injections share an instance depends
 * on each provider's scope. The static methods can also set a single field without an injector
 * instance.
 */
package com.zenvafen.cameratranslator.home;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.viewmodel.home.MainActivityVMFactory;
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

/**
 * Holds only the providers, so one injector can serve any number of MainActivity instances.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DocumentDatabaseManagerHelper> documentDatabaseManagerHelperProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<Billing> mBillingProvider;

  private final Provider<MainActivityVMFactory> vmFactoryProvider;

  /**
   * Providers are stored as given, with no null check; a null provider fails only later, with a
   * NullPointerException in injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<DocumentDatabaseManagerHelper> documentDatabaseManagerHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Billing> mBillingProvider,
      Provider<MainActivityVMFactory> vmFactoryProvider) {
    this.documentDatabaseManagerHelperProvider = documentDatabaseManagerHelperProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.mBillingProvider = mBillingProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DocumentDatabaseManagerHelper> documentDatabaseManagerHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Billing> mBillingProvider,
      Provider<MainActivityVMFactory> vmFactoryProvider) {
    return new MainActivity_MembersInjector(documentDatabaseManagerHelperProvider, applicationPreferenceHelperProvider, mPremiumHelperProvider, mConversationPanelLauncherProvider, limitedOfferPanelLauncherProvider, remoteConfigHelperProvider, mBillingProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are written top to bottom; if a provider's get() throws, the fields before it stay
    // set and the ones after it stay unset.
    injectDocumentDatabaseManagerHelper(instance, documentDatabaseManagerHelperProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectMBilling(instance, mBillingProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Each inject method assigns a MainActivity field directly, so those fields must stay
   * non-private and visible from this package, and renaming one means changing its method here.
   */
  public static void injectDocumentDatabaseManagerHelper(MainActivity instance,
      DocumentDatabaseManagerHelper documentDatabaseManagerHelper) {
    instance.documentDatabaseManagerHelper = documentDatabaseManagerHelper;
  }

  public static void injectApplicationPreferenceHelper(MainActivity instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectMPremiumHelper(MainActivity instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectMConversationPanelLauncher(MainActivity instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(MainActivity instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  public static void injectRemoteConfigHelper(MainActivity instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectMBilling(MainActivity instance, Billing mBilling) {
    instance.mBilling = mBilling;
  }

  /**
   * MainActivity takes the same factory type as HomeTabsFragment; whether both get one object
   * depends on how its Provider is scoped.
   */
  public static void injectVmFactory(MainActivity instance, MainActivityVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
