/*
 * Runs the splash screen's startup chain: after the camera and storage permission prompt it
 * fetches remote config, refreshes purchases and premium state through Checkout, builds the
 * text-to-speech engines and downloads the app config if it is missing. Each step starts the next
 * from its RxJava callbacks whether it succeeded or failed, so no failure stops the chain. It then
 * may offer an update dialog, may preload an interstitial ad, refreshes ad consent and, when
 * needed, shows the policy screen before opening MainActivity as the launching intent asks. The
 * static launch methods store a target tag and bundle that startHomeActivity reads back at the
 * end. The Rx chains share one CompositeDisposable, and Checkout runs from onCreate to onDestroy.
 */
package com.zenvafen.cameratranslator.loading;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.PremiumHelperUtilsKt;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.policy.PolicyActivity;
import com.policy.repository.PolicyRepository;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.cameratranslator.FileUtil;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.AppUpdateDialog;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.InterstitialAdWrapper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;
import com.zenvafen.translateconnect.app.push.ChatLauncherHelper;
import com.zenvafen.translateconnect.app.users.view.V2VUsersActivity;
import com.zenvafen.translateconnect.core.repositories.TextToSpeechServiceRepositoryImpl;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

/**
 * The annotation lets PermissionsDispatcher supply LoadingActivityPermissionsDispatcher, which
 * onCreate and onRequestPermissionsResult call; the update dialog listener lets the dialog's
 * buttons resume the chain.
 */
@RuntimePermissions
public class LoadingActivity extends AppCompatActivity implements AppUpdateDialog.AppUpdateDialogListener {

    /**
     * Intent extra keys: one holds which screen to open after loading, the other the bundle passed
     * on to that screen.
     */
    private static final String K_BUNDLE_FOR = "k_bundle_for";
    private static final String K_BUNDLE_DATA = "k_bundle_data";

    /**
     * Values stored under K_BUNDLE_FOR; startHomeActivity compares against each of these to pick
     * the screen opened over MainActivity.
     */
    private static final String BUNDLE_FOR_CONNECT = "bundle_for_connect";
    private static final String BUNDLE_FOR_CONNECT_CHAT = "bundle_for_connect_chat";
    private static final String BUNDLE_FOR_TALK = "bundle_for_talk";

    /**
     * Restarts loading and, at the end, opens V2VUsersActivity on top of MainActivity; the bundle
     * is stored but this route does not read it.
     */
    public static void launchForConnect(Context context, Bundle bundle) {
        context.startActivity(createDefaultIntentWithBundle(context,  BUNDLE_FOR_CONNECT, bundle));
    }

    /**
     * The only route whose bundle is used: startHomeActivity passes it to
     * ChatLauncherHelper.manageBundle.
     */
    public static void launchForConnectChat(Context context, Bundle bundle) {
        context.startActivity(createDefaultIntentWithBundle(context,  BUNDLE_FOR_CONNECT_CHAT, bundle));
    }

    /**
     * Restarts loading and ends by opening V2VOneDeviceActivity over MainActivity.
     */
    public static void launchForTalk(Context context, Bundle bundle) {
        context.startActivity(createDefaultIntentWithBundle(context, BUNDLE_FOR_TALK, bundle));
    }

    /**
     * Wraps the plain launcher intent with the tag and bundle extras, so every special route also
     * clears the existing task.
     */
    private static Intent createDefaultIntentWithBundle(Context context, String bundleFor, Bundle bundle) {
        Intent intent = createDefaultIntentLauncher(context);
        intent.putExtra(K_BUNDLE_FOR, bundleFor);
        intent.putExtra(K_BUNDLE_DATA, bundle);
        return intent;
    }

    /**
     * No tag is set, so a launch with no intent type ends with MainActivity alone.
     */
    public static void launch(Context context) {
        context.startActivity(createDefaultIntentLauncher(context));
    }

    private static Intent createDefaultIntentLauncher(Context context) {
        Intent intent = new Intent(context, LoadingActivity.class);
        // NEW_TASK lets callers start this from a non-activity context; CLEAR_TASK removes the
        // current stack so the full loading chain reruns as the task root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Filled by injectDependencies in onCreate; they must be set before Checkout.forActivity,
     * which needs mBilling.
     */
    @Inject AppConfigService appConfigService;
    @Inject BillingApiClient billingApiClient;
    @Inject RemoteConfigHelper remoteConfigHelper;
    @Inject ApplicationPreferenceHelper applicationPreferenceHelper;
    @Inject PolicyRepository policyRepository;
    @Inject PremiumHelper mPremiumHelper;

    /**
     * Holds the remote config, TTS and app config subscriptions so onDestroy can cancel whichever
     * is still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by showUpdateDialog, either to the dialog already attached under its tag or to a new
     * one.
     */
    AppUpdateDialog appUpdateDialog;

    /**
     * Created on the first finishLoading call; each call appends one true.
     */
    private List<Boolean> finishLoading;
    /**
     * The Application's shared wrapper, fetched in loadInterstitialForFuture so its listener
     * callbacks can reload it.
     */
    private InterstitialAdWrapper interstitialAdWrapper;

    /**
     * Started in onCreate, fed activity results and stopped in onDestroy; initBilling reads
     * purchases through it.
     */
    private ActivityCheckout mCheckout;
    @Inject Billing mBilling;
    @Inject SubscriptionReminderRepository mSubscriptionReminderRepository;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the task already exists and the launcher icon starts this activity on top of it,
        // finishing returns the user to the running task instead of restarting the loading chain.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);

        // Injection must come first because the next line uses mBilling.
        injectDependencies();

        mCheckout = Checkout.forActivity(this, mBilling);
        mCheckout.start();

        // Calls init once both permissions are held, or asks for them; denial also reaches init
        // through onPermissionDenied.
        LoadingActivityPermissionsDispatcher.initWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call init or onPermissionDenied.
        LoadingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void init() {
        // Remote config is fetched before billing so the billing step runs with fresh values; both
        // run on the io thread, and either callback moves on to initializeTts on the main thread.
        disposables.add(
                remoteConfigHelper
                        .fetchAndActivate()
                        .flatMapCompletable(loaded -> {
                            // A failed fetch gives false here and the chain still goes on to
                            // billing.
                            Timber.i(loaded ? "Configuracion remota cargada correctamente" : "Error cargando la configuracion remota");
                            return initBilling();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                initializeTts();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A billing or subscription error is only logged; premium state
                                // then stays whatever PremiumHelper already held.
                                Timber.e(e, "Error al comprobar las suscripciones del usuario");
                                initializeTts();
                            }
                        })
        );
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void onPermissionDenied() {
        // Loading goes on without the permissions, so a denial never leaves the user on the splash
        // screen.
        init();
    }

    private void injectDependencies() {
        Application.getApplicationComponent().inject(this);
    }

    /**
     * Runs once the app config step ends, whatever the outcome. Both branches end in
     * checkShowInterstitial, after the user's "Later" when a newer version is offered.
     */
    private void finishLoading() {
        if (finishLoading == null) {
            finishLoading = new ArrayList<>();
        }

        finishLoading.add(true);

        // A config is ready when it was downloaded now or on an earlier run; with none (offline
        // first run or failed download) the version check is skipped.
        if (applicationPreferenceHelper.isAppConfigReady()) {
            this.checkAppVersion();
        } else {
            this.checkShowInterstitial();
        }
    }

    /**
     * Premium users skip ads. For others with launchCount above 1, the rating prompt is tried
     * first and an ad is preloaded only if no prompt is shown and the count is even; for example
     * count 4 with no prompt preloads, count 3 does not. Every branch ends in checkConsentStatus.
     */
    private void checkShowInterstitial() {
        int launchCount = AppLaunchCount.getInstance().getLaunchCount();
        if (mPremiumHelper.isUserPremium()) {
            checkConsentStatus();
        } else if (launchCount > 1) {
            // showAppRating is called on every launch after the first, since it is evaluated
            // before the even-count test.
            if (!AppRating.getInstance().showAppRating() && launchCount % 2 == 0) {
                loadInterstitialForFuture();
            } else {
                checkConsentStatus();
            }
        } else {
            checkConsentStatus();
        }
    }

    /**
     * Compares the installed version code against the minimum the app config gives for this CPU
     * family.
     */
    private void checkAppVersion() {
        int versionArmv7 = applicationPreferenceHelper.getAppConfig().getAppVersionArmv7();
        int versionX86 = 0;
        // The x86 value is read only for x86 devices; arm and unknown ABIs use the armv7 value, so
        // installed code 40 against an armv7 value of 42 shows the dialog.
        if (getABI() == 1) {
            versionX86 = applicationPreferenceHelper.getAppConfig().getAppVersionX86();
        }

        // A newer version waits for the user's answer: "Later" goes on in onNegativeAppUpdateDialog.
        if (Helper.getAppVersionCode(this) < (getABI() == 1 ? versionX86 : versionArmv7)) showUpdateDialog();
        else checkShowInterstitial();
    }

    /**
     * Reusing the fragment found under the same tag keeps a second call from showing a second
     * dialog.
     */
    private void showUpdateDialog() {
        appUpdateDialog = (AppUpdateDialog)FragmentHelper.getFragment(this, "AppUpdateDialog");

        if (appUpdateDialog == null) {
            appUpdateDialog = AppUpdateDialog.create(R.mipmap.ic_launcher, DialogStyle.PRIRIDEX, true, true);
            appUpdateDialog.show(getSupportFragmentManager(), "AppUpdateDialog");
        }
    }

    /**
     * Maps the device's primary ABI to a code by prefix: "arm64-v8a" and "armeabi-v7a" give 0,
     * "x86_64" gives 1, anything else gives -1.
     */
    public int getABI() {
        String[] supportedAbis;

        // API 21 and below take the older CPU_ABI pair instead of SUPPORTED_ABIS.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            supportedAbis = Build.SUPPORTED_ABIS;
        } else {
            supportedAbis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }

        //-1 ---> unknown
        //0 ---> arm
        //1 ---> x86
        int ABI = -1;
        // Guards against an empty list; only the first, preferred ABI is examined.
        if (supportedAbis.length > 0) {
            if (supportedAbis[0].startsWith("arm")) {
                ABI = 0;
            } else if (supportedAbis[0].startsWith("x86")) {
                ABI = 1;
            }
        }

        return ABI;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checkout must see every result so purchase flows it started can finish.
        mCheckout.onActivityResult(requestCode, resultCode, data);

        // When request 999 comes back canceled, loading ends by opening the home screen.
        if (requestCode == 999 && resultCode == RESULT_CANCELED) {
            startHomeActivity();
        }
    }

    @Override
    protected void onDestroy() {

        // mCheckout is null when onCreate finished early for a duplicate launcher start.
        if (mCheckout != null) {
            mCheckout.stop();
        }

        if (disposables != null) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    /**
     * The TTS engines are created on the io thread. On success they are handed to the Application
     * before the app config step, so screens opened later can find them; on error Connect is built
     * with none.
     */
    private void initializeTts() {
        disposables.add(
                TextToSpeechServiceRepositoryImpl.initializeTTSs(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<TextToSpeech>>() {
                            @Override
                            public void onSuccess(List<TextToSpeech> textToSpeeches) {
                                initializeConnectDI(textToSpeeches);
                                initAppConfig();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "Error al cargar los TTS");
                                // Connect is built without device engines, so its screens still open.
                                initializeConnectDI(Collections.emptyList());
                                initAppConfig();
                            }
                        })
        );
    }

    /**
     * The Application keeps the engine list so screens opened after loading can use it; an empty
     * list is allowed.
     */
    private void initializeConnectDI(List<TextToSpeech> textToSpeeches) {
        ((Application) getApplication()).initializeTts(textToSpeeches);
    }

    /**
     * Reads unexpired purchases through Checkout, fetches their subscription details, records them
     * for expiry reminders, schedules those reminders and updates the user's premium state in
     * mPremiumHelper, which checkShowInterstitial later queries. ignoreElement drops the result so
     * only completion or error reaches init.
     */
    private Completable initBilling() {
        return PremiumHelperUtilsKt.getNonExpiredPurchases(mPremiumHelper, mCheckout)
                .compose(PremiumHelperUtilsKt.subscriptionDetailsTransformer(billingApiClient))
                .compose(PremiumHelperUtilsKt.writeDownSubscriptionsToExpiredReminder(mSubscriptionReminderRepository, false))
                .compose(PremiumHelperUtilsKt.scheduleExpirationReminders(mPremiumHelper, mSubscriptionReminderRepository))
                .compose(PremiumHelperUtilsKt.checkIfUserIsPremium(mPremiumHelper))
                .ignoreElement();
    }

    /**
     * defer reads the ready flag when the chain is subscribed on the io thread, not when it is
     * built; a ready config completes at once without a download.
     */
    private Completable checkOrLoadAppConfig() {
        return Single
                .defer(() -> Single.just(applicationPreferenceHelper.isAppConfigReady()))
                .flatMapCompletable(appConfigReady -> {
                    if (appConfigReady) {
                        return Completable.complete();
                    } else {
                        return downloadAppConfig();
                    }
                });
    }

    /**
     * Turns the service callback into a Completable so init's Rx chain can wait for the download
     * to finish.
     */
    private Completable downloadAppConfig() {
        return Completable.create(emitter ->
                appConfigService.downloadAppConfig(applicationPreferenceHelper, new AppConfigService.AppConfigCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure() {
                        // This error reaches initAppConfig's onError, which still calls
                        // finishLoading.
                        emitter.onError(new Exception("No se ha podido descargar la configuración de la aplicación"));
                    }
                }));
    }

    private void initAppConfig() {
        // Without network the download is not attempted and loading goes straight to finishLoading
        // with whatever config is stored.
        if (Helper.isNetWorkAvailable(this)) {
            disposables.add(
                    checkOrLoadAppConfig()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    finishLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e, "LoadingActivity: cargando configuración");
                                    finishLoading();
                                }
                            })
            );
        } else {
            finishLoading();
        }
    }

    private void initPrivacy() {
        // The callback reports whether the stored policy version is already current; if not,
        // PolicyActivity is opened so the user can accept it, otherwise the home screen opens.
        policyRepository.updatePolicyVersion("default_policy_version", alreadyUpdated -> {
            if (!alreadyUpdated) {
                PolicyActivity.start(this, "http://policy.example/advertisement", "http://policy.example",
                        R.drawable.policy_background, R.drawable.policy_icon);
            } else {
                startHomeActivity();
            }
        });
    }

    private void startHomeActivity() {
        // Consent is set to personalized before every home launch, whatever status the consent
        // request returned.
        setPersonalizedConsentStatus();

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // A typed intent means content was shared into the app; its type picks which MainActivity
        // entry point gets it.
        if(type != null) {
            Timber.tag("splash").d("intent type: %s", type);

            if(type.equals("text/plain")) {
                // Stays empty for any action other than these two, and MainActivity still opens
                // with it.
                String text = "";

                if(Intent.ACTION_SEND.equals(action)) {
                    text = intent.getStringExtra(Intent.EXTRA_TEXT);
                } else if(Intent.ACTION_PROCESS_TEXT.equals(action) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    text = intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT);
                }

                MainActivity.startWithText(LoadingActivity.this, text);
            }

            // This test runs separately from the text/plain block, but a plain-text type never
            // matches it or the document types, so only one MainActivity start happens.
            if(type.startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                MainActivity.startWithImage(LoadingActivity.this, imageUri, type);
            } else if(type.equals("application/pdf")
                    || type.equals("application/msword")
                    || type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {

                Uri documentUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                // The shared document is copied to a temp file so MainActivity receives a file
                // path; if the copy returns null, MainActivity opens without it.
                File tempFile = FileUtil.copyDocumentToTemp(this, documentUri);

                if(tempFile != null) {
                    MainActivity.startWithDocument(this, tempFile.getAbsolutePath(), type);
                } else {
                    MainActivity.start(LoadingActivity.this);
                }
            }
        } else {
            // MainActivity is started first so the Connect screen opened next sits on top of it.
            MainActivity.start(LoadingActivity.this);
            if (BUNDLE_FOR_CONNECT_CHAT.equals(intent.getStringExtra(K_BUNDLE_FOR))) ChatLauncherHelper.manageBundle(this, intent.getBundleExtra(K_BUNDLE_DATA));
            else if (BUNDLE_FOR_CONNECT.equals(intent.getStringExtra(K_BUNDLE_FOR))) V2VUsersActivity.start(this);
            else if (BUNDLE_FOR_TALK.equals(intent.getStringExtra(K_BUNDLE_FOR))) V2VOneDeviceActivity.start(this);
        }
    }

    private void setPersonalizedConsentStatus() {
        ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    /**
     * Preloads the shared interstitial for a later screen; the loading chain waits for the first
     * load result, success or failure, before moving on.
     */
    private void loadInterstitialForFuture() {
        interstitialAdWrapper = Application.getInstance().getInterstitialAdWrapper();

        if (!interstitialAdWrapper.isLoaded()) {
            interstitialAdWrapper.load(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // After the first outcome the wrapper starts another load and gets an empty
                    // listener, then the chain continues to the consent check.
                    interstitialAdWrapper.load();
                    interstitialAdWrapper.setAdListener(new AdListener());

                    checkConsentStatus();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitialAdWrapper.load();
                    interstitialAdWrapper.setAdListener(new AdListener());

                    checkConsentStatus();
                }
            });
        } else {
            checkConsentStatus();
        }
    }

    private void checkConsentStatus() {
        String[] publisherIds = {"pub-0000000000000000"};

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // Refreshes the consent library's information, then decides whether the policy screen is
        // needed.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Timber.i("Obtenida información sobre el consentimiento en AdMob: %s", consentStatus.name());
                // Users in the EEA or with unknown location go through the policy check; the rest
                // go straight home.
                if(ConsentInformation.getInstance(LoadingActivity.this).isRequestLocationInEeaOrUnknown()) {
                    initPrivacy();
                } else {
                    startHomeActivity();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Timber.e("Error al actualizar el consentimiento: %s", errorDescription);
                // If consent information cannot be refreshed, the policy check runs anyway.
                initPrivacy();
            }
        });
    }

    @Override
    public void onPositiveAppUpdateDialog(boolean isAutoPositive) {
        // Opens the app's store listing; with an automatic positive answer this activity finishes,
        // otherwise it stays open and the loading chain does not continue.
        Helper.showPlayStoreForApp(this, getPackageName());

        if (isAutoPositive) {
            this.finish();
        }
    }

    @Override
    public void onNegativeAppUpdateDialog() {
        // Choosing "Later" resumes the chain where checkAppVersion would have gone.
        checkShowInterstitial();
    }
}
