/*
 * Sends one form POST to Papago, with the client id and secret as headers, and parses the JSON
 * answer with Gson into the nested Answer, Message and Result classes. A success answer fills
 * message; an error answer leaves message null and fills errorCode and errorMessage, which become
 * the IOException text. The Single is lazy and blocks on the subscribing thread. from must be a
 * real code, because Translator leaves this service out when the source is to be detected.
 */
package com.zenvafen.helper.translate.naver;

import android.content.Context;

import com.google.gson.Gson;
import com.zenvafen.helper.R;
import com.zenvafen.helper.translate.Translation;

import io.reactivex.Single;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the Papago NMT API (POST v1/papago/n2mt with source, target and text, authenticated by
 * the client id and secret). The base URL is R.string.server_naver_papago.
 */
public class NaverTranslateService {

    /** The JSON answers: {"message":{"result":{...}}} or {"errorCode":...,"errorMessage":...}. */
    static class Answer {
        Message message;
        String errorCode;
        String errorMessage;
    }

    static class Message {
        Result result;
    }

    static class Result {
        String srcLangType;
        String tarLangType;
        String translatedText;
    }

    private final Gson gson;
    private final OkHttpClient client = new OkHttpClient();

    public NaverTranslateService(Gson gson) {
        this.gson = gson;
    }

    public Single<Translation> translate(Context context, String clientId, String clientSecret, String from, String to, String text) {
        return Single.fromCallable(() -> {
            // Both credentials are required; if either is missing, the Single fails before any
            // request is made.
            if (clientId == null || clientId.isEmpty() || clientSecret == null || clientSecret.isEmpty()) {
                throw new IOException("Papago: no client id or secret");
            }
            Request request = new Request.Builder()
                    .url(context.getString(R.string.server_naver_papago) + "v1/papago/n2mt")
                    .header("X-Naver-Client-Id", clientId)
                    .header("X-Naver-Client-Secret", clientSecret)
                    .post(new FormBody.Builder().add("source", from).add("target", to).add("text", text).build())
                    .build();
            try (Response response = client.newCall(request).execute()) {
                Answer answer = gson.fromJson(response.body().string(), Answer.class);
                if (!response.isSuccessful() || answer.message == null) {
                    throw new IOException("Papago: " + answer.errorCode + " " + answer.errorMessage);
                }
                // The detected code is always "" because the source was given, so Translator's
                // withDetectedCode returns this Translation unchanged.
                return new Translation(from, to, text, answer.message.result.translatedText, "");
            }
        });
    }
}
