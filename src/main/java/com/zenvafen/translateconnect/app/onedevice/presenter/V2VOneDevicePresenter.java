/*
 * Runs a one-device, two-language voice conversation screen: it loads the user's profile,
 * downloading app config and logging in again when needed, and registers the push token. It then
 * loops through record, recognize, translate, synthesize and play. Speech recognition callbacks
 * use the detected language code to decide which of the two selected languages was spoken, create
 * or update a history item through the items manager, and on a final result stop recognition and
 * call translateVoice. A finished translation is synthesized and played unless speech is muted.
 * The shared flags talking, automic and mSpeechMuted steer each step, and setSpeechToTextService
 * must run before initVoiceToVoiceService and startRecord, which use the service without a null
 * check.
 */
package com.zenvafen.translateconnect.app.onedevice.presenter;

import androidx.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.exception.NoAccountException;
import com.zenvafen.helper.exception.NoInternetException;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceView;
import com.zenvafen.translateconnect.app.views.AdviceType;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.model.V2VFromResult;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItem;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItemsManager;
import com.zenvafen.translateconnect.core.model.V2VToResult;
import com.zenvafen.translateconnect.core.net.response.LoginResponse;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.net.response.ProfileResponse;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.service.SpeechRecognizedText;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextListener;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextService;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;
import com.zenvafen.translateconnect.core.util.V2VTranslationMapper;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class V2VOneDevicePresenter extends MvpBasePresenter<V2VOneDeviceView> {

    /**
     * User id used for push device registration when userProfileLoaded gets no profile response,
     * which is the path taken when coins are not consumed.
     */
    public static final String ANONYMOUS_USER = "ANONIMO";

    @Inject
    RxScheduler rxScheduler;
    @Inject
    AppUtil appUtil;
    @Inject
    TranslateToAccountManager translateToAccountManager;
    @Inject
    V2VOneDeviceItemsManager v2VOneDeviceItemsManager;
    @Inject
    LanguageHelper languageHelper;
    @Inject
    LanguageHistory languageHistory;
    @Inject
    TranslateToService translateTo;
    @Inject
    TranslateToService translateToService;
    @Inject
    TranslateToUserManager translateToUserManager;
    @Inject
    V2VSettings appSettings;
    @Inject
    AesCryptoHelper aesCryptoHelper;
    @Inject
    FbRealtimeDbService fbRealtimeDbService;
    @Inject
    AppConfigManager appConfigManager;
    @Inject
    AppConfigService appConfigService;
    @Inject
    TextToSpeechService textToSpeechService;
    @Inject
    VoiceLanguageProvider voiceLanguageProvider;
    @Inject
    Speaker speaker;
    @Inject
    Translator translator;
    @Inject
    UserMetadataRepository userMetadataRepository;

    /**
     * Holds profile loading, push token registration, recognition-driven history updates and
     * translation subscriptions; dispose clears it.
     */
    private CompositeDisposable disposableBag = new CompositeDisposable();

    /**
     * Holds only the credit-consumption subscriptions started by onClickRecord, so a stop can
     * cancel a recording that is still waiting on its credit check without touching the work in
     * disposableBag.
     */
    private CompositeDisposable recordDisposableBag = new CompositeDisposable();

    private SpeechToTextService mSpeechToTextService;
    /**
     * Set as soon as a recording is requested and cleared when the screen returns to the idle mic
     * state; onAutomicChanged reads it so it does not start a second recording on top of a running
     * turn.
     */
    boolean talking;
    /**
     * Continuous mode: while true, the end of each turn starts a new AUTO recording, and a
     * non-forced stop is refused.
     */
    boolean automic;

    @Inject
    V2VOneDevicePresenter() {}

    public void startTTSInitialization() {
        // Hands the injected text-to-speech service to the view so the view can initialize it.
        ifViewAttached(view -> view.initTTS(textToSpeechService));
    }

    public void releaseTTS() {
        textToSpeechService.shutdown();
    }

    /**
     * While true, translations are not spoken: translationFinished skips synthesis and goes
     * straight to the next turn or to the mic.
     */
    private boolean mSpeechMuted = false;

    public void switchSpeechMute() {
        if (mSpeechMuted) {
            mSpeechMuted = false;
        } else {
            mSpeechMuted = true;
            // Turning mute on also stops any history item that is playing at that moment.
            stopAllSound();
        }
    }

    public boolean isSpeechMuted() {
        return mSpeechMuted;
    }

    public void setSpeechToTextService(SpeechToTextService mSpeechToTextService) {
        this.mSpeechToTextService = mSpeechToTextService;
    }

    public void dispose() {
        Timber.d("dispose");
        // The forced stop after clearing also clears recordDisposableBag, stops recognition and
        // removes an empty current item, returning the view to the mic state.
        disposableBag.clear();
        onClickStopRecord(true);
    }

    /**
     * When true, profile loading goes through the stored account token and the profile service;
     * when false, login is skipped and the anonymous user id is used.
     */
    private boolean consumeCoin = true;

    public void setConsumeCoin(boolean consumeCoin) {
        this.consumeCoin = consumeCoin;
    }

    public boolean isConsumeCoin() {
        return consumeCoin;
    }


    public void initVoiceToVoiceService() {
        // The listener turns recognition events into history items; one listener instance serves
        // every recognition, so its state is reset on each start.
        mSpeechToTextService.init(new SpeechToTextListener() {

            // False until the first usable result of the current recognition has created a history
            // item; every later result only updates that item.
            boolean added = false;

            @Override
            public void onRecognitionStarted() {
                Timber.d("onRecognitionStarted");
                added = false;
            }

            @Override
            public void onSpeechRecognized(SpeechRecognizedText text) {
                if (!added) {
                    // A final result with no text means nothing was said, so the empty current
                    // item is removed and the mic is shown again.
                    if ((text.getRecognizedText() == null || text.getRecognizedText().length() == 0) && text.isFinal()) {
                        clearEmptyHistory(true);
                    } else if (text.getLanguageCode() != null && text.getLanguageCode().length() != 0) {
                        // Removes an empty current item, such as the placeholder startRecord adds,
                        // before the typed item is created, without resetting the mic state.
                        clearEmptyHistory(false);
                        String languageCode = text.getLanguageCode();
                        String detected = languageHelper.isGoogleCloudChinese(languageCode) ? languageHelper.getChinese() : languageCode;
                        // Reduces the code to its base language so regional variants still match,
                        // for example en_US becomes en-US and then en.
                        String detectedLanguageCode = detected.replace("_", "-").split("-")[0];

                        ExtendedLocale firstRequestLanguage = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage());
                        String firstRequestLanguageCode = firstRequestLanguage.getLanguageCode().replace("_", "-").split("-")[0];

                        ExtendedLocale secondRequestLanguage = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage());
                        String secondRequestLanguageCode = secondRequestLanguage.getLanguageCode().replace("_", "-").split("-")[0];

                        final V2VOneDeviceItem.Type type;
                        final ExtendedLocale firstLocale;
                        final ExtendedLocale secondLocale;

                        // The base codes pick the side: a match with the first language gives a
                        // LEFT item translating first to second; a match with the second gives a
                        // RIGHT item with the locales swapped. With English and Spanish selected,
                        // a detected es-ES gives RIGHT, from Spanish to English.
                        if (detectedLanguageCode.equals(firstRequestLanguageCode)) {
                            type = V2VOneDeviceItem.Type.LEFT;
                            firstLocale = firstRequestLanguage;
                            secondLocale = secondRequestLanguage;
                        } else if (detectedLanguageCode.equals(secondRequestLanguageCode)) {
                            type = V2VOneDeviceItem.Type.RIGHT;
                            firstLocale = secondRequestLanguage;
                            secondLocale = firstRequestLanguage;
                        } else {
                            // A code matching neither side leaves added false, so a later result
                            // in a matching language can still create the item.
                            Timber.i("No coinciden codigos");
                            return;
                        }
                        added = true;

                        // Adds the typed item, sets its source and first target language with
                        // their flags, then writes the recognized text into it before the view is
                        // told about it.
                        disposableBag.add(v2VOneDeviceItemsManager
                                .addNewVoiceToVoiceHistory(type)
                                .map(new Function<V2VOneDeviceItem, V2VOneDeviceItem>() {
                                    @Override
                                    public V2VOneDeviceItem apply(V2VOneDeviceItem item) throws Exception {
                                        item.getFromResult().setLanguageCode(firstLocale.getLanguageCode());
                                        item.getFromResult().setFlagId(languageHelper.getFlagId(item.getFromResult().getLanguageCode()));
                                        // Only the first target result is filled; the item is
                                        // expected to hold at least one.
                                        item.getFromResult().getToResultList().get(0).setLanguageCode(secondLocale.getLanguageCode());
                                        item.getFromResult().getToResultList().get(0).setFlagId(languageHelper.getFlagId(item.getFromResult().getToResultList().get(0).getLanguageCode()));
                                        return item;
                                    }
                                })
                                .flatMap(new Function<V2VOneDeviceItem, SingleSource<V2VOneDeviceItem>>() {
                                    @Override
                                    public SingleSource<V2VOneDeviceItem> apply(V2VOneDeviceItem item) throws Exception {
                                        return v2VOneDeviceItemsManager.updateFromTextToCurrentHistory(text.getRecognizedText());
                                    }
                                })
                                .subscribeWith(new DisposableSingleObserver<V2VOneDeviceItem>() {
                                    @Override
                                    public void onSuccess(V2VOneDeviceItem item) {
                                        ifViewAttached(view -> view.addVoiceToVoiceHistory(item));

                                        // A result that is already final when it creates the item
                                        // goes straight to translation.
                                        if (text.isFinal()) {
                                            mSpeechToTextService.stopRecognition();
                                            translateVoice(text);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                })
                        );


                    }
                } else {
                    // Later results for the same recognition only update the text of the item
                    // already created.
                    updateSpeechRecognizedText(text);
                }
            }

            @Override
            public void onRecognitionStopped() {
                // When the recognizer reports it stopped on its own, stopRecognition is still
                // called on the service.
                mSpeechToTextService.stopRecognition();
            }
        });
        // After the listener is set, the view's cached history is cleared, the current language
        // pair is shown, and the permission layout gives way to the main layout.
        ifViewAttached(V2VOneDeviceView::clearVoiceToVoiceCache);
        updateLanguage();

        ifViewAttached(v -> {
            v.setEnableRequestPermissionLayout(false);
            v.setEnableMainLayout(true);
        });
    }

    public void stopVoiceService() {
        if (mSpeechToTextService != null) {
            mSpeechToTextService.stopService();
        }
    }

    public void finish() {
        // History is reset before the view closes, so a new session starts empty.
        v2VOneDeviceItemsManager.resetHistory();
        ifViewAttached(V2VOneDeviceView::finish);
    }

    private void loadUserProfileWithoutLogin(V2VOneDeviceView view) {
        view.showPleaseWait();
        // A null profile makes userProfileLoaded use ANONYMOUS_USER and skip the coin checks.
        userProfileLoaded(view, null);
    }

    public void loadUserProfile() {
        ifViewAttached(view -> {
            // App config must be ready before either profile path runs; otherwise it is downloaded
            // on an IO thread and this method calls itself again on the main thread once the
            // download completes.
            if (appConfigManager.isAppConfigReady()) {
                if (consumeCoin) {
                    loadUserProfileWithLogin(view);
                } else {
                    loadUserProfileWithoutLogin(view);
                }
            } else {
                disposableBag.add(downloadAppConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {

                            @Override
                            public void onComplete() {
                                loadUserProfile();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed config download goes to the generic error layout.
                                handleInitUserError(e);
                            }
                        }));
            }
        });
    }

    private Completable downloadAppConfig() {
        // Wraps the callback-based config download in a Completable: success completes it and
        // failure errors with a generic exception. Nothing is downloaded until it is subscribed.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                appConfigService.downloadAppConfig(appConfigManager, new AppConfigService.AppConfigCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure() {
                        emitter.onError(new Exception("Can't download app config"));
                    }
                });
            }
        });
    }

    /**
     * Finishes profile loading: stores the profile when there is one, registers the push token for
     * the chosen user id, enables the main layout, requests permissions, shows the mic, then
     * checks coins.
     */
    final void userProfileLoaded(V2VOneDeviceView view, ProfileResponse profileResponse) {
        String userId;
        if (profileResponse != null) {

            ProfileData profileData = profileResponse.getData();
            translateToUserManager.setProfile(profileData);
            userId = String.valueOf(profileData.getId());
        } else {
            userId = ANONYMOUS_USER;
        }

        // Read before the asynchronous token request, so both checks below compare the new token
        // with the value stored at call time.
        String prevToken = appSettings.getPushDeviceToken();
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> {
            String token = result.getToken();

            // The new token is registered only if it is non-empty and differs from the stored one.
            // It is saved only once registration succeeds, so a failed registration is retried.
            if (token.length() > 0 && !token.equals(prevToken)) {
                disposableBag.add(fbRealtimeDbService.registerUserDevice(userId, token)
                        .subscribe(aBoolean -> appSettings.setPushDeviceToken(token), throwable -> {
                        }));
            }

            // The previous token is unregistered only if one was stored and it differs from the
            // new one. A token that needs no registration is saved here, so the next call
            // compares against it.
            if (prevToken.length() > 0 && !prevToken.equals(token)) {
                disposableBag.add(fbRealtimeDbService.unregisterUserDevice(userId, prevToken)
                        .subscribe(aBoolean -> {
                        }, throwable -> {
                        }));
            }

            if (token.length() == 0 || token.equals(prevToken))
                appSettings.setPushDeviceToken(token);
        });


        // These view updates run at once and do not wait for the token request or the device
        // registration.
        view.setEnableMainLayout(true);
        view.setEnableSomethingWentWrong(false);
        view.hidePleaseWait();
        view.requestPermission();

        talking = false;
        view.showMic();

        if (profileResponse != null) {

            // The refresh updates the shown coin count from the user manager.
            refreshUserCoin();

            // The low-credit check uses the coin value of this profile response, not the refreshed
            // one: a balance of 3 shows the notice, 4 does not.
            Long coin = profileResponse.getData().getCoin();
            if (coin <= 3L) {
                ifViewAttached(attachedView -> attachedView.showLowCredit(coin));
            }
        }

    }

    private void loadUserProfileWithLogin(V2VOneDeviceView view) {
       // Checks connectivity, fetches the stored account token, builds a token request parameter,
       // then requests the profile; no connection becomes NoInternetException and, like any other
       // error in the chain, reaches handleInitUserError.
       Disposable disposable = appUtil.hasInternetConnection()
               .flatMap((Function<Boolean, SingleSource<String>>) hasInternet -> {
                    if (hasInternet)
                        return translateToAccountManager.getToken();
                    return Single.error(NoInternetException.create());
                })
               .flatMap((Function<String, Single<TranslateToRequestParam>>) TranslateToRequestParam::createTokenRequestParam)
               .subscribe(param-> {
                   view.showPleaseWait();
                   // A failed profile request hides the wait state and tries a login with the
                   // stored credentials, which reloads the profile if it succeeds.
                   translateTo.profile(param, new TranslateToService.ProfileListener() {

                       @Override
                       public void onSuccess(ProfileResponse profileResponse) {
                           userProfileLoaded(view, profileResponse);
                       }

                       @Override
                       public void onFailure() {
                           view.hidePleaseWait();
                           retryLoginThenLoadProfile();
                       }
                   });
               }, this::handleInitUserError);
        disposableBag.add(disposable);
    }

    public void refreshUserCoin() {
        ifViewAttached(view -> {
            // Reads the stored profile and sends its coin count to the view as text.
            translateToUserManager.getProfile()
                    .subscribe(profileData -> view.updateCoin(profileData.getCoin().toString()));
        });
    }

    /**
     * Handles the continuous-mode switch. Enabling it needs a premium user; a non-premium user
     * sees the switch reset and is shown the premium advice. Disabling it forces a stop of the
     * recording.
     */
    public void onAutomicChanged(boolean checked,AdviceType type) {
        // An event carrying the state already held does nothing, so switch updates echoed back
        // from the view cause no extra work.
        if (automic == checked)
            return;

        if (checked) {

            // Waits on the calling thread until the premium flag is read.
            final Boolean isPremiumUser = userMetadataRepository.isPremiumUser().blockingGet();

            if (isPremiumUser) {
                automic = true;

                // An AUTO recording starts only when no turn is running; a running turn moves on
                // in AUTO mode when it ends, because automic is now set.
                if (!talking) {
                    onClickRecord(V2VOneDeviceItem.Type.AUTO,AdviceType.UNDEFINED);
                }

            } else {
                ifViewAttached(view -> {
                    view.updateAutomicStatus(false);

                    // When the request already comes from the premium-only advice, the premium
                    // screen opens; any other source shows that advice first.
                    if(!type.equals(AdviceType.AUTOMIC_IS_FOR_PREMIUM)){
                        view.showAdvice(AdviceType.AUTOMIC_IS_FOR_PREMIUM);
                    }else{
                        showPremium(AdviceType.AUTOMIC_IS_FOR_PREMIUM);
                    }

                });
            }
        } else {
            automic = false;
            onClickStopRecord(true);
        }
        // Reports the final state; after a refused enable, automic is still false.
        ifViewAttached(view -> view.updateAutomicStatus(automic));
    }

    /**
     * Starts one recording turn: picks the source language for the side, primes the voice language
     * provider, stops any playback, consumes one conversation credit and only then starts
     * recognition. talking is set at once and cleared again on credit errors.
     */
    public void onClickRecord(V2VOneDeviceItem.Type type,AdviceType adviceType) {

        talking = true;

        String fromCode = null;
        String automicToCode = null;

        // LEFT records the first language and RIGHT the second; AUTO records the first with the
        // second as the alternative. automicToCode stays null for one-sided recordings.
        switch (type) {
            case LEFT:
                fromCode = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage()).getLanguageCode();
                break;
            case RIGHT:
                fromCode = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage()).getLanguageCode();
                break;
            case AUTO:
                fromCode = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage()).getLanguageCode();
                automicToCode = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage()).getLanguageCode();
                break;
        }

        voiceLanguageProvider.prepareDefaultLanguageCode(fromCode, automicToCode);

        stopAllSound();

        // Credit consumption runs on an IO thread and its result is handled on the main thread.
        // Fewer than 3 coins left flags the low-credit advice only for non-premium users: 2 left
        // and not premium shows it, 3 left never does.
        recordDisposableBag.add(userMetadataRepository.consumeConversationsCreditAndGet()
                .flatMap(coins -> {
                    if (coins < 3L) {
                        return userMetadataRepository.isPremiumUser().map(isPremiumUser -> !isPremiumUser);
                    }

                    return Single.just(false);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean shouldNotifyLowCredit) {
                        if (shouldNotifyLowCredit)
                            showAdvice(AdviceType.LOW_CREDIT);

                        // Recording starts whether or not the low-credit advice was shown.
                        startRecord(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A premium user with no coins still records. A non-premium user without
                        // enough coins gets the credit-limit advice, or the premium screen when
                        // that advice already triggered this call. Any other error returns to idle
                        // with a generic error.
                        if (e instanceof UserMetadataRepository.UserIsPremiumWithNoCoins) {
                            startRecord(type);
                        } else if(e instanceof UserMetadataRepository.NotEnoughCoins) {
                            talking = false;
                            if(adviceType.equals(AdviceType.REACH_CREDIT_LIMIT))
                                showPremium(AdviceType.REACH_CREDIT_LIMIT);
                            else
                                showAdvice(AdviceType.REACH_CREDIT_LIMIT);
                        } else {
                            talking = false;
                            showSomethingWentWrong();
                            Timber.d(e, "Error al consumir un crédito");
                        }
                    }
                }));
    }

    private void showPremium(AdviceType adviceType){
        ifViewAttached(view -> view.showPremium(adviceType));
    }

    private void removeAdviceType(){
        ifViewAttached(view -> view.removeAdviceType());
    }

    private void userNotifiedPremiumAdvice(){
        ifViewAttached(view -> view.userNotifiedPremiumAdvice());
    }

    private void hasUserBeenNotified(){
        ifViewAttached(view -> view.hasUserBeenNotified());
    }

    private void showAdvice(AdviceType adviceType) {
        ifViewAttached(view -> view.showAdvice(adviceType));
    }

    private void showSomethingWentWrong() {
        ifViewAttached(V2VOneDeviceView::showSomethingWentWrong);
    }

    /**
     * force skips the continuous-mode guard; a non-forced stop while automic is on only shows the
     * view's non-stop message and keeps recording.
     */
    public void onClickStopRecord(boolean force) {
        Timber.i("Se pulso el boton stop");
        if (!force && automic) {
            ifViewAttached(V2VOneDeviceView::showAutomicNonStop);
        } else {
            if (mSpeechToTextService != null)
                mSpeechToTextService.stopRecognition();
            // Clearing the record bag cancels a credit check that has not yet started recognition.
            recordDisposableBag.clear();
            // Removes the current item if it holds no text and returns to the mic state, asking
            // the view to switch continuous mode off if it was on.
            clearEmptyHistory(true);
        }
    }

    public void onClickFirstLanguageSelection() {
        ifViewAttached(V2VOneDeviceView::showFirstLanguageSelection);
    }

    public void onClickSecondLanguageSelection() {
        ifViewAttached(V2VOneDeviceView::showSecondLanguageSelection);
    }

    public void onReturnedFromLanguageSelection() {
        // Refreshes the language labels and, once a recognition service is set, primes the
        // provider with the newly chosen first and second codes.
        updateLanguage();

        if (mSpeechToTextService != null) {
            String fromCode = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage()).getLanguageCode();
            String automicToCode = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage()).getLanguageCode();
            voiceLanguageProvider.prepareDefaultLanguageCode(fromCode, automicToCode);
        }
    }

    public void playVoiceToVoiceSoundFile(File soundFile, V2VOneDeviceItem item) {
        playSoundFile(soundFile.getAbsolutePath(), item);
        // playSoundFile already asks for the listening state when a view is attached; this asks
        // again after it.
        ifViewAttached(V2VOneDeviceView::showListening);
    }

    public void onClickHidePreviewText() {
        ifViewAttached(V2VOneDeviceView::clickHidePreviewText);
    }

    public void onFinishedInitTTS(boolean success) {
        Timber.i("TTS inicializado: " + success);
    }

    /**
     * For the low-credit advice the view records that the user has been told; confirming any
     * advice then opens the premium screen.
     */
    public void onAdviceViewOk(AdviceType adviceType) {
        if(adviceType.equals(AdviceType.LOW_CREDIT))
            userNotifiedPremiumAdvice();
        showPremium(adviceType);
    }

    /**
     * Cancelling also records the low-credit notice as seen, then clears the view's advice type
     * instead of opening the premium screen.
     */
    public void onAdviceViewCancel(AdviceType adviceType) {
        if(adviceType.equals(AdviceType.LOW_CREDIT))
            userNotifiedPremiumAdvice();
        removeAdviceType();
    }


    /**
     * Hides the wait and main layouts and shows the error layout; a missing account also opens
     * login, and no internet also shows the no-connection layout.
     */
    final void handleInitUserError(Throwable e) {
        e.printStackTrace();
        ifViewAttached(view -> {
            view.hidePleaseWait();
            view.setEnableMainLayout(false);
            view.setEnableRequestPermissionLayout(false);
            view.setEnableSomethingWentWrong(true);
            if (e instanceof NoAccountException) {
                view.showLogin();
            } else if (e instanceof NoInternetException) {
                view.setEnableNoConnectionLayout(true);
            } else {
                view.setEnableSomethingWentWrong(true);
            }
        });
    }

    /**
     * Both locales come from the language history, with the helper's defaults as fallback, and are
     * shown with their names and flags.
     */
    private void updateLanguage() {
        ifViewAttached(view -> {
            ExtendedLocale firstLocale = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage());
            view.updateFirstLanguage(firstLocale.getDisplayLanguage(), firstLocale.getFlagId());
            ExtendedLocale secondLocale = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage());
            view.updateSecondLanguage(secondLocale.getDisplayLanguage(), secondLocale.getFlagId());
        });
    }

    /**
     * Updates the current item with later recognition text; a final result marks it as speaking,
     * stops recognition and starts translation without waiting for the item update.
     */
    private void updateSpeechRecognizedText(final SpeechRecognizedText text) {
        ifViewAttached(view -> {
            v2VOneDeviceItemsManager
                    .updateFromTextToCurrentHistory(text.getRecognizedText())
                    .map(new Function<V2VOneDeviceItem, V2VOneDeviceItem>() {
                        @Override
                        public V2VOneDeviceItem apply(V2VOneDeviceItem item) throws Exception {
                            if (text.isFinal())
                                item.setSpeaking(true);
                            return item;
                        }
                    })
                    .subscribe(view::updateVoiceToVoiceHistory);
            if (text.isFinal()) {
                mSpeechToTextService.stopRecognition();
                translateVoice(text);
            }
        });
    }

    /**
     * Shows the translating state and runs the translation step on the scheduler's android
     * scheduler. The translator reports through its listener, so the Completable's completion does
     * not mean the translation has finished.
     */
    private void translateVoice(SpeechRecognizedText text) {
        ifViewAttached(view -> {
            view.showTranslating();
            Disposable disposable = Completable
                    .fromAction(() -> {
                        String languageCode = text.getLanguageCode();
                        // Without a language code the text cannot be paired with a side, so the
                        // current item is removed with no error shown.
                        if (languageCode == null || languageCode.length() == 0) {
                            deleteLastAndShowMic(false);
                            return;
                        }
                        String detected = languageHelper.isGoogleCloudChinese(languageCode) ? languageHelper.getChinese() : languageCode;
                        String detectedLanguageCode = detected.replaceAll("_", "-").split("-")[0];

                        String firstRequestLanguageCode = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage()).getLanguageCode().replaceAll("_", "-").split("-")[0];
                        String secondRequestLanguageCode = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage()).getLanguageCode().replaceAll("_", "-").split("-")[0];

                        final ExtendedLocale firstLocale;
                        final ExtendedLocale secondLocale;

                        // Same side matching as in the recognition listener, with the locales read
                        // again from history; a code matching neither side removes the item
                        // silently.
                        if (detectedLanguageCode.equals(firstRequestLanguageCode)) {
                            firstLocale = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage());
                            secondLocale = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage());
                        } else if (detectedLanguageCode.equals(secondRequestLanguageCode)) {
                            firstLocale = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage());
                            secondLocale = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage());
                        } else {
                            deleteLastAndShowMic(false);
                            return;
                        }

                        // The source locale's auto flag and the config's translation setting are
                        // passed along with the API keys, the language pair and the recognized
                        // text.
                        translator.translate(
                                appConfigManager.getApisKeys(),
                                firstLocale.isAuto(),
                                appConfigManager.usePriridexTranslations(),
                                firstLocale.getLanguageCode(),
                                secondLocale.getLanguageCode(),
                                text.getRecognizedText(),
                                new Translator.TranslatorListener() {
                                    @Override
                                    public void onSuccess(@NonNull Translation translation) {
                                        // The translation is mapped into a from-result, stored in
                                        // the current item, shown, and then handed on to decide
                                        // between speaking and the next turn.
                                        V2VFromResult v2VFromResult = V2VTranslationMapper.toV2VFromResult(languageHelper, translation);
                                        v2VOneDeviceItemsManager.finishTranslate(v2VFromResult).subscribe(item -> {
                                            view.updateVoiceToVoiceHistory(item);
                                            translationFinished(item);
                                        });
                                    }

                                    @Override
                                    public void onFailure() {
                                        // A failed translation removes the item, returns to the
                                        // mic and shows the error.
                                        deleteLastAndShowMic(true);
                                    }
                                }
                        );
                    })
                    .subscribeOn(rxScheduler.android())
                    .observeOn(rxScheduler.android())
                    .subscribe();
            disposableBag.add(disposable);
        });
    }

    /**
     * Ends a turn after translation: with mute on it starts the next AUTO recording or returns to
     * the mic; otherwise it synthesizes and plays the translation.
     */
    final void translationFinished(V2VOneDeviceItem item) {
        if (mSpeechMuted) {
            if (automic) {
                onClickRecord(V2VOneDeviceItem.Type.AUTO, AdviceType.UNDEFINED);
            } else {
                talking = false;
                ifViewAttached(V2VOneDeviceView::showMic);
            }
        } else {
            downloadVoiceSound(item);
        }
    }

    /**
     * Returns to the idle mic state and removes the current item from the manager, then from the
     * view.
     */
    final void deleteLastAndShowMic(boolean showError) {
        ifViewAttached(view -> {
            talking = false;
            view.showMic();
            if (showError)
                view.showSomethingWentWrong();

            v2VOneDeviceItemsManager.removeCurrentHistory().subscribe(view::removeLastVoiceToVoiceHistory);
        });
    }

    /**
     * Only the first target result is spoken; the sound file name is built from the item's source
     * id and the target language code.
     */
    private void downloadVoiceSound(V2VOneDeviceItem item) {
        ifViewAttached(view -> {
            view.updateVoiceToVoiceHistory(item);
            V2VToResult v2VToResult = item.getFromResult().getToResultList().get(0);
            String fileName = FilesUtil.getFileName(item.getFromResult().getId(),
                    v2VToResult.getLanguageCode(), true);

            textToSpeechService.speech(appConfigManager.getApisKeys(), v2VToResult.getText(), v2VToResult.getLanguageCode(), "voice_to_voice", fileName,
                    new TextToSpeechService.SpeechCallback() {
                        @Override
                        public void onSuccess(File file) {
                            onSuccessDownloadVoiceSound(item, file);
                        }

                        // A failed sound download ends the turn like a finished playback: the next
                        // AUTO recording or back to the mic, with no error shown.
                        @Override
                        public void onError(Throwable e) {
                            Timber.e("Error al descargar el fichero de sonido");
                            if (automic) {
                                onClickRecord(V2VOneDeviceItem.Type.AUTO, AdviceType.UNDEFINED);
                            } else {
                                talking = false;
                                ifViewAttached(V2VOneDeviceView::showMic);
                            }
                        }
                    });
        });
    }

    final void onSuccessDownloadVoiceSound(V2VOneDeviceItem item, File file) {
        ifViewAttached(view -> view.updateVoiceToVoiceHistory(item));
        playSoundFile(file.getAbsolutePath(), item);
    }

    /**
     * Marks the item as speaking while it plays so stopAllSound can find it. When playback
     * finishes, the next AUTO turn starts or the mic returns. A playback failure only clears the
     * speaking mark.
     */
    private void playSoundFile(String trackToPlay, V2VOneDeviceItem item) {
        ifViewAttached(view -> {
            view.showListening();
            item.setSpeaking(true);
            view.updateVoiceToVoiceHistory(item);
            speaker.play(trackToPlay, new Speaker.SpeakerListener() {
                @Override
                public void onFinish() {
                    if (automic) {
                        onClickRecord(V2VOneDeviceItem.Type.AUTO,AdviceType.UNDEFINED);
                    } else {
                        talking = false;
                        view.showMic();
                    }
                    item.setSpeaking(false);
                    view.updateVoiceToVoiceHistory(item);
                }

                @Override
                public void onFailure() {
                    item.setSpeaking(false);
                    view.updateVoiceToVoiceHistory(item);
                }
            });
        });
    }

    private void stopPlaySound(V2VOneDeviceItem item) {
        ifViewAttached(view -> {
            speaker.stop();
            item.setSpeaking(false);
            view.updateVoiceToVoiceHistory(item);
        });
    }

    /**
     * Shows the talking state and adds an empty AUTO item as a placeholder for the results. It
     * then starts recognition with the side's language, and with the second language as well for
     * AUTO. The placeholder is removed by clearEmptyHistory once a typed item is created or the
     * result comes back empty.
     */
    private void startRecord(V2VOneDeviceItem.Type type) {
        ifViewAttached(view -> {
            view.showTalking(type);
            view.showSpeakNow();

            v2VOneDeviceItemsManager
                    .addNewVoiceToVoiceHistory(V2VOneDeviceItem.Type.AUTO)
                    .subscribe(view::addVoiceToVoiceHistory);

            ExtendedLocale firstRequestLanguage = null;
            ExtendedLocale secondRequestLanguage = null;

            // firstRequestLanguage is always set; secondRequestLanguage stays null unless the type
            // is AUTO.
            switch (type) {
                case LEFT:
                    firstRequestLanguage = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage());
                    break;
                case RIGHT:
                    firstRequestLanguage = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage());
                    break;
                case AUTO:
                    firstRequestLanguage = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage());
                    secondRequestLanguage = languageHistory.getSecondExtendedLocale(true, languageHelper.getSecondDefaultLanguage());
                    break;
            }
            mSpeechToTextService.startRecognition(firstRequestLanguage, secondRequestLanguage);
        });
    }

    /**
     * Acts only when a current item exists and its source text is empty. With reset, after removal
     * it asks the view to switch continuous mode off if it was on, clears talking and shows the
     * mic.
     */
    private void clearEmptyHistory(boolean reset) {
        ifViewAttached(view -> {
            if (v2VOneDeviceItemsManager.hasHistory()) {
                v2VOneDeviceItemsManager
                        .getCurrentHistory()
                        .map(item -> item.getFromResult().getText().isEmpty())
                        .subscribe(empty -> {
                            if (empty) {
                                v2VOneDeviceItemsManager.removeCurrentHistory().subscribe(() -> {
                                    view.removeLastVoiceToVoiceHistory();
                                    if (reset) {
                                        if (automic) {
                                            view.changeAutomic();
                                        }
                                        talking = false;
                                        view.showMic();
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Walks every history item and stops playback for each one marked as speaking.
     */
    private void stopAllSound() {
        v2VOneDeviceItemsManager
                .getAllHistories()
                .flatMap(Observable::fromIterable)
                .subscribe(item -> {
                    if (item.isSpeaking())
                        stopPlaySound(item);
                });
    }

    /**
     * Decrypts the stored email and password; if either is missing nothing more happens. Otherwise
     * it logs in when connected, and no connection or any other error removes the account and
     * shows login.
     */
    final void retryLoginThenLoadProfile() {
        String email = appSettings.getUserEmail() != null ? aesCryptoHelper.decryptAES("EMAIL_AES_KEY_PLACEHOLDER", appSettings.getUserEmail()) : null;
        String password = appSettings.getPassword() != null ? aesCryptoHelper.decryptAES("PASSWORD_AES_KEY_PLACEHOLDER", appSettings.getPassword()) : null;
        if (email == null || password == null)
            return;

        appUtil.hasInternetConnection()
                .flatMap((Function<Boolean, SingleSource<TranslateToRequestParam>>) hasInternet -> {
                    if (hasInternet)
                        return TranslateToRequestParam.createLoginRequestParam("PRIRIDEX", email, password);
                    return Single.error(NoInternetException.create());
                })
                .subscribe(param-> performLoginThenLoadProfile(param),this::handleLoginError);
    }

    /**
     * Shows the wait state and logs in; a wrong password and any other failure both remove the
     * account and show login.
     */
    private void performLoginThenLoadProfile(TranslateToRequestParam param) {
        ifViewAttached(view -> {
            view.showPleaseWait();
            translateToService.login(param, new TranslateToService.LoginListener() {
                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    finishLoginThenLoadProfile(param.getEmail(), loginResponse.getToken());
                }

                @Override
                public void onFailure() {
                    onLoginFailed();
                }

                @Override
                public void onPasswordIsNotCorrect() {
                    onLoginFailed();
                }
            });
        });
    }

    /**
     * Stores the account with its token, then updates the token and reloads the profile. An error
     * in either step returns to the mic and shows the error.
     */
    final void finishLoginThenLoadProfile(String email, String token) {
        ifViewAttached(view -> {
            translateToAccountManager
                    .addAccount(email, token, true)
                    .subscribe(() -> updateTokenThenLoadProfile(token), e -> {
                        e.printStackTrace();
                        talking = false;
                        view.showMic();
                        view.showSomethingWentWrong();
                    });
        });
    }

    private void updateTokenThenLoadProfile(String token) {
        ifViewAttached(view -> {
            translateToAccountManager
                    .updateToken(token)
                    .subscribe(() -> {
                        view.hidePleaseWait();
                        // The reload goes back through loadUserProfile, so config readiness and
                        // consumeCoin are checked again.
                        loadUserProfile();
                    }, e -> {
                        e.printStackTrace();
                        talking = false;
                        view.showMic();
                        view.showSomethingWentWrong();
                    });
        });
    }

    private void handleLoginError(Throwable e) {
        Timber.e(e);
        onLoginFailed();
    }

    /**
     * Starts removing the stored account and shows login once removal reports back.
     */
    final void onLoginFailed() {
        ifViewAttached(view -> {
            translateToAccountManager
                    .startRemoveAccount()
                    .subscribe(aBoolean -> view.showLogin());
        });
    }
}
