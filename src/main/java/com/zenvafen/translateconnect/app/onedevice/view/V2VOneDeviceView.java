/*
 * Contract through which the presenter drives the one-device voice-to-voice screen. It covers
 * choosing among the permission, no-connection, main and error layouts, and adding, updating or
 * removing entries in the conversation history. It also covers the language, coin, auto-mic and
 * advice displays, and opening the login, premium and language-selection screens. Because it
 * extends RunnerOnUiThread, implementations also run work on the UI thread on the presenter's
 * behalf.
 */
package com.zenvafen.translateconnect.app.onedevice.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.utils.RunnerOnUiThread;
import com.zenvafen.translateconnect.app.views.AdviceType;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItem;

public interface V2VOneDeviceView extends MvpView, RunnerOnUiThread {

    void setEnableRequestPermissionLayout(boolean enable);
    void setEnableNoConnectionLayout(boolean enable);
    void setEnableMainLayout(boolean enable);
    void showMic();
    void showAutomicNonStop();
    void showProgress();
    void clearVoiceToVoiceCache();
    void addVoiceToVoiceHistory(V2VOneDeviceItem item);
    /**
     * Unlike addVoiceToVoiceHistory, this updates an entry that is already shown. The adapter
     * finds that entry by item id.
     */
    void updateVoiceToVoiceHistory(V2VOneDeviceItem item);
    void updateCoin(String coin);
    void updateAutomicStatus(boolean autoMic);
    void showAdvice(AdviceType adviceType);
    void removeAdviceType();
    void showLowCredit(Long credit);
    void showSpeakNow();
    void showTranslating();
    void updateFirstLanguage(String language, int languageFlag);
    void updateSecondLanguage(String language, int languageFlag);
    void showListening();
    void initTTS(TextToSpeechService textToSpeechService);
    void finish();
    void showPremium(AdviceType adviceType);
    void changeAutomic();
    void requestPermission();
    void showFirstLanguageSelection();
    void showSecondLanguageSelection();
    void showLogin();
    void clickHidePreviewText();
    void removeLastVoiceToVoiceHistory();
    void showSomethingWentWrong();
    void setEnableSomethingWentWrong(boolean enable);
    void showTalking(V2VOneDeviceItem.Type type);
    void showPleaseWait();
    void hidePleaseWait();
    void hasUserBeenNotified();
    void userNotifiedPremiumAdvice();
}
