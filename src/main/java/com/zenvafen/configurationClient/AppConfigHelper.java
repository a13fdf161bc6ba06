package com.zenvafen.configurationClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Downloads the application configuration, a JSON document, from the configuration servers. The
 * servers are tried in the order given; the first that answers wins.
 */
public class AppConfigHelper {

    private static final int TIMEOUT_SECONDS = 15;

    /** One configuration server. */
    public static class Parameters {
        private final String url;

        public Parameters(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final Parameters[] parameters;
    private final boolean debug;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /**
     * @param debug logs each downloaded configuration.
     */
    public AppConfigHelper(Parameters[] parameters, boolean debug) {
        this.parameters = parameters;
        this.debug = debug;
    }

    /**
     * Blocks until a server answers. Throws the last server's error when none does.
     */
    public String downloadApplicationConfiguration() throws Exception {
        Exception last = new IOException("No configuration server given");
        for (Parameters server : parameters) {
            try {
                String config = download(server.getUrl());
                if (debug) Timber.d("App config from %s: %s", server.getUrl(), config);
                return config;
            } catch (IOException e) {
                Timber.w(e, "App config server %s failed", server.getUrl());
                last = e;
            }
        }
        throw last;
    }

    private String download(String url) throws IOException {
        Request request = new Request.Builder().url(url).header("Accept", "application/json").build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return response.body().string();
        }
    }
}
