/*
 * Assigns each dependency of V2VOneDevicePresenter straight into the presenter field of the same
 * role, with one static method per field. The methods share no state and need no order among
 * themselves. Each one overwrites its field, so calling it twice keeps the last value. The fields
 * are written directly, so they must stay reachable from this package; making one private breaks
 * compilation here. No argument is checked, so a null is stored as null and only shows up when the
 * presenter uses that field.
 */
package com.zenvafen.translateconnect.app.onedevice.presenter;

import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItemsManager;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;

/**
 * Dagger members injector of V2VOneDevicePresenter (generated form).
 */
public final class V2VOneDevicePresenter_MembersInjector {

  /**
   * Only static methods are offered, and the private constructor keeps anyone from making an
   * instance.
   */
  private V2VOneDevicePresenter_MembersInjector() {
  }

  /**
   * Each inject method returns nothing and replaces whatever the field held before.
   */
  public static void injectRxScheduler(V2VOneDevicePresenter instance, RxScheduler rxScheduler) {
    instance.rxScheduler = rxScheduler;
  }

  public static void injectAppUtil(V2VOneDevicePresenter instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  public static void injectTranslateToAccountManager(V2VOneDevicePresenter instance, TranslateToAccountManager translateToAccountManager) {
    instance.translateToAccountManager = translateToAccountManager;
  }

  public static void injectV2VOneDeviceItemsManager(V2VOneDevicePresenter instance, V2VOneDeviceItemsManager v2VOneDeviceItemsManager) {
    instance.v2VOneDeviceItemsManager = v2VOneDeviceItemsManager;
  }

  public static void injectLanguageHelper(V2VOneDevicePresenter instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectLanguageHistory(V2VOneDevicePresenter instance, LanguageHistory languageHistory) {
    instance.languageHistory = languageHistory;
  }

  /**
   * translateTo and translateToService are two separate fields of the same type. Each is set only
   * by its own method, so the presenter holds whichever instance or instances the caller passes to
   * the two calls.
   */
  public static void injectTranslateTo(V2VOneDevicePresenter instance, TranslateToService translateTo) {
    instance.translateTo = translateTo;
  }

  public static void injectTranslateToService(V2VOneDevicePresenter instance, TranslateToService translateToService) {
    instance.translateToService = translateToService;
  }

  public static void injectTranslateToUserManager(V2VOneDevicePresenter instance, TranslateToUserManager translateToUserManager) {
    instance.translateToUserManager = translateToUserManager;
  }

  /**
   * The V2VSettings value goes into the field named appSettings, so the field name and the
   * parameter type must both match the presenter's declaration.
   */
  public static void injectAppSettings(V2VOneDevicePresenter instance, V2VSettings appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * The crypto helper is handed over as is; nothing here configures it.
   */
  public static void injectAesCryptoHelper(V2VOneDevicePresenter instance, AesCryptoHelper aesCryptoHelper) {
    instance.aesCryptoHelper = aesCryptoHelper;
  }

  public static void injectFbRealtimeDbService(V2VOneDevicePresenter instance, FbRealtimeDbService fbRealtimeDbService) {
    instance.fbRealtimeDbService = fbRealtimeDbService;
  }

  public static void injectAppConfigManager(V2VOneDevicePresenter instance, AppConfigManager appConfigManager) {
    instance.appConfigManager = appConfigManager;
  }

  public static void injectAppConfigService(V2VOneDevicePresenter instance, AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectTextToSpeechService(V2VOneDevicePresenter instance, TextToSpeechService textToSpeechService) {
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectVoiceLanguageProvider(V2VOneDevicePresenter instance, VoiceLanguageProvider voiceLanguageProvider) {
    instance.voiceLanguageProvider = voiceLanguageProvider;
  }

  public static void injectSpeaker(V2VOneDevicePresenter instance, Speaker speaker) {
    instance.speaker = speaker;
  }

  public static void injectTranslator(V2VOneDevicePresenter instance, Translator translator) {
    instance.translator = translator;
  }

  /**
   * Like every method above, this one is independent of the others and may run in any position
   * among them.
   */
  public static void injectUserMetadataRepository(V2VOneDevicePresenter instance, UserMetadataRepository userMetadataRepository) {
    instance.userMetadataRepository = userMetadataRepository;
  }
}
