/*
 * Assigns the activity's mPremiumHelper field directly, with no check, so a null argument is
 * stored as null.
 */
package com.zenvafen.translateconnect.app.onedevice.view;

import com.sellevex.premium.PremiumHelper;

/**
 * Dagger members injector of V2VOneDeviceActivity (generated form).
 */
public final class V2VOneDeviceActivity_MembersInjector {

  private V2VOneDeviceActivity_MembersInjector() {
  }

  public static void injectMPremiumHelper(V2VOneDeviceActivity instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }
}
