/*
 * Dagger module that wires the voice-to-voice translation feature into the application graph, and
 * every binding in it is marked application-scoped. It builds local helpers (AppUtil,
 * AesCryptoHelper, the account manager, an email Pattern, and the Retrofit converter and call
 * adapter factories). These are fed, together with premium and language services, into a single
 * ConnectDIManager. TranslateToService, TranslateToWebService, ConnectAccountManager and
 * TranslateToUserManager are then read back out of that manager's application component, so
 * requesting any of them first forces the ConnectDIManager to be built. Two string constants serve
 * as @Named qualifiers, and the provider and the consuming parameter must both use them.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.accounts.AccountManager;
import android.content.Context;
import android.util.Log;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.settings.IAppSettingsHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AesCryptoHelperImpl;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.utils.AppUtilImpl;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManagerImpl;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbServiceImpl;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepositoryImpl;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import dagger.Provides;

import java.util.regex.Pattern;

import javax.inject.Named;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class V2VModule {


    /**
     * Built with the single compiled Pattern from provideEmailPattern, so AppUtil shares that one
     * expression with the rest of this graph.
     */
    @DaggerScope.ApplicationScope
    @Provides
    AppUtil provideAppUtil(Context context, Pattern emailPattern){
        return new AppUtilImpl(context, emailPattern);
    }

    /**
     * Takes no inputs. Application scope means one AesCryptoHelperImpl is shared by every consumer
     * in the component, including the ConnectDIManager.
     */
    @DaggerScope.ApplicationScope
    @Provides
    AesCryptoHelper provideDecryptionHelper(){
        return new AesCryptoHelperImpl();
    }

    /**
     * Needs the String qualified by PROVIDE_PARAMETER_NAME_ACCOUNT_TYPE, which provideAccountType
     * reads from resources. An unqualified String parameter would not match that named binding,
     * and the graph would fail to compile.
     */
    @DaggerScope.ApplicationScope
    @Provides
    TranslateToAccountManager provideTranslateToAccountManager(Context context,
                                                               RxScheduler rxScheduler,
                                                               AccountManager accountManager,
                                                               @Named(PROVIDE_PARAMETER_NAME_ACCOUNT_TYPE) String accountType){
        return new TranslateToAccountManagerImpl(context, rxScheduler, accountManager, accountType);
    }

    /**
     * Exposes the platform AccountManager.get result as a binding, so
     * TranslateToAccountManagerImpl receives it by injection.
     */
    @DaggerScope.ApplicationScope
    @Provides
    AccountManager provideAccountManager(Context context){
        return AccountManager.get(context);
    }

    @DaggerScope.ApplicationScope
    @Provides
    Pattern provideEmailPattern(){
        return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    }

    /**
     * One shared instance: the same converter factory goes to the voice-to-voice Retrofit and to
     * the ConnectDIManager.
     */
    @DaggerScope.ApplicationScope
    @Provides
    GsonConverterFactory provideGsonConverterFactory(){
        return GsonConverterFactory.create();
    }

    /**
     * Lets Retrofit interfaces return RxJava 2 types. The one instance is shared with the
     * ConnectDIManager.
     */
    @DaggerScope.ApplicationScope
    @Provides
    RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory(){
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * Callers must request the qualifier PROVIDE_PARAMETER_NAME_RETROFIT_TRANSLATE_VOICE_TO_VOICE
     * to get this Retrofit, which is built once per component and reused.
     */
    @DaggerScope.ApplicationScope
    @Provides
    @Named(PROVIDE_PARAMETER_NAME_RETROFIT_TRANSLATE_VOICE_TO_VOICE)
    Retrofit provideTranslateVoiceToVoiceRetrofit(Context context,
                                                  GsonConverterFactory gsonConverterFactory,
                                                  RxJava2CallAdapterFactory rxJava2CallAdapterFactory){

        // All client settings, including logging and converters, come from provideRetrofit. Only
        // the base URL is specific to this binding: the settings resource server_translateto.
        return provideRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, context.getString(R.string.server_translateto));

    }

    /**
     * Not constructed here: the service comes from the ConnectDIManager's own application
     * component, so it depends on provideConnectDIManager getting all of its inputs.
     */
    @DaggerScope.ApplicationScope
    @Provides
    TranslateToService provideTranslateToService(ConnectDIManager connectDIManager){
        return connectDIManager.getApplicationComponent().getTranslateToService();
    }

    /**
     * The resource account_auth_token_type is the value TranslateToAccountManagerImpl receives as
     * its account type.
     */
    @DaggerScope.ApplicationScope
    @Provides
    @Named(PROVIDE_PARAMETER_NAME_ACCOUNT_TYPE)
    String provideAccountType(Context context){
        return context.getString(R.string.account_auth_token_type);
    }

    /**
     * No dependencies; application scope keeps a single FbRealtimeDbServiceImpl for the component.
     */
    @DaggerScope.ApplicationScope
    @Provides
    FbRealtimeDbService provideFbRealtimeDbService(){
        return new FbRealtimeDbServiceImpl();
    }

    /**
     * Plain helper, not a binding. Each call builds a new OkHttpClient with BASIC logging, so
     * every Retrofit it returns has its own client and connection pool.
     */
    private Retrofit provideRetrofit(GsonConverterFactory gsonConverterFactory,
                                     RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                     String baseUrl){
        // Writes the base URL to the debug log under the tag "create retrofit" each time a client
        // is built.
        Log.d("create retrofit", baseUrl);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines of each call made through this client,
        // no headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Added as an application interceptor, so it sees each call once as the app issued it, not
        // each network-level redirect or retry.
        httpClient.addInterceptor(logging);

        OkHttpClient client = httpClient.build();

        // Retrofit rejects a base URL that cannot be parsed or whose path does not end in a slash,
        // so the resource value must meet both conditions.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .build();
    }

    /**
     * Like provideTranslateToService, this is read from the ConnectDIManager's component.
     * provideUserMetadataRepository consumes it.
     */
    @DaggerScope.ApplicationScope
    @Provides
    TranslateToWebService provideTranslateToWebService(ConnectDIManager connectDIManager){
        return connectDIManager.getApplicationComponent().getTranslateToWebService();
    }

    /**
     * Collects every dependency of the connect feature into one ConnectDIManager. The constructor
     * takes gsonConverterFactory and rxJava2CallAdapterFactory before appSettingsHelper and
     * rxScheduler, unlike this parameter list, so any change must follow the constructor's own
     * order.
     */
    @DaggerScope.ApplicationScope
    @Provides
    ConnectDIManager provideConnectDIManager(Context context,
                                             LanguageHelper languageHelper,
                                             LanguageHistory languageHistory,
                                             Translator translator,
                                             AppConfigManager appConfigManager,
                                             V2VSettings v2VSettings,
                                             AppUtil appUtil,
                                             IAppSettingsHelper appSettingsHelper,
                                             RxScheduler rxScheduler,
                                             GsonConverterFactory gsonConverterFactory,
                                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                             TranslateToAccountManager translateToAccountManager,
                                             AppConfigService appConfigService,
                                             AesCryptoHelper aesCryptoHelper,
                                             VoiceLanguageProvider voiceLanguageProvider,
                                             PremiumHelper premiumHelper,
                                             ConnectPremiumLauncherFactories connectPremiumLauncherFactories,
                                             TranslateToRequestGenerator requestGenerator){
        return new ConnectDIManager(context,
                languageHelper,
                languageHistory,
                translator,
                appConfigManager,
                v2VSettings,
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
                requestGenerator
        );
    }

    /**
     * Supplied by the single ConnectDIManager's component, and application scope caches the result
     * here.
     */
    @DaggerScope.ApplicationScope
    @Provides
    ConnectAccountManager provideConnectAccountManager(ConnectDIManager connectDIManager){
        return connectDIManager.getApplicationComponent().getConnectAccountManager();
    }

    /**
     * Delegated to the ConnectDIManager's component, in the same way as ConnectAccountManager.
     */
    @DaggerScope.ApplicationScope
    @Provides
    TranslateToUserManager provideTranslateToUserManager(ConnectDIManager connectDIManager){
        return connectDIManager.getApplicationComponent().getTranslateToUserManager();
    }

    /**
     * Both coin limit configurations get identical values: COINS_PER_DAY (10), a 0, and
     * COINS_RESET_TIME (86400000 ms). Editing one without the other makes the two configurations
     * differ.
     */
    @DaggerScope.ApplicationScope
    @Provides
    UserMetadataRepository provideUserMetadataRepository(Context context,
                                                         TranslateToWebService translateToWebService, PremiumHelper premiumHelper){
        return new UserMetadataRepositoryImpl(context,
                translateToWebService,
                premiumHelper,
                new UserMetadataRepositoryImpl.CoinsLimitConfiguration(COINS_PER_DAY, 0, COINS_RESET_TIME),
                new UserMetadataRepositoryImpl.CoinsLimitConfiguration(COINS_PER_DAY, 0, COINS_RESET_TIME));
    }

    /**
     * No new object is made: the ApplicationPreferenceHelper instance itself is returned as
     * V2VSettings, so both types refer to one object.
     */
    @DaggerScope.ApplicationScope
    @Provides
    V2VSettings provideV2VSettings(ApplicationPreferenceHelper applicationPreferenceHelper){
        return applicationPreferenceHelper;
    }

    private final String PROVIDE_PARAMETER_NAME_ACCOUNT_TYPE = "ACCOUNT_TYPE";
    private final String PROVIDE_PARAMETER_NAME_RETROFIT_TRANSLATE_VOICE_TO_VOICE = "RETROFIT_TRANSLATE_VOICE_TO_VOICE";
    /**
     * Daily coin allowance passed to both coin limit configurations.
     */
    private static final int COINS_PER_DAY = 10;
    // One day in milliseconds
    private static final long COINS_RESET_TIME = 86400000L;
}
