package com.zenvafen.helper;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Names and places the sound files the app makes for a translation, and turns the wav that the
 * device's speech engine writes into the mp3 that is played and shared.
 */
public class FilesUtil {

    public static final String EXTENSION_WAV = ".wav";
    public static final String EXTENSION_MP3 = ".mp3";

    /**
     * The file in the app's folder dir (external files, else internal); the folder is made if
     * missing.
     */
    public static File getFile(Context context, String dir, String fileName) {
        File folder = context.getExternalFilesDir(dir);
        if (folder == null) {
            folder = new File(context.getFilesDir(), dir);
        }
        if (!folder.exists() && !folder.mkdirs()) {
            Timber.w("Could not make %s", folder);
        }
        return new File(folder, fileName);
    }

    /**
     * The sound file name of a translation: the key (a result id, or any text, which is then
     * turned into a name-based UUID so that it is a safe file name) and the language code. With
     * toGenerate the name asks the speech engine for a wav; the engine's result, and the name
     * looked up to play or share it, end in mp3. For example key 12 and "es" give "12_es.wav" and
     * "12_es.mp3".
     */
    public static String getFileName(Object key, String languageCode, boolean toGenerate) {
        String name = String.valueOf(key);
        if (!name.matches("-?\\d+")) {
            name = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
        }
        return name + "_" + languageCode + (toGenerate ? EXTENSION_WAV : EXTENSION_MP3);
    }

    /**
     * Encodes the wav into an mp3 beside it (same name, mp3 extension), deletes the wav, and hands
     * the mp3 to onSuccess; any failure goes to onError.
     */
    public static void convertWavToMp3(File wavFile, Consumer<File> onSuccess, Consumer<Throwable> onError) {
        String name = wavFile.getName();
        String base = name.endsWith(EXTENSION_WAV) ? name.substring(0, name.length() - EXTENSION_WAV.length()) : name;
        File mp3File = new File(wavFile.getParentFile(), base + EXTENSION_MP3);
        try {
            WavToMp3.encode(wavFile, mp3File);
            if (!wavFile.delete()) {
                Timber.w("Could not delete %s", wavFile);
            }
        } catch (Exception e) {
            Timber.e(e, "Could not convert %s", wavFile);
            try {
                onError.accept(e);
            } catch (Exception callbackError) {
                Timber.e(callbackError);
            }
            return;
        }
        try {
            onSuccess.accept(mp3File);
        } catch (Exception callbackError) {
            Timber.e(callbackError);
        }
    }
}
