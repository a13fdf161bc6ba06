/*
 * Factory for the interstitial ad wrapper. get() asks HomeModule, which reads the ad id from the
 * activity's resources, and throws NullPointerException if the wrapper comes back null. Each call
 * creates another wrapper.
 */
package com.zenvafen.cameratranslator.home.di;

import com.zenvafen.helper.InterstitialAdWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesInterstitialAdFactory implements Factory<InterstitialAdWrapper> {
  private final HomeModule module;

  public HomeModule_ProvidesInterstitialAdFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public InterstitialAdWrapper get() {
    return Preconditions.checkNotNull(
        module.providesInterstitialAd(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterstitialAdWrapper> create(HomeModule module) {
    return new HomeModule_ProvidesInterstitialAdFactory(module);
  }
}
