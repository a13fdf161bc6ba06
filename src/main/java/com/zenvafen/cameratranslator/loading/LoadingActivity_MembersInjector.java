/*
 * Sets LoadingActivity's injected fields from eight Dagger providers, one for each @Inject field.
 * create or the constructor stores the providers; injectMembers then takes one value from each
 * provider and writes it through a matching static inject method. The fields are package-private,
 * so these methods assign them directly and must stay in the activity's package. All eight are set
 * before injectMembers returns, which LoadingActivity.onCreate relies on when it builds Checkout
 * from mBilling right after injection.
 */
package com.zenvafen.cameratranslator.loading;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.policy.repository.PolicyRepository;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  /**
   * One provider per field; values are not taken until injectMembers runs, so each injection asks
   * the provider again.
   */
  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<Billing> mBillingProvider;

  private final Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider;

  /**
   * Parameter order matches the field order and must match the callers that pass the providers.
   */
  public LoadingActivity_MembersInjector(
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<Billing> mBillingProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider) {
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.mBillingProvider = mBillingProvider;
    this.mSubscriptionReminderRepositoryProvider = mSubscriptionReminderRepositoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<LoadingActivity> create(
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<Billing> mBillingProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider) {
    return new LoadingActivity_MembersInjector(
        appConfigServiceProvider,
        billingApiClientProvider,
        remoteConfigHelperProvider,
        applicationPreferenceHelperProvider,
        policyRepositoryProvider,
        mPremiumHelperProvider,
        mBillingProvider,
        mSubscriptionReminderRepositoryProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // Assigns in field declaration order; a provider that throws leaves the later fields unset.
    injectAppConfigService(instance, appConfigServiceProvider.get());
    injectBillingApiClient(instance, billingApiClientProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectPolicyRepository(instance, policyRepositoryProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectMBilling(instance, mBillingProvider.get());
    injectMSubscriptionReminderRepository(instance, mSubscriptionReminderRepositoryProvider.get());
  }

  /**
   * The static setters let an instance be filled one field at a time, each writing exactly one
   * field with no checks.
   */
  public static void injectAppConfigService(LoadingActivity instance,
      AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectBillingApiClient(LoadingActivity instance,
      BillingApiClient billingApiClient) {
    instance.billingApiClient = billingApiClient;
  }

  public static void injectRemoteConfigHelper(LoadingActivity instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectApplicationPreferenceHelper(LoadingActivity instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectPolicyRepository(LoadingActivity instance,
      PolicyRepository policyRepository) {
    instance.policyRepository = policyRepository;
  }

  public static void injectMPremiumHelper(LoadingActivity instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  /**
   * mBilling must be set before onCreate builds the activity's Checkout from it.
   */
  public static void injectMBilling(LoadingActivity instance, Billing mBilling) {
    instance.mBilling = mBilling;
  }

  /**
   * Supplies the reminder store that initBilling passes to its reminder-writing and scheduling
   * steps.
   */
  public static void injectMSubscriptionReminderRepository(LoadingActivity instance,
      SubscriptionReminderRepository mSubscriptionReminderRepository) {
    instance.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
  }
}
