/*
 * Writes the fragment's speech-to-text service and TalkVMFactory fields directly, one static
 * method each. The two calls are independent and may run in either order, and neither argument is
 * checked.
 */
package com.zenvafen.translateconnect.app.onedevice.view;

import com.zenvafen.translateconnect.app.connect.TalkVMFactory;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextService;

/**
 * Dagger members injector of V2VOneDeviceFragment (generated form).
 */
public final class V2VOneDeviceFragment_MembersInjector {

  private V2VOneDeviceFragment_MembersInjector() {
  }

  public static void injectMSpeechToTextService(V2VOneDeviceFragment instance, SpeechToTextService mSpeechToTextService) {
    instance.mSpeechToTextService = mSpeechToTextService;
  }

  public static void injectTalkVMFactory(V2VOneDeviceFragment instance, TalkVMFactory talkVMFactory) {
    instance.talkVMFactory = talkVMFactory;
  }
}
