/*
 * Builds and holds the app's shared object graph. initialize wires one Provider per dependency,
 * and most of them are wrapped in DoubleCheck, so the first get() creates an object and every
 * later request reuses it. Public getters hand out those shared objects, inject methods fill
 * fields of activities, fragments and presenters through their MembersInjector classes, and the
 * get...Presenter methods build a new presenter on each call. The plus methods create inner
 * subcomponents that keep their own cached OCR and screen objects and read the outer component's
 * providers. An instance exists only through Builder.build, which requires an ApplicationModule
 * and supplies defaults for the other four modules.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.accounts.AccountManager;
import android.content.Context;
import android.location.Geocoder;
import android.media.MediaPlayer;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.policy.PolicyActivity;
import com.policy.PolicyActivity_MembersInjector;
import com.policy.repository.PolicyRepository;
import com.priridex.premium.dependencyInjection.PremiumPriridexDI;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.cameratranslator.AppSettings;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideAccountManagerFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideAccountTypeFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideAppUtilFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideConnectAccountManagerFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideConnectDIManagerFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideDecryptionHelperFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideEmailPatternFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideFbRealtimeDbServiceFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideGsonConverterFactoryFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideRxJava2CallAdapterFactoryFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideTranslateToAccountManagerFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideTranslateToServiceFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideTranslateToUserManagerFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideTranslateToWebServiceFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideUserMetadataRepositoryFactory;
import com.zenvafen.cameratranslator.application.di.voicetovoice.V2VModule_ProvideV2VSettingsFactory;
import com.zenvafen.cameratranslator.camera.di.CameraComponent;
import com.zenvafen.cameratranslator.camera.di.CameraModule;
import com.zenvafen.cameratranslator.camera.di.CameraModule_ProvideImageProcessRepositoryFactory;
import com.zenvafen.cameratranslator.camera.di.CameraModule_ProvideOCRVisionHelperFactory;
import com.zenvafen.cameratranslator.camera.di.CameraModule_ProvideRxGoogleOCRFactory;
import com.zenvafen.cameratranslator.camera.di.CameraModule_ProvideRxMicrosoftOCRFactory;
import com.zenvafen.cameratranslator.camera.vp.CameraActivity;
import com.zenvafen.cameratranslator.camera.vp.CameraActivity_MembersInjector;
import com.zenvafen.cameratranslator.camera.vp.CameraContract;
import com.zenvafen.cameratranslator.camera.vp.CameraPresenter;
import com.zenvafen.cameratranslator.camera.vp.CameraPresenter_Factory;
import com.zenvafen.cameratranslator.camera.vp.CameraPresenter_MembersInjector;
import com.zenvafen.cameratranslator.crop.CropActivity;
import com.zenvafen.cameratranslator.crop.CropActivity_MembersInjector;
import com.zenvafen.cameratranslator.cropresult.CustomCropImageActivity;
import com.zenvafen.cameratranslator.cropresult.CustomCropImageActivity_MembersInjector;
import com.zenvafen.cameratranslator.cropresult.di.CropResultComponent;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule_ProvideOCRVisionHelperFactory;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule_ProvideRxGoogleOCRFactory;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule_ProvideRxMicrosoftOCRFactory;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultContract;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultPresenter;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultPresenter_Factory;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultPresenter_MembersInjector;
import com.zenvafen.cameratranslator.history.FavouritesFragment;
import com.zenvafen.cameratranslator.history.FavouritesFragment_MembersInjector;
import com.zenvafen.cameratranslator.history.HistoryFilterOptionDialog;
import com.zenvafen.cameratranslator.history.HistoryFilterOptionDialog_MembersInjector;
import com.zenvafen.cameratranslator.history.HistoryFragment;
import com.zenvafen.cameratranslator.history.HistoryFragment_MembersInjector;
import com.zenvafen.cameratranslator.history.HistoryRecordFragment;
import com.zenvafen.cameratranslator.history.HistoryRecordFragment_MembersInjector;
import com.zenvafen.cameratranslator.history.adapter.HistoryFilterOptionAdapter;
import com.zenvafen.cameratranslator.history.adapter.HistoryFilterOptionAdapter_Factory;
import com.zenvafen.cameratranslator.history.adapter.HistoryFilterOptionAdapter_MembersInjector;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentComponent;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentModule;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentModule_ProvideHistoryViewFactory;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;
import com.zenvafen.cameratranslator.home.HomeFragment;
import com.zenvafen.cameratranslator.home.HomeFragment_MembersInjector;
import com.zenvafen.cameratranslator.home.HomeTabsFragment;
import com.zenvafen.cameratranslator.home.HomeTabsFragment_MembersInjector;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.cameratranslator.home.MainActivity_MembersInjector;
import com.zenvafen.cameratranslator.home.di.HomeComponent;
import com.zenvafen.cameratranslator.home.di.HomeModule;
import com.zenvafen.cameratranslator.home.di.HomeModule_ProvideOCRVisionHelperFactory;
import com.zenvafen.cameratranslator.home.di.HomeModule_ProvideRxGoogleOCRFactory;
import com.zenvafen.cameratranslator.home.di.HomeModule_ProvideRxMicrosoftOCRFactory;
import com.zenvafen.cameratranslator.home.di.HomeModule_ProvideSynonymsHelperFactory;
import com.zenvafen.cameratranslator.home.di.HomeModule_ProvideWordsAPIHelperFactory;
import com.zenvafen.cameratranslator.home.vp.HomePresenter;
import com.zenvafen.cameratranslator.home.vp.HomePresenter_Factory;
import com.zenvafen.cameratranslator.home.vp.HomePresenter_MembersInjector;
import com.zenvafen.cameratranslator.home.vp.MainActivityPresenter;
import com.zenvafen.cameratranslator.home.vp.MainActivityPresenter_Factory;
import com.zenvafen.cameratranslator.home.vp.MainActivityPresenter_MembersInjector;
import com.zenvafen.cameratranslator.loading.LoadingActivity;
import com.zenvafen.cameratranslator.loading.LoadingActivity_MembersInjector;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManager;
import com.zenvafen.cameratranslator.repositories.ImageProcessRepository;
import com.zenvafen.cameratranslator.selectdocument.SelectDocumentFragment;
import com.zenvafen.cameratranslator.selectdocument.SelectDocumentFragment_MembersInjector;
import com.zenvafen.cameratranslator.selectdocument.adapter.SelectDocumentAdapter;
import com.zenvafen.cameratranslator.selectdocument.adapter.SelectDocumentAdapter_Factory;
import com.zenvafen.cameratranslator.selectdocument.adapter.SelectDocumentAdapter_MembersInjector;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentComponent;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentModule;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentModule_ProvideCloudConvertServiceFactory;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentModule_ProvideDocumentHistoriesFactory;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentModule_ProvideSelectDocumentViewFactory;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentPresenter;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentPresenter_Factory;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentPresenter_MembersInjector;
import com.zenvafen.cameratranslator.selectpagepdf.PDFActivity;
import com.zenvafen.cameratranslator.selectpagepdf.PDFActivity_MembersInjector;
import com.zenvafen.cameratranslator.settings.SettingsActivity;
import com.zenvafen.cameratranslator.settings.SettingsActivity_MembersInjector;
import com.zenvafen.cameratranslator.settings.SettingsFragment;
import com.zenvafen.cameratranslator.settings.SettingsFragment_MembersInjector;
import com.zenvafen.cameratranslator.settings.SettingsPresenter;
import com.zenvafen.cameratranslator.settings.SettingsPresenter_Factory;
import com.zenvafen.cameratranslator.settings.SettingsPresenter_MembersInjector;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.viewmodel.home.MainActivityVMFactory;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.languageselection.LanguageSelectionSettings;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.location.RegionRepository;
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.settings.IAppSettingsHelper;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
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
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItemsManager;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Everything this component caches lives as long as the instance. Its provider fields are assigned
 * once in initialize and never reassigned, so every inner subcomponent that reads
 * DaggerApplicationComponent.this sees the same providers. For example, a HomeComponentImpl and a
 * CameraComponentImpl created from one component share one Translator and one PremiumHelper.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Unlike most providers here, this one is not wrapped in DoubleCheck, so it does not cache; each
   * get() goes back to the factory for ApplicationModule's context. Many providers below take it
   * as an input, so it must be assigned before any of them in initialize.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Root of several chains. The preference helper, OCR language helper, language history,
   * text-to-speech, translator, voice language provider and app settings all take this provider,
   * so the first get() on any of them also builds the LanguageHelper, and only once.
   */
  private Provider<LanguageHelper> provideLanguageHelperProvider;

  private Provider<ApplicationPreferenceHelper> provideApplicationPreferenceProvider;

  /**
   * The first get() here can build three objects if none exist yet: the LanguageHelper from the
   * context, then ApplicationPreferenceHelper from it, then the translation database helper from
   * the preferences. Later calls reuse all three.
   */
  private Provider<TranslationDatabaseManagerHelper> provideTranslationDatabaseProvider;

  private Provider<DocumentDatabaseManagerHelper> provideDocumentDatabaseManagerHelperProvider;

  private Provider<OCRLanguageHelper> provideOCRLanguageHelperProvider;

  private Provider<PolicyRepository> providePolicyRepositoryProvider;

  private Provider<RandomMoreAppManager> provideRandomMoreAppManagerProvider;

  /**
   * Built from the premium module alone, with no provider inputs. It reaches most injection
   * methods and several providers, among them ConnectDIManager, UserMetadataRepository,
   * LanguageSelectionPresenter, PremiumPriridexDI and the subcomponents' OCR helpers, so all of
   * them hold the same cached PremiumHelper.
   */
  private Provider<PremiumHelper> providesPremiumHelperProvider;

  /**
   * Shared launcher from the premium launchers module. It also feeds
   * ConnectPremiumLauncherFactories and LanguageSelectionPresenter, so those objects and the
   * screens hold one instance.
   */
  private Provider<ConversationPanelLauncher> provideConverstionPanelLauncherBuilderProvider;

  private Provider<LimitedOfferPanelLauncher> provideLimitedOfferLauncherBuilderProvider;

  private Provider<RemoteConfigHelper> providesRemoteConfigHelperProvider;

  private Provider<Billing> provideBillingProvider;

  private Provider<SubscriptionReminderRepository> providesSubscriptionsReminderProvider;

  /**
   * Depends on the subscription reminder provider. MainActivity and HomeTabsFragment receive the
   * same factory, and its first get() also creates the reminder repository that LoadingActivity
   * receives.
   */
  private Provider<MainActivityVMFactory> provideMainViewModelFactoryProvider;

  private Provider<AppConfigService> provideAppConfigServiceProvider;

  private Provider<GoogleCredentials> provideGoogleCredentialsProvider;

  private Provider<BillingApiClient> provideBillingApiClientProvider;

  private Provider<LanguageHistory> provideLanguageHistoryProvider;

  private Provider<MicrosoftTranslatorServiceV3> provideMicrosoftTranslateServiceProvider;

  private Provider<TextToSpeechService> provideTextToSpeechServiceProvider;

  private Provider<MediaPlayer> provideMediaPlayerProvider;

  private Provider<Speaker> provideSpeakerProvider;

  private Provider<Pattern> provideEmailPatternProvider;

  private Provider<AppUtil> provideAppUtilProvider;

  private Provider<RxScheduler> provideRxSchedulerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  /**
   * A plain String bound through V2VModule and derived from the context. The
   * TranslateToAccountManager provider takes it together with the AccountManager.
   */
  private Provider<String> provideAccountTypeProvider;

  private Provider<TranslateToAccountManager> provideTranslateToAccountManagerProvider;

  private Provider<GoogleTranslateService> provideGoogleTranslateServiceProvider;

  /**
   * Not cached: each get() asks ApplicationModule for a Gson. The Naver service keeps only the
   * Gson it got when it was first built, because that service is itself cached.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<NaverTranslateService> provideNaverTranslateServiceProvider;

  private Provider<PriridexApiClient> providePriridexApiClientProvider;

  private Provider<Translator> provideTranslatorProvider;

  private Provider<AppConfigManager> provideAppConfigManagerProvider;

  private Provider<V2VSettings> provideV2VSettingsProvider;

  private Provider<IAppSettingsHelper> provideSettingsHelperProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> provideRxJava2CallAdapterFactoryProvider;

  private Provider<AesCryptoHelper> provideDecryptionHelperProvider;

  private Provider<VoiceLanguageProvider> provideVoiceLanguageProvider;

  private Provider<ConnectPremiumLauncherFactories> provideConnectPremiumLauncherFactoriesProvider;

  private Provider<TranslateToRequestGenerator> provideTranslateToRequestGeneratorProvider;

  /**
   * Hub for the account and network side. TranslateToService, ConnectAccountManager,
   * TranslateToUserManager and TranslateToWebService are each derived from it, so asking any of
   * them for the first time builds the ConnectDIManager with all eighteen of its inputs.
   */
  private Provider<ConnectDIManager> provideConnectDIManagerProvider;

  private Provider<TranslateToService> provideTranslateToServiceProvider;

  private Provider<ConnectAccountManager> provideConnectAccountManagerProvider;

  private Provider<TranslateToUserManager> provideTranslateToUserManagerProvider;

  private Provider<V2VOneDeviceItemsManager> provideVoiceToVoiceHistoryManagerProvider;

  private Provider<FbRealtimeDbService> provideFbRealtimeDbServiceProvider;

  private Provider<TranslateToWebService> provideTranslateToWebServiceProvider;

  private Provider<UserMetadataRepository> provideUserMetadataRepositoryProvider;

  private Provider<LanguageSelectionSettings> provideLanguageSelectionSettingsProvider;

  /**
   * Not wrapped in DoubleCheck, like the next two fields, so none of these three location-related
   * providers caches its result at this level.
   */
  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  private Provider<RegionRepository> provideRegionRepositoryProvider;

  /**
   * Cached, unlike the presenters returned by the get...Presenter methods, so
   * getLanguageSelectionPresenter hands every caller the same object. The uncached
   * RegionRepository it takes is therefore built only once for that presenter.
   */
  private Provider<LanguageSelectionPresenter> provideLanguageSelectionPresenterProvider;

  private Provider<AppSettings> provideAppSettingProvider;

  private Provider<PremiumPriridexDI> providePremiumPriridexDIProvider;

  private Provider<PriridexAPIHelper> providePriridexAPIHelperProvider;

  private ApplicationModule applicationModule;

  /**
   * Private, so the only path to an instance is Builder.build, which has already checked or
   * defaulted every module that initialize reads.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component: set at least applicationModule on the returned
   * Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers only; no module method runs here, because factories and DoubleCheck wrappers
   * just hold references until get() is called. Each create call captures the current value of the
   * provider fields passed to it, so a provider must be assigned before any statement that passes
   * it. Moving the LanguageHelper assignment below the preference helper, for example, would hand
   * that factory a null provider, and its first get() would fail with a NullPointerException.
   */
  private void initialize(final Builder builder) {

    // Copied from the builder so that methods outside initialize can reach the module after
    // construction.
    this.applicationModule = builder.applicationModule;

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    // DoubleCheck.provider wraps the factory so that the first get() creates the LanguageHelper
    // and every later get() returns that same object. Most assignments below follow this pattern;
    // the few left unwrapped are noted.
    this.provideLanguageHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLanguageHelperFactory.create(
                builder.applicationModule, provideContextProvider));

    // Depends only on LanguageHelper. AppConfigManager, V2VSettings and LanguageSelectionSettings
    // are built on top of it later, so all three share one preference helper.
    this.provideApplicationPreferenceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationPreferenceFactory.create(
                builder.applicationModule, provideLanguageHelperProvider));

    this.provideTranslationDatabaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslationDatabaseFactory.create(
                builder.applicationModule, provideApplicationPreferenceProvider));

    // Takes only the context, so it does not depend on the preference chain above and is built on
    // its own on first use.
    this.provideDocumentDatabaseManagerHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDocumentDatabaseManagerHelperFactory.create(
                builder.applicationModule, provideContextProvider));

    // Needs both the context and the LanguageHelper. The three OCR subcomponents pass this
    // provider into their Google and Microsoft OCR factories, so every OCR engine they create gets
    // this one helper.
    this.provideOCRLanguageHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOCRLanguageHelperFactory.create(
                builder.applicationModule, provideContextProvider, provideLanguageHelperProvider));

    this.providePolicyRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePolicyRepositoryFactory.create(
                builder.applicationModule, provideContextProvider));

    this.provideRandomMoreAppManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRandomMoreAppManagerFactory.create(
                builder.applicationModule, provideContextProvider));

    // Premium objects come from premiumModule and premiumLaunchersModule, which Builder.build
    // creates with their no-argument constructors when the caller did not set them.
    this.providesPremiumHelperProvider =
        DoubleCheck.provider(PremiumModule_ProvidesPremiumHelperFactory.create(builder.premiumModule));

    this.provideConverstionPanelLauncherBuilderProvider =
        DoubleCheck.provider(PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory.create(builder.premiumLaunchersModule));

    // Unlike the conversation launcher, the limited-offer launcher takes the context as well as
    // its module.
    this.provideLimitedOfferLauncherBuilderProvider =
        DoubleCheck.provider(PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory.create(builder.premiumLaunchersModule,
            provideContextProvider));

    this.providesRemoteConfigHelperProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesRemoteConfigHelperFactory.create(builder.applicationModule));

    // Billing from ApplicationModule is cached here and reaches MainActivity, LoadingActivity,
    // SettingsActivity and PremiumPriridexDI, so all of them share one Billing object.
    this.provideBillingProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBillingFactory.create(builder.applicationModule));

    // The reminder repository needs premiumModule and the context. It is assigned before the
    // view-model factory provider that takes it.
    this.providesSubscriptionsReminderProvider =
        DoubleCheck.provider(PremiumModule_ProvidesSubscriptionsReminderFactory.create(builder.premiumModule, provideContextProvider));

    // Comes after the reminder provider it takes; swapping the two statements would pass a null
    // provider into this factory.
    this.provideMainViewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryModule_ProvideMainViewModelFactoryFactory.create(builder.viewModelFactoryModule,
            providesSubscriptionsReminderProvider));

    this.provideAppConfigServiceProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppConfigServiceFactory.create(builder.applicationModule));

    this.provideGoogleCredentialsProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGoogleCredentialsFactory.create(builder.applicationModule));

    // Depends on the Google credentials provider assigned just above. LoadingActivity is the only
    // injection target for the resulting client in this component.
    this.provideBillingApiClientProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBillingApiClientFactory.create(builder.applicationModule, provideGoogleCredentialsProvider));

    // Language history takes the helper and the context. The camera, crop and V2V presenters,
    // ConnectDIManager and LanguageSelectionPresenter all read this one cached history.
    this.provideLanguageHistoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLanguageHistoryFactory.create(
                builder.applicationModule, provideLanguageHelperProvider, provideContextProvider));

    this.provideMicrosoftTranslateServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMicrosoftTranslateServiceFactory.create(
                builder.applicationModule, provideContextProvider));

    // Requires the Microsoft translator service, so that provider is set on the statement before.
    // The first get() here may therefore also build that service and the LanguageHelper.
    this.provideTextToSpeechServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTextToSpeechServiceFactory.create(
                builder.applicationModule, provideLanguageHelperProvider, provideMicrosoftTranslateServiceProvider));

    // MediaPlayer is cached, so the single Speaker built from it keeps one player for the life of
    // the component.
    this.provideMediaPlayerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMediaPlayerFactory.create(builder.applicationModule));

    this.provideSpeakerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSpeakerFactory.create(
                builder.applicationModule, provideMediaPlayerProvider));

    // The e-mail Pattern is cached and passed to AppUtil along with the context. The login,
    // sign-up, password, V2V and settings presenters all receive that one AppUtil.
    this.provideEmailPatternProvider =
        DoubleCheck.provider(V2VModule_ProvideEmailPatternFactory.create(builder.v2VModule));

    this.provideAppUtilProvider =
        DoubleCheck.provider(
            V2VModule_ProvideAppUtilFactory.create(
                builder.v2VModule, provideContextProvider, provideEmailPatternProvider));

    // RxScheduler from ApplicationModule is shared by TranslateToAccountManager, ConnectDIManager
    // and V2VOneDevicePresenter.
    this.provideRxSchedulerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideRxSchedulerFactory.create(builder.applicationModule));

    this.provideAccountManagerProvider =
        DoubleCheck.provider(V2VModule_ProvideAccountManagerFactory.create(builder.v2VModule, provideContextProvider));

    this.provideAccountTypeProvider =
        DoubleCheck.provider(V2VModule_ProvideAccountTypeFactory.create(builder.v2VModule, provideContextProvider));

    // Takes four providers, all assigned earlier in this method: the context, RxScheduler,
    // AccountManager and the account-type String.
    this.provideTranslateToAccountManagerProvider =
        DoubleCheck.provider(
            V2VModule_ProvideTranslateToAccountManagerFactory.create(
                builder.v2VModule,
                provideContextProvider,
                provideRxSchedulerProvider,
                provideAccountManagerProvider,
                provideAccountTypeProvider));

    this.provideGoogleTranslateServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideGoogleTranslateServiceFactory.create(
                builder.applicationModule));

    // Left without DoubleCheck, so this provider does not cache the Gson it returns.
    this.provideGsonProvider = ApplicationModule_ProvideGsonFactory.create(builder.applicationModule);

    this.provideNaverTranslateServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNaverTranslateServiceFactory.create(
                builder.applicationModule, provideGsonProvider));

    this.providePriridexApiClientProvider =
        DoubleCheck.provider(ApplicationModule_ProvidePriridexApiClientFactory.create(builder.applicationModule));

    // The Translator combines the context, LanguageHelper and four services. Its first get() may
    // therefore also build the Microsoft, Google, Naver and Priridex clients if no earlier call
    // created them. The home synonyms helper and every presenter that translates share this one
    // Translator.
    this.provideTranslatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslatorFactory.create(
                builder.applicationModule,
                provideContextProvider,
                provideLanguageHelperProvider,
                provideMicrosoftTranslateServiceProvider,
                provideGoogleTranslateServiceProvider,
                provideNaverTranslateServiceProvider,
                providePriridexApiClientProvider));

    // AppConfigManager and V2VSettings both rest on ApplicationPreferenceHelper, so they share the
    // preferences object the rest of the app uses.
    this.provideAppConfigManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppConfigManagerFactory.create(
                builder.applicationModule, provideApplicationPreferenceProvider));

    this.provideV2VSettingsProvider =
        DoubleCheck.provider(
            V2VModule_ProvideV2VSettingsFactory.create(
                builder.v2VModule, provideApplicationPreferenceProvider));

    this.provideSettingsHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSettingsHelperFactory.create(builder.applicationModule));

    // The Gson converter factory and the RxJava 2 call adapter factory are cached, and in this
    // component only ConnectDIManager takes them.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            V2VModule_ProvideGsonConverterFactoryFactory.create(builder.v2VModule));

    this.provideRxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            V2VModule_ProvideRxJava2CallAdapterFactoryFactory.create(builder.v2VModule));

    // Cached AesCryptoHelper. getAesCryptoHelper returns this same object, the login, V2V and
    // settings presenters receive it, and ConnectDIManager gets its provider.
    this.provideDecryptionHelperProvider =
        DoubleCheck.provider(V2VModule_ProvideDecryptionHelperFactory.create(builder.v2VModule));

    // VoiceLanguageProvider is built from LanguageHelper and shared by ConnectDIManager,
    // LanguageSelectionPresenter, V2VOneDevicePresenter and getLanguageProvider.
    this.provideVoiceLanguageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVoiceLanguageProviderFactory.create(
                builder.applicationModule, provideLanguageHelperProvider));

    // Takes the cached conversation panel launcher provider as its only input besides
    // premiumModule, so it has to come after that field is set.
    this.provideConnectPremiumLauncherFactoriesProvider =
        DoubleCheck.provider(
            PremiumModule_ProvideConnectPremiumLauncherFactoriesFactory.create(
                builder.premiumModule, provideConverstionPanelLauncherBuilderProvider));

    this.provideTranslateToRequestGeneratorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslateToRequestGeneratorFactory.create(
                builder.applicationModule));

    // Takes eighteen providers, and every one of them is assigned earlier in this method, which is
    // why this statement sits below all of them. Because the wrapper caches, ConnectDIManager is
    // built once, and the four providers that follow all draw on that same instance.
    this.provideConnectDIManagerProvider =
        DoubleCheck.provider(
            V2VModule_ProvideConnectDIManagerFactory.create(
                builder.v2VModule,
                provideContextProvider,
                provideLanguageHelperProvider,
                provideLanguageHistoryProvider,
                provideTranslatorProvider,
                provideAppConfigManagerProvider,
                provideV2VSettingsProvider,
                provideAppUtilProvider,
                provideSettingsHelperProvider,
                provideRxSchedulerProvider,
                provideGsonConverterFactoryProvider,
                provideRxJava2CallAdapterFactoryProvider,
                provideTranslateToAccountManagerProvider,
                provideAppConfigServiceProvider,
                provideDecryptionHelperProvider,
                provideVoiceLanguageProvider,
                providesPremiumHelperProvider,
                provideConnectPremiumLauncherFactoriesProvider,
                provideTranslateToRequestGeneratorProvider));

    // TranslateToService, ConnectAccountManager, TranslateToUserManager and TranslateToWebService
    // each take only the ConnectDIManager provider. The first get() on any of them therefore
    // builds the whole ConnectDIManager graph.
    this.provideTranslateToServiceProvider =
        DoubleCheck.provider(
            V2VModule_ProvideTranslateToServiceFactory.create(
                builder.v2VModule, provideConnectDIManagerProvider));

    this.provideConnectAccountManagerProvider =
        DoubleCheck.provider(
            V2VModule_ProvideConnectAccountManagerFactory.create(
                builder.v2VModule, provideConnectDIManagerProvider));

    this.provideTranslateToUserManagerProvider =
        DoubleCheck.provider(
            V2VModule_ProvideTranslateToUserManagerFactory.create(
                builder.v2VModule, provideConnectDIManagerProvider));

    // Built from ApplicationModule with no provider inputs; only V2VOneDevicePresenter receives
    // it.
    this.provideVoiceToVoiceHistoryManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVoiceToVoiceHistoryManagerFactory.create(
                builder.applicationModule));

    // FbRealtimeDbService needs nothing but V2VModule, so asking for it does not build
    // ConnectDIManager.
    this.provideFbRealtimeDbServiceProvider =
        DoubleCheck.provider(V2VModule_ProvideFbRealtimeDbServiceFactory.create(builder.v2VModule));

    this.provideTranslateToWebServiceProvider =
        DoubleCheck.provider(
            V2VModule_ProvideTranslateToWebServiceFactory.create(
                builder.v2VModule, provideConnectDIManagerProvider));

    // Must come after the web-service assignment it uses; it also reads the context and
    // PremiumHelper.
    this.provideUserMetadataRepositoryProvider =
        DoubleCheck.provider(
            V2VModule_ProvideUserMetadataRepositoryFactory.create(
                builder.v2VModule,
                provideContextProvider,
                provideTranslateToWebServiceProvider,
                providesPremiumHelperProvider));

    // Reads the shared preference helper, not the context, so its first get() can pull in the
    // LanguageHelper and preference chain.
    this.provideLanguageSelectionSettingsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLanguageSelectionSettingsFactory.create(
                builder.applicationModule, provideApplicationPreferenceProvider));

    // Geocoder, FusedLocationProviderClient and RegionRepository are created without DoubleCheck,
    // so a get() on the region provider goes back to these factories rather than to a cached
    // object.
    this.provideGeocoderProvider =
        ApplicationModule_ProvideGeocoderFactory.create(
                builder.applicationModule, provideContextProvider);

    this.provideFusedLocationProviderClientProvider =
        ApplicationModule_ProvideFusedLocationProviderClientFactory.create(
                builder.applicationModule, provideContextProvider);

    this.provideRegionRepositoryProvider =
        ApplicationModule_ProvideRegionRepositoryFactory.create(
                builder.applicationModule,
                provideGeocoderProvider,
                provideFusedLocationProviderClientProvider);

    // Seven inputs, all assigned above. RegionRepository is one of them, and because this
    // presenter is cached, the repository it receives is created only when the presenter is first
    // created.
    this.provideLanguageSelectionPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLanguageSelectionPresenterFactory.create(
                builder.applicationModule,
                provideLanguageHelperProvider,
                provideLanguageHistoryProvider,
                provideVoiceLanguageProvider,
                provideLanguageSelectionSettingsProvider,
                providesPremiumHelperProvider,
                provideConverstionPanelLauncherBuilderProvider,
                provideRegionRepositoryProvider));

    // AppSettings is built from the context and LanguageHelper and reaches HomePresenter and
    // SettingsPresenter. LoginPresenter and V2VOneDevicePresenter instead receive V2VSettings
    // through injector methods also named injectAppSettings.
    this.provideAppSettingProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppSettingFactory.create(
                builder.applicationModule, provideContextProvider, provideLanguageHelperProvider));

    // Combines the context, PremiumHelper and Billing, so it reuses the same Billing object the
    // activities get.
    this.providePremiumPriridexDIProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePremiumPriridexDIFactory.create(
                builder.applicationModule, provideContextProvider, providesPremiumHelperProvider, provideBillingProvider));

    // Needs only ApplicationModule; the home subcomponent's synonyms helper is the consumer that
    // takes this provider.
    this.providePriridexAPIHelperProvider =
        DoubleCheck.provider(
                ApplicationModule_ProvidePriridexAPIHelperFactory.create(builder.applicationModule)
        );
  }

  @Override
  public Context getContext() {
    // Skips provideContextProvider and calls the module on each call. checkNotNull turns a null
    // result into a NullPointerException carrying the shown message instead of returning null.
    return Preconditions.checkNotNull(
        applicationModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application getApplication() {
    // Same direct-call pattern as getContext: nothing is cached, and a null from
    // provideApplication raises a NullPointerException.
    return Preconditions.checkNotNull(
        applicationModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApplicationPreferenceHelper getApplicationPreferenceHelper() {
    // Getters backed by a DoubleCheck provider, like this one and the next several, return the
    // same instance on every call for the life of the component.
    return provideApplicationPreferenceProvider.get();
  }

  @Override
  public TranslationDatabaseManagerHelper getTranslationDatabaseHelper() {
    return provideTranslationDatabaseProvider.get();
  }

  @Override
  public DocumentDatabaseManagerHelper getDocumentDatabaseManager() {
    return provideDocumentDatabaseManagerHelperProvider.get();
  }

  @Override
  public Gson getGson() {
    // Calls the module directly, in line with the uncached provideGsonProvider; a null Gson raises
    // a NullPointerException with the shown message.
    return Preconditions.checkNotNull(applicationModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LanguageHelper languageHelper() {
    return provideLanguageHelperProvider.get();
  }

  @Override
  public OCRLanguageHelper ocrLanguageHelper() {
    return provideOCRLanguageHelperProvider.get();
  }

  @Override
  public PolicyRepository policyRepository() {
    return providePolicyRepositoryProvider.get();
  }

  @Override
  public RandomMoreAppManager getRandomMoreAppManager() {
    return provideRandomMoreAppManagerProvider.get();
  }

  /**
   * Each public inject method forwards to a private inject helper that writes fields through that
   * class's MembersInjector. The helpers return the instance so they can be used in expressions,
   * and these callers ignore it.
   */
  @Override
  public void inject(PDFActivity pdfActivity) {
    injectPDFActivity(pdfActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(PolicyActivity policyActivity) {
    injectPolicyActivity(policyActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }



  @Override
  public void inject(LoadingActivity loadingActivity) {
    injectLoadingActivity(loadingActivity);
  }



  @Override
  public void inject(CustomCropImageActivity customCropImageActivity) {
    injectCustomCropImageActivity(customCropImageActivity);
  }

  @Override
  public void inject(CameraActivity cameraActivity) {
    injectCameraActivity(cameraActivity);
  }

  @Override
  public void inject(CropActivity cropActivity) {
    injectCropActivity(cropActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(HomeTabsFragment homeTabsFragment) {
    injectHomeTabsFragment(homeTabsFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  /**
   * Presenter getters differ from the cached getters above. The factory's new... method builds a
   * fresh presenter on every call and the inject helper then fills its fields, so two calls give
   * two presenters that share the same cached services.
   */
  @Override
  public ChangePasswordPresenter getChangePasswordPresenter() {
    return injectChangePasswordPresenter(ChangePasswordPresenter_Factory.newChangePasswordPresenter());
  }

  @Override
  public ForgotPasswordPresenter getForgotPasswordPresenter() {
    return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newForgotPasswordPresenter());
  }

  @Override
  public SignUpPresenter getSignUpPresenter() {
    return injectSignUpPresenter(SignUpPresenter_Factory.newSignUpPresenter());
  }

  @Override
  public LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newLoginPresenter());
  }

  @Override
  public V2VOneDevicePresenter getV2VOneDevicePresenter() {
    return injectV2VOneDevicePresenter(V2VOneDevicePresenter_Factory.newV2VOneDevicePresenter());
  }

  @Override
  public void inject(V2VOneDeviceActivity v2VOneDeviceActivity) {
    injectV2VOneDeviceActivity(v2VOneDeviceActivity);
  }

  /**
   * Unlike the other presenter getters, this one returns a cached presenter, so every caller
   * receives the same LanguageSelectionPresenter.
   */
  @Override
  public LanguageSelectionPresenter getLanguageSelectionPresenter() {
    return provideLanguageSelectionPresenterProvider.get();
  }

  @Override
  public void inject(LanguageSelectionActivity languageSelectionActivity) {

  }

  @Override
  public VoiceLanguageProvider getLanguageProvider() {
    return provideVoiceLanguageProvider.get();
  }

  @Override
  public TextToSpeechService getTextToSpeechService() {
    return provideTextToSpeechServiceProvider.get();
  }

  @Override
  public TranslateToUserManager getTranslateToUserManager() {
    return provideTranslateToUserManagerProvider.get();
  }

  @Override
  public TranslateToAccountManager getTranslateToAccountManager() {
    return provideTranslateToAccountManagerProvider.get();
  }

  @Override
  public TranslateToService getTranslateTo() {
    // The first call can build ConnectDIManager and all of its inputs, because this service is
    // derived from it.
    return provideTranslateToServiceProvider.get();
  }

  @Override
  public AppUtil getAppUtil() {
    return provideAppUtilProvider.get();
  }

  @Override
  public FbRealtimeDbService getFbRealtimeDbService() {
    return provideFbRealtimeDbServiceProvider.get();
  }

  @Override
  public AppConfigService getAppConfigService() {
    return provideAppConfigServiceProvider.get();
  }

  @Override
  public AesCryptoHelper getAesCryptoHelper() {
    // Returns the object cached by provideDecryptionHelperProvider; despite the different names,
    // both refer to the same AesCryptoHelper binding.
    return provideDecryptionHelperProvider.get();
  }

  @Override
  public UserMetadataRepository getUserMetadataRepository() {
    return provideUserMetadataRepositoryProvider.get();
  }

  @Override
  public ConnectDIManager getConnectDIManager() {
    return provideConnectDIManagerProvider.get();
  }

  @Override
  public MicrosoftTranslatorServiceV3 getMicrosoftTranslatorService2() {
    return provideMicrosoftTranslateServiceProvider.get();
  }

  @Override
  public SettingsPresenter getSettingPresenter() {
    return injectSettingsPresenter(SettingsPresenter_Factory.newSettingsPresenter());
  }

  @Override
  public PremiumPriridexDI getPremiumPriridexDI() {
    return providePremiumPriridexDIProvider.get();
  }

  /**
   * Each plus call creates a new subcomponent with its own cached providers. Calling plus twice
   * gives two independent sets of subcomponent objects, while both reuse this component's cached
   * services.
   */
  @Override
  public HomeComponent plus(HomeModule module) {
    return new HomeComponentImpl(module);
  }

  @Override
  public HistoryFragmentComponent plus(HistoryFragmentModule module) {
    return new HistoryFragmentComponentImpl(module);
  }

  @Override
  public CameraComponent plus(CameraModule cameraModule) {
    return new CameraComponentImpl(cameraModule);
  }

  @Override
  public SelectDocumentComponent plus(SelectDocumentModule selectDocumentModule) {
    return new SelectDocumentComponentImpl(selectDocumentModule);
  }

  @Override
  public CropResultComponent plus(CropResultModule cropResultModule) {
    return new CropResultComponentImpl(cropResultModule);
  }

  /**
   * Fields are set in the order listed, and each provider is read at injection time. All three
   * providers cache, so every new PDFActivity that is injected receives the same objects.
   */
  @CanIgnoreReturnValue
  private PDFActivity injectPDFActivity(PDFActivity instance) {
    PDFActivity_MembersInjector.injectApplicationPreferenceHelper(
        instance, provideApplicationPreferenceProvider.get());
    PDFActivity_MembersInjector.injectMPremiumHelper(
        instance, providesPremiumHelperProvider.get());
    PDFActivity_MembersInjector.injectMConversationPanelLauncher(
        instance, provideConverstionPanelLauncherBuilderProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectDocumentDatabaseManagerHelper(
        instance, provideDocumentDatabaseManagerHelperProvider.get());
    MainActivity_MembersInjector.injectApplicationPreferenceHelper(
        instance, provideApplicationPreferenceProvider.get());
    MainActivity_MembersInjector.injectMPremiumHelper(
        instance, providesPremiumHelperProvider.get());
    MainActivity_MembersInjector.injectMConversationPanelLauncher(
        instance, provideConverstionPanelLauncherBuilderProvider.get());
    MainActivity_MembersInjector.injectLimitedOfferPanelLauncher(
        instance, provideLimitedOfferLauncherBuilderProvider.get());
    MainActivity_MembersInjector.injectRemoteConfigHelper(
        instance, providesRemoteConfigHelperProvider.get());
    MainActivity_MembersInjector.injectMBilling(
        instance, provideBillingProvider.get());
    MainActivity_MembersInjector.injectVmFactory(instance, provideMainViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PolicyActivity injectPolicyActivity(PolicyActivity instance) {
    PolicyActivity_MembersInjector.injectPolicyRepository(
        instance, providePolicyRepositoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectPremiumHelper(
        instance, providesPremiumHelperProvider.get());
    SettingsFragment_MembersInjector.injectMConversationPanelLauncher(
        instance, provideConverstionPanelLauncherBuilderProvider.get());
    SettingsFragment_MembersInjector.injectLauncherLimitOffer(
        instance, provideLimitedOfferLauncherBuilderProvider.get());
    SettingsFragment_MembersInjector.injectRemoteConfigHelper(
        instance, providesRemoteConfigHelperProvider.get());
    return instance;
  }



  @CanIgnoreReturnValue
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectAppConfigService(
        instance, provideAppConfigServiceProvider.get());
    LoadingActivity_MembersInjector.injectBillingApiClient(
        instance, provideBillingApiClientProvider.get());
    LoadingActivity_MembersInjector.injectRemoteConfigHelper(
        instance, providesRemoteConfigHelperProvider.get());
    LoadingActivity_MembersInjector.injectApplicationPreferenceHelper(
        instance, provideApplicationPreferenceProvider.get());
    LoadingActivity_MembersInjector.injectPolicyRepository(
        instance, providePolicyRepositoryProvider.get());
    LoadingActivity_MembersInjector.injectMPremiumHelper(
        instance, providesPremiumHelperProvider.get());
    LoadingActivity_MembersInjector.injectMBilling(
            instance, provideBillingProvider.get());
    LoadingActivity_MembersInjector.injectMSubscriptionReminderRepository(
        instance, providesSubscriptionsReminderProvider.get());
    return instance;
  }



  @CanIgnoreReturnValue
  private CustomCropImageActivity injectCustomCropImageActivity(
      CustomCropImageActivity instance) {
    CustomCropImageActivity_MembersInjector.injectLanguageHistoryHelper(
        instance, provideLanguageHistoryProvider.get());
    CustomCropImageActivity_MembersInjector.injectApplicationPreferenceHelper(
        instance, provideApplicationPreferenceProvider.get());
    CustomCropImageActivity_MembersInjector.injectPremiumHelper(
        instance, providesPremiumHelperProvider.get());
    CustomCropImageActivity_MembersInjector.injectMConversationPanelLauncher(
        instance, provideConverstionPanelLauncherBuilderProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CameraActivity injectCameraActivity(CameraActivity instance) {
    CameraActivity_MembersInjector.injectLanguageHistoryHelper(
        instance, provideLanguageHistoryProvider.get());
    CameraActivity_MembersInjector.injectLanguageHelper(
        instance, provideLanguageHelperProvider.get());
    CameraActivity_MembersInjector.injectApplicationPreferenceHelper(
        instance, provideApplicationPreferenceProvider.get());
    CameraActivity_MembersInjector.injectPremiumHelper(
        instance, providesPremiumHelperProvider.get());
    CameraActivity_MembersInjector.injectMConversationPanelLauncher(
        instance, provideConverstionPanelLauncherBuilderProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CropActivity injectCropActivity(CropActivity instance) {
    CropActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectApplicationPreferenceHelper(
        instance, provideApplicationPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectMPremiumHelper(instance, providesPremiumHelperProvider.get());
    SettingsActivity_MembersInjector.injectMBilling(instance, provideBillingProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeTabsFragment injectHomeTabsFragment(HomeTabsFragment instance) {
    HomeTabsFragment_MembersInjector.injectVmFactory(instance, provideMainViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    HistoryFragment_MembersInjector.injectTranslationDatabaseManagerHelper(
        instance, provideTranslationDatabaseProvider.get());
    HistoryFragment_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
    HistoryFragment_MembersInjector.injectTextToSpeechService(instance, provideTextToSpeechServiceProvider.get());
    HistoryFragment_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    HistoryFragment_MembersInjector.injectMPremiumHelper(instance, providesPremiumHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
    ChangePasswordPresenter_MembersInjector.injectAppUtil(instance, provideAppUtilProvider.get());
    ChangePasswordPresenter_MembersInjector.injectTranslateToAccountManager(instance, provideTranslateToAccountManagerProvider.get());
    ChangePasswordPresenter_MembersInjector.injectTranslateTo(instance, provideTranslateToServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
    ForgotPasswordPresenter_MembersInjector.injectAppUtil(instance, provideAppUtilProvider.get());
    ForgotPasswordPresenter_MembersInjector.injectTranslateToService(instance, provideTranslateToServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SignUpPresenter injectSignUpPresenter(SignUpPresenter instance) {
    SignUpPresenter_MembersInjector.injectAppUtil(instance, provideAppUtilProvider.get());
    SignUpPresenter_MembersInjector.injectTranslateToService(instance, provideTranslateToServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectMConnectAccountManager(instance, provideConnectAccountManagerProvider.get());
    LoginPresenter_MembersInjector.injectAppUtil(instance, provideAppUtilProvider.get());
    LoginPresenter_MembersInjector.injectTranslateToService(instance, provideTranslateToServiceProvider.get());
    LoginPresenter_MembersInjector.injectTranslateToAccountManager(instance, provideTranslateToAccountManagerProvider.get());
    LoginPresenter_MembersInjector.injectAesCryptoHelper(instance, provideDecryptionHelperProvider.get());
    LoginPresenter_MembersInjector.injectAppSettings(instance, provideV2VSettingsProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private V2VOneDevicePresenter injectV2VOneDevicePresenter(V2VOneDevicePresenter instance) {
    V2VOneDevicePresenter_MembersInjector.injectAppSettings(instance, provideV2VSettingsProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectAppConfigManager(instance, provideAppConfigManagerProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectAppConfigService(instance, provideAppConfigServiceProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectRxScheduler(instance, provideRxSchedulerProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectTranslateToAccountManager(instance, provideTranslateToAccountManagerProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectTranslateToUserManager(instance, provideTranslateToUserManagerProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectTranslateTo(instance, provideTranslateToServiceProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectAesCryptoHelper(instance, provideDecryptionHelperProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectAppUtil(instance, provideAppUtilProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectLanguageHistory(instance, provideLanguageHistoryProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectVoiceLanguageProvider(instance, provideVoiceLanguageProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectV2VOneDeviceItemsManager(instance, provideVoiceToVoiceHistoryManagerProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectTranslateToService(instance, provideTranslateToServiceProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectFbRealtimeDbService(instance, provideFbRealtimeDbServiceProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectTextToSpeechService(instance, provideTextToSpeechServiceProvider.get());
    V2VOneDevicePresenter_MembersInjector.injectUserMetadataRepository(instance, provideUserMetadataRepositoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private V2VOneDeviceActivity injectV2VOneDeviceActivity(V2VOneDeviceActivity instance) {
    V2VOneDeviceActivity_MembersInjector.injectMPremiumHelper(instance, providesPremiumHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectApplicationPreferenceHelper(
        instance, provideApplicationPreferenceProvider.get());
    SettingsPresenter_MembersInjector.injectTranslationDatabaseManagerHelper(
        instance, provideTranslationDatabaseProvider.get());
    SettingsPresenter_MembersInjector.injectMPremiumHelper(instance, providesPremiumHelperProvider.get());
    SettingsPresenter_MembersInjector.injectTranslateToUserManager(instance, provideTranslateToUserManagerProvider.get());
    SettingsPresenter_MembersInjector.injectTranslateToAccountManager(instance, provideTranslateToAccountManagerProvider.get());
    SettingsPresenter_MembersInjector.injectTranslateTo(instance, provideTranslateToServiceProvider.get());
    SettingsPresenter_MembersInjector.injectAppUtil(instance, provideAppUtilProvider.get());
    SettingsPresenter_MembersInjector.injectFbRealtimeDbService(instance, provideFbRealtimeDbServiceProvider.get());
    SettingsPresenter_MembersInjector.injectAppConfigService(instance, provideAppConfigServiceProvider.get());
    SettingsPresenter_MembersInjector.injectAesCryptoHelper(instance, provideDecryptionHelperProvider.get());
    SettingsPresenter_MembersInjector.injectAppSettings(instance, provideAppSettingProvider.get());
    return instance;
  }

  /**
   * Collects the five modules before building. Each setter rejects null with checkNotNull, and
   * build fills in any module except ApplicationModule that was left unset.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private PremiumModule premiumModule;

    private V2VModule v2VModule;

    private PremiumLaunchersModule premiumLaunchersModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private Builder() {
    }

    /**
     * ApplicationModule is required, the other four get default instances, and then the
     * constructor runs initialize with this builder. For example,
     * builder().applicationModule(m).build() gives a component whose premium, launcher, view-model
     * and V2V modules are fresh no-argument instances.
     */
    public ApplicationComponent build() {
      // Checked first because most providers read ApplicationModule. Without it initialize would
      // wire factories to a null module, so build stops here with an IllegalStateException naming
      // the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (premiumModule == null) {
        this.premiumModule = new PremiumModule();
      }
      if (premiumLaunchersModule == null) {
        this.premiumLaunchersModule = new PremiumLaunchersModule();
      }
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      if (v2VModule == null) {
        this.v2VModule = new V2VModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Setters return this for chaining. Passing null throws a NullPointerException at once, rather
     * than leaving the module unset for build to default.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder premiumModule(PremiumModule premiumModule) {
      this.premiumModule = Preconditions.checkNotNull(premiumModule);
      return this;
    }

    public Builder v2VModule(V2VModule v2VModule) {
      this.v2VModule = Preconditions.checkNotNull(v2VModule);
      return this;
    }

    public Builder premiumLaunchersModule(PremiumLaunchersModule premiumLaunchersModule) {
      this.premiumLaunchersModule = Preconditions.checkNotNull(premiumLaunchersModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }
  }

  /**
   * Subcomponent for the home screens. Its own cached providers cover the words, synonyms and OCR
   * objects, and every other dependency is read from the enclosing component through
   * DaggerApplicationComponent.this. Objects cached here live only as long as this subcomponent
   * instance.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private final HomeModule homeModule;

    private Provider<WordsAPIHelper> provideWordsAPIHelperProvider;

    private Provider<SynonymsHelper> provideSynonymsHelperProvider;

    private Provider<RxGoogleCloudVision> provideRxGoogleOCRProvider;

    private Provider<RxMicrosoftComputerVision> provideRxMicrosoftOCRProvider;

    private Provider<OCRVisionHelper> provideOCRVisionHelperProvider;

    /**
     * Rejects a null module, then wires providers; as in the outer initialize, nothing is built
     * until a get().
     */
    private HomeComponentImpl(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The words API helper needs only HomeModule. It is assigned first because the synonyms
      // provider below takes it.
      this.provideWordsAPIHelperProvider =
          DoubleCheck.provider(HomeModule_ProvideWordsAPIHelperFactory.create(homeModule));

      // Must come after the words API provider it takes. Its other inputs are outer cached
      // providers, so the SynonymsHelper shares the app-wide Translator, LanguageHelper and both
      // Priridex clients.
      this.provideSynonymsHelperProvider =
          DoubleCheck.provider(
              HomeModule_ProvideSynonymsHelperFactory.create(
                  homeModule,
                  DaggerApplicationComponent.this.provideTranslatorProvider,
                  DaggerApplicationComponent.this.provideLanguageHelperProvider,
                  provideWordsAPIHelperProvider,
                  DaggerApplicationComponent.this.providePriridexAPIHelperProvider,
                  DaggerApplicationComponent.this.providePriridexApiClientProvider));

      // The Google and Microsoft OCR providers are built from this subcomponent's HomeModule, but
      // both read the outer context and OCR language helper.
      this.provideRxGoogleOCRProvider =
          DoubleCheck.provider(
              HomeModule_ProvideRxGoogleOCRFactory.create(
                  homeModule, DaggerApplicationComponent.this.provideContextProvider,
                  DaggerApplicationComponent.this.provideOCRLanguageHelperProvider));

      this.provideRxMicrosoftOCRProvider =
          DoubleCheck.provider(
              HomeModule_ProvideRxMicrosoftOCRFactory.create(
                  homeModule, DaggerApplicationComponent.this.provideContextProvider,
                  DaggerApplicationComponent.this.provideOCRLanguageHelperProvider));

      // OCRVisionHelper takes both OCR providers set just above, plus the outer preference helper
      // and PremiumHelper. MainActivityPresenter is the only consumer in this subcomponent.
      this.provideOCRVisionHelperProvider =
          DoubleCheck.provider(
              HomeModule_ProvideOCRVisionHelperFactory.create(
                  homeModule,
                  provideRxGoogleOCRProvider,
                  provideRxMicrosoftOCRProvider,
                  DaggerApplicationComponent.this.provideApplicationPreferenceProvider,
                  DaggerApplicationComponent.this.providesPremiumHelperProvider));
    }

    /**
     * Builds a new HomePresenter on each call. Unlike the OCR objects, the translation result
     * utility is requested from HomeModule again on each injection.
     */
    @Override
    public HomePresenter presenter() {
      return injectHomePresenter(HomePresenter_Factory.newHomePresenter());
    }

    @Override
    public MainActivityPresenter homeActivityPresenter() {
      return injectMainActivityPresenter(MainActivityPresenter_Factory.newMainActivityPresenter());
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(Translator translator) {

    }

    @CanIgnoreReturnValue
    private HomePresenter injectHomePresenter(HomePresenter instance) {
      HomePresenter_MembersInjector.injectTranslator(
          instance, DaggerApplicationComponent.this.provideTranslatorProvider.get());
      HomePresenter_MembersInjector.injectSpeaker(
          instance, DaggerApplicationComponent.this.provideSpeakerProvider.get());
      // Not cached: homeModule.provideTranslationResultUtility runs for every presenter injected,
      // and a null result throws a NullPointerException with the shown message.
      HomePresenter_MembersInjector.injectTranslationResultUtility(
          instance, Preconditions.checkNotNull(homeModule.provideTranslationResultUtility(),
              "Cannot return null from a non-@Nullable @Provides method"));
      HomePresenter_MembersInjector.injectLanguageHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHelperProvider.get());
      HomePresenter_MembersInjector.injectApplicationPreferenceHelper(
          instance, DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get());
      HomePresenter_MembersInjector.injectTranslationDatabaseManagerHelper(
          instance, DaggerApplicationComponent.this.provideTranslationDatabaseProvider.get());
      HomePresenter_MembersInjector.injectLanguageHistoryHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHistoryProvider.get());
      HomePresenter_MembersInjector.injectRandomMoreAppManager(
          instance, DaggerApplicationComponent.this.provideRandomMoreAppManagerProvider.get());
      HomePresenter_MembersInjector.injectTextToSpeechService(
          instance, DaggerApplicationComponent.this.provideTextToSpeechServiceProvider.get());
      HomePresenter_MembersInjector.injectAppConfigService(
          instance, DaggerApplicationComponent.this.provideAppConfigServiceProvider.get());
      // The only field taken from this subcomponent's own providers; every other HomePresenter
      // field comes from the outer component.
      HomePresenter_MembersInjector.injectSynonymsHelper(
          instance, this.provideSynonymsHelperProvider.get());
      HomePresenter_MembersInjector.injectMPremiumHelper(
          instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      HomePresenter_MembersInjector.injectAppSettings(
          instance, DaggerApplicationComponent.this.provideAppSettingProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
      // Unlike HomePresenter, this presenter also takes the subcomponent's OCR helper and the
      // outer OCR language helper, TranslateToUserManager and FbRealtimeDbService. Asking for the
      // user manager can build ConnectDIManager the first time.
      MainActivityPresenter_MembersInjector.injectOcrVisionHelper(
          instance, this.provideOCRVisionHelperProvider.get());
      MainActivityPresenter_MembersInjector.injectTranslator(
          instance, DaggerApplicationComponent.this.provideTranslatorProvider.get());
      MainActivityPresenter_MembersInjector.injectSpeaker(
          instance, DaggerApplicationComponent.this.provideSpeakerProvider.get());
      MainActivityPresenter_MembersInjector.injectTranslationResultUtility(
          instance, Preconditions.checkNotNull(homeModule.provideTranslationResultUtility(),
              "Cannot return null from a non-@Nullable @Provides method"));
      MainActivityPresenter_MembersInjector.injectLanguageHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHelperProvider.get());
      MainActivityPresenter_MembersInjector.injectApplicationPreferenceHelper(
          instance, DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get());
      MainActivityPresenter_MembersInjector.injectTranslationDatabaseManagerHelper(
          instance, DaggerApplicationComponent.this.provideTranslationDatabaseProvider.get());
      MainActivityPresenter_MembersInjector.injectLanguageHistoryHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHistoryProvider.get());
      MainActivityPresenter_MembersInjector.injectRandomMoreAppManager(
          instance, DaggerApplicationComponent.this.provideRandomMoreAppManagerProvider.get());
      MainActivityPresenter_MembersInjector.injectTextToSpeechService(
          instance, DaggerApplicationComponent.this.provideTextToSpeechServiceProvider.get());
      MainActivityPresenter_MembersInjector.injectOcrLanguageHelper(
          instance, DaggerApplicationComponent.this.provideOCRLanguageHelperProvider.get());
      MainActivityPresenter_MembersInjector.injectAppConfigService(
          instance, DaggerApplicationComponent.this.provideAppConfigServiceProvider.get());
      MainActivityPresenter_MembersInjector.injectTranslateToUserManager(
          instance, DaggerApplicationComponent.this.provideTranslateToUserManagerProvider.get());
      MainActivityPresenter_MembersInjector.injectFbRealtimeDbService(
          instance, DaggerApplicationComponent.this.provideFbRealtimeDbServiceProvider.get());
      MainActivityPresenter_MembersInjector.injectMPremiumHelper(
          instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectApplicationPreferenceHelper(
          instance, DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get());
      HomeFragment_MembersInjector.injectPremiumHelper(
          instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      HomeFragment_MembersInjector.injectMConversationPanelLauncher(
          instance, DaggerApplicationComponent.this.provideConverstionPanelLauncherBuilderProvider.get());
      HomeFragment_MembersInjector.injectLauncherLimitOffer(
          instance, DaggerApplicationComponent.this.provideLimitedOfferLauncherBuilderProvider.get());
      return instance;
    }

    /**
     * Sets the same eight fields from the same outer providers as the outer injectMainActivity, so
     * a MainActivity injected here or through the application component receives identical
     * objects.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDocumentDatabaseManagerHelper(
          instance, DaggerApplicationComponent.this.provideDocumentDatabaseManagerHelperProvider.get());
      MainActivity_MembersInjector.injectApplicationPreferenceHelper(
          instance, DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get());
      MainActivity_MembersInjector.injectMPremiumHelper(
          instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      MainActivity_MembersInjector.injectMConversationPanelLauncher(
          instance, DaggerApplicationComponent.this.provideConverstionPanelLauncherBuilderProvider.get());
      MainActivity_MembersInjector.injectLimitedOfferPanelLauncher(
          instance, DaggerApplicationComponent.this.provideLimitedOfferLauncherBuilderProvider.get());
      MainActivity_MembersInjector.injectRemoteConfigHelper(
          instance, DaggerApplicationComponent.this.providesRemoteConfigHelperProvider.get());
      MainActivity_MembersInjector.injectMBilling(
          instance, DaggerApplicationComponent.this.provideBillingProvider.get());
      // This inner class declares no such field, so the unqualified name resolves to the enclosing
      // component's view-model factory provider.
      MainActivity_MembersInjector.injectVmFactory(instance, provideMainViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the history screens. It caches only the history view from its module; the
   * list fragments read LanguageHelper and the translation database from the outer component.
   */
  private final class HistoryFragmentComponentImpl implements HistoryFragmentComponent {
    private final HistoryFragmentModule historyFragmentModule;

    private Provider<HistoryContract.HistoryView> provideHistoryViewProvider;

    private HistoryFragmentComponentImpl(HistoryFragmentModule historyFragmentModule) {
      this.historyFragmentModule = Preconditions.checkNotNull(historyFragmentModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Cached per subcomponent, so every filter-option adapter built by this instance receives
      // the same HistoryView.
      this.provideHistoryViewProvider =
          DoubleCheck.provider(
              HistoryFragmentModule_ProvideHistoryViewFactory.create(historyFragmentModule));
    }

    @Override
    public void inject(HistoryRecordFragment historyRecordFragment) {
      injectHistoryRecordFragment(historyRecordFragment);
    }

    @Override
    public void inject(HistoryFilterOptionDialog historyFilterOptionDialog) {
      injectHistoryFilterOptionDialog(historyFilterOptionDialog);
    }

    @Override
    public void inject(FavouritesFragment favouritesFragment) {
      injectFavouritesFragment(favouritesFragment);
    }

    @CanIgnoreReturnValue
    private HistoryRecordFragment injectHistoryRecordFragment(HistoryRecordFragment instance) {
      HistoryRecordFragment_MembersInjector.injectLanguageHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHelperProvider.get());
      HistoryRecordFragment_MembersInjector.injectTranslationDatabaseManagerHelper(
          instance, DaggerApplicationComponent.this.provideTranslationDatabaseProvider.get());
      return instance;
    }

    /**
     * Filter options come straight from the module on each call and must not be null; the view
     * comes from the cached provider above.
     */
    @CanIgnoreReturnValue
    private HistoryFilterOptionAdapter injectHistoryFilterOptionAdapter(
        HistoryFilterOptionAdapter instance) {
      HistoryFilterOptionAdapter_MembersInjector.injectFilterOptions(
          instance,
          Preconditions.checkNotNull(historyFragmentModule.provideHistoryFilterOption(),
              "Cannot return null from a non-@Nullable @Provides method"));
      HistoryFilterOptionAdapter_MembersInjector.injectHistoryView(
          instance, provideHistoryViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HistoryFilterOptionDialog injectHistoryFilterOptionDialog(
        HistoryFilterOptionDialog instance) {
      // Creates a new adapter for each dialog injected, so dialogs injected here get separate
      // adapters even though those adapters share the view.
      HistoryFilterOptionDialog_MembersInjector.injectHistoryFilterOptionAdapter(
          instance, injectHistoryFilterOptionAdapter(HistoryFilterOptionAdapter_Factory.newHistoryFilterOptionAdapter()));
      return instance;
    }

    @CanIgnoreReturnValue
    private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
      FavouritesFragment_MembersInjector.injectLanguageHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHelperProvider.get());
      FavouritesFragment_MembersInjector.injectTranslationDatabaseManagerHelper(
          instance, DaggerApplicationComponent.this.provideTranslationDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Camera subcomponent. It caches its own OCR engines, OCR helper and image-process repository,
   * so each CameraComponent made by plus gets separate instances of those while sharing the outer
   * services.
   */
  private final class CameraComponentImpl implements CameraComponent {
    private final CameraModule cameraModule;

    private Provider<RxGoogleCloudVision> provideRxGoogleOCRProvider;

    private Provider<RxMicrosoftComputerVision> provideRxMicrosoftOCRProvider;

    private Provider<OCRVisionHelper> provideOCRVisionHelperProvider;

    private Provider<ImageProcessRepository> provideImageProcessRepositoryProvider;

    private CameraComponentImpl(CameraModule cameraModule) {
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Same OCR wiring as the home subcomponent but from CameraModule, so the camera's OCR
      // engines are separate objects from the home ones even though both read the same outer OCR
      // language helper.
      this.provideRxGoogleOCRProvider =
          DoubleCheck.provider(
              CameraModule_ProvideRxGoogleOCRFactory.create(
                  cameraModule, DaggerApplicationComponent.this.provideContextProvider,
                  DaggerApplicationComponent.this.provideOCRLanguageHelperProvider));

      this.provideRxMicrosoftOCRProvider =
          DoubleCheck.provider(
              CameraModule_ProvideRxMicrosoftOCRFactory.create(
                  cameraModule, DaggerApplicationComponent.this.provideContextProvider,
                  DaggerApplicationComponent.this.provideOCRLanguageHelperProvider));

      this.provideOCRVisionHelperProvider =
          DoubleCheck.provider(
              CameraModule_ProvideOCRVisionHelperFactory.create(
                  cameraModule,
                  provideRxGoogleOCRProvider,
                  provideRxMicrosoftOCRProvider,
                  DaggerApplicationComponent.this.provideApplicationPreferenceProvider,
                  DaggerApplicationComponent.this.providesPremiumHelperProvider));

      // Independent of the OCR providers; it needs only CameraModule and the outer context.
      this.provideImageProcessRepositoryProvider =
          DoubleCheck.provider(
              CameraModule_ProvideImageProcessRepositoryFactory.create(
                  cameraModule, DaggerApplicationComponent.this.provideContextProvider));
    }

    @Override
    public CameraPresenter presenter() {
      // Returns a new CameraPresenter on each call. Presenters from one CameraComponent share its
      // OCR helper and image repository.
      return injectCameraPresenter(CameraPresenter_Factory.newCameraPresenter());
    }

    /**
     * Exposes the outer cached preference helper, so callers get the same object as from the
     * application component.
     */
    @Override
    public ApplicationPreferenceHelper getApplicationPreferenceHelper() {
      return DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get();
    }

    @Override
    public void inject(CameraContract.CameraView cameraView) {}

    @CanIgnoreReturnValue
    private CameraPresenter injectCameraPresenter(CameraPresenter instance) {
      CameraPresenter_MembersInjector.injectTranslator(
          instance, DaggerApplicationComponent.this.provideTranslatorProvider.get());
      CameraPresenter_MembersInjector.injectLanguageHistoryHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHistoryProvider.get());
      CameraPresenter_MembersInjector.injectOcrVisionHelper(
          instance, this.provideOCRVisionHelperProvider.get());
      CameraPresenter_MembersInjector.injectSpeaker(
          instance, DaggerApplicationComponent.this.provideSpeakerProvider.get());
      CameraPresenter_MembersInjector.injectApplicationPreferenceHelper(
          instance, DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get());
      CameraPresenter_MembersInjector.injectAppConfigService(
          instance, DaggerApplicationComponent.this.provideAppConfigServiceProvider.get());
      CameraPresenter_MembersInjector.injectLanguageHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHelperProvider.get());
      CameraPresenter_MembersInjector.injectTextToSpeechService(
          instance, DaggerApplicationComponent.this.provideTextToSpeechServiceProvider.get());
      // Read from cameraModule on every presenter injection rather than cached; a null return
      // throws a NullPointerException.
      CameraPresenter_MembersInjector.injectTranslationResultUtility(
          instance, Preconditions.checkNotNull(this.cameraModule.provideTranslationResultUtility(),
              "Cannot return null from a non-@Nullable @Provides method"));
      CameraPresenter_MembersInjector.injectImageProcessRepository(
          instance, this.provideImageProcessRepositoryProvider.get());
      CameraPresenter_MembersInjector.injectMPremiumHelper(
          instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent with no initialize and no cached providers: every object it supplies from
   * SelectDocumentModule is requested from the module at injection time.
   */
  private final class SelectDocumentComponentImpl implements SelectDocumentComponent {
    private final SelectDocumentModule selectDocumentModule;

    private SelectDocumentComponentImpl(SelectDocumentModule selectDocumentModule) {
      this.selectDocumentModule = Preconditions.checkNotNull(selectDocumentModule);
    }

    @Override
    public void inject(SelectDocumentFragment selectDocumentFragment) {
      injectSelectDocumentFragment(selectDocumentFragment);
    }

    @Override
    public SelectDocumentPresenter presenter() {
      return injectSelectDocumentPresenter(SelectDocumentPresenter_Factory.newSelectDocumentPresenter());
    }

    /**
     * The document histories and the select-document view both come from static proxy methods on
     * the module's factories, and each call reaches the module again. If either returns null, a
     * NullPointerException is thrown.
     */
    @CanIgnoreReturnValue
    private SelectDocumentAdapter injectSelectDocumentAdapter(SelectDocumentAdapter instance) {
      SelectDocumentAdapter_MembersInjector.injectDocumentHistories(
          instance,
          Preconditions.checkNotNull(
              SelectDocumentModule_ProvideDocumentHistoriesFactory.proxyProvideDocumentHistories(selectDocumentModule),
              "Cannot return null from a non-@Nullable @Provides method"));
      SelectDocumentAdapter_MembersInjector.injectSelectDocumentView(
          instance,
          Preconditions.checkNotNull(
                  SelectDocumentModule_ProvideSelectDocumentViewFactory.proxyProvideSelectDocumentView(selectDocumentModule),
              "Cannot return null from a non-@Nullable @Provides method"));
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectDocumentFragment injectSelectDocumentFragment(SelectDocumentFragment instance) {
      // Builds a new adapter for each fragment injection and fills it before handing it to the
      // fragment.
      SelectDocumentFragment_MembersInjector.injectSelectDocumentAdapter(
          instance, injectSelectDocumentAdapter(SelectDocumentAdapter_Factory.newSelectDocumentAdapter()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectDocumentPresenter injectSelectDocumentPresenter(
        SelectDocumentPresenter instance) {
      SelectDocumentPresenter_MembersInjector.injectDocumentDatabaseManagerHelper(
          instance, DaggerApplicationComponent.this.provideDocumentDatabaseManagerHelperProvider.get());
      // The cloud convert service is built on each presenter injection from the module and a
      // context read directly from the outer ApplicationModule, not from provideContextProvider.
      // Both values are null-checked, so a null context or service throws before the presenter is
      // returned.
      SelectDocumentPresenter_MembersInjector.injectCloudConvertService(
          instance,
          Preconditions.checkNotNull(
              SelectDocumentModule_ProvideCloudConvertServiceFactory.proxyProvideCloudConvertService(selectDocumentModule,
                  Preconditions.checkNotNull(DaggerApplicationComponent.this.applicationModule.provideContext(),
                      "Cannot return null from a non-@Nullable @Provides method")),
              "Cannot return null from a non-@Nullable @Provides method"));
      SelectDocumentPresenter_MembersInjector.injectAppConfigService(
          instance, DaggerApplicationComponent.this.provideAppConfigServiceProvider.get());
      SelectDocumentPresenter_MembersInjector.injectApplicationPreferenceHelper(
          instance, DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get());
      SelectDocumentPresenter_MembersInjector.injectPremiumHelper(
          instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      return instance;
    }
  }

  /**
   * Crop-result subcomponent. It mirrors the camera subcomponent's OCR wiring without the image
   * repository, so each instance caches its own OCR engines and helper.
   */
  private final class CropResultComponentImpl implements CropResultComponent {
    private final CropResultModule cropResultModule;

    private Provider<RxGoogleCloudVision> provideRxGoogleOCRProvider;

    private Provider<RxMicrosoftComputerVision> provideRxMicrosoftOCRProvider;

    private Provider<OCRVisionHelper> provideOCRVisionHelperProvider;

    private CropResultComponentImpl(CropResultModule cropResultModule) {
      this.cropResultModule = Preconditions.checkNotNull(cropResultModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideRxGoogleOCRProvider =
          DoubleCheck.provider(
              CropResultModule_ProvideRxGoogleOCRFactory.create(
                  cropResultModule, DaggerApplicationComponent.this.provideContextProvider,
                  DaggerApplicationComponent.this.provideOCRLanguageHelperProvider));

      this.provideRxMicrosoftOCRProvider =
          DoubleCheck.provider(
              CropResultModule_ProvideRxMicrosoftOCRFactory.create(
                  cropResultModule, DaggerApplicationComponent.this.provideContextProvider,
                  DaggerApplicationComponent.this.provideOCRLanguageHelperProvider));

      // Built from the two OCR providers above plus the outer preferences and PremiumHelper, so it
      // must stay after them.
      this.provideOCRVisionHelperProvider =
          DoubleCheck.provider(
              CropResultModule_ProvideOCRVisionHelperFactory.create(
                  cropResultModule,
                  provideRxGoogleOCRProvider,
                  provideRxMicrosoftOCRProvider,
                  DaggerApplicationComponent.this.provideApplicationPreferenceProvider,
                  DaggerApplicationComponent.this.providesPremiumHelperProvider));
    }

    @Override
    public ApplicationPreferenceHelper getApplicationPreferenceHelper() {
      return DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get();
    }

    @Override
    public void inject(CropResultContract.CropResultView cropResultView) {}

    /**
     * Builds a new CropResultPresenter on each call. Its OCR helper is this subcomponent's cached
     * one, so presenters from one CropResultComponent share it.
     */
    @Override
    public CropResultPresenter presenter() {
      return injectCropResultPresenter(CropResultPresenter_Factory.newCropResultPresenter());
    }

    @CanIgnoreReturnValue
    private CropResultPresenter injectCropResultPresenter(CropResultPresenter instance) {
      CropResultPresenter_MembersInjector.injectLanguageHistoryHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHistoryProvider.get());
      CropResultPresenter_MembersInjector.injectOcrVisionHelper(
          instance, this.provideOCRVisionHelperProvider.get());
      CropResultPresenter_MembersInjector.injectApplicationPreferenceHelper(
          instance, DaggerApplicationComponent.this.provideApplicationPreferenceProvider.get());
      CropResultPresenter_MembersInjector.injectAppConfigService(
          instance, DaggerApplicationComponent.this.provideAppConfigServiceProvider.get());
      CropResultPresenter_MembersInjector.injectLanguageHelper(
          instance, DaggerApplicationComponent.this.provideLanguageHelperProvider.get());
      CropResultPresenter_MembersInjector.injectPremiumHelper(
          instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      return instance;
    }
  }
}
