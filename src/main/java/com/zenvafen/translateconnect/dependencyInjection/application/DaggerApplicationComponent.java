/*
 * Builds the application's dependency graph from one ApplicationModule, hands out its services,
 * and opens nested graphs for speech output, speech input, the Connect screens, and then either
 * the one-device Talk screen or a two-device chat. Builder collects the module and build() passes
 * it to initialize(), which wires the factory providers in dependency order. Some providers are
 * wrapped so the whole component shares one instance; the others ask the module on every request.
 * The nested graphs must be opened in order: TtsModule, SttModule, ConnectModule, then TalkModule
 * or ChatSessionModule. Their inject methods fill screen fields from the root's providers and
 * their own modules.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.translateconnect.app.connect.TalkVMFactory;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceFragment;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceFragment_MembersInjector;
import com.zenvafen.translateconnect.app.push.ChatLauncherHelper;
import com.zenvafen.translateconnect.app.push.ChatLauncherHelper_MembersInjector;
import com.zenvafen.translateconnect.app.twodevices.view.V2VTwoDevicesActivity;
import com.zenvafen.translateconnect.app.twodevices.view.V2VTwoDevicesActivity_MembersInjector;
import com.zenvafen.translateconnect.app.users.view.V2VUsersFragment;
import com.zenvafen.translateconnect.app.users.view.V2VUsersFragment_MembersInjector;
import com.zenvafen.translateconnect.app.users.view.viewModel.TranslateConnectUsersVMFactory;
import com.zenvafen.translateconnect.app.views.chooseLanguage.ChooseLanguageVMFactory;
import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.net.service.TranslateToAuthenticatedService;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.repositories.TranslateConnectPreferencesRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionComponent;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionModule;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionModule_ProvideChatIdFactory;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionModule_ProvideMyIdFactory;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionModule_ProvideOppositePeerAvatarFactory;
import com.zenvafen.translateconnect.dependencyInjection.connect.ConnectComponent;
import com.zenvafen.translateconnect.dependencyInjection.connect.ConnectModule;
import com.zenvafen.translateconnect.dependencyInjection.conversations.TalkComponent;
import com.zenvafen.translateconnect.dependencyInjection.conversations.TalkModule;
import com.zenvafen.translateconnect.dependencyInjection.speechToText.SttComponent;
import com.zenvafen.translateconnect.dependencyInjection.speechToText.SttModule;
import com.zenvafen.translateconnect.dependencyInjection.speechToText.SttModule_ProvideSpeechToTextServiceFactory;
import com.zenvafen.translateconnect.dependencyInjection.textToSpeech.TtsComponent;
import com.zenvafen.translateconnect.dependencyInjection.textToSpeech.TtsModule;
import com.zenvafen.translateconnect.dependencyInjection.textToSpeech.TtsModule_ProvideTextToSpeechServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Translate Connect's object graph. Each subcomponent is an inner class of its parent's, so it
 * reads the parent's providers and lives no longer than the parent instance it was made from.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept after initialize() so that methods calling module methods directly, through the proxy
   * helpers, reach the same module the providers were built from.
   */
  private ApplicationModule applicationModule;

  /**
   * Not memoised, so each get() asks the module again. The web service, the metadata and
   * preferences repositories, the users VM factory and the speech services all read the Context
   * from here.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Unscoped: getTranslateToAccountManager() and every users VM factory each make their own call
   * to the module method, with no cached value.
   */
  private Provider<TranslateToAccountManager> provideTranslateToAccountManagerProvider;

  /**
   * Scoped: created on the first get() and then shared by the service, user manager, authenticated
   * service and metadata repository providers built after it.
   */
  private Provider<TranslateToWebService> provideTranslateToWebServiceProvider;

  private Provider<TranslateToRequestGenerator> provideTranslateToRequestGeneratorProvider;

  private Provider<TranslateToService> provideTranslateToServiceProvider;

  private Provider<ConnectAccountManager> provideConnectAccountManagerProvider;

  private Provider<TranslateToUserManager> provideTranslateToUserManagerProvider;

  /**
   * Scoped, so ChatLauncherHelper and every users VM factory receive the same instance.
   */
  private Provider<TranslateToAuthenticatedService> provideTranslateToAuthenticatedServiceProvider;

  /**
   * Scoped, so two-device chats and the users screen share one realtime database service for the
   * life of the component.
   */
  private Provider<FbRealtimeDbService> provideFbRealtimeDbServiceProvider;

  /**
   * Unscoped, so TalkVMFactory and each chat injection make their own call to the module for it.
   */
  private Provider<PremiumHelper> providePremiumHelperProvider;

  /**
   * Scoped; it depends on the context, web service and premium helper providers, so it must be
   * assigned after all three.
   */
  private Provider<UserMetadataRepository> provideUserMetadataRepositoryProvider;

  private Provider<TranslateConnectPreferencesRepository> provideTranslateConnectPreferencesRepositoryProvider;

  /**
   * Private: the only way in is builder().build(), which has already checked that the module is
   * set.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call reads the provider fields at the moment it runs, so a
   * provider must be assigned before any provider that depends on it. If the web service line
   * moved above the context line, its factory would receive null instead of the context provider.
   * DoubleCheck.provider keeps the first get() result behind thread-safe double-checked locking,
   * while plain factories call the module on each get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationModule = builder.applicationModule;

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.provideTranslateToAccountManagerProvider =
        ApplicationModule_ProvideTranslateToAccountManagerFactory.create(builder.applicationModule);

    // Memoised: the module builds the web service at most once per component, on first demand,
    // from the context and account manager providers above.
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

    this.provideTranslateToAuthenticatedServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslateToAuthenticatedServiceFactory.create(
                builder.applicationModule, provideTranslateToWebServiceProvider));

    this.provideFbRealtimeDbServiceProvider =
        DoubleCheck.provider(ApplicationModule_ProvideFbRealtimeDbServiceFactory.create(builder.applicationModule));

    this.providePremiumHelperProvider =
        ApplicationModule_ProvidePremiumHelperFactory.create(builder.applicationModule);

    this.provideUserMetadataRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserMetadataRepositoryFactory.create(
                builder.applicationModule, provideContextProvider, provideTranslateToWebServiceProvider,
                providePremiumHelperProvider));

    this.provideTranslateConnectPreferencesRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslateConnectPreferencesRepositoryFactory.create(
                builder.applicationModule, provideContextProvider));
  }

  /**
   * Builds a new TalkVMFactory on each call. The repositories inside it come from scoped providers
   * and so are shared, while the premium helper and launcher factories are fetched from the module
   * each time.
   */
  private TalkVMFactory getTalkVMFactory() {
    return new TalkVMFactory(
        provideUserMetadataRepositoryProvider.get(),
        provideTranslateConnectPreferencesRepositoryProvider.get(),
        providePremiumHelperProvider.get(),
        ApplicationModule_ProvideConnectPremiumLauncherFactoriesFactory.proxyProvideConnectPremiumLauncherFactories(applicationModule));
  }

  /**
   * Called once per users fragment injection. The metadata repository, preferences repository,
   * authenticated service and realtime database come from scoped providers and yield shared
   * instances. The other eight arguments go through the module on every call.
   */
  private TranslateConnectUsersVMFactory getTranslateConnectUsersVMFactory() {
    return new TranslateConnectUsersVMFactory(
        provideContextProvider.get(),
        ApplicationModule_ProvideAppSettingsHelperFactory.proxyProvideAppSettingsHelper(applicationModule),
        ApplicationModule_ProvideAppUtilFactory.proxyProvideAppUtil(applicationModule),
        provideUserMetadataRepositoryProvider.get(),
        ApplicationModule_ProvideLanguageHistoryFactory.proxyProvideLanguageHistory(applicationModule),
        ApplicationModule_ProvideLanguageHelperFactory.proxyProvideLanguageHelper(applicationModule),
        provideTranslateConnectPreferencesRepositoryProvider.get(),
        provideTranslateToAuthenticatedServiceProvider.get(),
        provideFbRealtimeDbServiceProvider.get(),
        ApplicationModule_ProvideV2VSettingsFactory.proxyProvideV2VSettings(applicationModule),
        provideTranslateToAccountManagerProvider.get());
  }

  /**
   * Language history and language helper are each fetched through the module on every call; there
   * is no caching at this level.
   */
  private ChooseLanguageVMFactory getChooseLanguageVMFactory() {
    return new ChooseLanguageVMFactory(
        ApplicationModule_ProvideLanguageHistoryFactory.proxyProvideLanguageHistory(applicationModule),
        ApplicationModule_ProvideLanguageHelperFactory.proxyProvideLanguageHelper(applicationModule));
  }

  /**
   * Entry point to the nested graphs. The speech output graph keeps this component as its outer
   * instance, and a null module fails with NullPointerException in its constructor.
   */
  @Override
  public TtsComponent plus(TtsModule module) {
    return new TtsComponentImpl(module);
  }

  /**
   * Returns the component-wide shared service, created on the first request together with the
   * memoised web service it is built from.
   */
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

  @Override
  public TranslateToAccountManager getTranslateToAccountManager() {
    return provideTranslateToAccountManagerProvider.get();
  }

  /**
   * Unlike the scoped getters, this method and getAesCryptoHelper() go straight to the module on
   * every call.
   */
  @Override
  public V2VSettings getV2VSettings() {
    return ApplicationModule_ProvideV2VSettingsFactory.proxyProvideV2VSettings(applicationModule);
  }

  @Override
  public AesCryptoHelper getAesCryptoHelper() {
    return applicationModule.provideAesCryptoHelper();
  }

  /**
   * Sets the service field of a helper that the caller already created, using the shared
   * authenticated service.
   */
  @Override
  public void inject(ChatLauncherHelper chatLauncherHelper) {
    ChatLauncherHelper_MembersInjector.injectMService(chatLauncherHelper, provideTranslateToAuthenticatedServiceProvider.get());
  }

  /**
   * Collects the one required module. Each build() makes an independent component with its own set
   * of scoped instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Fails fast here rather than building every provider against a null module.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build()'s check fires only when this
     * setter was never called.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * Speech output graph; as an inner class it reaches the root's providers through
   * DaggerApplicationComponent.this. Its ttsModule is read by the chat session injection further
   * down.
   */
  private final class TtsComponentImpl implements TtsComponent {
    private final TtsModule ttsModule;

    private TtsComponentImpl(TtsModule ttsModule) {
      this.ttsModule = Preconditions.checkNotNull(ttsModule);
    }

    /**
     * Each call makes a new speech input graph bound to this speech output graph.
     */
    @Override
    public SttComponent plus(SttModule module) {
      return new SttComponentImpl(module);
    }

    /**
     * Speech input graph; both the Talk and chat injections use its sttModule to create a speech
     * recogniser.
     */
    private final class SttComponentImpl implements SttComponent {
      private final SttModule sttModule;

      private SttComponentImpl(SttModule sttModule) {
        this.sttModule = Preconditions.checkNotNull(sttModule);
      }

      @Override
      public ConnectComponent plus(ConnectModule module) {
        return new ConnectComponentImpl(module);
      }

      /**
       * Connect graph: it adds no bindings of its own and only opens the Talk and chat graphs or
       * fills a users fragment.
       */
      private final class ConnectComponentImpl implements ConnectComponent {
        private final ConnectModule connectModule;

        private ConnectComponentImpl(ConnectModule connectModule) {
          this.connectModule = Preconditions.checkNotNull(connectModule);
        }

        @Override
        public TalkComponent plus(TalkModule module) {
          return new TalkComponentImpl(module);
        }

        /**
         * The two plus overloads differ only by parameter type, so the module type the caller
         * passes decides which graph is created.
         */
        @Override
        public ChatSessionComponent plus(ChatSessionModule module) {
          return new ChatSessionComponentImpl(module);
        }

        @Override
        public void inject(V2VUsersFragment fragment) {
          // Each injection gets brand-new VM factories from the root, so two fragments never share
          // factory objects, although the scoped repositories behind them are shared.
          V2VUsersFragment_MembersInjector.injectFactory(fragment, DaggerApplicationComponent.this.getTranslateConnectUsersVMFactory());
          V2VUsersFragment_MembersInjector.injectChooseLanguageVMFactory(fragment, DaggerApplicationComponent.this.getChooseLanguageVMFactory());
        }

        /**
         * One-device Talk graph, reading its speech input module from the enclosing
         * SttComponentImpl.
         */
        private final class TalkComponentImpl implements TalkComponent {
          private final TalkModule talkModule;

          private TalkComponentImpl(TalkModule talkModule) {
            this.talkModule = Preconditions.checkNotNull(talkModule);
          }

          @Override
          public void inject(V2VOneDeviceFragment fragment) {
            // A new SpeechToTextService is built for each injection from the root Context, because
            // SttModule constructs one on every call.
            V2VOneDeviceFragment_MembersInjector.injectMSpeechToTextService(fragment,
                SttModule_ProvideSpeechToTextServiceFactory.proxyProvideSpeechToTextService(
                    SttComponentImpl.this.sttModule, DaggerApplicationComponent.this.provideContextProvider.get()));
            V2VOneDeviceFragment_MembersInjector.injectTalkVMFactory(fragment, DaggerApplicationComponent.this.getTalkVMFactory());
          }
        }

        /**
         * Two-device chat graph; it holds the chat's identifiers and reaches all three enclosing
         * graphs through their outer-instance references.
         */
        private final class ChatSessionComponentImpl implements ChatSessionComponent {
          private final ChatSessionModule chatSessionModule;

          private ChatSessionComponentImpl(ChatSessionModule chatSessionModule) {
            this.chatSessionModule = Preconditions.checkNotNull(chatSessionModule);
          }

          @Override
          public void inject(V2VTwoDevicesActivity activity) {
            // Read once into a local because the rest of this method makes several direct module
            // calls.
            ApplicationModule module = DaggerApplicationComponent.this.applicationModule;
            // These proxy calls read the module's fields directly, without the non-null check that
            // the factories' get() methods apply.
            V2VTwoDevicesActivity_MembersInjector.injectChatId(activity,
                ChatSessionModule_ProvideChatIdFactory.proxyProvideChatId(chatSessionModule));
            V2VTwoDevicesActivity_MembersInjector.injectMyId(activity,
                ChatSessionModule_ProvideMyIdFactory.proxyProvideMyId(chatSessionModule));
            // May be null: the avatar is the one nullable value in the module.
            V2VTwoDevicesActivity_MembersInjector.injectOppositePeerAvatar(activity,
                ChatSessionModule_ProvideOppositePeerAvatarFactory.proxyProvideOppositePeerAvatar(chatSessionModule));
            // The shared realtime database service, the same instance the users VM factory
            // receives.
            V2VTwoDevicesActivity_MembersInjector.injectFbRealtimeDbService(activity,
                DaggerApplicationComponent.this.provideFbRealtimeDbServiceProvider.get());
            V2VTwoDevicesActivity_MembersInjector.injectTranslator(activity,
                ApplicationModule_ProvideTranslatorFactory.proxyProvideTranslator(module));
            V2VTwoDevicesActivity_MembersInjector.injectAppConfigManager(activity,
                ApplicationModule_ProvideAppConfigManagerFactory.proxyProvideAppConfigManager(module));
            V2VTwoDevicesActivity_MembersInjector.injectLanguageHelper(activity,
                ApplicationModule_ProvideLanguageHelperFactory.proxyProvideLanguageHelper(module));
            V2VTwoDevicesActivity_MembersInjector.injectLanguageHistory(activity,
                ApplicationModule_ProvideLanguageHistoryFactory.proxyProvideLanguageHistory(module));
            // The speech input and output services are new for each injection. The text-to-speech
            // service is built from the speech output module, the root Context and a
            // LanguageHelper fetched separately from the one injected above.
            V2VTwoDevicesActivity_MembersInjector.injectSpeechToTextService(activity,
                SttModule_ProvideSpeechToTextServiceFactory.proxyProvideSpeechToTextService(
                    SttComponentImpl.this.sttModule, DaggerApplicationComponent.this.provideContextProvider.get()));
            V2VTwoDevicesActivity_MembersInjector.injectTextToSpeechService(activity,
                TtsModule_ProvideTextToSpeechServiceFactory.proxyProvideTextToSpeechService(
                    TtsComponentImpl.this.ttsModule, DaggerApplicationComponent.this.provideContextProvider.get(),
                    ApplicationModule_ProvideLanguageHelperFactory.proxyProvideLanguageHelper(module)));
            // Scoped repository, so the chat screen and the users screen see the same instance.
            V2VTwoDevicesActivity_MembersInjector.injectUserMetadataRepository(activity,
                DaggerApplicationComponent.this.provideUserMetadataRepositoryProvider.get());
            V2VTwoDevicesActivity_MembersInjector.injectPremiumHelper(activity,
                DaggerApplicationComponent.this.providePremiumHelperProvider.get());
            V2VTwoDevicesActivity_MembersInjector.injectPremiumLauncherFactories(activity,
                ApplicationModule_ProvideConnectPremiumLauncherFactoriesFactory.proxyProvideConnectPremiumLauncherFactories(module));
          }
        }
      }
    }
  }
}
