/*
 * Declares the singleton-scoped Dagger graph built from ApplicationModule. It hands the account
 * services, user and account managers, settings and crypto helper to code outside the graph. It
 * fills a ChatLauncherHelper's fields and creates a TTS subgraph through plus.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.translateconnect.app.push.ChatLauncherHelper;
import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;
import com.zenvafen.translateconnect.dependencyInjection.textToSpeech.TtsComponent;
import com.zenvafen.translateconnect.dependencyInjection.textToSpeech.TtsModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Translate Connect's root graph: the account service and the app's helpers it was given. The TTS,
 * STT, connect, talk and chat-session graphs hang below it (see ConnectDIManager).
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Each call builds a new TtsComponent from the given module, and that subgraph can also use
     * this graph's bindings.
     */
    TtsComponent plus(TtsModule module);

    /**
     * Returns the same singleton on every call for one component instance.
     */
    TranslateToService getTranslateToService();

    TranslateToWebService getTranslateToWebService();

    ConnectAccountManager getConnectAccountManager();

    TranslateToUserManager getTranslateToUserManager();

    TranslateToAccountManager getTranslateToAccountManager();

    V2VSettings getV2VSettings();

    AesCryptoHelper getAesCryptoHelper();

    void inject(ChatLauncherHelper chatLauncherHelper);
}
