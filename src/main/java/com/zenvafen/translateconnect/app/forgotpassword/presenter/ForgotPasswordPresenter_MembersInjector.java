/*
 * Static setters that write AppUtil and TranslateToService into a ForgotPasswordPresenter's
 * package-private fields. Dagger calls them after building the presenter with its no-argument
 * constructor.
 */
package com.zenvafen.translateconnect.app.forgotpassword.presenter;

import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;

/**
 * Dagger members injector of ForgotPasswordPresenter (generated form).
 */
public final class ForgotPasswordPresenter_MembersInjector {

  private ForgotPasswordPresenter_MembersInjector() {
  }

  public static void injectAppUtil(ForgotPasswordPresenter instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  public static void injectTranslateToService(ForgotPasswordPresenter instance, TranslateToService translateToService) {
    instance.translateToService = translateToService;
  }
}
