/*
 * Assigns PDFActivity's three @Inject fields from the Dagger providers passed in when the injector
 * is built. injectMembers calls get() on each provider in turn and stores the value through one
 * static helper per field, which can also be called on its own to set a single field. The fields
 * are package-private in PDFActivity, so this class must sit in the same package. Injection has to
 * finish before PDFActivity.initPDFGallery, which reads the preference and premium helpers.
 */
package com.zenvafen.cameratranslator.selectpagepdf;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PDFActivity_MembersInjector implements MembersInjector<PDFActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call stores whatever the provider
   * returns at that moment.
   */
  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  public PDFActivity_MembersInjector(
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider) {
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PDFActivity> create(
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider) {
    return new PDFActivity_MembersInjector(
        applicationPreferenceHelperProvider,
        mPremiumHelperProvider,
        mConversationPanelLauncherProvider);
  }

  @Override
  public void injectMembers(PDFActivity instance) {
    // Fields are set in declaration order, one provider call each.
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
  }

  public static void injectApplicationPreferenceHelper(
      PDFActivity instance, ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectMPremiumHelper(PDFActivity instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectMConversationPanelLauncher(
      PDFActivity instance, ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }
}
