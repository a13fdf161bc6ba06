/*
 * Fills SettingsActivity's three @Inject fields from Dagger providers. injectMembers pulls one
 * value from each provider per call and assigns it through the static inject methods. Those
 * methods write the fields directly, so the fields must stay non-private and in this package.
 * Whether instances are shared across activities depends on the providers' bindings, since get is
 * called on every injection.
 */
package com.zenvafen.cameratranslator.settings;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<Billing> mBillingProvider;

  public SettingsActivity_MembersInjector(
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<Billing> mBillingProvider) {
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.mBillingProvider = mBillingProvider;
  }

  /**
   * Factory used by the component to build an injector from the three providers, in the same order
   * as the constructor.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<Billing> mBillingProvider) {
    return new SettingsActivity_MembersInjector(applicationPreferenceHelperProvider, mPremiumHelperProvider, mBillingProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each provider is asked once per injected activity, in this fixed order; the order matters
    // only if the providers depend on each other.
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectMBilling(instance, mBillingProvider.get());
  }

  /**
   * Static so each field can also be set on its own without building an injector.
   */
  public static void injectApplicationPreferenceHelper(SettingsActivity instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectMPremiumHelper(SettingsActivity instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectMBilling(SettingsActivity instance, Billing mBilling) {
    instance.mBilling = mBilling;
  }
}
