/*
 * A Dagger members injector that sets CropActivity's premiumHelper field. Each injectMembers call
 * takes one value from the provider and assigns it through the static helper.
 */
package com.zenvafen.cameratranslator.crop;

import com.sellevex.premium.PremiumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  public CropActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<CropActivity> create(
      Provider<PremiumHelper> premiumHelperProvider) {
    return new CropActivity_MembersInjector(premiumHelperProvider);
  }

  @Override
  public void injectMembers(CropActivity instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance; it writes the
   * package-private field directly.
   */
  public static void injectPremiumHelper(CropActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
