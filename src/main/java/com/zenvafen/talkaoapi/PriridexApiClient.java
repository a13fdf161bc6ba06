/*
 * Wraps two HTTP calls in RxJava Singles that do their work only when subscribed, on the
 * subscribing thread unless the caller picks a scheduler. translate posts a JSON body, and
 * searchSynonyms sends a GET with query parameters. Both build the URL from the same string
 * resource and send their request through call on one shared OkHttpClient. call parses the body as
 * a JSON object and turns an HTTP failure or an error field into an IOException, which
 * fromCallable delivers to subscribers as an error signal.
 */
package com.zenvafen.talkaoapi;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvafen.helper.R;
import com.zenvafen.helper.translate.Translation;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the Priridex API (base URL R.string.server_priridex_api):
 * POST translate with {"from","to","text"} (no "from" to detect it), answered with
 * {"from","to","text","translation","detected"}; GET synonyms?word=&language=, answered with
 * {"synonyms":[...]}; failures answer {"error": message}. The client key goes in X-Client-Key and
 * the Microsoft key, which the API translates with, in X-Microsoft-Key.
 */
public class PriridexApiClient {

    /**
     * One client for every request, so all calls share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public Single<Translation> translate(Context context, String clientKey, String microsoftKey, boolean isAuto, String from, String to, String text) {
        return Single.fromCallable(() -> {
            // Thrown inside the callable, so a missing key reaches the subscriber as an error and
            // no request goes out.
            if (clientKey == null || clientKey.isEmpty()) throw new IOException("Priridex API: no client key");
            JsonObject body = new JsonObject();
            // Leaving from out asks the API to detect the source language.
            if (!isAuto) body.addProperty("from", from);
            body.addProperty("to", to);
            body.addProperty("text", text);
            // A null microsoftKey is sent as an empty header value rather than dropped.
            Request request = new Request.Builder()
                    .url(context.getString(R.string.server_priridex_api) + "translate")
                    .header("X-Client-Key", clientKey)
                    .header("X-Microsoft-Key", microsoftKey == null ? "" : microsoftKey)
                    .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString()))
                    .build();
            JsonObject json = call(request);
            // The result keeps the caller's from, to and text as passed, even in auto mode. The
            // detected language goes in the last field when the answer carries one, otherwise an
            // empty string.
            return new Translation(from, to, text, json.get("translation").getAsString(),
                    json.has("detected") ? json.get("detected").getAsString() : "");
        });
    }

    public Single<List<String>> searchSynonyms(Context context, String word, String languageCode) {
        return Single.fromCallable(() -> {
            // addQueryParameter percent-encodes word and language, so spaces or non-ASCII letters
            // reach the server intact.
            HttpUrl url = HttpUrl.get(context.getString(R.string.server_priridex_api) + "synonyms").newBuilder()
                    .addQueryParameter("word", word)
                    .addQueryParameter("language", languageCode)
                    .build();
            List<String> synonyms = new ArrayList<>();
            // Each element of the synonyms array is read as a string; an empty array gives an
            // empty list.
            for (JsonElement synonym : call(new Request.Builder().url(url).build()).getAsJsonArray("synonyms")) {
                synonyms.add(synonym.getAsString());
            }
            return synonyms;
        });
    }

    private JsonObject call(Request request) throws IOException {
        // Try-with-resources closes the response and its body on every path, including the throw
        // below.
        try (Response response = client.newCall(request).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // An answer with a success status whose body still holds an error field counts as a
            // failure too.
            if (!response.isSuccessful() || json.has("error")) {
                throw new IOException("Priridex API: " + json.get("error").getAsString());
            }
            return json;
        }
    }
}
