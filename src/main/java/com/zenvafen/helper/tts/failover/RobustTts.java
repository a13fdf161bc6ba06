/*
 * Runs the device's TextToSpeech engines as one synthesizer with failover. initialize starts each
 * installed engine and counts the answers still due in pendingEngines. Each engine that reports
 * success is added to readyEngines, and all of this state is touched on the main thread.
 * saveSoundToFile walks readyEngines from index 0 and gives the text to the first engine that has
 * the language, storing a one-shot callback under a random utterance id. The shared dispatcher
 * routes that engine's progress back to the callback, and an error resumes the walk at the next
 * index. Success and final failure reach the Listener through a post to the main thread.
 */
package com.zenvafen.helper.tts.failover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's speech engines with failover: every installed engine is started, and a text is
 * written to a file by the first ready engine that speaks its language; when that engine fails,
 * the next one is tried. With no engine for the language the listener gets an error.
 */
public class RobustTts {

    public interface OnInitListener {
        void initialized();
    }

    public interface Listener {
        void onSuccess(File file);

        void onError(Throwable e);
    }

    private final Context context;
    /**
     * Init answers and results are all posted through this handler, so readyEngines,
     * pendingEngines and the Listener are used only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TextToSpeech> engines = new ArrayList<>();
    /**
     * Engines are added in the order their init answers arrive, not the order they were started,
     * so the default engine is not necessarily first in the failover order.
     */
    private final List<TextToSpeech> readyEngines = new ArrayList<>();
    private int pendingEngines;
    /**
     * Engines call back on their own threads, hence the concurrent map; each entry is removed when
     * it fires, so a callback runs at most once.
     */
    private final Map<String, UtteranceProgressListener> callbacks = new ConcurrentHashMap<>();
    private final UtteranceProgressListener dispatcher = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
        }

        @Override
        public void onDone(String utteranceId) {
            UtteranceProgressListener callback = callbacks.remove(utteranceId);
            if (callback != null) callback.onDone(utteranceId);
        }

        @Override
        public void onError(String utteranceId) {
            UtteranceProgressListener callback = callbacks.remove(utteranceId);
            if (callback != null) callback.onError(utteranceId);
        }
    };

    public RobustTts(Context context) {
        this.context = context;
    }

    /** Starts the default engine and every other installed one; initialized() follows once each has answered. */
    public void initialize(OnInitListener listener) {
        // Shutting down first keeps engines from an earlier initialize out of the lists and resets
        // the pending count.
        shutdown();
        TextToSpeech first = start(null, listener);
        // getEngines lists every installed engine, including the default one that was already
        // started, hence the skip. Example: a default engine plus two others gives pendingEngines
        // 3, and initialized() fires on the third answer whether or not it succeeded.
        for (TextToSpeech.EngineInfo engine : first.getEngines()) {
            if (!engine.name.equals(first.getDefaultEngine())) start(engine.name, listener);
        }
    }

    private TextToSpeech start(String engineName, OnInitListener listener) {
        pendingEngines++;
        // The one-slot array lets the init lambda refer to an engine that is created only after
        // the lambda exists; the array is read inside the main-thread post.
        TextToSpeech[] holder = new TextToSpeech[1];
        TextToSpeech.OnInitListener onInit = status -> mainHandler.post(() -> {
            // The contains check keeps an engine that shutdown has already dropped out of
            // readyEngines.
            if (status == TextToSpeech.SUCCESS && engines.contains(holder[0])) readyEngines.add(holder[0]);
            if (--pendingEngines == 0) listener.initialized();
        });
        holder[0] = engineName == null ? new TextToSpeech(context, onInit) : new TextToSpeech(context, onInit, engineName);
        engines.add(holder[0]);
        return holder[0];
    }

    public void shutdown() {
        for (TextToSpeech engine : engines) engine.shutdown();
        engines.clear();
        readyEngines.clear();
        pendingEngines = 0;
    }

    public void saveSoundToFile(String text, String lang, File wavFile, Listener listener) {
        saveWithEngine(0, text, Locale.forLanguageTag(lang), wavFile, listener);
    }

    private void saveWithEngine(int from, String text, Locale locale, File wavFile, Listener listener) {
        for (int i = from; i < readyEngines.size(); i++) {
            TextToSpeech engine = readyEngines.get(i);
            // isLanguageAvailable returns negative codes for missing data or an unsupported
            // language, and LANG_AVAILABLE or higher when the language is usable, so only engines
            // with negative codes are skipped.
            if (engine.isLanguageAvailable(locale) < TextToSpeech.LANG_AVAILABLE) continue;
            // next is captured so that a failure reported later resumes after this engine instead
            // of from the start.
            int next = i + 1;
            engine.setLanguage(locale);
            String id = UUID.randomUUID().toString();
            // The callback is stored before synthesis starts, so an early onDone already finds it
            // under id.
            callbacks.put(id, new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    mainHandler.post(() -> listener.onSuccess(wavFile));
                }

                @Override
                public void onError(String utteranceId) {
                    // Example: with ready engines A, B and C, an error from B restarts the walk at
                    // index 2 and tries C. If C fails too, the loop ends and onError is posted.
                    mainHandler.post(() -> saveWithEngine(next, text, locale, wavFile, listener));
                }
            });
            // Every engine reports through the one dispatcher, which finds the matching callback
            // by utterance id.
            engine.setOnUtteranceProgressListener(dispatcher);
            File folder = wavFile.getParentFile();
            if (folder != null) folder.mkdirs();
            // A request the engine refuses returns an error code at once; its stored callback is
            // removed and the loop moves on to the next engine.
            if (engine.synthesizeToFile(text, new Bundle(), wavFile, id) == TextToSpeech.SUCCESS) return;
            callbacks.remove(id);
        }
        // This is reached when no engine from index from onward both speaks the language and
        // accepts the request, including when readyEngines is empty.
        mainHandler.post(() -> listener.onError(new IllegalStateException("No speech engine speaks " + locale.toLanguageTag())));
    }
}
