/*
 * Static setters that each write one dependency straight into a field of a V2VTwoDevicesActivity.
 * Because the assignments come from another class, those fields cannot be private and must be
 * visible within this package. Each method stands alone and checks nothing: a null argument is
 * stored as null, and a second call overwrites the first value. The three String values (chat id,
 * own id and the other peer's avatar) are set the same way as the services, so once injection has
 * run the activity reads them as plain fields.
 */
package com.zenvafen.translateconnect.app.twodevices.view;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextService;

/**
 * Dagger members injector of V2VTwoDevicesActivity (generated form).
 */
public final class V2VTwoDevicesActivity_MembersInjector {

  /**
   * The private constructor stops other classes from creating instances; only the static methods
   * are used.
   */
  private V2VTwoDevicesActivity_MembersInjector() {
  }

  public static void injectChatId(V2VTwoDevicesActivity instance, String chatId) {
    // This is a plain assignment with no check, so an empty or null chat id reaches the activity
    // unchanged.
    instance.chatId = chatId;
  }

  public static void injectMyId(V2VTwoDevicesActivity instance, String myId) {
    instance.myId = myId;
  }

  public static void injectOppositePeerAvatar(V2VTwoDevicesActivity instance, String oppositePeerAvatar) {
    instance.oppositePeerAvatar = oppositePeerAvatar;
  }

  /**
   * The activity keeps the reference it is given. The injector neither creates the service nor
   * holds on to it.
   */
  public static void injectFbRealtimeDbService(V2VTwoDevicesActivity instance, FbRealtimeDbService fbRealtimeDbService) {
    instance.fbRealtimeDbService = fbRealtimeDbService;
  }

  public static void injectTranslator(V2VTwoDevicesActivity instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectAppConfigManager(V2VTwoDevicesActivity instance, AppConfigManager appConfigManager) {
    instance.appConfigManager = appConfigManager;
  }

  public static void injectLanguageHelper(V2VTwoDevicesActivity instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectLanguageHistory(V2VTwoDevicesActivity instance, LanguageHistory languageHistory) {
    instance.languageHistory = languageHistory;
  }

  public static void injectSpeechToTextService(V2VTwoDevicesActivity instance, SpeechToTextService speechToTextService) {
    instance.speechToTextService = speechToTextService;
  }

  public static void injectTextToSpeechService(V2VTwoDevicesActivity instance, TextToSpeechService textToSpeechService) {
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectUserMetadataRepository(V2VTwoDevicesActivity instance, UserMetadataRepository userMetadataRepository) {
    instance.userMetadataRepository = userMetadataRepository;
  }

  public static void injectPremiumHelper(V2VTwoDevicesActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectPremiumLauncherFactories(V2VTwoDevicesActivity instance, ConnectPremiumLauncherFactories premiumLauncherFactories) {
    instance.premiumLauncherFactories = premiumLauncherFactories;
  }
}
