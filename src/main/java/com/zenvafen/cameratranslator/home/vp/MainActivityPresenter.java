/*
 * Runs the home screen's presenter. The Mosby-attached HomeView reports user actions here, and the
 * presenter answers by calling back into the view, mostly through ifViewAttached so that nothing
 * reaches a detached view. resume refreshes the premium toolbar logo, then chains a profile fetch
 * into a live count of missed chat logs that drives a badge bubble. translateFromObjectRecognition
 * either passes recognised text through unchanged or translates it with a Priridex request that
 * falls back to the regular translator, and it records both languages in history before the view
 * updates. Each subscription the presenter starts is kept in one CompositeDisposable, which stop
 * clears.
 */
package com.zenvafen.cameratranslator.home.vp;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.home.vp.MainActivityContract.HomeView;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManager;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivityPresenter extends MvpBasePresenter<MainActivityContract.HomeView> implements MainActivityContract.HomePresenter {

    public static final String TAG = "MainActivityPresenter";

    /**
     * Dependencies arrive by field injection after the constructor has run, so none of them can be
     * used inside the constructor. They are package-private so that the injector in this package
     * can set them.
     */
    @Inject OCRVisionHelper ocrVisionHelper;
    @Inject Translator translator;
    @Inject Speaker speaker;
    @Inject
    TranslationResultUtility translationResultUtility;
    @Inject
    LanguageHelper languageHelper;
    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;
    @Inject
    TranslationDatabaseManagerHelper translationDatabaseManagerHelper;
    @Inject
    LanguageHistory languageHistoryHelper;
    @Inject
    RandomMoreAppManager randomMoreAppManager;
    @Inject
    TextToSpeechService textToSpeechService;
    @Inject
    OCRLanguageHelper ocrLanguageHelper;

    @Inject
    AppConfigService appConfigService;
    @Inject
    TranslateToUserManager translateToUserManager;
    @Inject
    FbRealtimeDbService fbRealtimeDbService;
    @Inject
    PremiumHelper mPremiumHelper;


    /**
     * Collects the disposables of the profile fetch, the missed-count stream and each translation
     * request, so one clear in stop cancels all of them. The field is final and reused across
     * resume and stop cycles.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Takes no arguments, so the injector can create the presenter first and fill its fields
     * afterwards.
     */
    @Inject
    MainActivityPresenter(){
        super();
    }

    @Override
    public void resume(){

        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {

                // The logo is refreshed synchronously, before the asynchronous profile fetch below
                // starts.
                fetchPremiumRemoveAdsState();

                // Subscribed without a scheduler, so callbacks arrive on whichever thread
                // getProfile and the count stream emit on. The view captured by this action is
                // called directly from those callbacks.
                translateToUserManager.getProfile()
                        .subscribe(new SingleObserver<ProfileData>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Registering the disposable here lets stop cancel the fetch
                                // before it finishes.
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void onSuccess(ProfileData profileData) {
                                // The profile id, turned into a string, keys a second subscription
                                // nested in the first. It keeps emitting until stop clears it, and
                                // each emission can update the bubble.
                                fbRealtimeDbService.getMissedChatLogCountObservable(String.valueOf(profileData.getId()))
                                        .subscribe(new Observer<Integer>() {
                                            @Override
                                            public void onSubscribe(Disposable disposable) {
                                                mCompositeDisposable.add(disposable);
                                            }

                                            @Override
                                            public void onNext(Integer integer) {
                                                int missedCalls = integer;
                                                // An unseen V2V welcome panel counts as one more pending item
                                                if(applicationPreferenceHelper.getV2VWelcomePanelShowed() != null && !applicationPreferenceHelper.getV2VWelcomePanelShowed()){
                                                    missedCalls ++;
                                                }
                                                // A total of zero makes no view call, so the bubble
                                                // is left as it was. For example, 2 missed logs with
                                                // the panel unseen shows 3, while 0 with the panel
                                                // seen shows nothing. A null preference counts as
                                                // seen.
                                                if(missedCalls > 0){
                                                    view.showV2VMissingCallsBubble(missedCalls);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                // A stream failure is signalled with -1 instead of a
                                                // count, and the stream emits nothing more after
                                                // this error.
                                                view.showV2VMissingCallsBubble(-1);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Without a profile there is no count to read, so only an unseen
                                // welcome panel can show the bubble, and it shows 1. A null
                                // preference again counts as seen.
                                if(applicationPreferenceHelper.getV2VWelcomePanelShowed() != null && !applicationPreferenceHelper.getV2VWelcomePanelShowed()){
                                    view.showV2VMissingCallsBubble(1);
                                }

                            }
                        });
            }
        });
    }

    @Override
    public void stop() {
        // Clearing cancels the current work but keeps the CompositeDisposable usable, so work
        // started after stop is tracked normally.
        mCompositeDisposable.clear();
    }

    /**
     * Chooses the toolbar logo from the premium status at the moment of the call. It is shared by
     * resume and updateActionBar, and it does nothing while no view is attached.
     */
    private void fetchPremiumRemoveAdsState(){
        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {
                if (!mPremiumHelper.isUserPremium()) {
                    view.showNonPremiumToolbarLogo();
                } else {
                    view.showPremiumToolbarLogo();
                }
            }
        });
    }

    @Override
    public void updateActionBar(){
        // Lets the view refresh the logo outside resume without also restarting the profile and
        // count subscriptions.
        fetchPremiumRemoveAdsState();
    }

    @Override
    public void onClickCamera() {
        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {
                view.openCamera();
            }
        });

    }

    @Override
    public void onClickDocument() {
        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {
                // Document selection is gated on connectivity; the camera path makes no such
                // check.
                if(!view.isInternetAvailable()){
                    view.showInternetIsNotAvailable();
                }else {
                    view.showDocumentSelection();
                }
            }
        });
    }

    @Override
    public void onFinishSelectImage(final String imagePath) {
        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {
                // A selected image goes to the view's cropping step with its path unchanged.
                view.showImageCropping(imagePath);
            }
        });
    }

    @Override
    public void onReceiveImageFromPDF(final String imagePath) {
        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {
                // Images received from a PDF take openCrop, rather than the showImageCropping used
                // for selected images.
                view.openCrop(imagePath);
            }
        });
    }

    @Override
    public void onReceiveTxtFromPDF(final String text) {
        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {
                // Text received from a PDF skips the image steps and becomes the input text
                // directly.
                view.updateInputText(text);
            }
        });
    }
    
    @Override
    public void onHistoryItemStarClicked(){
        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {
            view.showFavoriteColorPickerDialog(); 
            }
        });
    }

    @Override
    public void onTalkClick(){

        // Premium status is read before the view check, and users who are not premium get the
        // upgrade prompt instead of talk.
        if(mPremiumHelper.isUserPremium()){
            ifViewAttached(new ViewAction<HomeView>() {
                @Override
                public void run(@NonNull HomeView view) {
                    view.showTalk();
                }
            });
        }else{
            ifViewAttached(new ViewAction<HomeView>() {
                @Override
                public void run(@NonNull HomeView view) {
                    view.showGoPremiumForTalk();
                }
            });
        }
    }

    @Override
    public void onPremiumFromTalkResult() {
        // Opens talk without checking premium again, so it must only be called after the upgrade
        // flow has succeeded.
        ifViewAttached(new ViewAction<HomeView>() {
            @Override
            public void run(@NonNull HomeView view) {
                view.showTalk();
            }
        });
    }

    /**
     * Recognised text in English goes to the view unchanged. Any other source language is
     * translated first, and the view receives the translation in place of the original text.
     * Either way the given languages become the translator's before the view receives the text.
     */
    @Override
    public void translateFromObjectRecognition(String toLanguage, int toFlag, String toLanguageCode, String fromLanguage, int fromLanguageFlag, String fromLanguageCode, String text) {
        // Read once here and handed to priridexTranslate, which passes it only to the fallback.
        Map<String, String> apisKeys = applicationPreferenceHelper.getApisKeys();
        // fromLanguageCode must not be null, because it is the receiver of equals. English input
        // takes this branch and skips translation entirely.
        if(fromLanguageCode.equals(languageHelper.getEnglish())){
            ifViewAttached(new ViewAction<HomeView>() {
                @Override
                public void run(@NonNull HomeView view) {
                    // History is written inside the view action, so when no view is attached
                    // neither history nor the text is updated.
                    languageHistoryHelper.saveFirstLanguage(languageHelper.getExtendedLocale(fromLanguageCode), false);
                    languageHistoryHelper.saveSecondLanguage(languageHelper.getExtendedLocale(toLanguageCode), false);
                    view.updateFromOcr(toLanguage, toFlag, toLanguageCode, fromLanguage, fromLanguageFlag, fromLanguageCode, text);
                }
            });
        }else {
            ifViewAttached(new ViewAction<HomeView>() {
                @Override
                public void run(@NonNull HomeView view) {
                    // The wait indicator is shown before the request starts and is hidden in both
                    // outcomes below.
                    view.showPleaseWait();
                }
            });

            // Network work runs on the io scheduler and results come back on the main thread.
            // Adding the returned observer to the composite lets stop cancel the request.
            mCompositeDisposable.add(priridexTranslate(apisKeys,fromLanguageCode, toLanguageCode,text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<Translation>() {
                        @Override
                        public void onSuccess(Translation translation) {
                            ifViewAttached(new ViewAction<MainActivityContract.HomeView>() {
                                @Override
                                public void run(@NonNull MainActivityContract.HomeView view) {
                                    view.hidePleaseWait();
                                    // History is saved only on success, so a failed translation
                                    // leaves the saved languages unchanged.
                                    languageHistoryHelper.saveFirstLanguage(languageHelper.getExtendedLocale(fromLanguageCode), false);
                                    languageHistoryHelper.saveSecondLanguage(languageHelper.getExtendedLocale(toLanguageCode), false);
                                    // The translated text replaces the recognised text, and all
                                    // the language arguments are passed through unchanged.
                                    view.updateFromOcr(toLanguage, toFlag, toLanguageCode, fromLanguage, fromLanguageFlag, fromLanguageCode, translation.getToText());
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            ifViewAttached(new ViewAction<MainActivityContract.HomeView>() {
                                @Override
                                public void run(@NonNull MainActivityContract.HomeView view) {
                                    view.hidePleaseWait();
                                    // Reached only when both the Priridex request and the regular
                                    // translator fail.
                                    view.showSomethingWentWrong();
                                }
                            });
                        }
                    }));
        }
    }

    /**
     * Tries the Priridex translator with the "priridex_client" and "microsoft" keys from preferences.
     * If that Single fails, the error is logged and the result of regularTranslation is returned
     * instead. The caller only sees an error when both fail.
     */
    private Single<Translation> priridexTranslate(
            Map<String, String> apisKeys,
            String fromLanguageCode,
            String toLanguageCode,
            String text) {

        // Keys are read again from preferences rather than taken from apisKeys. A missing key
        // comes back from the map as null and is passed on as is.
        return translator.translateWithPriridex(applicationPreferenceHelper.getApisKeys().get("priridex_client"), applicationPreferenceHelper.getApisKeys().get("microsoft"), false, languageHelper.getEnglish(), fromLanguageCode, text)
                // Falls back to the regular translator when the Priridex request fails
                .onErrorResumeNext(e -> {
                    Timber.e(e, "Camera Translator - Error en la traducción de priridex");
                    // The fallback Single is built only when the first request fails, so a
                    // successful Priridex call never touches the regular translator.
                    return regularTranslation(apisKeys,fromLanguageCode, toLanguageCode,text);
                });
    }

    private Single<Translation> regularTranslation(Map<String, String> apisKeys, String fromLanguageCode, String toLanguageCode, String text) {
        // Wraps the callback-style translator in a Single so it can serve as the fallback above.
        // Whether Priridex is used here comes from the app config.
        return Single.create(emitter -> translator.translate(apisKeys, false, applicationPreferenceHelper.getAppConfig().getUsePriridexTranslations(), languageHelper.getEnglish(), fromLanguageCode, text, new Translator.TranslatorListener() {
            @Override
            public void onSuccess(@NonNull Translation translation) {
                // Each listener callback ends the Single exactly once. If the translator never
                // calls back, the Single stays pending until it is disposed.
                emitter.onSuccess(translation);
            }

            @Override
            public void onFailure() {
                // onFailure carries no cause, so the error sent downstream is a new Exception
                // holding only a message.
                emitter.onError(new Exception("Camera Translator - Error durante la traducción normal"));
            }
        }));
    }

    /**
     * Records a document in history with the extension always set to .pdf, whatever the path
     * holds. The caller supplies the database helper, which this presenter does not inject.
     */
    public void insertDocumentOnHistory(DocumentDatabaseManagerHelper documentDatabaseManagerHelper, String documentPath){
        DocumentHistory document = new DocumentHistory();
        document.setUri(documentPath);
        document.setExtension(".pdf");
        documentDatabaseManagerHelper.insertDocumentHistory(document);
    }
}
