/*
 * Maps the app's language codes to the service's spellings, then posts either a one-element JSON
 * array for translation or an SSML document for speech. Both requests carry the subscription key
 * header. translate returns a lazy Single that blocks on the subscribing thread and parses the
 * first result, so the caller chooses the threads. speech subscribes itself on the io scheduler
 * and passes the written MP3 file, or the error, to its callback on the main thread. Failures,
 * including a missing key, arrive as errors rather than as null results.
 */
package com.zenvafen.helper.translate.microsoft;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvafen.helper.R;
import com.zenvafen.helper.translate.Translation;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the Microsoft Translator Text API v3 (POST translate?api-version=3.0) and of the
 * Microsoft speech service (POST cognitiveservices/v1 with SSML, answered with MP3 audio). The base
 * URLs are R.string.server_microsoft_translator and R.string.server_microsoft_speech.
 */
public class MicrosoftTranslatorServiceV3 {

    public interface SpeechCallback {
        void onSuccess(File file);

        void onError(Throwable e);
    }

    /** The app's codes that the service spells otherwise. */
    private static final Map<String, String> SERVICE_CODES = new HashMap<>();

    static {
        SERVICE_CODES.put("in", "id");
        SERVICE_CODES.put("zh-CN", "zh-Hans");
        SERVICE_CODES.put("zh-TW", "zh-Hant");
        SERVICE_CODES.put("no", "nb");
    }

    /**
     * The same header carries the key for both the translator and the speech endpoints.
     */
    private static final String KEY_HEADER = "Ocp-Apim-Subscription-Key";

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    public MicrosoftTranslatorServiceV3(Context context) {
        this.context = context;
    }

    private static String serviceCode(String code) {
        // A code with no entry passes through unchanged, so "fr" is sent as "fr" and "in" as "id".
        // The lookup is exact and case-sensitive, so "zh-cn" would not be mapped.
        String mapped = SERVICE_CODES.get(code);
        return mapped != null ? mapped : code;
    }

    /** from is ignored when isAuto: the service detects the language then. */
    public Single<Translation> translate(String key, boolean isAuto, String from, String to, String text) {
        return Single.fromCallable(() -> {
            if (key == null || key.isEmpty()) throw new IOException("Microsoft Translator: no subscription key");
            HttpUrl.Builder url = HttpUrl.get(context.getString(R.string.server_microsoft_translator) + "translate").newBuilder()
                    .addQueryParameter("api-version", "3.0")
                    .addQueryParameter("to", serviceCode(to));
            // Omitting from lets the service detect the language and report it in
            // detectedLanguage.
            if (!isAuto) url.addQueryParameter("from", serviceCode(from));
            // The body is an array of objects with a Text field; one item is sent, so one result
            // is read back.
            JsonArray body = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("Text", text);
            body.add(item);
            Request request = new Request.Builder()
                    .url(url.build())
                    .header(KEY_HEADER, key)
                    .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString()))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                JsonElement json = JsonParser.parseString(response.body().string());
                // An error reply is a JSON object rather than an array, so a body that is not an
                // array counts as a failure.
                if (!response.isSuccessful() || !json.isJsonArray()) {
                    throw new IOException("Microsoft Translator: " + json.getAsJsonObject().getAsJsonObject("error").get("message").getAsString());
                }
                JsonObject result = json.getAsJsonArray().get(0).getAsJsonObject();
                String detected = result.has("detectedLanguage") ? result.getAsJsonObject("detectedLanguage").get("language").getAsString() : "";
                String translated = result.getAsJsonArray("translations").get(0).getAsJsonObject().get("text").getAsString();
                // The Translation keeps the app's own from and to codes, not the mapped service
                // codes.
                return new Translation(from, to, text, translated, detected);
            }
        });
    }

    /**
     * Writes the spoken text as MP3 to fileName in the app's external files folder dir, and reports
     * on the main thread.
     */
    public void speech(String key, String languageCode, String text, String dir, String fileName, SpeechCallback callback) {
        Single.fromCallable(() -> {
            if (key == null || key.isEmpty()) throw new IOException("Microsoft speech: no subscription key");
            String lang = serviceCode(languageCode);
            // The text's &, < and > are escaped so the text cannot break the SSML markup. & is
            // replaced first so that the entities added for < and > are not escaped a second time.
            String ssml = "<speak version='1.0' xml:lang='" + lang + "'><voice xml:lang='" + lang + "'>"
                    + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    + "</voice></speak>";
            // The output format header asks for 16 kHz mono MP3 at 32 kbit/s, which is the audio
            // written to the file below.
            Request request = new Request.Builder()
                    .url(context.getString(R.string.server_microsoft_speech) + "cognitiveservices/v1")
                    .header(KEY_HEADER, key)
                    .header("X-Microsoft-OutputFormat", "audio-16khz-32kbitrate-mono-mp3")
                    .post(RequestBody.create(MediaType.get("application/ssml+xml; charset=utf-8"), ssml))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Microsoft speech: HTTP " + response.code() + " " + response.body().string());
                }
                // getExternalFilesDir(dir) creates the folder when needed, and FileOutputStream
                // overwrites an existing file of that name.
                File file = new File(context.getExternalFilesDir(dir), fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    // The whole audio body is read into memory before it is written.
                    out.write(response.body().bytes());
                }
                return file;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }
}
