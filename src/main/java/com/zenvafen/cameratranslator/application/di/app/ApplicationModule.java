/*
 * Supplies most app-wide objects to the Dagger graph from the Application and Billing handed to
 * its constructor. Methods carrying ApplicationScope run once per component and their result is
 * cached. The others (context, application, Gson, geocoder, location client, region repository,
 * EasyAppMod) run on each request. One ApplicationPreferenceHelper is exposed under three types
 * (itself, AppConfigManager and LanguageSelectionSettings), so writes through any of them are seen
 * by all. LanguageHelper sits under many bindings: preferences, app settings, language history,
 * OCR and voice helpers, the translator and text-to-speech all receive the same instance.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;
import android.location.Geocoder;
import android.media.MediaPlayer;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.policy.repository.PolicyRepository;
import com.priridex.premium.dependencyInjection.PremiumPriridexDI;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.cameratranslator.AppSettings;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.config.AppConfigServiceImpl;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManager;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManagerImpl;
import com.zenvafen.cameratranslator.settings.SettingsActivity;
import com.zenvafen.cameratranslator.translate.LanguageHistoryImpl;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.languageselection.LanguageSelectionSettings;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.location.RegionRepository;
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.settings.IAppSettingsHelper;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.tts.TextToSpeechServiceWithRobustTts;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.talkaoapi.PriridexApiClient;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItemsManager;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;

import java.util.Locale;

import dagger.Module;
import dagger.Provides;
import github.nisrulz.easydeviceinfo.base.EasyAppMod;

import org.solovyev.android.checkout.Billing;

/**
 * The application-wide objects: the context, the stores, the translation and speech services, the
 * configuration and the billing objects the Application hands in.
 */
@Module
public class ApplicationModule {

    /**
     * Both are fixed for the module's life and returned as they are; the module never creates or
     * releases them.
     */
    private final Application application;
    private final Billing billing;

    public ApplicationModule(Application application, Billing billing) {
        this.application = application;
        this.billing = billing;
    }

    /**
     * Unscoped, yet it returns the same Application every time, so every Context injected through
     * this binding is the application object.
     */
    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    /**
     * The scope adds nothing beyond returning the constructor argument; every Billing request gets
     * that one object.
     */
    @Provides
    @DaggerScope.ApplicationScope
    Billing provideBilling() {
        return billing;
    }

    /**
     * Unscoped: each request builds a fresh Gson, so NaverTranslateService and getGson callers do
     * not share one.
     */
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    /**
     * One MediaPlayer for the whole app; the scoped Speaker is its only consumer in this module.
     */
    @Provides
    @DaggerScope.ApplicationScope
    MediaPlayer provideMediaPlayer() {
        return new MediaPlayer();
    }

    @Provides
    @DaggerScope.ApplicationScope
    LanguageHelper provideLanguageHelper(Context context) {
        return new LanguageHelper(context);
    }

    @Provides
    @DaggerScope.ApplicationScope
    ApplicationPreferenceHelper provideApplicationPreference(LanguageHelper languageHelper) {
        // Built with the same LanguageHelper instance the rest of the graph receives.
        return new ApplicationPreferenceHelper(application, languageHelper);
    }

    @Provides
    @DaggerScope.ApplicationScope
    AppConfigManager provideAppConfigManager(ApplicationPreferenceHelper applicationPreferenceHelper) {
        // Returns the preference helper itself, so the config manager and the preferences are one
        // object.
        return applicationPreferenceHelper;
    }

    @Provides
    @DaggerScope.ApplicationScope
    AppConfigService provideAppConfigService() {
        // The config URL is read from resources once, when the service is first requested.
        return new AppConfigServiceImpl(new AppConfigHelper.Parameters(application.getString(R.string.app_config_url)));
    }

    @Provides
    @DaggerScope.ApplicationScope
    AppSettings provideAppSetting(Context context, LanguageHelper languageHelper) {
        // The first default language is read from LanguageHelper once, when AppSettings is first
        // requested, and passed to AppSettings.
        return new AppSettings(context, languageHelper.getFirstDefaultLanguage());
    }

    @Provides
    @DaggerScope.ApplicationScope
    LanguageSelectionSettings provideLanguageSelectionSettings(ApplicationPreferenceHelper applicationPreferenceHelper) {
        // Same preference helper again, seen through the language selection settings interface.
        return applicationPreferenceHelper;
    }

    @Provides
    @DaggerScope.ApplicationScope
    LanguageHistory provideLanguageHistory(LanguageHelper languageHelper, Context context) {
        // Reads the two default languages and four private SharedPreferences files: one each for
        // the history and the active languages of the main flow and of voice-to-voice. Renaming
        // any file name makes previously stored lists unreachable.
        return LanguageHistoryImpl.create(languageHelper,
                languageHelper.getFirstDefaultLanguage(), languageHelper.getSecondDefaultLanguage(),
                context.getSharedPreferences("LANGUAGE_HISTORY", Context.MODE_PRIVATE),
                context.getSharedPreferences("LANGUAGE_HISTORY_V2V", Context.MODE_PRIVATE),
                context.getSharedPreferences("ACTIVE_LANGUAGES", Context.MODE_PRIVATE),
                context.getSharedPreferences("ACTIVE_LANGUAGES_V2V", Context.MODE_PRIVATE));
    }

    @Provides
    @DaggerScope.ApplicationScope
    LanguageSelectionPresenter provideLanguageSelectionPresenter(LanguageHelper languageHelper, LanguageHistory languageHistory,
                                                                 VoiceLanguageProvider voiceLanguageProvider,
                                                                 LanguageSelectionSettings appSettings, PremiumHelper premiumHelper,
                                                                 ConversationPanelLauncher conversationPanelLauncher,
                                                                 RegionRepository regionRepository) {
        // Scoped, so every request shares one presenter built from the language helper, the
        // history and the settings.
        return new LanguageSelectionPresenter(languageHelper, languageHistory, appSettings);
    }

    @Provides
    @DaggerScope.ApplicationScope
    VoiceLanguageProvider provideVoiceLanguageProvider(LanguageHelper languageHelper) {
        return new VoiceLanguageProvider(languageHelper);
    }

    @Provides
    @DaggerScope.ApplicationScope
    OCRLanguageHelper provideOCRLanguageHelper(Context context, LanguageHelper languageHelper) {
        return new OCRLanguageHelper(context, languageHelper);
    }

    @Provides
    @DaggerScope.ApplicationScope
    TranslationDatabaseManagerHelper provideTranslationDatabase(ApplicationPreferenceHelper applicationPreferenceHelper) {
        // One translation database helper for the app, opened with the Application and the
        // preference helper.
        return new TranslationDatabaseManagerHelper(application, applicationPreferenceHelper);
    }

    @Provides
    @DaggerScope.ApplicationScope
    DocumentDatabaseManagerHelper provideDocumentDatabaseManagerHelper(Context context) {
        return new DocumentDatabaseManagerHelper(context);
    }

    @Provides
    @DaggerScope.ApplicationScope
    GoogleTranslateService provideGoogleTranslateService() {
        return new GoogleTranslateService();
    }

    @Provides
    @DaggerScope.ApplicationScope
    MicrosoftTranslatorServiceV3 provideMicrosoftTranslateService(Context context) {
        return new MicrosoftTranslatorServiceV3(context);
    }

    @Provides
    @DaggerScope.ApplicationScope
    NaverTranslateService provideNaverTranslateService(Gson gson) {
        return new NaverTranslateService(gson);
    }

    @Provides
    @DaggerScope.ApplicationScope
    PriridexApiClient providePriridexApiClient() {
        return new PriridexApiClient();
    }

    @Provides
    @DaggerScope.ApplicationScope
    PriridexAPIHelper providePriridexAPIHelper() {
        return new PriridexAPIHelper();
    }

    @Provides
    @DaggerScope.ApplicationScope
    Translator provideTranslator(Context context,
                                 LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoftTranslatorService,
                                 GoogleTranslateService googleTranslateService, NaverTranslateService naverTranslateService,
                                 PriridexApiClient priridexApiClient) {
        // The Translator gets the three scoped translation services and the Priridex client, so it
        // shares the Microsoft service with text-to-speech.
        return new Translator(context, languageHelper, microsoftTranslatorService, googleTranslateService,
                naverTranslateService, priridexApiClient);
    }

    @Provides
    @DaggerScope.ApplicationScope
    TextToSpeechService provideTextToSpeechService(LanguageHelper languageHelper,
                                                   MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3) {
        // The TextToSpeechService binding resolves to the robust-TTS implementation, built from
        // the Application, the LanguageHelper and the Microsoft service.
        return new TextToSpeechServiceWithRobustTts(application, languageHelper, microsoftTranslatorServiceV3);
    }

    @Provides
    @DaggerScope.ApplicationScope
    Speaker provideSpeaker(MediaPlayer mediaPlayer) {
        return new Speaker(mediaPlayer);
    }

    @Provides
    @DaggerScope.ApplicationScope
    RxScheduler provideRxScheduler() {
        return new RxScheduler();
    }

    @Provides
    Geocoder provideGeocoder(Context context) {
        // Unscoped and reading Locale.getDefault() on each call, so a Geocoder requested after a
        // locale change uses the new locale.
        return new Geocoder(context, Locale.getDefault());
    }

    @Provides
    FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
        // A new location client per request, obtained from Google Play services for the given
        // context.
        return LocationServices.getFusedLocationProviderClient(context);
    }

    @Provides
    RegionRepository provideRegionRepository(Geocoder geocoder, FusedLocationProviderClient fusedLocationProviderClient) {
        // Unscoped, so each injection gets its own RegionRepository with its own Geocoder and
        // location client.
        return new RegionRepository(geocoder, fusedLocationProviderClient);
    }

    @Provides
    @DaggerScope.ApplicationScope
    RemoteConfigHelper providesRemoteConfigHelper() {
        return new RemoteConfigHelper(application);
    }

    @Provides
    @DaggerScope.ApplicationScope
    GoogleCredentials provideGoogleCredentials() {
        return new GoogleCredentials(application);
    }

    @Provides
    @DaggerScope.ApplicationScope
    BillingApiClient provideBillingApiClient(GoogleCredentials googleCredentials) {
        return new BillingApiClient(application, googleCredentials);
    }

    @Provides
    @DaggerScope.ApplicationScope
    PremiumPriridexDI providePremiumPriridexDI(Context context, PremiumHelper premiumHelper, Billing billing) {
        // The Billing argument resolves to provideBilling, so the premium graph uses the same
        // Billing that was passed to this module.
        return new PremiumPriridexDI(context, premiumHelper, billing);
    }

    @Provides
    @DaggerScope.ApplicationScope
    PolicyRepository providePolicyRepository(Context context) {
        return new PolicyRepository(context);
    }

    @Provides
    @DaggerScope.ApplicationScope
    RandomMoreAppManager provideRandomMoreAppManager(Context context) {
        return new RandomMoreAppManagerImpl(context);
    }

    @Provides
    @DaggerScope.ApplicationScope
    IAppSettingsHelper provideSettingsHelper() {
        // IAppSettingsHelper is a single-method interface, satisfied here by a method reference
        // that forwards its arguments to SettingsActivity.start.
        return SettingsActivity::start;
    }

    @Provides
    @DaggerScope.ApplicationScope
    TranslateToRequestGenerator provideTranslateToRequestGenerator() {
        return new TranslateToRequestGenerator();
    }

    @Provides
    @DaggerScope.ApplicationScope
    V2VOneDeviceItemsManager provideVoiceToVoiceHistoryManager() {
        // One items manager per application component, so the one-device conversation items are
        // shared by every class that injects it.
        return new V2VOneDeviceItemsManager();
    }

    @Provides
    EasyAppMod provideEasyAppMod() {
        // Unscoped: a new EasyAppMod wrapping the Application on each request.
        return new EasyAppMod(application);
    }
}
