/*
 * Presents the screen that shows a cropped image's recognized text with the chosen source and
 * target languages. Language clicks go straight to the view. Swapping takes two steps:
 * onClickedSwapLanguages only starts the view's animation, and onFinishSwapLanguages then swaps
 * the stored pair and redraws both labels. onDoneClick enforces the non-premium usage limits and
 * makes sure the app configuration is ready. It then runs OCR on an io thread and hands the text,
 * language names, codes and flags to the view on the main thread. One CompositeDisposable holds
 * the OCR run in flight; a new run or a cancel clears it.
 */
package com.zenvafen.cameratranslator.cropresult.vp;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultContract.CropResultView;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * MvpBasePresenter supplies ifViewAttached, which runs the action only while a view is attached.
 * Every view call here goes through it, including those inside the asynchronous callbacks, because
 * the view may detach while OCR runs.
 */
public class CropResultPresenter
        extends MvpBasePresenter<CropResultView>
        implements CropResultContract.CropResultPresenter {

    /**
     * These fields are filled by field injection after the empty constructor has run, so the
     * constructor cannot use them. They stay package-private so the members injector in this
     * package can assign them.
     */
    @Inject
    LanguageHistory languageHistoryHelper;

    @Inject
    OCRVisionHelper ocrVisionHelper;

    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;

    @Inject
    AppConfigService appConfigService;

    @Inject
    LanguageHelper languageHelper;

    @Inject
    PremiumHelper premiumHelper;

    /**
     * clear() disposes the current subscription but leaves the container open for later runs,
     * whereas after dispose() every later add would be disposed at once.
     */
    private final CompositeDisposable disposableOCRProcess = new CompositeDisposable();

    @Inject
    public CropResultPresenter() {
    }

    @Override
    public void onClickFromLanguage() {
        ifViewAttached(CropResultView::openSelectFromLanguage);
    }

    @Override
    public void onClickToLanguage() {
        ifViewAttached(CropResultView::openSelectToLanguage);
    }

    @Override
    public void onClickedSwapLanguages() {
        ExtendedLocale firstExtendedLocale = languageHistoryHelper.getFirstExtendedLocale(
                false,
                languageHelper.getFirstDefaultLanguage()
        );
        if (firstExtendedLocale.equals(languageHelper.getAutoExtendedLocale())) {
            // No se pueden intercambiar los idiomas del texto de entrada si el idioma de entrada está en auto.
            return;
        }
        ifViewAttached(CropResultView::playSwapAnimation);
    }

    @Override
    public void onFinishSwapLanguages() {
        // The swap happens inside ifViewAttached, so with no view attached the stored order stays
        // unchanged. Both locales are read back after swapLanguage, so the labels show the new
        // order.
        ifViewAttached(view -> {
            languageHistoryHelper.swapLanguage(
                    false,
                    languageHelper.getFirstDefaultLanguage(),
                    languageHelper.getSecondDefaultLanguage()
            );

            view.updateFromLanguage(
                    languageHistoryHelper.getFirstExtendedLocale(
                            false,
                            languageHelper.getFirstDefaultLanguage()
                    )
            );
            view.updateToLanguage(
                    languageHistoryHelper.getSecondExtendedLocale(
                            false,
                            languageHelper.getSecondDefaultLanguage()
                    )
            );
        });
    }

    @Override
    public void updateLanguages() {
        updateSelectedLanguage();
    }

    // Downloads the app configuration only when it is not ready yet.
    private Completable prepareAppConfig() {
        // defer reads isAppConfigReady at subscription time rather than once when the chain is
        // built. With subscribeOn(io) in onDoneClick, that read happens on an io thread.
        return Single.defer(new Callable<SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> call() throws Exception {
                return Single.just(applicationPreferenceHelper.isAppConfigReady());
            }
        })
                .flatMapCompletable(new Function<Boolean, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Boolean isAppConfigReady) throws Exception {
                        if (isAppConfigReady) {
                            return Completable.complete();
                        } else {
                            return downloadAppConfig();
                        }
                    }
                });
    }

    private Completable downloadAppConfig() {
        // Bridges the callback to a Completable: onSuccess completes it and onFailure errors it.
        // An error skips the OCR step that andThen would subscribe next and reaches onError in
        // onDoneClick, where a plain Exception leads to showSomeThingWentWrong.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                appConfigService.downloadAppConfig(applicationPreferenceHelper, new AppConfigService.AppConfigCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure() {
                        emitter.onError(new Exception("No se ha podido obtener la configuración de la aplicación"));
                    }
                });
            }
        });
    }

    @Override
    public void onDoneClick(String filePath, boolean isText, boolean isFirstAttempt) {
        ifViewAttached(view -> {
            // Premium users skip both checks. The daily limit is checked first, so a non-premium
            // user over both limits is shown the per-day value.
            if (!premiumHelper.isUserPremium() && applicationPreferenceHelper.hasReachedMaxCloudVisionUsedPerDay()) {
                view.showOCRLimit(applicationPreferenceHelper.getCloudVisionLimitPerDay());
                return;
            } else if (!premiumHelper.isUserPremium() && applicationPreferenceHelper.hasReachedMaxCloudVisionUsedPerMonth()) {
                view.showOCRLimit(applicationPreferenceHelper.getCloudVisionLimitPerMonth());
                return;
            }

            // Clearing first disposes any run still in flight, so an older result cannot be
            // delivered after this one and overwrite its text.
            disposableOCRProcess.clear();
            view.showPleaseWait(R.string.camera_title_recognizing);
            // The source language code is read now, on the calling thread, and passed to the OCR
            // step.
            String defaultLanguage = languageHistoryHelper.getFirstExtendedLocale(
                    false,
                    languageHelper.getFirstDefaultLanguage()
            ).getLanguageCode();

            // startOCRProcessRx is called here while the chain is built, but andThen subscribes to
            // its Single only after the configuration step completes. The config check, any
            // download and the OCR subscription run on Schedulers.io(), and both outcomes arrive
            // on the main thread, where the view may be touched.
            disposableOCRProcess.add(prepareAppConfig()
                    .andThen(ocrVisionHelper.startOCRProcessRx(filePath, defaultLanguage, isText, isFirstAttempt))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String inputText) {
                            ifViewAttached(view -> {
                                view.hidePleaseWait();
                                // The locales are read again at delivery rather than reused from
                                // the start of the run, so a swap made while OCR ran shows here,
                                // even though OCR was given the earlier source code.
                                String firstLanguageName = languageHistoryHelper.getFirstExtendedLocale(
                                        false,
                                        languageHelper.getFirstDefaultLanguage()
                                ).getDisplayLanguage();
                                String secondLanguageName = languageHistoryHelper.getSecondExtendedLocale(
                                        false,
                                        languageHelper.getSecondDefaultLanguage()
                                ).getDisplayLanguage();
                                String fromLanguageCode = languageHistoryHelper.getFirstExtendedLocale(
                                        false,
                                        languageHelper.getFirstDefaultLanguage()
                                ).getLanguageCode();
                                String toLanguageCode = languageHistoryHelper.getSecondExtendedLocale(
                                        false,
                                        languageHelper.getSecondDefaultLanguage()
                                ).getLanguageCode();
                                int fromDrawableFlagId = languageHistoryHelper.getFirstExtendedLocale(
                                        false,
                                        languageHelper.getFirstDefaultLanguage()
                                ).getFlagId();
                                int toDrawableFlagId = languageHistoryHelper.getSecondExtendedLocale(
                                        false,
                                        languageHelper.getSecondDefaultLanguage()
                                ).getFlagId();
                                view.updateInputText(inputText, firstLanguageName, secondLanguageName, fromLanguageCode, toLanguageCode, fromDrawableFlagId, toDrawableFlagId);
                                // A use is recorded only after a successful result while a view is
                                // attached. It is recorded for premium users too, though only
                                // non-premium users are checked against the limits; errors and
                                // cancelled runs do not count.
                                applicationPreferenceHelper.newCloudVisionUse();
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Logged before the view check, so failures are recorded even when no
                            // view is attached.
                            Timber.d(e, "Error al procesar una imagen recortada");
                            ifViewAttached(view -> {
                                view.hidePleaseWait();
                                // A GoogleOCRException shows the OCR error and a
                                // GoogleLanguageException hands over to secondAttempt. Anything
                                // else, including a failed configuration download, shows the
                                // generic message. The wait dialog is hidden in every case.
                                if (e instanceof RxGoogleCloudVision.GoogleOCRException) {
                                    view.showGoogleOCRError();
                                } else if (e instanceof RxGoogleCloudVision.GoogleLanguageException) {
                                    secondAttempt();
                                } else {
                                    view.showSomeThingWentWrong();
                                }
                            });
                        }
                    }));
        });
    }

    /**
     * Only forwards to the view's secondAttempt; no state here changes and no new OCR run starts.
     */
    final void secondAttempt() {
        ifViewAttached(CropResultView::secondAttempt);
    }

    @Override
    public void cancelOCRProcess() {
        // Once the run is disposed, neither onSuccess nor onError is delivered, so no use is
        // recorded and the wait dialog has to be hidden here instead.
        disposableOCRProcess.clear();
        ifViewAttached(CropResultView::hidePleaseWait);
    }

    private void updateSelectedLanguage() {
        ifViewAttached(view -> {
            ExtendedLocale fromExtendedLocale = languageHistoryHelper.getFirstExtendedLocale(false, languageHelper.getFirstDefaultLanguage());
            ExtendedLocale toExtendedLocale = languageHistoryHelper.getSecondExtendedLocale(false, languageHelper.getSecondDefaultLanguage());
            // Unlike the other lookups in this class, these results are null-checked, and a
            // missing locale leaves that side of the view unchanged.
            if (fromExtendedLocale != null) {
                view.updateFromLanguage(fromExtendedLocale);
            }
            if (toExtendedLocale != null) {
                view.updateToLanguage(toExtendedLocale);
            }
        });
    }
}
