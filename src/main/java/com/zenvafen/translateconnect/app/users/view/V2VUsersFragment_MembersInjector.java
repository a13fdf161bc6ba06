/*
 * Static setters that write the users view-model factory and the language-choice view-model
 * factory into package-visible fields of a V2VUsersFragment, one field per method, with no checks.
 */
package com.zenvafen.translateconnect.app.users.view;

import com.zenvafen.translateconnect.app.users.view.viewModel.TranslateConnectUsersVMFactory;
import com.zenvafen.translateconnect.app.views.chooseLanguage.ChooseLanguageVMFactory;

/**
 * Dagger members injector of V2VUsersFragment (generated form).
 */
public final class V2VUsersFragment_MembersInjector {

  /**
   * No instances are created; only the static methods are used.
   */
  private V2VUsersFragment_MembersInjector() {
  }

  public static void injectFactory(V2VUsersFragment instance, TranslateConnectUsersVMFactory factory) {
    instance.factory = factory;
  }

  public static void injectChooseLanguageVMFactory(V2VUsersFragment instance, ChooseLanguageVMFactory chooseLanguageVMFactory) {
    instance.chooseLanguageVMFactory = chooseLanguageVMFactory;
  }
}
