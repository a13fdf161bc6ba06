/*
 * Turns text into an audio file, choosing between the on-device RobustTts engine and a Microsoft
 * speech service. Languages listed in a string-array resource always go to Microsoft and are saved
 * as MP3. Any other language is first rendered by RobustTts into a WAV file and then converted to
 * MP3. If either step fails, the same request is retried through Microsoft. Language codes are
 * normalized once per request, so the list lookup and both engines see the same form, and each
 * result or final error reaches the caller's SpeechCallback.
 */
package com.zenvafen.helper.tts;

import android.content.Context;

import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.R;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.tts.failover.RobustTts;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TextToSpeechServiceWithRobustTts implements TextToSpeechService {

    public static final String EXTENSION_MP3 = ".mp3";
    public static final String EXTENSION_WAV = ".wav";

    private final Context mContext;

    private final List<String> alwaysMicrosoftLanguages;

    private final RobustTts mRobustTts;
    private final LanguageHelper languageHelper;
    private final MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3;

    public TextToSpeechServiceWithRobustTts(Context mContext, LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3) {
        this.mContext = mContext;
        this.languageHelper = languageHelper;
        this.microsoftTranslatorServiceV3 = microsoftTranslatorServiceV3;
        mRobustTts = new RobustTts(mContext);
        // The resource array is copied into an ArrayList. Lookups use exact string equality, so
        // entries must be written in the normalized form that formatLanguageCode produces, with a
        // dash and an upper-case region.
        alwaysMicrosoftLanguages = new ArrayList<>(Arrays.asList(mContext.getResources().getStringArray(R.array.always_microsoft_speech_languages)));
    }

    @Override
    public void init(Context context, Tts.OnInitListener listener) {
        // The context argument is not used. The listener is told true once RobustTts reports it is
        // initialized, and this code never tells it false.
        mRobustTts.initialize(new RobustTts.OnInitListener() {
            @Override
            public void initialized() {
                listener.onInit(true);
            }
        });
    }

    @Override
    public void shutdown() {
        mRobustTts.shutdown();
    }

    @Override
    public void speech(Map<String, String> apisKeys, String text, String languageCode, String dir, String fileName, SpeechCallback speechCallback) {
        String formattedLanguageCode = formatLanguageCode(languageCode);
        if (alwaysMicrosoftLanguages.contains(formattedLanguageCode)) {
            // A missing "microsoft_speech" entry yields null, which is passed to the Microsoft
            // service as the key.
            speakWithMicrosoft(apisKeys.get("microsoft_speech"), formattedLanguageCode, text, dir, getMp3Filename(fileName), speechCallback);
        } else {
            // RobustTts writes WAV, so the target name inside dir is forced to the .wav extension
            // before MP3 conversion.
            mRobustTts.saveSoundToFile(
                    text,
                    formattedLanguageCode,
                    FilesUtil.getFile(mContext, dir, getWavFilename(fileName)),
                    new RobustTts.Listener() {
                        @Override
                        public void onSuccess(File file) {
                            // Conversion errors are routed to this listener's onError, so a failed
                            // WAV-to-MP3 step also falls back to Microsoft instead of reaching the
                            // caller directly.
                            FilesUtil.convertWavToMp3(file, speechCallback::onSuccess, this::onError);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Fall back to Microsoft, which expects "id" instead of "in" for Indonesian
                            if (formattedLanguageCode.equals(languageHelper.getIndonesianIn())) {
                                String microsoftCode = languageHelper.getIndonesianId();
                                speakWithMicrosoft(apisKeys.get("microsoft_speech"), microsoftCode, text, dir, getMp3Filename(fileName), speechCallback);
                            } else {
                                speakWithMicrosoft(apisKeys.get("microsoft_speech"), formattedLanguageCode, text, dir, getMp3Filename(fileName), speechCallback);
                            }
                        }
                    }
            );
        }
    }

    private String getMp3Filename(String fileName) {
        return getFilenameWithExtension(fileName, EXTENSION_MP3, EXTENSION_WAV);
    }

    private String getWavFilename(String fileName) {
        return getFilenameWithExtension(fileName, EXTENSION_WAV, EXTENSION_MP3);
    }

    /**
     * Ensures fileName ends with extension, swapping out other when present. With .mp3 and .wav,
     * "talk.wav" becomes "talk.mp3", "talk" becomes "talk.mp3", and "talk.mp3" is returned as is.
     * A name ending in some third extension just gets extension appended.
     */
    private String getFilenameWithExtension(String fileName, String extension, String other) {
        if (fileName.endsWith(extension)) {
            return fileName;
        } else if (fileName.endsWith(other)) {
            return fileName.substring(0, fileName.length() - other.length())
                    + extension;
        } else {
            return fileName + extension;
        }
    }

    /**
     * Wraps the caller's callback in the Microsoft service's own callback type, passing success
     * files and errors straight through.
     */
    private void speakWithMicrosoft(String microsoftKey, String languageCode, String text, String dir, String fileName, SpeechCallback speechCallback) {
        microsoftTranslatorServiceV3.speech(microsoftKey, languageCode, text, dir, fileName, new MicrosoftTranslatorServiceV3.SpeechCallback() {
            @Override
            public void onSuccess(File file) {
                speechCallback.onSuccess(file);
            }

            @Override
            public void onError(Throwable e) {
                speechCallback.onError(e);
            }
        });
    }

    @Override
    public boolean isAlwaysMicrosoftLanguage(String languageCode) {
        // Normalizes first so the answer matches the routing test in speech for the same input.
        languageCode = formatLanguageCode(languageCode);
        return alwaysMicrosoftLanguages.contains(languageCode);
    }

    // Normalizes codes like "en_us" to "en-US"
    private String formatLanguageCode(String languageCode) {
        // Underscores become dashes first so both separators go through the same split below.
        if (languageCode.contains("_")) {
            languageCode = languageCode.replace("_", "-");
        }

        if (languageCode.contains("-")) {
            String[] parts = languageCode.split("-");
            // Only the first two parts are kept, and the second is upper-cased: "pt_br" gives
            // "pt-BR". A code with no separator, like "fr", is returned unchanged.
            languageCode = parts[0] + "-" + parts[1].toUpperCase();
        }

        return languageCode;
    }
}
