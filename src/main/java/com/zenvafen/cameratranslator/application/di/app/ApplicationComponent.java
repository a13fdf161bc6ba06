/*
 * Declares the application-scoped Dagger graph assembled from five modules. It must be built with
 * an ApplicationModule carrying the Application and Billing before anything is read from it.
 * Provision methods hand out objects to code that cannot take constructor injection, and objects
 * whose bindings carry ApplicationScope come back as the same instance on every call. The inject
 * methods fill the @Inject fields of an activity or fragment that Android created. The plus
 * methods open screen subcomponents that reuse this graph's singletons while keeping their own
 * scoped objects.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.google.gson.Gson;
import com.policy.PolicyActivity;
import com.policy.repository.PolicyRepository;
import com.priridex.premium.dependencyInjection.PremiumPriridexDI;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule;
import com.zenvafen.cameratranslator.camera.di.CameraComponent;
import com.zenvafen.cameratranslator.camera.di.CameraModule;
import com.zenvafen.cameratranslator.camera.vp.CameraActivity;
import com.zenvafen.cameratranslator.crop.CropActivity;
import com.zenvafen.cameratranslator.cropresult.CustomCropImageActivity;
import com.zenvafen.cameratranslator.cropresult.di.CropResultComponent;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule;
import com.zenvafen.cameratranslator.history.HistoryFragment;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentComponent;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentModule;
import com.zenvafen.cameratranslator.home.HomeTabsFragment;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.cameratranslator.home.di.HomeComponent;
import com.zenvafen.cameratranslator.home.di.HomeModule;
import com.zenvafen.cameratranslator.loading.LoadingActivity;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManager;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentComponent;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentModule;
import com.zenvafen.cameratranslator.selectpagepdf.PDFActivity;
import com.zenvafen.cameratranslator.settings.SettingsActivity;
import com.zenvafen.cameratranslator.settings.SettingsFragment;
import com.zenvafen.cameratranslator.settings.SettingsPresenter;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.app.changepassword.presenter.ChangePasswordPresenter;
import com.zenvafen.translateconnect.app.forgotpassword.presenter.ForgotPasswordPresenter;
import com.zenvafen.translateconnect.app.login.presenter.LoginPresenter;
import com.zenvafen.translateconnect.app.onedevice.presenter.V2VOneDevicePresenter;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;
import com.zenvafen.translateconnect.app.signup.presenter.SignUpPresenter;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import dagger.Component;

/**
 * The application's object graph: what the app's screens, the Connect screens and the helper
 * library ask the Application for, and the screen subcomponents.
 */
@DaggerScope.ApplicationScope
@Component(modules = {ApplicationModule.class, PremiumModule.class, V2VModule.class,
        PremiumLaunchersModule.class, ViewModelFactoryModule.class})
public interface ApplicationComponent {

    // Context and getApplication both resolve to the same Application object held by
    // ApplicationModule.
    Context getContext();

    Application getApplication();

    ApplicationPreferenceHelper getApplicationPreferenceHelper();

    // Application-scoped, so every caller shares one translation database helper built with the
    // preference helper.
    TranslationDatabaseManagerHelper getTranslationDatabaseHelper();

    DocumentDatabaseManagerHelper getDocumentDatabaseManager();

    Gson getGson();

    LanguageHelper languageHelper();

    OCRLanguageHelper ocrLanguageHelper();

    PolicyRepository policyRepository();

    RandomMoreAppManager getRandomMoreAppManager();

    // Each inject call sets the passed object's @Inject fields from this graph. Those fields stay
    // null until it has run, so it must come before they are read.
    void inject(PDFActivity pdfActivity);

    void inject(MainActivity mainActivity);

    void inject(PolicyActivity policyActivity);

    void inject(SettingsFragment settingsFragment);

    void inject(LoadingActivity loadingActivity);

    void inject(CustomCropImageActivity customCropImageActivity);

    void inject(CameraActivity cameraActivity);

    void inject(CropActivity cropActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(HomeTabsFragment homeTabsFragment);

    void inject(HistoryFragment historyFragment);

    // Presenters for the Connect screens; whether repeated calls give the same instance depends on
    // the scope of their own bindings.
    ChangePasswordPresenter getChangePasswordPresenter();

    ForgotPasswordPresenter getForgotPasswordPresenter();

    SignUpPresenter getSignUpPresenter();

    LoginPresenter getLoginPresenter();

    V2VOneDevicePresenter getV2VOneDevicePresenter();

    void inject(V2VOneDeviceActivity v2VOneDeviceActivity);

    // Application-scoped in ApplicationModule, so the language selection screen gets the same
    // presenter, with its state, every time it asks.
    LanguageSelectionPresenter getLanguageSelectionPresenter();

    void inject(LanguageSelectionActivity languageSelectionActivity);

    VoiceLanguageProvider getLanguageProvider();

    // Bound to TextToSpeechServiceWithRobustTts, which shares the scoped Microsoft translator
    // service.
    TextToSpeechService getTextToSpeechService();

    TranslateToUserManager getTranslateToUserManager();

    TranslateToAccountManager getTranslateToAccountManager();

    TranslateToService getTranslateTo();

    AppUtil getAppUtil();

    FbRealtimeDbService getFbRealtimeDbService();

    // An AppConfigServiceImpl pointed at the URL from the app_config_url string resource, created
    // once per component.
    AppConfigService getAppConfigService();

    AesCryptoHelper getAesCryptoHelper();

    UserMetadataRepository getUserMetadataRepository();

    ConnectDIManager getConnectDIManager();

    // Returns the same scoped Microsoft service that the Translator and the text-to-speech service
    // were given.
    MicrosoftTranslatorServiceV3 getMicrosoftTranslatorService2();

    SettingsPresenter getSettingPresenter();

    // Built from the context, the PremiumHelper bound in another module, and the Billing passed to
    // ApplicationModule.
    PremiumPriridexDI getPremiumPriridexDI();

    // Each plus call creates a new subcomponent, and the module passed in supplies its per-screen
    // state. Application-scoped objects inside it are the ones held here.
    HomeComponent plus(HomeModule module);

    HistoryFragmentComponent plus(HistoryFragmentModule module);

    CameraComponent plus(CameraModule cameraModule);

    SelectDocumentComponent plus(SelectDocumentModule selectDocumentModule);

    CropResultComponent plus(CropResultModule cropResultModule);
}
