package com.zenvafen.translateconnect.core.service.voiceToVoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.translateconnect.core.service.SpeechRecognizedText;
import com.zenvafen.translateconnect.core.service.VoiceToVoiceService;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Speech to text over Android's SpeechRecognizer. Partial and final results reach the listener as
 * SpeechRecognizedText in the language spoken: the one asked for, or, when two were given, the one
 * the recogniser detected. Use it from the main thread.
 */
public class SpeechToTextService implements VoiceToVoiceService, RecognitionListener {

    private final Context context;
    private SpeechRecognizer recognizer;
    private SpeechToTextListener listener;
    private String requestedLanguage;
    private String detectedLanguage;

    public SpeechToTextService(Context context) {
        this.context = context;
    }

    @Override
    public void init(SpeechToTextListener listener) {
        this.listener = listener;
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(this);
        }
    }

    /**
     * Listens for first; with a second language, for either of the two.
     */
    @Override
    public void startRecognition(ExtendedLocale first, ExtendedLocale second) {
        requestedLanguage = languageTag(first);
        detectedLanguage = null;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, requestedLanguage);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        if (second != null) {
            intent.putExtra(RecognizerIntent.EXTRA_ENABLE_LANGUAGE_DETECTION, true);
            intent.putStringArrayListExtra(RecognizerIntent.EXTRA_LANGUAGE_DETECTION_ALLOWED_LANGUAGES,
                    new ArrayList<>(Arrays.asList(requestedLanguage, languageTag(second))));
        }
        recognizer.startListening(intent);
        listener.onRecognitionStarted();
    }

    /**
     * Stops listening; what was heard still arrives as the final result.
     */
    @Override
    public void stopRecognition() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    @Override
    public void stopService() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        deliver(partialResults, false);
    }

    @Override
    public void onResults(Bundle results) {
        deliver(results, true);
    }

    /**
     * A failed recognition ends the turn as an empty final result with no language.
     */
    @Override
    public void onError(int error) {
        listener.onSpeechRecognized(new SpeechRecognizedText("", null, true));
    }

    @Override
    public void onEndOfSpeech() {
        listener.onRecognitionStopped();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onLanguageDetection(Bundle results) {
        detectedLanguage = results.getString(SpeechRecognizer.DETECTED_LANGUAGE);
    }

    private void deliver(Bundle results, boolean isFinal) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        String text = texts == null || texts.isEmpty() ? "" : texts.get(0);
        String language = results.getString(SpeechRecognizer.DETECTED_LANGUAGE,
                detectedLanguage != null ? detectedLanguage : requestedLanguage);
        listener.onSpeechRecognized(new SpeechRecognizedText(text, language, isFinal));
    }

    /**
     * The recogniser takes BCP 47 tags ("pt-BR"), not Java locale names ("pt_BR").
     */
    private static String languageTag(ExtendedLocale locale) {
        return locale.getLanguageCode().replace('_', '-');
    }
}
