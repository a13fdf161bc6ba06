/*
 * Runs the home screen of a text translator as a Mosby presenter, driving a HomeView it reaches
 * only through ifViewAttached. A translation goes onStartTranslate, then checkAppConfig
 * (downloading the configuration if it is not ready), then reachTranslationLimit, then
 * translateText. translateText tries priridexTranslation, falls back to regularTranslation, and
 * ends in finishTranslation, which stores the result and makes it currentSelectedFromResult.
 * Speaking, copying, sharing, the PDF and the star color all read the first ToResult of that
 * field, so a translation or a history pick must come first. Every Rx subscription goes into one
 * CompositeDisposable, which stop disposes.
 */
package com.zenvafen.cameratranslator.home.vp;

import android.os.Handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.cameratranslator.AppSettings;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.config.AppConfig;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreApp;
import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManager;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.cameratranslator.util.TranslationMapper;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Keeps per-screen state in plain fields. The Rx callbacks are observed on the Android main
 * thread, so these fields are read and written there and not on the IO threads that do the work.
 */
public class HomePresenter extends MvpBasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    /**
     * The sound folder keeps at most this many files, counted by deleteOldFiles after each
     * text-to-speech download.
     */
    private static final int MAX_FILES = 30;

    /**
     * Free users get at most this many synonyms from createSynonymString. Premium users get the
     * whole list.
     */
    public static final int MAX_FREE_SYNONYMS = 10;

    @Inject
    LanguageHistory languageHistoryHelper;

    @Inject
    LanguageHelper languageHelper;

    @Inject
    AppSettings appSettings;

    @Inject
    Translator translator;

    @Inject
    Speaker speaker;

    @Inject
    SynonymsHelper synonymsHelper;

    @Inject
    RandomMoreAppManager randomMoreAppManager;

    @Inject
    TranslationDatabaseManagerHelper translationDatabaseManagerHelper;

    @Inject
    TranslationResultUtility translationResultUtility;

    @Inject
    TextToSpeechService textToSpeechService;

    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;

    @Inject
    AppConfigService appConfigService;

    @Inject
    PremiumHelper mPremiumHelper;

    @Inject
    public HomePresenter() {

    }

    /**
     * When true, the next finishTranslation skips scheduling the rate dialog. finishTranslation
     * sets it back to false right after, so it suppresses at most one dialog.
     */
    boolean interstitialShowed = false;

    /**
     * Set after a translation when settings ask to clear the input. The next onClearResultClick
     * only resets this flag and leaves the panels alone, so the result layout shown after
     * translating survives that one clear.
     */
    boolean cleanAfterTranslate = false;

    /**
     * Captured by translateText or setCurrentFromResult. priridexTranslation and
     * regularTranslation read both locales at subscription time.
     */
    private ExtendedLocale fromExtendedLocale;

    private ExtendedLocale toExtendedLocale;

    /**
     * Null until a translation finishes or a history item is chosen. The getCurrentSelected
     * helpers index its first ToResult without a null check.
     */
    private FromResult currentSelectedFromResult;

    /**
     * Holds the last text passed to onStartTranslate. The four limit checks and both translation
     * paths measure or send this value.
     */
    private String enterText = "";

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void start() {
        // Logs the running count of translated characters that the daily limits compare against.
        Timber.d("Número de caracteres traducidos %d", applicationPreferenceHelper.getCharactersTranslated());

        ifViewAttached(view -> {
            // Free users get the native ad on every start. updatePremiumView is the one that also
            // hides it after an upgrade.
            if (!mPremiumHelper.isUserPremium()) {
                view.showNativeAd();
            }

            // Updates the cloud-vision usage counters on each start, including the monthly reset
            // when it is allowed.
            applicationPreferenceHelper.updateCloudVisionUse_NEW();
            applicationPreferenceHelper.resetCloudVisionUsesPerMonthCountIfCan();

            updateSelectedLanguage();
            view.initTTS(textToSpeechService);

            // Restores the last shown translation when the view comes back, so the result panels
            // and PDF button reappear without translating again.
            if (currentSelectedFromResult != null) {
                view.showCreatePDF();
                onShowTranslationResult(currentSelectedFromResult);
            }
        });
    }

    @Override
    public void updatePremiumView() {
        ifViewAttached(view -> {
            if (!mPremiumHelper.isUserPremium()) {
                view.showNativeAd();
            } else {
                view.hideNativeAd();
            }
        });
    }

    /**
     * Shuts down the text-to-speech service that start hands to the view through initTTS.
     */
    public void onDetach() {
        textToSpeechService.shutdown();
    }

    @Override
    public void onClickExit() {
        ifViewAttached(HomeContract.HomeView::exit);
    }

    @Override
    public void onUpdateFontSize() {
        ifViewAttached(
                view -> view.updateFontSize(applicationPreferenceHelper.getFontSize())
        );
    }

    /**
     * Releases the speaker and disposes all pending work. A disposed CompositeDisposable disposes
     * anything added later straight away, so requests started after stop do not deliver.
     */
    @Override
    public void stop() {
        speaker.release();
        mCompositeDisposable.dispose();
    }

    /**
     * Reads both locales from history, with the default languages as fallbacks. A null locale just
     * leaves that label unchanged. The target locale also sets the language shown on the result
     * card.
     */
    private void updateSelectedLanguage() {
        ifViewAttached(view -> {
            ExtendedLocale fromExtendedLocale = languageHistoryHelper.getFirstExtendedLocale(false, languageHelper.getFirstDefaultLanguage());
            ExtendedLocale toExtendedLocale = languageHistoryHelper.getSecondExtendedLocale(false, languageHelper.getSecondDefaultLanguage());

            if (fromExtendedLocale != null) view.updateFromLanguage(fromExtendedLocale);

            if (toExtendedLocale != null) {
                view.updateToLanguage(toExtendedLocale);
                view.showToResultLanguage(toExtendedLocale);
            }
        });
    }

    @Override
    public void onClickFromLanguage() {
        ifViewAttached(HomeContract.HomeView::openSelectFromLanguage);
    }

    @Override
    public void onClickToLanguage() {
        ifViewAttached(HomeContract.HomeView::openSelectToLanguage);
    }

    @Override
    public void updateLanguages() {
        updateSelectedLanguage();
    }

    /**
     * A source set to auto-detection is never swapped. Any other source asks the view to animate
     * the cards, and the view reports back through onFinishSwapLanguages.
     */
    @Override
    public void swapCards() {
        ExtendedLocale fromExtended = languageHistoryHelper
                .getFirstExtendedLocale(false, languageHelper.getFirstDefaultLanguage());
        ExtendedLocale autoExtended = languageHelper.getAutoExtendedLocale();

        if (fromExtended.equals(autoExtended)) return;

        ifViewAttached(HomeContract.HomeView::swapCards);
    }

    @Override
    public void onFinishSwapLanguages() {
        ifViewAttached(view -> {
            // Swaps the stored history first, so that updateSelectedLanguage reads the new order
            // when it refreshes the labels.
            languageHistoryHelper.swapLanguage(false, languageHelper.getFirstDefaultLanguage(), languageHelper.getSecondDefaultLanguage());
            updateSelectedLanguage();

            // Swaps the texts only when something has been entered. An empty or null enterText
            // leaves the cards' contents as they are.
            if (enterText != null && !enterText.isEmpty()) {
                view.swapTranslationText();
            }
        });
    }

    @Override
    public void onReturnFromInputText(String text) {
        ifViewAttached(
                view -> {
                    view.updateInputText(text);

                    // Empty input from the editor also blanks the result text and hides the PDF
                    // action. Any non-empty text makes the PDF action available.
                    if (text.isEmpty()) {
                        view.fromTranslationResult(text);
                        view.hideCreatePDF();
                    } else {
                        view.showCreatePDF();
                    }
                }
        );
    }

    @Override
    public void onReceiveTxtFromPDF(String text) {
        ifViewAttached(
                view -> view.updateInputText(text)
        );
    }

    @Override
    public void onReturnedFromShowPremium() {
        // Offers the limited-time panel only to users who are still not premium after leaving the
        // premium screen.
        if (!mPremiumHelper.isUserPremium()) {
            ifViewAttached(HomeContract.HomeView::showLimitedOfferPanel);
        }
    }

    @Override
    public void onClearResultClick() {
        ifViewAttached(view ->
        {
            // Resets to the input-only layout: result collapsed and cleared, input expanded, and
            // the translate button shown in place of the mic.
            if (!cleanAfterTranslate) {
                view.hideExpandToButton();
                view.hideExpandFromButton();
                view.showTranslateButton();
                view.hideMicButton();
                view.collapseTo();
                view.hideToContent();
                view.clearResult();
                view.expandFrom();
                view.showFromContent();
                view.hideTranslationResultButtons();
                view.hideSwapButton();
                view.removeToClick();
            } else {
                cleanAfterTranslate = false;
            }
        });
    }

    /**
     * Applies only to free users and is a strict comparison. With a limit of 500, a 501-character
     * text is blocked and a 500-character text passes.
     */
    private boolean reachLimitCharacter() {
        int TRANSLATION_LIMIT = applicationPreferenceHelper.getAppConfig().getTranslationLimitCharacters();
        return enterText.length() > TRANSLATION_LIMIT && !mPremiumHelper.isUserPremium();
    }

    /**
     * Adds the new text to today's stored count. For a free user with 4800 already translated, 300
     * new characters against a 5000 limit give 5100, so the text is blocked.
     */
    private boolean reachLimitCharacterPerDay() {
        int TRANSLATION_LIMIT_PER_DAY = applicationPreferenceHelper.getAppConfig().getTranslationLimitCharactersPerDay();
        int numberOfCharacters = applicationPreferenceHelper.getCharactersTranslated();
        return enterText.length() + numberOfCharacters > TRANSLATION_LIMIT_PER_DAY && !mPremiumHelper.isUserPremium();
    }

    /**
     * Applies to premium users too and uses >=. With a maximum of 5000, a text of exactly 5000
     * characters is already blocked.
     */
    private boolean reachMaxLimitCharacter() {
        int MAX_TRANSLATION_LIMIT = applicationPreferenceHelper.getAppConfig().getMaximumTranslationLimitCharacters();
        return enterText.length() >= MAX_TRANSLATION_LIMIT;
    }

    /**
     * Absolute daily cap for every user. It is exceeded only when the stored count plus the new
     * length goes strictly above the maximum.
     */
    private boolean reachMaxLimitCharacterPerDay() {
        int MAX_TRANSLATION_LIMIT_PER_DAY = applicationPreferenceHelper.getAppConfig().getMaximumTranslationLimitCharactersPerDay();
        int numberOfCharacters = applicationPreferenceHelper.getCharactersTranslated();
        return enterText.length() + numberOfCharacters > MAX_TRANSLATION_LIMIT_PER_DAY;
    }

    private Completable checkAppConfig() {
        // defer reads the readiness flag at subscription time, on the IO scheduler, rather than
        // when the chain is built.
        return Single.defer(() -> Single.just(applicationPreferenceHelper.isAppConfigReady()))
                .flatMapCompletable(appConfigReady -> {
                    if (appConfigReady) return Completable.complete();
                    return downloadAppConfig();
                });
    }

    /**
     * Turns the callback-based download into a Completable. Success completes it, and failure
     * emits an error that the callers show as a failed translation or failed speech.
     */
    private Completable downloadAppConfig() {
        return Completable.create(emitter -> appConfigService.downloadAppConfig(applicationPreferenceHelper,
                new AppConfigService.AppConfigCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure() {
                        emitter.onError(new Exception("No se ha podido descargar la configuración de la aplicación"));
                    }
                }));
    }

    @Override
    public void onStartTranslate(String text, boolean isAuto) {
        ifViewAttached(
                view -> {
                    // With no connection nothing is stored or started; only the offline message is
                    // shown.
                    if (!view.isInternetAvailable()) {
                        view.showInternetIsNotAvailable();
                        return;
                    }

                    // enterText is replaced before the empty check, so an empty call still
                    // overwrites the previous text even though nothing is translated.
                    enterText = text;

                    if (enterText.isEmpty()) {
                        return;
                    }

                    mCompositeDisposable.add(checkAppConfig()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    // The limits are checked only after the configuration is
                                    // known, because every threshold comes from getAppConfig. When
                                    // a limit is hit, its message has already been shown and the
                                    // translation is skipped.
                                    if (reachTranslationLimit()) return;

                                    translateText();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e, "Camera Translator - Error durante la descarga de configuración");
                                    view.showUnableToTranslate();
                                }
                            })
                    );
                }
        );
    }

    /**
     * The checks run in a fixed order and the first match wins, so only one message is shown. The
     * free-user limits come before the absolute ones. The per-text check also comes before the
     * daily one, so a text over both shows only the per-text message.
     */
    final boolean reachTranslationLimit() {
        AppConfig appConfig = applicationPreferenceHelper.getAppConfig();

        if (reachLimitCharacter()) {
            ifViewAttached(
                    view -> view.showReachLimitCharacter(appConfig.getTranslationLimitCharacters())
            );
            return true;
        }

        if (reachLimitCharacterPerDay()) {
            ifViewAttached(
                    view -> view.showReachLimitCharacterPerDay(appConfig.getTranslationLimitCharactersPerDay())
            );
            return true;
        }

        if (reachMaxLimitCharacter()) {
            ifViewAttached(
                    view -> view.showReachMaxLimitCharacter(appConfig.getMaximumTranslationLimitCharacters())
            );
            return true;
        }

        if (reachMaxLimitCharacterPerDay()) {
            ifViewAttached(
                    view -> view.showReachMaxLimitCharacterPerDay(appConfig.getMaximumTranslationLimitCharactersPerDay())
            );
            return true;
        }

        return false;
    }

    /**
     * Saves both locales into fields before subscribing, because priridexTranslation and
     * regularTranslation read those fields and not parameters.
     */
    @Override
    public void translateText() {
        ifViewAttached(
                view -> {
                    // Reads the locales again instead of trusting the fields, because a swap or a
                    // history pick may have changed them since the last translation.
                    fromExtendedLocale = languageHistoryHelper.getFirstExtendedLocale(false, languageHelper.getFirstDefaultLanguage());
                    toExtendedLocale = languageHistoryHelper.getSecondExtendedLocale(false, languageHelper.getSecondDefaultLanguage());

                    view.updateInputText(enterText);
                    view.showToResultLanguage(toExtendedLocale);
                    view.showTranslationLoading();
                    view.hideSearchDictionary();

                    // Premium users lose the ad as soon as a translation starts, including those
                    // who upgraded while the screen was open.
                    if (mPremiumHelper.isUserPremium()) {
                        view.hideNativeAd();
                    }

                    Map<String, String> apisKeys = applicationPreferenceHelper.getApisKeys();

                    mCompositeDisposable.add(priridexTranslation(apisKeys)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<Translation>() {
                                @Override
                                public void onSuccess(Translation translation) {
                                    // finishTranslation runs first because the auto-speak below
                                    // reads currentSelectedFromResult, which finishTranslation
                                    // sets.
                                    finishTranslation(translation);

                                    if (appSettings.isEnableAutoSpeakAfterTextTranslation()) {
                                        onClickToSpeaker();
                                    }

                                    ifViewAttached(view1 -> {
                                        // Clearing the input sets cleanAfterTranslate so the clear
                                        // that follows does not collapse the result just shown.
                                        if (appSettings.isClearTextAfterTextTranslation()) {
                                            view1.clearInputTextText(false);
                                            cleanAfterTranslate = true;
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // This runs only after both the primary path and the fallback
                                    // have failed. The result card is blanked so that no earlier
                                    // translation is left showing.
                                    ifViewAttached(view1 -> {
                                        view1.showUnableToTranslate();
                                        view1.fromTranslationResult("");
                                    });
                                }
                            })
                    );
                }
        );
    }

    /**
     * Tries the Priridex path first, reading its two keys fresh from preferences. Any error is
     * logged and the request falls back to regularTranslation, which is the only user of the
     * passed map.
     */
    private Single<Translation> priridexTranslation(Map<String, String> map) {
        return translator.translateWithPriridex(
                applicationPreferenceHelper.getApisKeys().get("priridex_client"),
                applicationPreferenceHelper.getApisKeys().get("microsoft"),
                false,
                fromExtendedLocale.getLanguageCode(),
                toExtendedLocale.getLanguageCode(),
                enterText
        ).onErrorResumeNext(e -> {
            // Logs the first failure before switching to the fallback. The caller's onError is
            // reached only if regularTranslation also fails.
            Timber.e(e, "Camera Translator - Error en la traducción de priridex");
            return regularTranslation(map);
        });
    }

    /**
     * Turns the listener-based translator into a Single. The auto-detect flag comes from the
     * source locale, and the Priridex switch comes from the downloaded configuration.
     */
    private Single<Translation> regularTranslation(Map<String, String> map) {
        return Single.create(emitter -> translator.translate(
                map,
                fromExtendedLocale.isAuto(),
                applicationPreferenceHelper.getAppConfig().getUsePriridexTranslations(),
                fromExtendedLocale.getLanguageCode(),
                toExtendedLocale.getLanguageCode(),
                enterText, new Translator.TranslatorListener() {
                    @Override
                    public void onSuccess(@NonNull Translation translation) {
                        emitter.onSuccess(translation);
                    }

                    @Override
                    public void onFailure() {
                        emitter.onError(new Exception("Camera Translator - Error durante la traducción normal"));
                    }
                }
        ));
    }

    /**
     * Counts characters from the translation's source text, not from enterText, and does so before
     * the result is mapped and shown.
     */
    @Override
    public void finishTranslation(Translation translation) {
        applicationPreferenceHelper.increaseCharactersTranslated(translation.getFromText().length()); // Actualizamos el número de caráceteres traducidos
        finishTranslation(TranslationMapper.toFromResult(translation, languageHelper));
    }

    /**
     * Saves the result to history before showing it. The first ToResult drives the dictionary
     * button and the synonym lookup.
     */
    private void finishTranslation(FromResult fromResult) {
        ifViewAttached(
                view -> {
                    translationDatabaseManagerHelper.insertTranslation(fromResult);

                    currentSelectedFromResult = fromResult;
                    // Only the first target result is used anywhere here. A FromResult with an
                    // empty target list would throw at this point.
                    ToResult toResult = fromResult.getToResultList().get(0);

                    view.showTranslationResult(fromResult);
                    view.hideSynonym();
                    view.hideTranslateButton();
                    view.hideMicButton();
                    view.collapseFrom();
                    view.hideFromContent();
                    view.showExpandFromButton();
                    view.hideExpandToButton();
                    view.expandTo();
                    view.showToContent();
                    view.removeToClick();

                    processSearchDictionaryButton(toResult);
                    processHumanTranslation(fromResult);
                    searchSynonym(toResult);

                    view.refreshHistory();
                    // A Handler created on the main thread delays the rate-dialog check by 500 ms.
                    // checkToShowRateDialog reads interstitialShowed again when it runs.
                    if (!interstitialShowed) new Handler().postDelayed(() -> checkToShowRateDialog(), 500);
                    interstitialShowed = false;
                }
        );
    }

    /**
     * Result-focused layout: the input is collapsed, the result is expanded with its action
     * buttons, and the expand-input control is offered.
     */
    @Override
    public void expandToClick() {
        ifViewAttached(
                view -> {
                    view.showExpandFromButton();
                    view.hideExpandToButton();
                    view.hideTranslateButton();
                    view.hideMicButton();
                    view.collapseFrom();
                    view.hideFromContent();
                    view.expandTo();
                    view.showToContent();
                    view.showTranslationResultButtons();
                    view.hideSwapButton();
                    view.removeToClick();
                }
        );
    }

    /**
     * Input-focused layout, the mirror of expandToClick: the result is collapsed, its buttons are
     * hidden, and the translate button is shown.
     */
    @Override
    public void expandFromClick() {
        ifViewAttached(
                view -> {
                    view.showExpandToButton();
                    view.hideExpandFromButton();
                    view.showTranslateButton();
                    view.hideMicButton();
                    view.collapseTo();
                    view.hideToContent();
                    view.expandFrom();
                    view.showFromContent();
                    view.hideTranslationResultButtons();
                    view.hideSwapButton();
                    view.removeToClick();
                }
        );
    }

    /**
     * Shows a stored result without calling the network again. Synonyms come from the saved text
     * rather than a new search.
     */
    @Override
    public void onShowTranslationResult(FromResult fromResult) {
        ifViewAttached(
                view -> {
                    view.showTranslationResult(fromResult);

                    ToResult toResult = fromResult.getToResultList().get(0);
                    processSearchDictionaryButton(toResult);
                    processHumanTranslation(fromResult);

                    //Comprobaamos si existe el sinónimo desde la bd
                    String synonyms = fromResult.getToResultList().get(0).getSynonymText();
                    // A null or empty saved synonym text hides the synonym area. This matches
                    // createSynonymString, which returns an empty string for an empty list.
                    if (synonyms != null && !synonyms.isEmpty()) {
                        view.showSynonymResult(synonyms); // Si existe no volvemos a llamar al back
                    } else {
                        view.hideSynonym();
                    }

                    // Both layouts are applied in this order so the result-focused layout from
                    // expandToClick is the one that remains.
                    expandFromClick();
                    expandToClick();
                }
        );
    }

    @Override
    public void getTranslationItemClicked(long id) {
        ifViewAttached(
                view -> {
                    FromResult fromResult = translationDatabaseManagerHelper.getFromResultById(id);

                    // An id the database does not know is ignored, and the current selection stays
                    // as it was.
                    if (fromResult != null) {
                        setCurrentFromResult(fromResult);
                    }
                }
        );
    }

    @Override
    public void onClickToSpeaker() {
        // Checks text-to-speech support for the current target language before starting.
        // startSpeak repeats the same check.
        if (!languageHelper.isTTSLanguage(getCurrentSelectedToResultLanguageCode())) {
            ifViewAttached(HomeContract.HomeView::showTextToSpeechIsNotSupport);
            return;
        }

        startSpeak();
    }

    @Override
    public void favoriteStarColorSelected(int position) {
        ifViewAttached(
                view -> {
                    // The chosen position is stored as the star color, and the result is saved
                    // back so the favourites list shows the change.
                    currentSelectedFromResult.setStarColor(position);
                    translationDatabaseManagerHelper.updateFromResult(currentSelectedFromResult);
                    view.refreshFavourites();
                }
        );
    }

    /**
     * Every helper from here to setCurrentSelectedToPlaying works on the first ToResult of the
     * current selection and needs one to exist.
     */
    private String getCurrentSelectedToResultLanguageCode() {
        return currentSelectedFromResult.getToResultList().get(0).getLanguageCode();
    }

    private String getCurrentSelectedToResultText() {
        return currentSelectedFromResult.getToResultList().get(0).getText();
    }

    private Long getCurrentSelectedToResultId() {
        return currentSelectedFromResult.getToResultList().get(0).getId();
    }

    final void setCurrentSelectedToPlaying(boolean playing) {
        currentSelectedFromResult.getToResultList().get(0).setPlayingSound(playing);
    }

    /**
     * Plays a file supplied by the view. Unlike playSoundFile, this only toggles the speaker
     * indicator and leaves the result's playing flag untouched.
     */
    @Override
    @MainThread
    public void playSound(File file) {
        ifViewAttached(view -> {
            view.showSpeakerPlaying();

            speaker.play(file.getPath(), new Speaker.SpeakerListener() {
                @Override
                public void onFinish() {
                    view.hideSpeakerPlaying();
                }

                @Override
                public void onFailure() {
                    view.hideSpeakerPlaying();
                }
            });
        });
    }

    @Override
    public void onClickToStop() {
        ifViewAttached(
                view -> {
                    // Stops playback only if it is running, but always hides the indicator so the
                    // UI is reset either way.
                    if (speaker != null && speaker.isPlaying()) {
                        speaker.stop();
                    }

                    view.hideSpeakerPlaying();
                }
        );
    }

    @Override
    public void onClickPDF() {
        // Builds the PDF from the selected result's translated text, not from the input.
        ifViewAttached(view -> translationResultUtility.createPDFFromTranslationText(getCurrentSelectedToResultText()));
    }

    @Override
    public void onClickShare() {
        ifViewAttached(HomeContract.HomeView::showShareOptions);
    }

    @Override
    public void onClickCopy() {
        ifViewAttached(view -> {
            translationResultUtility.copyTranslationText(getCurrentSelectedToResultText());
            view.showCopied();
        });
    }

    @Override
    public void onClickShareText() {
        ifViewAttached(
                view -> translationResultUtility.shareTranslationText(getCurrentSelectedToResultText())
        );
    }

    /**
     * Sharing needs the same text-to-speech support as speaking. The view then looks up the sound
     * file by result id and language code.
     */
    @Override
    public void onClickShareSound() {
        if (!languageHelper.isTTSLanguage(getCurrentSelectedToResultLanguageCode())) {
            ifViewAttached(HomeContract.HomeView::showTextToSpeechIsNotSupport);
            return;
        }

        ifViewAttached(
                view -> view.getSoundFileToShare(getCurrentSelectedToResultId(), getCurrentSelectedToResultLanguageCode())
        );
    }

    private void processHumanTranslation(FromResult fromResult) {
        ifViewAttached(view -> {
            // FromResult itself decides whether the human-translation offer is shown, and the
            // offer is given the whole result.
            if (fromResult.canRequestHumanTranslation()) {
                view.showRequestHumanTranslation(fromResult);
            } else {
                view.hideRequestHumanTranslation();
            }
        });
    }

    @Override
    public void processSearchDictionaryButton(ToResult toResult) {
        ifViewAttached(view -> {
            // The dictionary search uses the ToResult's own dictionary text, which is not
            // necessarily the displayed translation.
            if (toResult.canSearchDictionary()) {
                view.showSearchDictionary(toResult.getTextForDictionary());
            } else {
                view.hideSearchDictionary();
            }
        });
    }

    @Override
    public void onClickSearchDictionary(String translationText) {
        ifViewAttached(
                view -> translationResultUtility.shareTextToDictionary(translationText)
        );
    }

    @Override
    public void onClickCreatePDF(String translationText) {
        translationResultUtility.createPDFFromTranslationText(translationText);
    }

    @Override
    public void onClickLeftMoreApp() {
        ifViewAttached(
                view -> {
                    // Asks for up to two apps that are not installed each time. The left button
                    // uses the first and does nothing when none are returned.
                    List<RandomMoreApp> appList = randomMoreAppManager.pickAppsThatAreNotInstalled(2);
                    if (appList.size() > 0) {
                        view.showMoreApp(appList.get(0).getPackageName());
                    }
                }
        );
    }

    @Override
    public void onClickRightMoreApp() {
        ifViewAttached(
                view -> {
                    List<RandomMoreApp> appList = randomMoreAppManager.pickAppsThatAreNotInstalled(2);
                    // Needs at least two apps, because this button shows the second entry of a
                    // fresh pick.
                    if (appList.size() > 1) {
                        view.showMoreApp(appList.get(1).getPackageName());
                    }
                }
        );
    }

    @Override
    public void setCurrentFromResult(FromResult fromResult) {
        ifViewAttached(
                view -> {
                    // Makes the chosen result current and takes its locales. The target locale
                    // keeps its previous value when the result has no first ToResult.
                    currentSelectedFromResult = fromResult;
                    fromExtendedLocale = fromResult.getExtendedLocale();
                    if (fromResult.getToResultList() != null && fromResult.getToResultList().get(0) != null) {
                        toExtendedLocale = fromResult.getToResultList().get(0).getExtendedLocale();
                    }

                    // Writes both locales into history so the language labels and the next
                    // translation follow the chosen result.
                    languageHistoryHelper.saveFirstLanguage(fromExtendedLocale, false);
                    languageHistoryHelper.saveSecondLanguage(toExtendedLocale, false);
                    onShowTranslationResult(fromResult);
                }
        );
    }

    private void startSpeak() {
        ifViewAttached(view -> {
            // A running playback is marked finished first. onCheckedSoundFileExist starts a new
            // one only when the speaker is idle.
            if (speaker.isPlaying()) {
                onFinishedSpeak();
            }

            if (languageHelper.isTTSLanguage(getCurrentSelectedToResultLanguageCode())) {
                onCheckedSoundFileExist();
            } else {
                view.showTextToSpeechIsNotSupport();
            }
        });
    }

    private void onCheckedSoundFileExist() {
        ifViewAttached(view -> {
            view.showToSpeakerLoading();
            // The view decides whether a sound file for this result id and language is already
            // cached, which avoids a download.
            boolean soundFileExist = view.doesSoundFileExist(getCurrentSelectedToResultId(), getCurrentSelectedToResultLanguageCode());
            if (soundFileExist) {
                setCurrentSelectedToPlaying(true);

                if (!speaker.isPlaying()) {
                    view.showSpeakerPlaying();
                    view.speakFromFile(getCurrentSelectedToResultId(), getCurrentSelectedToResultLanguageCode());
                }
            } else {
                // Downloading speech needs both a connection and the app configuration. Without a
                // connection the indicator is hidden and the offline message shown.
                if (view.isInternetAvailable()) {
                    mCompositeDisposable.add(checkAppConfig()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    startLoadSoundFileForSpeaking();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e, "Camera Translator - Error durante la descarga de configuración");
                                    // Clears the playing flag on failure, so the result is not
                                    // left marked as playing.
                                    setCurrentSelectedToPlaying(false);
                                    view.hideSpeakerPlaying();
                                    view.showSomethingWentWrong();
                                }
                            })
                    );
                } else {
                    view.hideSpeakerPlaying();
                    view.showInternetIsNotAvailable();
                }
            }
        });
    }

    final void startLoadSoundFileForSpeaking() {
        ifViewAttached(view -> {
            setCurrentSelectedToPlaying(true);

            Map<String, String> apisKeys = applicationPreferenceHelper.getApisKeys();

            // Stores the speech in the "sounds" folder under a name built from the result id and
            // language code, the same name used when sharing sound.
            textToSpeechService.speech(apisKeys, getCurrentSelectedToResultText(), getCurrentSelectedToResultLanguageCode(), "sounds", FilesUtil.getFileName(getCurrentSelectedToResultId(), getCurrentSelectedToResultLanguageCode(), true), new TextToSpeechService.SpeechCallback() {
                @Override
                public void onSuccess(File file) {
                    // Trims the folder to the newest files before playing, so the new file is kept
                    // and older extras are deleted.
                    deleteOldFiles(file);
                    onSuccessStartLoadSoundFileForSpeaking(file);
                }

                @Override
                public void onError(Throwable e) {
                    setCurrentSelectedToPlaying(false);
                    view.hideSpeakerPlaying();
                }
            });
        });
    }

    /**
     * Clears the flag before playSoundFile sets it again for the actual playback.
     */
    final void onSuccessStartLoadSoundFileForSpeaking(File file) {
        setCurrentSelectedToPlaying(false);
        playSoundFile(file);
    }

    private void playSoundFile(File file) {
        ifViewAttached(view -> {
            setCurrentSelectedToPlaying(true);
            view.showSpeakerPlaying();

            // Both finishing and failing go through onFinishedSpeak, so the flag and the indicator
            // are always reset after playback.
            speaker.play(file.getAbsolutePath(), new Speaker.SpeakerListener() {
                @Override
                public void onFinish() {
                    onFinishedSpeak();
                }

                @Override
                public void onFailure() {
                    onFinishedSpeak();
                }
            });
        });
    }

    final void onFinishedSpeak() {
        ifViewAttached(view -> {
            setCurrentSelectedToPlaying(false);
            view.hideSpeakerPlaying();
        });
    }

    public void shareSound() {
        ifViewAttached(view -> view.showShareSound(getCurrentSelectedToResultId(), getCurrentSelectedToResultLanguageCode()));
    }

    /**
     * Creates the shareable sound with the same file name as for speaking, so a file downloaded
     * for one use also serves the other. Success goes back through shareSound.
     */
    public void fileToShareDontExists() {
        ifViewAttached(view -> {
            Map<String, String> apisKeys = applicationPreferenceHelper.getApisKeys();

            textToSpeechService.speech(apisKeys, getCurrentSelectedToResultText(), getCurrentSelectedToResultLanguageCode(), "sounds", FilesUtil.getFileName(getCurrentSelectedToResultId(), getCurrentSelectedToResultLanguageCode(), true), new TextToSpeechService.SpeechCallback() {
                @Override
                public void onSuccess(File mp3DownloadFile) {
                    deleteOldFiles(mp3DownloadFile);
                    onSuccessDownloadFileToShare();
                }

                @Override
                public void onError(Throwable e) {
                    view.showSomethingWentWrong();
                }
            });
        });
    }

    final void onSuccessDownloadFileToShare() {
        shareSound();
    }

    private void searchSynonym(ToResult toResult) {
        // Searches synonyms of the translated text in the target language, and only for single
        // words.
        String textToSearch = toResult.getText();
        if (isSynonymRequestAvailable(textToSearch)) {
            String languageCode = toResult.getLanguageCode();

            mCompositeDisposable.add(synonymsHelper.searchSynonymsWithPriridex(textToSearch, languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<String>>() {
                        @Override
                        public void onSuccess(List<String> synonymList) {
                            ifViewAttached(view -> {
                                String stringList = createSynonymString(synonymList);

                                // Keeps the synonyms on the result object so
                                // onShowTranslationResult can show them later without a new
                                // request.
                                toResult.setSynonymText(stringList); // Lo guardamos en la estructura
                                if(!stringList.isEmpty()) view.showSynonymResult(stringList);
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "Error al obtener los sinónimos de [%s](%s)", languageCode, textToSearch);
                        }
                    })
            );
        }
    }

    /**
     * Splits on single spaces: "casa" gives one part and passes, "casa grande" gives two and
     * fails, and " casa" gives ["", "casa"] and also fails. Blank text is rejected by trim.
     */
    private boolean isSynonymRequestAvailable(String textToSearch) {
        return !textToSearch.trim().isEmpty() && textToSearch.split(" ").length == 1;
    }

    /**
     * For a free user with 12 synonyms only the first 10 are joined. ["x", "y"] first becomes "x,
     * y, " and is then cut to "x, y"; an empty list gives "".
     */
    final String createSynonymString(List<String> list) {
        int size = mPremiumHelper.isUserPremium() ?
                list.size() :
                Math.min(list.size(), MAX_FREE_SYNONYMS);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            String text = list.get(i);
            stringBuilder.append(text).append(", ");
        }

        // Eliminamos la ',' y el espacio de lo ultimo
        if (stringBuilder.length() > 0) {
            // Removes the trailing comma and space added after the last item. The length check
            // keeps an empty builder from going negative.
            stringBuilder.setLength(stringBuilder.length() - 2);
        }
        return stringBuilder.toString();
    }

    private void checkToShowRateDialog() {
        if (interstitialShowed) return;

        ifViewAttached(view -> {
            // The rate dialog appears only while the stored rate count is still zero.
            if (applicationPreferenceHelper.getRateCount() == 0)
                view.showRateDialog();
        });
    }

    @Override
    public void onClickMic() {
        ifViewAttached(view -> {
                    if (!view.isInternetAvailable()) {
                        view.showInternetIsNotAvailable();
                        return;
                    }

                    // Voice input listens in the source language from history, with "en" as the
                    // fallback.
                    ExtendedLocale extendedLocale = languageHistoryHelper.getFirstExtendedLocale(false, "en");
                    view.showVoiceRecognition(extendedLocale);
                }
        );
    }

    public void onFinishedVoiceRecognition(String inputText) {
        ifViewAttached(
                view -> view.updateInputText(inputText)
        );
    }

    @Override
    public void onTypeText(String text) {
        ifViewAttached(
                view -> {
                    // A null text counts as non-empty here and gets the editing layout. Only an
                    // empty string gets the mic layout, with the result card made clickable.
                    if (text == null || !text.isEmpty()) {
                        view.showClearButton();
                        view.showTranslateButton();
                        view.hideMicButton();
                        view.hideExpandFromButton();
                        view.hideExpandToButton();
                        view.hideSwapButton();
                        view.collapseTo();
                        view.hideToContent();
                        view.expandFrom();
                        view.showFromContent();
                        view.removeToClick();
                    } else {
                        view.hideClearButton();
                        view.hideTranslateButton();
                        view.showMicButton();
                        view.hideExpandFromButton();
                        view.expandTo();
                        view.expandFrom();
                        view.showFromContent();
                        view.setToClick();
                    }
                }
        );
    }

    @Override
    public void onClickedClearInputText() {
        ifViewAttached(view -> view.clearInputTextText(true));
    }

    /**
     * Uses the downloaded file's parent as the sound folder. The folder is listed and sorted
     * newest first by last-modified time.
     */
    final void deleteOldFiles(File mp3DownloadFile) {
        File directory = new File(mp3DownloadFile.getParent());
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            // Más recientes primero
            Arrays.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));

            // Deletes every file from index MAX_FILES onward. With 33 files, indexes 30 to 32, the
            // three oldest, are removed, and files that cannot be deleted are skipped without
            // logging.
            if (files.length > MAX_FILES) {
                for (int i = MAX_FILES; i < files.length; i++) {
                    File file = files[i];
                    boolean delete = file.delete();

                    if (delete) Timber.d("Borrado %s", file.getName());
                }
            }
        }
    }
}
