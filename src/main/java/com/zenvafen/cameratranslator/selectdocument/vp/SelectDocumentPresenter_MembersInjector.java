/*
 * Fills the five @Inject fields of an existing SelectDocumentPresenter. injectMembers pulls one
 * value from each Provider and assigns it through a static per-field setter.
 * SelectDocumentPresenter_Factory.get() calls those same setters directly, so both paths set the
 * same fields in the same order. The setters write package-private fields, so this class must stay
 * in the presenter's package.
 */
package com.zenvafen.cameratranslator.selectdocument.vp;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.service.cloundconvert.CloudConvert;
import com.zenvafen.helper.config.AppConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDocumentPresenter_MembersInjector implements MembersInjector<SelectDocumentPresenter> {
  /**
   * The Providers are kept rather than their values, so every injectMembers call fetches
   * dependencies anew.
   */
  private final Provider<DocumentDatabaseManagerHelper> documentDatabaseManagerHelperProvider;

  private final Provider<CloudConvert> cloudConvertServiceProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public SelectDocumentPresenter_MembersInjector(
      Provider<DocumentDatabaseManagerHelper> documentDatabaseManagerHelperProvider,
      Provider<CloudConvert> cloudConvertServiceProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    this.documentDatabaseManagerHelperProvider = documentDatabaseManagerHelperProvider;
    this.cloudConvertServiceProvider = cloudConvertServiceProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  /**
   * Static counterpart of the constructor, taking the five Providers in the same order as the
   * fields.
   */
  public static MembersInjector<SelectDocumentPresenter> create(
      Provider<DocumentDatabaseManagerHelper> documentDatabaseManagerHelperProvider,
      Provider<CloudConvert> cloudConvertServiceProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new SelectDocumentPresenter_MembersInjector(documentDatabaseManagerHelperProvider, cloudConvertServiceProvider, appConfigServiceProvider, applicationPreferenceHelperProvider, premiumHelperProvider);
  }

  /**
   * Calling this again on the same presenter replaces all five fields with freshly provided
   * values. It is meant for a presenter built with the no-argument constructor.
   */
  @Override
  public void injectMembers(SelectDocumentPresenter instance) {
    injectDocumentDatabaseManagerHelper(instance, documentDatabaseManagerHelperProvider.get());
    injectCloudConvertService(instance, cloudConvertServiceProvider.get());
    injectAppConfigService(instance, appConfigServiceProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  /**
   * These setters take resolved values rather than Providers, so callers that already hold a
   * dependency can assign it directly. There is no null check, so a null argument leaves the field
   * null.
   */
  public static void injectDocumentDatabaseManagerHelper(SelectDocumentPresenter instance,
      DocumentDatabaseManagerHelper documentDatabaseManagerHelper) {
    instance.documentDatabaseManagerHelper = documentDatabaseManagerHelper;
  }

  public static void injectCloudConvertService(SelectDocumentPresenter instance,
      CloudConvert cloudConvertService) {
    instance.cloudConvertService = cloudConvertService;
  }

  public static void injectAppConfigService(SelectDocumentPresenter instance,
      AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectApplicationPreferenceHelper(SelectDocumentPresenter instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  /**
   * Last setter in the injection order. The presenter reads premiumHelper in start() to decide
   * whether to load an ad.
   */
  public static void injectPremiumHelper(SelectDocumentPresenter instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
