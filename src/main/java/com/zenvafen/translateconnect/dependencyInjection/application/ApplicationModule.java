/*
 * Supplies a Dagger graph with objects created elsewhere and passed in through the constructor.
 * Each is returned unchanged by its provide method, so everything the graph injects shares it. On
 * top of these the module builds the singleton network stack. That stack starts with an OkHttp
 * client that adds a bearer token and logs requests, then a Retrofit service on that client. Next
 * come the service wrappers, the user manager and the metadata repository, all built on that
 * service. The module must be built with every dependency before the component is created, and
 * Dagger fails with a NullPointerException when one of these provide methods returns null and is
 * requested.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.settings.IAppSettingsHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbServiceImpl;
import com.zenvafen.translateconnect.core.net.service.TranslateToAuthenticatedService;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.repositories.TranslateConnectPreferencesRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepositoryImpl;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds what the app hands to Translate Connect and builds the account service client on it.
 */
@dagger.Module
public class ApplicationModule {

    /**
     * The header the interceptor checks and sets; a call that names its own Authorization is sent
     * as given.
     */
    private static final String AUTHORIZATION = "Authorization";
    /**
     * The trailing space separates the scheme from the token, so a token "abc" becomes "Bearer
     * abc".
     */
    private static final String BEARER = "Bearer ";
    /** The daily conversation coins; the same limits the app's V2VModule gives its repository. */
    private static final int COINS_PER_DAY = 10;
    /**
     * Passed as the third value of both coin configurations in provideUserMetadataRepository.
     */
    private static final long COINS_RESET_TIME = 86400000L;

    /**
     * Returned by provideContext, and so the same object that the singleton providers below
     * receive as their Context parameter.
     */
    private final Context context;
    private final LanguageHelper languageHelper;
    private final LanguageHistory languageHistory;
    private final Translator translator;
    private final AppConfigManager appConfigManager;
    private final V2VSettings v2VSettings;
    private final AppUtil appUtil;
    /**
     * Used only to build the Retrofit service; the graph does not provide it on its own.
     */
    private final GsonConverterFactory gsonConverterFactory;
    /**
     * Used only to build the Retrofit service, where it lets TranslateToWebService methods return
     * RxJava 2 types.
     */
    private final RxJava2CallAdapterFactory rxJava2CallAdapterFactory;
    private final IAppSettingsHelper appSettingsHelper;
    private final RxScheduler rxScheduler;
    private final TranslateToAccountManager translateToAccountManager;
    private final AppConfigService appConfigService;
    private final AesCryptoHelper aesCryptoHelper;
    private final VoiceLanguageProvider voiceLanguageProvider;
    private final PremiumHelper premiumHelper;
    private final ConnectPremiumLauncherFactories connectPremiumLauncherFactories;
    /**
     * Provided to the graph and consumed by provideTranslateToService.
     */
    private final TranslateToRequestGenerator translateToRequestGenerator;

    /**
     * Stores each argument as given, with no checks; a null reaches the graph only when it is
     * requested.
     */
    public ApplicationModule(Context context,
                             LanguageHelper languageHelper,
                             LanguageHistory languageHistory,
                             Translator translator,
                             AppConfigManager appConfigManager,
                             V2VSettings v2VSettings,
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
        this.context = context;
        this.languageHelper = languageHelper;
        this.languageHistory = languageHistory;
        this.translator = translator;
        this.appConfigManager = appConfigManager;
        this.v2VSettings = v2VSettings;
        this.appUtil = appUtil;
        this.gsonConverterFactory = gsonConverterFactory;
        this.rxJava2CallAdapterFactory = rxJava2CallAdapterFactory;
        this.appSettingsHelper = appSettingsHelper;
        this.rxScheduler = rxScheduler;
        this.translateToAccountManager = translateToAccountManager;
        this.appConfigService = appConfigService;
        this.aesCryptoHelper = aesCryptoHelper;
        this.voiceLanguageProvider = voiceLanguageProvider;
        this.premiumHelper = premiumHelper;
        this.connectPremiumLauncherFactories = connectPremiumLauncherFactories;
        this.translateToRequestGenerator = translateToRequestGenerator;
    }

    /**
     * Not scoped, but always returns the one stored object, so the effect is the same as a
     * singleton.
     */
    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    LanguageHelper provideLanguageHelper() {
        return languageHelper;
    }

    @Provides
    LanguageHistory provideLanguageHistory() {
        return languageHistory;
    }

    @Provides
    Translator provideTranslator() {
        return translator;
    }

    @Provides
    AppConfigManager provideAppConfigManager() {
        return appConfigManager;
    }

    @Provides
    V2VSettings provideV2VSettings() {
        return v2VSettings;
    }

    @Provides
    AppUtil provideAppUtil() {
        return appUtil;
    }

    @Provides
    IAppSettingsHelper provideAppSettingsHelper() {
        return appSettingsHelper;
    }

    @Provides
    RxScheduler provideRxScheduler() {
        return rxScheduler;
    }

    /**
     * The same instance the token interceptor asks for a token on each request it signs.
     */
    @Provides
    TranslateToAccountManager provideTranslateToAccountManager() {
        return translateToAccountManager;
    }

    @Provides
    AppConfigService provideAppConfigService() {
        return appConfigService;
    }

    /**
     * Also exposed through ApplicationComponent.getAesCryptoHelper, so callers outside the graph
     * get this same object.
     */
    @Provides
    AesCryptoHelper provideAesCryptoHelper() {
        return aesCryptoHelper;
    }

    @Provides
    VoiceLanguageProvider provideVoiceLanguageProvider() {
        return voiceLanguageProvider;
    }

    @Provides
    PremiumHelper providePremiumHelper() {
        return premiumHelper;
    }

    @Provides
    ConnectPremiumLauncherFactories provideConnectPremiumLauncherFactories() {
        return connectPremiumLauncherFactories;
    }

    @Provides
    TranslateToRequestGenerator provideTranslateToRequestGenerator() {
        return translateToRequestGenerator;
    }

    /**
     * The account service client. Its base URL is the settings resource server_translateto, which
     * stands where BuildConfig.TRANSLATE_VOICE_TO_VOICE_END_POINT keeps the maker's placeholder
     * host. Calls that name no Authorization are signed with the stored account's token, when
     * there is one.
     */
    @Singleton
    @Provides
    TranslateToWebService provideTranslateToWebService(Context context, TranslateToAccountManager accountManager) {
        // BASIC logs only the request and response lines, so the token header added below is not
        // written to the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order added, so the token step runs before the logging one.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Only requests without an Authorization header are signed, so a call that
                    // sets its own keeps it.
                    if (request.header(AUTHORIZATION) == null) {
                        // Blocks the OkHttp thread until the token arrives; an error becomes an
                        // empty string, so the request goes out unsigned instead of failing.
                        String token = accountManager.getToken().onErrorReturnItem("").blockingGet();
                        // An empty token leaves the request unchanged.
                        if (!token.isEmpty()) {
                            // header replaces any value of that name; with token "abc" the request
                            // carries "Authorization: Bearer abc".
                            request = request.newBuilder().header(AUTHORIZATION, BEARER + token).build();
                        }
                    }
                    // Passes on the signed request when a token was added, otherwise the original
                    // one.
                    return chain.proceed(request);
                })
                .addInterceptor(logging)
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so the resource value
        // must end with one.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_translateto))
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .build()
                .create(TranslateToWebService.class);
    }

    @Singleton
    @Provides
    TranslateToService provideTranslateToService(TranslateToWebService api, TranslateToRequestGenerator requestGenerator) {
        // Combines the shared web service with the injected request generator, so its calls go
        // through the token-signing client above.
        return new TranslateToService(api, requestGenerator);
    }

    @Singleton
    @Provides
    TranslateToAuthenticatedService provideTranslateToAuthenticatedService(TranslateToWebService api) {
        // Built on the same web service; ApplicationComponent has no getter for it, so it reaches
        // code only as an injected dependency.
        return new TranslateToAuthenticatedService(api);
    }

    @Singleton
    @Provides
    ConnectAccountManager provideConnectAccountManager() {
        // Built with no arguments; as a singleton, one instance is shared per component.
        return new ConnectAccountManager();
    }

    @Singleton
    @Provides
    TranslateToUserManager provideTranslateToUserManager(TranslateToWebService api) {
        // Shares the one web service, so its calls are signed by the same interceptor.
        return new TranslateToUserManager(api);
    }

    @Singleton
    @Provides
    FbRealtimeDbService provideFbRealtimeDbService() {
        // A single instance per component; the graph receives it under the FbRealtimeDbService
        // type.
        return new FbRealtimeDbServiceImpl();
    }

    @Singleton
    @Provides
    UserMetadataRepository provideUserMetadataRepository(Context context, TranslateToWebService api, PremiumHelper premiumHelper) {
        // Both coin configurations get the same three values: COINS_PER_DAY (10), 0 and
        // COINS_RESET_TIME. Changing one limit therefore means editing only its own configuration
        // here.
        return new UserMetadataRepositoryImpl(context,
                api,
                premiumHelper,
                new UserMetadataRepositoryImpl.CoinsLimitConfiguration(COINS_PER_DAY, 0, COINS_RESET_TIME),
                new UserMetadataRepositoryImpl.CoinsLimitConfiguration(COINS_PER_DAY, 0, COINS_RESET_TIME));
    }

    @Singleton
    @Provides
    TranslateConnectPreferencesRepository provideTranslateConnectPreferencesRepository(Context context) {
        // Built from the same Context the module returns from provideContext.
        return new TranslateConnectPreferencesRepository(context);
    }
}
