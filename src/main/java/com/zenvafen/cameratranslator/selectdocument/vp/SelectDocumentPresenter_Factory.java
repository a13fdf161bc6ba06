/*
 * Builds SelectDocumentPresenter instances for Dagger. get() creates the presenter with its empty
 * constructor, then takes one value from each of the five Providers. It passes each value to the
 * matching static setter in SelectDocumentPresenter_MembersInjector. Whether those values are new
 * or shared depends on how each Provider is scoped, not on this class.
 */
package com.zenvafen.cameratranslator.selectdocument.vp;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.service.cloundconvert.CloudConvert;
import com.zenvafen.helper.config.AppConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDocumentPresenter_Factory implements Factory<SelectDocumentPresenter> {
  /**
   * Each Provider is queried exactly once per get() call, in declaration order.
   */
  private final Provider<DocumentDatabaseManagerHelper> documentDatabaseManagerHelperProvider;

  private final Provider<CloudConvert> cloudConvertServiceProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public SelectDocumentPresenter_Factory(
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

  @Override
  public SelectDocumentPresenter get() {
    // Construction comes before injection, so the presenter's fields are null between these steps.
    // Nothing should call into the instance until get() returns.
    SelectDocumentPresenter instance = newSelectDocumentPresenter();
    SelectDocumentPresenter_MembersInjector.injectDocumentDatabaseManagerHelper(instance, documentDatabaseManagerHelperProvider.get());
    SelectDocumentPresenter_MembersInjector.injectCloudConvertService(instance, cloudConvertServiceProvider.get());
    SelectDocumentPresenter_MembersInjector.injectAppConfigService(instance, appConfigServiceProvider.get());
    SelectDocumentPresenter_MembersInjector.injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    SelectDocumentPresenter_MembersInjector.injectPremiumHelper(instance, premiumHelperProvider.get());
    return instance;
  }

  /**
   * A static alternative to the constructor that takes the same five Providers in the same order.
   */
  public static Factory<SelectDocumentPresenter> create(
      Provider<DocumentDatabaseManagerHelper> documentDatabaseManagerHelperProvider,
      Provider<CloudConvert> cloudConvertServiceProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new SelectDocumentPresenter_Factory(documentDatabaseManagerHelperProvider, cloudConvertServiceProvider, appConfigServiceProvider, applicationPreferenceHelperProvider, premiumHelperProvider);
  }

  /**
   * Returns a bare presenter with no fields set. Callers using this directly must inject the
   * dependencies themselves, as get() does.
   */
  public static SelectDocumentPresenter newSelectDocumentPresenter() {
    return new SelectDocumentPresenter();
  }
}
