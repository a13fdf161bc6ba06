/*
 * Static setters, one per injected field of LoginPresenter, that write each dependency straight
 * into its package-private field. The Dagger component calls them after building the presenter
 * with its no-argument constructor. Each setter writes only its own field, so the order of calls
 * does not matter.
 */
package com.zenvafen.translateconnect.app.login.presenter;

import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;

/**
 * Dagger members injector of LoginPresenter (generated form).
 */
public final class LoginPresenter_MembersInjector {

  /**
   * Holds only static methods and is never instantiated.
   */
  private LoginPresenter_MembersInjector() {
  }

  public static void injectMConnectAccountManager(LoginPresenter instance, ConnectAccountManager mConnectAccountManager) {
    instance.mConnectAccountManager = mConnectAccountManager;
  }

  public static void injectAppUtil(LoginPresenter instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  public static void injectTranslateToService(LoginPresenter instance, TranslateToService translateToService) {
    instance.translateToService = translateToService;
  }

  public static void injectTranslateToAccountManager(LoginPresenter instance, TranslateToAccountManager translateToAccountManager) {
    instance.translateToAccountManager = translateToAccountManager;
  }

  /**
   * Supplies the helper that encrypts the email and password kept after a successful login.
   */
  public static void injectAesCryptoHelper(LoginPresenter instance, AesCryptoHelper aesCryptoHelper) {
    instance.aesCryptoHelper = aesCryptoHelper;
  }

  /**
   * Supplies the settings that receive those encrypted values.
   */
  public static void injectAppSettings(LoginPresenter instance, V2VSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
