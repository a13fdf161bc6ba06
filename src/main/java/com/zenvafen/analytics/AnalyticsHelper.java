/*
 * Sends one app_open event for each init call. init builds the JSON on the calling thread, reading
 * or creating the installation id in shared preferences, then posts it on the RxJava io scheduler
 * through one shared OkHttp client. A failed post, whether a network error or a non-2xx reply, is
 * only logged and never reaches the caller.
 */
package com.zenvafen.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvafen.helper.Helper;
import com.zenvafen.helper.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.UUID;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Usage analytics: events are posted, in the background, to the analytics server at
 * R.string.analytics_url, tagged with an anonymous id made for this installation.
 */
public class AnalyticsHelper {

    /**
     * Preferences file and key that keep the installation id across launches.
     */
    private static final String PREFERENCES = "ANALYTICS";
    private static final String INSTALLATION_ID_KEY = "INSTALLATION_ID";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client for all posts, so OkHttp can reuse connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** Starts analytics for the app and records that it was opened. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        String url = app.getString(R.string.analytics_url);
        String event;
        try {
            event = new JSONObject()
                    .put("event", "app_open")
                    .put("installation_id", installationId(app))
                    .put("package", app.getPackageName())
                    .put("version_code", Helper.getAppVersionCode(app))
                    .put("timestamp", System.currentTimeMillis())
                    .toString();
        } catch (JSONException e) {
            // put throws only for a null name or a NaN or infinite double, and neither occurs
            // here.
            throw new IllegalStateException(e);
        }
        // fromAction runs post off the caller's thread; the empty success handler and the logging
        // error handler mean the caller is never told the result.
        Completable.fromAction(() -> post(url, event))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> Timber.w(e, "Analytics event not sent"));
    }

    private static void post(String url, String event) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, event)).build();
        // try-with-resources closes the response, and with it its body, on every path.
        try (Response response = client.newCall(request).execute()) {
            // Turning a non-2xx status into an IOException routes it to the warning logged in
            // init.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        }
    }

    private static String installationId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(INSTALLATION_ID_KEY, null);
        // First call on an installation: a random UUID is saved with apply, whose in-memory update
        // lets later reads in this process see it at once.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(INSTALLATION_ID_KEY, id).apply();
        }
        return id;
    }
}
