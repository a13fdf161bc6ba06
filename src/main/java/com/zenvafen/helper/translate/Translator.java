package com.zenvafen.helper.translate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.PriridexApiClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Translates through the translation services, with the keys of the app configuration
 * ("priridex_client", "microsoft", "google", "naver_client_id", "naver_secret_key").
 */
public class Translator {

    public interface TranslatorListener {
        void onSuccess(@NonNull Translation translation);

        void onFailure();
    }

    private final Context context;
    private final LanguageHelper languageHelper;
    private final MicrosoftTranslatorServiceV3 microsoftTranslatorService;
    private final GoogleTranslateService googleTranslateService;
    private final NaverTranslateService naverTranslateService;
    private final PriridexApiClient priridexApiClient;

    public Translator(Context context, LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoftTranslatorService,
                      GoogleTranslateService googleTranslateService, NaverTranslateService naverTranslateService,
                      PriridexApiClient priridexApiClient) {
        this.context = context;
        this.languageHelper = languageHelper;
        this.microsoftTranslatorService = microsoftTranslatorService;
        this.googleTranslateService = googleTranslateService;
        this.naverTranslateService = naverTranslateService;
        this.priridexApiClient = priridexApiClient;
    }

    /** The Priridex API alone; it runs on the subscriber's thread. A source of "auto" is detected too. */
    public Single<Translation> translateWithPriridex(String priridexClientKey, String microsoftKey, boolean isAuto, String from, String to, String text) {
        return withDetectedCode(priridexTranslation(priridexClientKey, microsoftKey, isAuto, from, to, text));
    }

    private Single<Translation> priridexTranslation(String priridexClientKey, String microsoftKey, boolean isAuto, String from, String to, String text) {
        return priridexApiClient.translate(context, priridexClientKey, microsoftKey, isAuto || LanguageHelper.AUTO.equals(from), from, to, text);
    }

    /**
     * Tries the Priridex API (when usePriridex), Microsoft, Google, then Papago (not for detection),
     * each one whose key is present, and reports the first translation, or onFailure when none
     * gives one. The work runs in the background; the listener is called on the main thread.
     */
    public void translate(Map<String, String> apisKeys, boolean isAuto, boolean usePriridex, String from, String to, String text,
                          TranslatorListener listener) {
        List<Single<Translation>> services = new ArrayList<>();
        if (usePriridex) {
            services.add(priridexTranslation(apisKeys.get("priridex_client"), apisKeys.get("microsoft"), isAuto, from, to, text));
        }
        services.add(microsoftTranslatorService.translate(apisKeys.get("microsoft"), isAuto, from, to, text));
        services.add(googleTranslateService.translate(context, apisKeys.get("google"), isAuto, from, to, text));
        if (!isAuto) {
            services.add(naverTranslateService.translate(context, apisKeys.get("naver_client_id"), apisKeys.get("naver_secret_key"), from, to, text));
        }

        Single<Translation> chain = null;
        for (Single<Translation> service : services) {
            Single<Translation> next = withDetectedCode(service);
            chain = chain == null ? next : chain.onErrorResumeNext(e -> {
                Timber.w(e, "Translator");
                return next;
            });
        }
        chain.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, e -> {
                    Timber.e(e, "Translator: no service translated %s -> %s", from, to);
                    listener.onFailure();
                });
    }

    /** Names a detected language with the app's own code for it ("id" becomes "in"). */
    private Single<Translation> withDetectedCode(Single<Translation> translation) {
        return translation.map(t -> {
            ExtendedLocale detected = t.getDetectedLanguageCode().isEmpty() ? null : languageHelper.getExtendedLocale(t.getDetectedLanguageCode());
            if (detected == null) return t;
            return new Translation(t.getFromLanguageCode(), t.getToLanguageCode(), t.getFromText(), t.getToText(), detected.getLanguageCode());
        });
    }
}
