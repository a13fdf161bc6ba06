/*
 * Fetches English synonyms for one word as an RxJava Single that makes a blocking OkHttp call when
 * subscribed. The JSON reply is parsed before the status check, so the message of an error answer
 * goes into the thrown IOException. The Single then delivers that exception as its error.
 */
package com.zenvafen.helper.wordsapi;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvafen.helper.R;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of WordsAPI for English synonyms: GET words/{word}/synonyms, answered with
 * {"word":..., "synonyms":[...]} (404 with {"success":false,"message":...} for an unknown word).
 * The base URL is R.string.server_words_api.
 */
public class WordsAPIHelper {

    private final OkHttpClient client = new OkHttpClient();

    public Single<List<String>> getSynonyms(Context context, String word) {
        return Single.fromCallable(() -> {
            // Uri.encode escapes the word for the path; for example, "ice cream" becomes
            // "ice%20cream".
            Request request = new Request.Builder()
                    .url(context.getString(R.string.server_words_api) + "words/" + Uri.encode(word) + "/synonyms")
                    .build();
            // try-with-resources closes the response and its body on both success and failure.
            try (Response response = client.newCall(request).execute()) {
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (!response.isSuccessful()) throw new IOException("WordsAPI: " + json.get("message").getAsString());
                List<String> synonyms = new ArrayList<>();
                for (JsonElement synonym : json.getAsJsonArray("synonyms")) synonyms.add(synonym.getAsString());
                return synonyms;
            }
        });
    }
}
