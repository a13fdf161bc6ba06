/*
 * Initialises app-wide libraries at process start and serves as the dependency provider for
 * feature modules. onCreate runs a fixed sequence: crash reporting and the Timber tree, a global
 * RxJava error handler, then the Dagger component. That component is kept in a static field and
 * backs every presenter getter and inject method. Ads, rating, launch counting, image loading,
 * time-zone data and analytics are set up next, and an anonymous Firebase sign-in starts when no
 * user is signed in. The static component and instance stay null until onCreate has run.
 */
package com.zenvafen.cameratranslator.application;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.appsflyer.AppsFlyerLoader;
import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.priridex.premium.dependencyInjection.PremiumPriridexDI;
import com.zenvafen.analytics.AnalyticsHelper;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.di.app.ApplicationComponent;
import com.zenvafen.cameratranslator.application.di.app.ApplicationModule;
import com.zenvafen.cameratranslator.application.di.app.DaggerApplicationComponent;
import com.zenvafen.cameratranslator.loading.LoadingActivity;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.InterstitialAdWrapper;
import com.zenvafen.helper.languageselection.LanguageSelectionInjector;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.translateconnect.app.V2VInjector;
import com.zenvafen.translateconnect.app.changepassword.presenter.ChangePasswordPresenter;
import com.zenvafen.translateconnect.app.forgotpassword.presenter.ForgotPasswordPresenter;
import com.zenvafen.translateconnect.app.login.presenter.LoginPresenter;
import com.zenvafen.translateconnect.app.onedevice.presenter.V2VOneDevicePresenter;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;
import com.zenvafen.translateconnect.app.signup.presenter.SignUpPresenter;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import github.nisrulz.easydeviceinfo.base.b;

import io.fabric.sdk.android.Fabric;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.util.Arrays;
import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

import org.jetbrains.annotations.NotNull;
import org.solovyev.android.checkout.Billing;

import timber.log.Timber;

/**
 * Responsible for initializing 3rd party libraries and advanced dependency injection.
 */

public class Application extends MultiDexApplication implements V2VInjector, LanguageSelectionInjector, ConnectDIInterface, PremiumPriridexDI.Provider {

    /**
     * This is static so callers can reach it without a context, and it is assigned in
     * configureDependencyInjection.
     */
    private static ApplicationComponent applicationComponent;
    /**
     * This is set in onCreate only after the component is built, so getInstance() returns null to
     * anything running during configureDependencyInjection.
     */
    private static Application instance;
    private InterstitialAdWrapper interstitialAdWrapper;
    private ConnectDIManager connectDIManager;
    /**
     * The field is volatile so a value set on one thread is seen by readers on another; it only
     * records the flag and triggers nothing.
     */
    private volatile boolean mConnectNotificationsManaged;

    @NotNull
    @Override
    public PremiumPriridexDI getPremiumPriridexDI() {
        // Like every delegate below, this dereferences the static component, so it fails if called
        // before onCreate has built it.
        return applicationComponent.getPremiumPriridexDI();
    }

    public static Application getInstance() {
        return instance;
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public InterstitialAdWrapper getInterstitialAdWrapper() {
        return interstitialAdWrapper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new b(this).a();
        AppsFlyerLoader.load(this);
        // Crash reporting is set up first so that later Timber calls, including those from the
        // RxJava handler, reach Crashlytics.
        configureTimber();
        configureRxJava();
        // Builds the component before instance is set and before any later step that might ask for
        // injected objects.
        configureDependencyInjection();
        instance = this;
        interstitialAdWrapper = InterstitialAdWrapper.create(this,getString(R.string.interstitial_id));
        AppRating.init(this,2,2);
        AppLaunchCount.init(this);
        // The count goes up on every process start that reaches onCreate.
        AppLaunchCount.getInstance().increaseLaunchCount();
        Fresco.initialize(this);
        JodaTimeAndroid.init(this);
        AnalyticsHelper.init(this);
        // Sign-in is started asynchronously and not awaited, so code that runs right after may
        // still see no current user.
        if(FirebaseAuth.getInstance().getCurrentUser() == null) FirebaseAuth.getInstance().signInAnonymously();

        // The listener only logs that a token arrived; the token itself is neither stored nor
        // logged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            Timber.i("Remote_Token received");
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded once onCreate runs.
        MultiDex.install(this);
    }

    private void configureTimber() {
        // Fabric must be initialised before the tree is planted, because the tree calls
        // Crashlytics static methods on every log at INFO or above.
        Fabric.with(this, new Crashlytics());
        Timber.plant(new CrashlyticsReportingTree());

    }

    private void configureRxJava() {
        // Receives errors that RxJava cannot deliver to a subscriber, for example ones raised
        // after a stream was disposed.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                // Unwraps one level only, so the checks below see the original cause.
                throwable = throwable.getCause();
            }
            // I/O errors and interruptions are dropped without logging.
            if ((throwable instanceof IOException)) {
                return;
            }
            if (throwable instanceof SocketException) {
                return;
            }
            if (throwable instanceof InterruptedException) {
                return;
            }
            // Likely programming errors are handed to the thread's uncaught handler, which
            // normally ends the app, rather than being swallowed.
            if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                Thread.currentThread().getUncaughtExceptionHandler().
                        uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            if (throwable instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().
                        uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            // Anything else is only logged as a warning, which the tree reports to Crashlytics as
            // a non-fatal.
            Timber.w(throwable, "Undeliverable exception received by RxJava, not sure what to do");
        });
    }

    private void configureDependencyInjection() {
        // The billing object reads its public key from resources through getPublicKey and is
        // passed into ApplicationModule.
        Billing billing = new Billing(this, new Billing.DefaultConfiguration() {
            @NonNull
            @Override
            public String getPublicKey() {
                return getString(R.string.app_base_64_key);
            }
        });
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, billing))
                .build();
    }

    @Override
    public ChangePasswordPresenter getChangePasswordPresenter() {
        return applicationComponent.getChangePasswordPresenter();
    }

    @Override
    public ForgotPasswordPresenter getForgotPasswordPresenter() {
        return applicationComponent.getForgotPasswordPresenter();
    }

    @Override
    public SignUpPresenter getSignUpPresenter() {
        return applicationComponent.getSignUpPresenter();
    }

    @Override
    public LoginPresenter getLoginPresenter() {
        return applicationComponent.getLoginPresenter();
    }

    @Override
    public V2VOneDevicePresenter getV2VOneDevicePresenter() {
        return applicationComponent.getV2VOneDevicePresenter();
    }

    @Override
    public UserMetadataRepository getUserMetadataRepository() {
        return applicationComponent.getUserMetadataRepository();
    }

    @Override
    public void inject(V2VOneDeviceActivity v2VOneDeviceActivity) {
        getApplicationComponent().inject(v2VOneDeviceActivity);
    }

    @Override
    public void inject(LanguageSelectionActivity languageSelectionActivity) {
        getApplicationComponent().inject(languageSelectionActivity);
    }

    @Override
    public LanguageSelectionPresenter getLanguageSelectionPresenter() {
        return getApplicationComponent().getLanguageSelectionPresenter();
    }

    @Override
    public ConnectDIManager getDIManager() {
        // The manager is created lazily on the first call and reused afterwards.
        if (connectDIManager == null) {
            connectDIManager = getApplicationComponent().getConnectDIManager();
        }
        return connectDIManager;
    }

    @Override
    public void startAppAndProcess(Bundle data, Target target) {
        // Each Connect or Talk target opens the loading screen in its matching mode with the given
        // bundle; any other target gets a plain launch and the bundle is ignored.
        switch (target) {
            case TRANSLATE_CONNECT_CHAT:
                LoadingActivity.launchForConnectChat(this, data);
                break;
            case TRANSLATE_CONNECT:
                LoadingActivity.launchForConnect(this, data);
                break;
            case TALK:
                LoadingActivity.launchForTalk(this, data);
                break;
            default:
                LoadingActivity.launch(this);
                break;
        }
    }

    @Override
    public boolean isShowingConnectNotifications() {
        return mConnectNotificationsManaged;
    }

    @Override
    public void setShowingConnectNotifications(boolean showingConnectNotifications) {
        mConnectNotificationsManaged = showingConnectNotifications;
    }

    /**
     * Passes the component's translator service, the caller's TTS engines and the resource list of
     * languages that always use that service's speech; all four steps share the cached DI manager.
     */
    public void initializeTts(List<TextToSpeech> ttsLibraryByDefault) {
        // Sets up TTS first, then speech-to-text, then Connect, then Talk (made from Connect).
        getDIManager().initializeTts(getApplicationComponent().getMicrosoftTranslatorService2(),
                ttsLibraryByDefault,
                Arrays.asList(getResources().getStringArray(R.array.always_microsoft_speech_languages)));
        getDIManager().initializeSTTComponent();
        getDIManager().initializeConnect();
        getDIManager().initializeTalk();
    }

    /**
     * A tree which logs important information for crash reporting.
     */
    private static class CrashlyticsReportingTree extends Timber.Tree {
        private static final String K_PRIORITY = "priority";
        private static final String K_TAG = "tag";
        private static final String K_MESSAGE = "message";

        @Override
        protected void log(int priority, String tag, @NonNull String message, Throwable t) {
            // VERBOSE and DEBUG are dropped, so Timber.d calls such as those in the database
            // helper never reach Crashlytics.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            if (t == null) {
                // A synthetic exception gives message-only logs a stack trace; for example,
                // Timber.i("Remote_Token received") is reported as an Exception with that message.
                t = new Exception(message);
            }

            // Keys are set before logException so the report carries this call's priority, tag and
            // message; each call overwrites the previous values.
            Crashlytics.setInt(K_PRIORITY, priority);
            Crashlytics.setString(K_TAG, tag);
            Crashlytics.setString(K_MESSAGE, message);

            Crashlytics.logException(t);
        }
    }
}
