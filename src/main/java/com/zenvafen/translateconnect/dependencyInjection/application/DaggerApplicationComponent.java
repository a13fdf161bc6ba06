package com.zenvafen.translateconnect.dependencyInjection.application;

import android.content.Context;

import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Translate Connect's object graph. Each subcomponent is an inner class of its parent's, so it
 * reads the parent's providers and lives no longer than the parent instance it was made from.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<TranslateToAccountManager> provideTranslateToAccountManagerProvider;

  private Provider<TranslateToWebService> provideTranslateToWebServiceProvider;

  private Provider<TranslateToRequestGenerator> provideTranslateToRequestGeneratorProvider;

  private Provider<TranslateToService> provideTranslateToServiceProvider;

  private Provider<ConnectAccountManager> provideConnectAccountManagerProvider;

  private Provider<TranslateToUserManager> provideTranslateToUserManagerProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.provideTranslateToAccountManagerProvider =
        ApplicationModule_ProvideTranslateToAccountManagerFactory.create(builder.applicationModule);

    this.provideTranslateToWebServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslateToWebServiceFactory.create(
                builder.applicationModule, provideContextProvider, provideTranslateToAccountManagerProvider));

    this.provideTranslateToRequestGeneratorProvider =
        ApplicationModule_ProvideTranslateToRequestGeneratorFactory.create(builder.applicationModule);

    this.provideTranslateToServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslateToServiceFactory.create(
                builder.applicationModule, provideTranslateToWebServiceProvider, provideTranslateToRequestGeneratorProvider));

    this.provideConnectAccountManagerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideConnectAccountManagerFactory.create(builder.applicationModule));

    this.provideTranslateToUserManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslateToUserManagerFactory.create(
                builder.applicationModule, provideTranslateToWebServiceProvider));
  }

  @Override
  public TtsComponent plus(TtsModule module) {
    return new TtsComponentImpl(module);
  }

  @Override
  public TranslateToService getTranslateToService() {
    return provideTranslateToServiceProvider.get();
  }

  @Override
  public TranslateToWebService getTranslateToWebService() {
    return provideTranslateToWebServiceProvider.get();
  }

  @Override
  public ConnectAccountManager getConnectAccountManager() {
    return provideConnectAccountManagerProvider.get();
  }

  @Override
  public TranslateToUserManager getTranslateToUserManager() {
    return provideTranslateToUserManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  private final class TtsComponentImpl implements TtsComponent {
    private final TtsModule ttsModule;

    private TtsComponentImpl(TtsModule ttsModule) {
      this.ttsModule = Preconditions.checkNotNull(ttsModule);
    }

    @Override
    public SttComponent plus(SttModule module) {
      return new SttComponentImpl(module);
    }

    private final class SttComponentImpl implements SttComponent {
      private final SttModule sttModule;

      private SttComponentImpl(SttModule sttModule) {
        this.sttModule = Preconditions.checkNotNull(sttModule);
      }

      @Override
      public ConnectComponent plus(ConnectModule module) {
        return new ConnectComponentImpl(module);
      }

      private final class ConnectComponentImpl implements ConnectComponent {
        private final ConnectModule connectModule;

        private ConnectComponentImpl(ConnectModule connectModule) {
          this.connectModule = Preconditions.checkNotNull(connectModule);
        }

        @Override
        public TalkComponent plus(TalkModule module) {
          return new TalkComponentImpl(module);
        }

        @Override
        public ChatSessionComponent plus(ChatSessionModule module) {
          return new ChatSessionComponentImpl(module);
        }

        private final class TalkComponentImpl implements TalkComponent {
          private final TalkModule talkModule;

          private TalkComponentImpl(TalkModule talkModule) {
            this.talkModule = Preconditions.checkNotNull(talkModule);
          }
        }

        private final class ChatSessionComponentImpl implements ChatSessionComponent {
          private final ChatSessionModule chatSessionModule;

          private ChatSessionComponentImpl(ChatSessionModule chatSessionModule) {
            this.chatSessionModule = Preconditions.checkNotNull(chatSessionModule);
          }
        }
      }
    }
  }
}
