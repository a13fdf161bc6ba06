/*
 * Stand-in for the Microsoft Computer Vision client library (com.microsoft.projectoxford:vision, not served):
 * a small REST client for the OCR call. It posts the image to {apiRoot}/ocr?language=..&detectOrientation=..
 * with the subscription key header and reads the JSON answer into contract.OCR.
 */
package com.microsoft.projectoxford.vision;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.microsoft.projectoxford.vision.contract.OCR;
import com.microsoft.projectoxford.vision.rest.VisionServiceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VisionServiceRestClient implements VisionServiceClient {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String subscriptionKey;
    private final String apiRoot;
    private final Gson gson = new Gson();

    public VisionServiceRestClient(String subscriptionKey, String apiRoot) {
        this.subscriptionKey = subscriptionKey;
        this.apiRoot = apiRoot.endsWith("/") ? apiRoot.substring(0, apiRoot.length() - 1) : apiRoot;
    }

    @Override
    public OCR recognizeText(InputStream stream, String languageCode, boolean detectOrientation) throws VisionServiceException, IOException {
        HttpUrl url = HttpUrl.get(apiRoot + "/ocr").newBuilder()
                .addQueryParameter("language", languageCode == null ? "unk" : languageCode)
                .addQueryParameter("detectOrientation", String.valueOf(detectOrientation))
                .build();
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) image.write(buffer, 0, n);
        Request request = new Request.Builder().url(url)
                .header("Ocp-Apim-Subscription-Key", subscriptionKey == null ? "" : subscriptionKey)
                .post(RequestBody.create(MediaType.get("application/octet-stream"), image.toByteArray()))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            try {
                OCR ocr = response.isSuccessful() ? gson.fromJson(body, OCR.class) : null;
                if (ocr != null) return ocr;
                JsonObject error = gson.fromJson(body, JsonObject.class);
                if (error != null && error.has("error")) error = error.getAsJsonObject("error");
                throw new VisionServiceException(error != null && error.has("message")
                        ? error.get("message").getAsString() : "HTTP " + response.code() + " " + body);
            } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                throw new VisionServiceException("Unreadable answer (HTTP " + response.code() + "): " + e.getMessage());
            }
        }
    }
}
