/*
 * Assigns ChatLauncherHelper's mService field directly from the given authenticated service. A
 * null argument is stored unchanged.
 */
package com.zenvafen.translateconnect.app.push;

import com.zenvafen.translateconnect.core.net.service.TranslateToAuthenticatedService;

/**
 * Dagger members injector of ChatLauncherHelper (generated form).
 */
public final class ChatLauncherHelper_MembersInjector {

  private ChatLauncherHelper_MembersInjector() {
  }

  public static void injectMService(ChatLauncherHelper instance, TranslateToAuthenticatedService mService) {
    instance.mService = mService;
  }
}
