/*
 * Holds a chain of dependency-injection components, each built with plus on the one before it:
 * application, then TTS, then STT, then connect, from which both talk and chat session are made.
 * Each initialize method reads its parent through the getter, so the calls must run in that order;
 * if the parent is null, the call throws NullPointerException. Each release method nulls its
 * component and then calls the next release down the chain, so releasing the application also
 * clears TTS, STT, connect and chat session, while talk is cleared only by releaseTalk. Getters
 * return null before the matching initialize and after a release.
 */
package com.zenvafen.translateconnect.dependencyInjection;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.settings.IAppSettingsHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.dependencyInjection.application.ApplicationComponent;
import com.zenvafen.translateconnect.dependencyInjection.application.ApplicationModule;
import com.zenvafen.translateconnect.dependencyInjection.application.DaggerApplicationComponent;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionComponent;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionModule;
import com.zenvafen.translateconnect.dependencyInjection.connect.ConnectComponent;
import com.zenvafen.translateconnect.dependencyInjection.connect.ConnectModule;
import com.zenvafen.translateconnect.dependencyInjection.conversations.TalkComponent;
import com.zenvafen.translateconnect.dependencyInjection.conversations.TalkModule;
import com.zenvafen.translateconnect.dependencyInjection.speechToText.SttComponent;
import com.zenvafen.translateconnect.dependencyInjection.speechToText.SttModule;
import com.zenvafen.translateconnect.dependencyInjection.textToSpeech.TtsComponent;
import com.zenvafen.translateconnect.dependencyInjection.textToSpeech.TtsModule;

import java.util.List;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ConnectDIManager {

    /**
     * Only the application component is set in the constructor; the other fields stay null until
     * their initialize call.
     */
    private ApplicationComponent applicationComponent;
    private TtsComponent ttsComponent;
    private SttComponent sttComponent;
    private TalkComponent talkComponent;
    private ConnectComponent connectComponent;
    private ChatSessionComponent chatSessionComponent;

    public ConnectDIManager(Context context,
                            LanguageHelper languageHelper,
                            LanguageHistory languageHistory,
                            Translator translator,
                            AppConfigManager appConfigManager,
                            V2VSettings v2vSettings,
                            AppUtil appUtil,
                            GsonConverterFactory gsonConverterFactory,
                            RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                            IAppSettingsHelper appSettingsHelper,
                            RxScheduler rxScheduler,
                            TranslateToAccountManager translateToAccountManager,
                            AppConfigService appConfigService,
                            AesCryptoHelper aesCryptoHelper,
                            VoiceLanguageProvider voiceLanguageProvider,
                            PremiumHelper premiumHelper,
                            ConnectPremiumLauncherFactories connectPremiumLauncherFactories,
                            TranslateToRequestGenerator translateToRequestGenerator) {
        Timber.d("Nueva instancia");
        // Every dependency passed in goes into one ApplicationModule, so the application graph is
        // built once per manager and serves as the root of all later components.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(context,
                        languageHelper,
                        languageHistory,
                        translator,
                        appConfigManager,
                        v2vSettings,
                        appUtil,
                        gsonConverterFactory,
                        rxJava2CallAdapterFactory,
                        appSettingsHelper,
                        rxScheduler,
                        translateToAccountManager,
                        appConfigService,
                        aesCryptoHelper,
                        voiceLanguageProvider,
                        premiumHelper,
                        connectPremiumLauncherFactories,
                        translateToRequestGenerator))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Only the constructor assigns applicationComponent, so after this call initializeTts fails
     * until a new manager is created.
     */
    public void releaseApplication(){
        applicationComponent = null;
        releaseTTSComponent();
    }

    //region Activities

    public TtsComponent initializeTts(MicrosoftTranslatorServiceV3 microsoftTranslatorService, List<TextToSpeech> textToSpeechEngines, List<String> alwaysMicrosoftSpeechLanguages) {
        // Each call replaces the stored TTS component with a new one built from the given service,
        // engines and language list; components already built from the old one stay in their
        // fields until released.
        ttsComponent = applicationComponent.plus(new TtsModule(microsoftTranslatorService, textToSpeechEngines, alwaysMicrosoftSpeechLanguages));

        return ttsComponent;
    }

    public TtsComponent getTTSComponent() {
        return ttsComponent;
    }

    /**
     * Cascades: clearing STT in turn clears connect and the chat session.
     */
    public void releaseTTSComponent() {
        ttsComponent = null;
        releaseSTTComponent();
    }

    public SttComponent initializeSTTComponent() {
        // Requires initializeTts first; otherwise getTTSComponent returns null and the plus call
        // throws.
        sttComponent = getTTSComponent().plus(new SttModule());

        return sttComponent;
    }

    public SttComponent getSTTComponent() {
        return sttComponent;
    }

    public void releaseSTTComponent() {
        sttComponent = null;
        releaseConnect();
    }

    public TalkComponent initializeTalk() {
        // Built from the connect component rather than STT, so initializeConnect must have run
        // first.
        talkComponent = getConnectComponent().plus(new TalkModule());

        return talkComponent;
    }

    public TalkComponent getTalkComponent() {
        return talkComponent;
    }

    /**
     * No other release method here calls this, so a talk component can outlive the connect
     * component it was built from.
     */
    public void releaseTalk() {
        talkComponent = null;
    }

    public ConnectComponent initializeConnect() {
        Timber.d("[ConnectDIManager] inicializando connect");
        // Needs initializeSTTComponent, and so initializeTts, to have run first.
        connectComponent = getSTTComponent().plus(new ConnectModule());

        return connectComponent;
    }

    public ConnectComponent getConnectComponent() {
        return connectComponent;
    }

    /**
     * The chat session is dropped too, since it is built from this component; talk is left as it
     * is.
     */
    public void releaseConnect() {
        connectComponent = null;
        releaseChatSession();
    }

    public ChatSessionComponent initializeChatSession(String chatId,
                                                      String myId,
                                                      String myUsername,
                                                      String oppositePeerAvatar) {
        // Requires initializeConnect first. Each call builds a new session scope from the given
        // chat, own id and name, and the other user's avatar, replacing the previous one.
        chatSessionComponent = getConnectComponent().plus(new ChatSessionModule(chatId, myId, myUsername, oppositePeerAvatar));

        return chatSessionComponent;
    }

    public ChatSessionComponent getChatSessionComponent() {
        return chatSessionComponent;
    }

    public void releaseChatSession() {
        chatSessionComponent = null;
    }
    //endregion
}
