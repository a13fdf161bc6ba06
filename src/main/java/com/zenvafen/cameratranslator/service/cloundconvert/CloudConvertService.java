/*
 * createConversionProcess queues convert on the executor, which chains the requests through post
 * and writes the PDF returned by the last one. prepareUploadFile does no network work and only
 * checks the path. Because the executor has one thread, conversions run one at a time in call
 * order.
 */
package com.zenvafen.cameratranslator.service.cloundconvert;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvafen.cameratranslator.FileUtil;
import com.zenvafen.cameratranslator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Talks to the conversion service at R.string.server_cloud_convert in three calls: upload the file,
 * convert it to PDF, download the PDF. The network work runs on one background thread and the
 * listeners are called on the main thread.
 */
public class CloudConvertService implements CloudConvert {

    private static final String OUTPUT_FORMAT = "pdf";

    private final Context context;
    private final HttpUrl baseUrl;
    /**
     * Any call that waits over three minutes between reads fails with an IOException, which
     * reaches the listener as onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(3, TimeUnit.MINUTES)
            .build();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CloudConvertService(Context context) {
        // Holds the application context, so a long conversion keeps no activity alive.
        this.context = context.getApplicationContext();
        this.baseUrl = HttpUrl.get(context.getString(R.string.server_cloud_convert));
    }

    @Override
    public void prepareUploadFile(String documentPath, PrepareUploadingFileCallback callback) {
        File file = new File(documentPath);
        if (file.isFile() && file.canRead()) {
            // Posted even on success, so the callback always runs on the main thread and never
            // before this method returns.
            mainHandler.post(() -> callback.onSuccess(file.getName(), file));
        } else {
            mainHandler.post(callback::onFailure);
        }
    }

    @Override
    public void createConversionProcess(String apiKey, String inputFormat, File file, CloudConvertListener listener) {
        executor.execute(() -> {
            try {
                File resultFile = convert(apiKey, inputFormat, file);
                mainHandler.post(() -> listener.onSuccess(resultFile));
            } catch (IOException | RuntimeException e) {
                Timber.e(e);
                mainHandler.post(listener::onFailure);
            }
        });
    }

    private File convert(String apiKey, String inputFormat, File file) throws IOException {
        // newBuilder resolves the link against baseUrl: a base ending in '/' gets 'upload'
        // appended, while one without it has its last segment replaced.
        JsonObject upload = post(baseUrl.newBuilder("upload")
                        .addQueryParameter("apikey", apiKey)
                        .addQueryParameter("filename", file.getName())
                        .build(),
                RequestBody.create(MediaType.get("application/octet-stream"), file));
        String id = upload.get("id").getAsString();

        // Only the status of this call counts; its JSON body is discarded.
        post(baseUrl.newBuilder("convert")
                        .addQueryParameter("apikey", apiKey)
                        .addQueryParameter("id", id)
                        .addQueryParameter("inputformat", inputFormat)
                        .addQueryParameter("outputformat", OUTPUT_FORMAT)
                        .build(),
                RequestBody.create(null, new byte[0]));

        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is cut at the last dot: 'scan.docx' gives 'scan' and 'a.b.txt' gives
        // 'a.b', while '.notes' has its dot at index 0 and stays whole.
        File resultFile = FileUtil.getPDFFile(context, dot > 0 ? name.substring(0, dot) : name);
        Request download = new Request.Builder()
                .url(baseUrl.newBuilder("download").addQueryParameter("apikey", apiKey).addQueryParameter("id", id).build())
                .build();
        try (Response response = client.newCall(download).execute()) {
            if (!response.isSuccessful() || response.body() == null)
                throw new IOException("download failed: " + response.code());
            try (OutputStream out = new FileOutputStream(resultFile)) {
                // The whole PDF is read into memory before it is written.
                out.write(response.body().bytes());
            }
        }
        return resultFile;
    }

    private JsonObject post(HttpUrl url, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            // The body is read before the status check so that the service's error text goes into
            // the exception message.
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful())
                throw new IOException(url.encodedPath() + " failed: " + response.code() + " " + text);
            return new Gson().fromJson(text, JsonObject.class);
        }
    }
}
