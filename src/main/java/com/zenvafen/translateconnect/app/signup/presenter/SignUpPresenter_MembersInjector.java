/*
 * Sets SignUpPresenter's translateToService and appUtil fields directly, one static method each,
 * in no required order. The factory constructs the presenter with no arguments, and these calls
 * supply its two dependencies afterwards.
 */
package com.zenvafen.translateconnect.app.signup.presenter;

import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;

/**
 * Dagger members injector of SignUpPresenter (generated form).
 */
public final class SignUpPresenter_MembersInjector {

  private SignUpPresenter_MembersInjector() {
  }

  public static void injectTranslateToService(SignUpPresenter instance, TranslateToService translateToService) {
    instance.translateToService = translateToService;
  }

  public static void injectAppUtil(SignUpPresenter instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }
}
