package com.zenvafen.translateconnect.app;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Patterns;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.app.PremiumLaunchersModule;
import com.zenvafen.cameratranslator.application.di.app.PremiumModule;
import com.zenvafen.cameratranslator.config.AppConfigServiceImpl;
import com.zenvafen.cameratranslator.premium.PremiumHelperImpl;
import com.zenvafen.cameratranslator.translate.LanguageHistoryImpl;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.helper.tts.TextToSpeechServiceWithRobustTts;
import com.zenvafen.helper.utils.AesCryptoHelperImpl;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.utils.AppUtilImpl;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.talkaoapi.PriridexApiClient;
import com.zenvafen.translateconnect.app.changepassword.presenter.ChangePasswordPresenter;
import com.zenvafen.translateconnect.app.changepassword.presenter.ChangePasswordPresenter_Factory;
import com.zenvafen.translateconnect.app.changepassword.presenter.ChangePasswordPresenter_MembersInjector;
import com.zenvafen.translateconnect.app.forgotpassword.presenter.ForgotPasswordPresenter;
import com.zenvafen.translateconnect.app.forgotpassword.presenter.ForgotPasswordPresenter_Factory;
import com.zenvafen.translateconnect.app.forgotpassword.presenter.ForgotPasswordPresenter_MembersInjector;
import com.zenvafen.translateconnect.app.login.presenter.LoginPresenter;
import com.zenvafen.translateconnect.app.login.presenter.LoginPresenter_Factory;
import com.zenvafen.translateconnect.app.login.presenter.LoginPresenter_MembersInjector;
import com.zenvafen.translateconnect.app.onedevice.presenter.V2VOneDevicePresenter;
import com.zenvafen.translateconnect.app.onedevice.presenter.V2VOneDevicePresenter_Factory;
import com.zenvafen.translateconnect.app.onedevice.presenter.V2VOneDevicePresenter_MembersInjector;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity_MembersInjector;
import com.zenvafen.translateconnect.app.signup.presenter.SignUpPresenter;
import com.zenvafen.translateconnect.app.signup.presenter.SignUpPresenter_Factory;
import com.zenvafen.translateconnect.app.signup.presenter.SignUpPresenter_MembersInjector;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManagerImpl;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbServiceImpl;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItemsManager;
import com.zenvafen.translateconnect.core.net.response.SamsungAuthenticatedUser;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepositoryImpl;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Test-only application for the Connect screens, standing where the app's Application and its
 * graph (issue 12) will: it is a V2VInjector and a ConnectDIInterface, builds what the app's
 * V2VModule builds, the presenters the way the app's DaggerApplicationComponent does (factory, then
 * members injector), and starts the Connect graph as Application.initializeTts does, over the
 * stand-in server.
 */
public class ConnectTestApplication extends Application implements V2VInjector, ConnectDIInterface {

    public final PremiumHelper premiumHelper = new PremiumHelperImpl();
    public Bundle restartData;
    public Target restartTarget;
    private boolean showingConnectNotifications;
    private final RxScheduler rxScheduler = new RxScheduler();
    private LanguageHelper languageHelper;
    private LanguageHistory languageHistory;
    private ApplicationPreferenceHelper preferences;
    private AppConfigServiceImpl appConfigService;
    private Translator translator;
    private MicrosoftTranslatorServiceV3 microsoft;
    private AppUtil appUtil;
    private VoiceLanguageProvider voiceLanguageProvider;
    private TranslateToAccountManager accounts;
    private ConnectDIManager connect;
    private UserMetadataRepository userMetadataRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            StandInServer.start(this);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Fresco.initialize(this);
        languageHelper = new LanguageHelper(this);
        languageHistory = LanguageHistoryImpl.create(languageHelper, languageHelper.getFirstDefaultLanguage(),
                languageHelper.getSecondDefaultLanguage(), prefs("history"), prefs("history_v2v"), prefs("active"),
                prefs("active_v2v"));
        preferences = new ApplicationPreferenceHelper(this, languageHelper);
        appConfigService = new AppConfigServiceImpl(new AppConfigHelper.Parameters(getString(R.string.app_config_url)));
        microsoft = new MicrosoftTranslatorServiceV3(this);
        translator = new Translator(this, languageHelper, microsoft, new GoogleTranslateService(),
                new NaverTranslateService(new Gson()), new PriridexApiClient());
        appUtil = new AppUtilImpl(this, Patterns.EMAIL_ADDRESS);
        voiceLanguageProvider = new VoiceLanguageProvider(languageHelper);
        accounts = new TranslateToAccountManagerImpl(this, rxScheduler, AccountManager.get(this),
                getString(R.string.account_auth_token_type));
        connect = new ConnectDIManager(this, languageHelper, languageHistory, translator, preferences, preferences,
                appUtil, GsonConverterFactory.create(), RxJava2CallAdapterFactory.create(), activity -> { },
                rxScheduler, accounts, appConfigService, new AesCryptoHelperImpl(), voiceLanguageProvider, premiumHelper,
                new PremiumModule().provideConnectPremiumLauncherFactories(
                        new PremiumLaunchersModule().provideConverstionPanelLauncherBuilder()),
                new TranslateToRequestGenerator());
        // As the app's V2VModule: 10 conversation coins a day.
        UserMetadataRepositoryImpl.CoinsLimitConfiguration coins =
                new UserMetadataRepositoryImpl.CoinsLimitConfiguration(10, 0, 86400000L);
        userMetadataRepository = new UserMetadataRepositoryImpl(this, webService(), premiumHelper, coins, coins);
        // Application.initializeTts
        connect.initializeTts(microsoft, Collections.emptyList(),
                Arrays.asList(getResources().getStringArray(R.array.always_microsoft_speech_languages)));
        connect.initializeSTTComponent();
        connect.initializeConnect();
        connect.initializeTalk();
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds (the services answer from
     * other threads). The choreographer is paused so that the endless dot animations of the waiting
     * rows draw one frame per step instead of running the clock on forever.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    private android.content.SharedPreferences prefs(String name) {
        return getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public TranslateToWebService webService() {
        return connect.getApplicationComponent().getTranslateToWebService();
    }

    public TranslateToAccountManager accounts() {
        return accounts;
    }

    public LanguageHelper languageHelper() {
        return languageHelper;
    }

    /** Downloads the app configuration (the service keys), as the splash does. */
    public void downloadAppConfig() {
        appConfigService.downloadAppConfig(preferences, new com.zenvafen.helper.config.AppConfigService.AppConfigCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                throw new AssertionError("no app configuration");
            }
        });
    }

    /** Makes an account on the account service; returns its access token. */
    public String signUp(String name, String lastName, String email) {
        SamsungAuthenticatedUser user = webService().signUp(new TranslateToRequestGenerator().createSignUpRequestParameter(
                TranslateToRequestParam.createSignUpRequestParam(name, lastName, email, "secret1", "secret1", false)))
                .blockingGet();
        return user.credentials.getAccessToken();
    }

    /** Makes an account and keeps it on the device, as the sign-up screen does. */
    public void signUpAndKeep(String name, String lastName, String email) {
        accounts.addAccount(email, signUp(name, lastName, email), true).blockingAwait();
    }

    @Override
    public V2VOneDevicePresenter getV2VOneDevicePresenter() {
        V2VOneDevicePresenter presenter = V2VOneDevicePresenter_Factory.newV2VOneDevicePresenter();
        TranslateToService translateToService = connect.getApplicationComponent().getTranslateToService();
        V2VOneDevicePresenter_MembersInjector.injectAppSettings(presenter, preferences);
        V2VOneDevicePresenter_MembersInjector.injectAppConfigManager(presenter, preferences);
        V2VOneDevicePresenter_MembersInjector.injectAppConfigService(presenter, appConfigService);
        V2VOneDevicePresenter_MembersInjector.injectRxScheduler(presenter, rxScheduler);
        V2VOneDevicePresenter_MembersInjector.injectTranslateToAccountManager(presenter, accounts);
        V2VOneDevicePresenter_MembersInjector.injectTranslateToUserManager(presenter, connect.getApplicationComponent().getTranslateToUserManager());
        V2VOneDevicePresenter_MembersInjector.injectTranslateTo(presenter, translateToService);
        V2VOneDevicePresenter_MembersInjector.injectAesCryptoHelper(presenter, new AesCryptoHelperImpl());
        V2VOneDevicePresenter_MembersInjector.injectAppUtil(presenter, appUtil);
        V2VOneDevicePresenter_MembersInjector.injectLanguageHistory(presenter, languageHistory);
        V2VOneDevicePresenter_MembersInjector.injectVoiceLanguageProvider(presenter, voiceLanguageProvider);
        V2VOneDevicePresenter_MembersInjector.injectTranslator(presenter, translator);
        V2VOneDevicePresenter_MembersInjector.injectSpeaker(presenter, new Speaker(new MediaPlayer()));
        V2VOneDevicePresenter_MembersInjector.injectV2VOneDeviceItemsManager(presenter, new V2VOneDeviceItemsManager());
        V2VOneDevicePresenter_MembersInjector.injectLanguageHelper(presenter, languageHelper);
        V2VOneDevicePresenter_MembersInjector.injectTranslateToService(presenter, translateToService);
        V2VOneDevicePresenter_MembersInjector.injectFbRealtimeDbService(presenter, new FbRealtimeDbServiceImpl());
        V2VOneDevicePresenter_MembersInjector.injectTextToSpeechService(presenter,
                new TextToSpeechServiceWithRobustTts(this, languageHelper, microsoft));
        V2VOneDevicePresenter_MembersInjector.injectUserMetadataRepository(presenter, userMetadataRepository);
        return presenter;
    }

    @Override
    public SignUpPresenter getSignUpPresenter() {
        SignUpPresenter presenter = SignUpPresenter_Factory.newSignUpPresenter();
        SignUpPresenter_MembersInjector.injectAppUtil(presenter, appUtil);
        SignUpPresenter_MembersInjector.injectTranslateToService(presenter, connect.getApplicationComponent().getTranslateToService());
        return presenter;
    }

    @Override
    public LoginPresenter getLoginPresenter() {
        LoginPresenter presenter = LoginPresenter_Factory.newLoginPresenter();
        LoginPresenter_MembersInjector.injectMConnectAccountManager(presenter, connect.getApplicationComponent().getConnectAccountManager());
        LoginPresenter_MembersInjector.injectAppUtil(presenter, appUtil);
        LoginPresenter_MembersInjector.injectTranslateToService(presenter, connect.getApplicationComponent().getTranslateToService());
        LoginPresenter_MembersInjector.injectTranslateToAccountManager(presenter, accounts);
        LoginPresenter_MembersInjector.injectAesCryptoHelper(presenter, new AesCryptoHelperImpl());
        return presenter;
    }

    @Override
    public ForgotPasswordPresenter getForgotPasswordPresenter() {
        ForgotPasswordPresenter presenter = ForgotPasswordPresenter_Factory.newForgotPasswordPresenter();
        ForgotPasswordPresenter_MembersInjector.injectAppUtil(presenter, appUtil);
        ForgotPasswordPresenter_MembersInjector.injectTranslateToService(presenter, connect.getApplicationComponent().getTranslateToService());
        return presenter;
    }

    @Override
    public ChangePasswordPresenter getChangePasswordPresenter() {
        ChangePasswordPresenter presenter = ChangePasswordPresenter_Factory.newChangePasswordPresenter();
        ChangePasswordPresenter_MembersInjector.injectAppUtil(presenter, appUtil);
        ChangePasswordPresenter_MembersInjector.injectTranslateToAccountManager(presenter, accounts);
        ChangePasswordPresenter_MembersInjector.injectTranslateTo(presenter, connect.getApplicationComponent().getTranslateToService());
        return presenter;
    }

    @Override
    public UserMetadataRepository getUserMetadataRepository() {
        return userMetadataRepository;
    }

    @Override
    public void inject(V2VOneDeviceActivity activity) {
        V2VOneDeviceActivity_MembersInjector.injectMPremiumHelper(activity, premiumHelper);
    }

    @Override
    public ConnectDIManager getDIManager() {
        return connect;
    }

    @Override
    public boolean isShowingConnectNotifications() {
        return showingConnectNotifications;
    }

    @Override
    public void setShowingConnectNotifications(boolean showing) {
        showingConnectNotifications = showing;
    }

    @Override
    public void startAppAndProcess(Bundle data, Target target) {
        restartData = data;
        restartTarget = target;
    }
}
