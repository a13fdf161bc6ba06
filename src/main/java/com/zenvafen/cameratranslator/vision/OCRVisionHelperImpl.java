/*
 * Runs OCR on an image through Google Cloud Vision or Microsoft Computer Vision, with API keys
 * taken from the stored app config. The callback variant tries Google first and falls back to
 * Microsoft on error, then delivers the result on the main thread. It keeps its subscription in a
 * shared CompositeDisposable that each new call clears. The Rx variant runs exactly one provider
 * and leaves threading and disposal to the caller. Both variants choose the premium Google key
 * when the user is premium.
 */
package com.zenvafen.cameratranslator.vision;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.config.AppConfig;
import com.zenvafen.cameratranslator.config.Keys;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class OCRVisionHelperImpl implements OCRVisionHelper {

    private final RxGoogleCloudVision rxGoogleCloudVision;
    private final RxMicrosoftComputerVision rxMicrosoftComputerVision;
    private final ApplicationPreferenceHelper applicationPreferenceHelper;
    private final PremiumHelper premiumHelper;
    /**
     * Holds at most the one in-flight callback request, since startOCRProcess clears it before
     * adding a new one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OCRVisionHelperImpl(RxGoogleCloudVision rxGoogleCloudVision,
                               RxMicrosoftComputerVision rxMicrosoftComputerVision,
                               ApplicationPreferenceHelper applicationPreferenceHelper,
                               PremiumHelper premiumHelper) {
        this.rxGoogleCloudVision = rxGoogleCloudVision;
        this.rxMicrosoftComputerVision = rxMicrosoftComputerVision;
        this.applicationPreferenceHelper = applicationPreferenceHelper;
        this.premiumHelper = premiumHelper;
    }

    @Override
    public void startOCRProcess(String srcImage, String idLangSrc, boolean isText, OCRVision.OCRVisionListener callback) {
        // Disposes any earlier request, so an older result can no longer reach its callback after
        // a newer OCR has started.
        disposables.clear();
        AppConfig config = applicationPreferenceHelper.getAppConfig();
        // With no stored config there are no keys, so the request fails at once without any
        // network call.
        if (config != null) {
            Keys keys = config.getKeys();
            // Premium users get the pro Cloud Vision key; everyone else uses the standard key.
            String googleKey = premiumHelper.isUserPremium() ? keys.getCloudVisionKeyPro() : keys.getCloudVisionKey();
            String msKey = config.getKeys().getComputerVisionKey();
            // The Microsoft Single is built here, before subscription, whether or not it is
            // needed. It is subscribed to only if the Google request errors, and its own error
            // then reaches onError.
            disposables.add(
                    rxGoogleCloudVision.imageRecognition(srcImage, idLangSrc, isText, googleKey)
                            .onErrorResumeNext(rxMicrosoftComputerVision.imageRecognition(srcImage, idLangSrc, isText, msKey))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    callback.onSuccess(s);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Reached only after both providers have failed; the error is
                                    // logged and the callback gets no detail.
                                    Timber.d(e, "Error al procesar el OCR");
                                    callback.onFailure();
                                }
                            })
            );
        } else {
            callback.onFailure();
        }
    }

    @Override
    public Single<String> startOCRProcessRx(String srcImage, String idLangSrc, boolean isText, boolean useGoogle) {
        // Reading the config inside create defers it until subscription, so each subscriber sees
        // the config as it is at that moment.
        return Single.create((SingleOnSubscribe<AppConfig>)emitter -> {
            AppConfig config = applicationPreferenceHelper.getAppConfig();
            if (config != null) {
                emitter.onSuccess(config);
            } else {
                // Surfaces a missing config as an error in the stream instead of an empty result.
                emitter.onError(new AppUnconfiguredException());
            }
        })
                .flatMap(config -> {
                    Keys keys = config.getKeys();
                    String googleKey = premiumHelper.isUserPremium() ? keys.getCloudVisionKeyPro() : keys.getCloudVisionKey();
                    String msKey = config.getKeys().getComputerVisionKey();
                    // No fallback here: useGoogle picks exactly one provider. There is no observeOn
                    // and nothing is added to disposables, so the caller chooses the thread and
                    // owns the subscription.
                    if (useGoogle) {
                        return rxGoogleCloudVision.imageRecognition(srcImage, idLangSrc, isText, googleKey);
                    } else {
                        return rxMicrosoftComputerVision.imageRecognition(srcImage, idLangSrc, isText, msKey);
                    }
                });
    }
}
