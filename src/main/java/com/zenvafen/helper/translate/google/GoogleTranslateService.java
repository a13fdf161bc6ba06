/*
 * Builds one form-encoded POST each time the Single is subscribed and maps the JSON reply into a
 * Translation. The blocking call runs on whatever thread subscribes, so the caller picks the
 * thread. A missing key or an error reply ends the Single with an IOException, which lets
 * Translator's chain move on to its next service.
 */
package com.zenvafen.helper.translate.google;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvafen.helper.R;
import com.zenvafen.helper.translate.Translation;

import io.reactivex.Single;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the Cloud Translation API v2 (POST language/translate/v2 with key, q, source, target,
 * format). The base URL is R.string.server_google_translate.
 */
public class GoogleTranslateService {

    private final OkHttpClient client = new OkHttpClient();

    /** from is ignored when isAuto: the service detects the language then. */
    public Single<Translation> translate(Context context, String key, boolean isAuto, String from, String to, String text) {
        return Single.fromCallable(() -> {
            if (key == null || key.isEmpty()) throw new IOException("Google Translate: no API key");
            FormBody.Builder form = new FormBody.Builder()
                    .add("key", key)
                    .add("q", text)
                    .add("target", to)
                    .add("format", "text");
            // Leaving source out makes the API detect the language, while the Translation still
            // records from as it was passed.
            if (!isAuto) form.add("source", from);
            Request request = new Request.Builder()
                    .url(context.getString(R.string.server_google_translate) + "language/translate/v2")
                    .post(form.build())
                    .build();
            try (Response response = client.newCall(request).execute()) {
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (!response.isSuccessful() || json.has("error")) {
                    throw new IOException("Google Translate: " + json.getAsJsonObject("error").get("message").getAsString());
                }
                // Only the first translation is read, which matches the single q value sent.
                JsonObject result = json.getAsJsonObject("data").getAsJsonArray("translations").get(0).getAsJsonObject();
                // A reply without detectedSourceLanguage gives "", which Translator's
                // withDetectedCode treats as nothing detected.
                String detected = result.has("detectedSourceLanguage") ? result.get("detectedSourceLanguage").getAsString() : "";
                return new Translation(from, to, text, result.get("translatedText").getAsString(), detected);
            }
        });
    }
}
