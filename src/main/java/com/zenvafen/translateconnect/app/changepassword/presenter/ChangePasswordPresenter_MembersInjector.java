/*
 * Static setters that write each dependency straight into one of ChangePasswordPresenter's
 * package-private fields. The Dagger component calls them after building the presenter with its
 * no-argument constructor.
 */
package com.zenvafen.translateconnect.app.changepassword.presenter;

import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;

/**
 * Dagger members injector of ChangePasswordPresenter (generated form).
 */
public final class ChangePasswordPresenter_MembersInjector {

  /**
   * Holds only static methods and is never instantiated.
   */
  private ChangePasswordPresenter_MembersInjector() {
  }

  public static void injectAppUtil(ChangePasswordPresenter instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  public static void injectTranslateToAccountManager(ChangePasswordPresenter instance, TranslateToAccountManager translateToAccountManager) {
    instance.translateToAccountManager = translateToAccountManager;
  }

  public static void injectTranslateTo(ChangePasswordPresenter instance, TranslateToService translateTo) {
    instance.translateTo = translateTo;
  }
}
