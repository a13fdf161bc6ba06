package com.zenvafen.helper.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvafen.helper.R;

import org.json.JSONObject;

import java.util.Iterator;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * The app's remote configuration: parameters fetched from the remote-config server (its address
 * is R.string.remote_config_url) and, once activated, kept on the device and read by key.
 */
public class RemoteConfigHelper {

    private static final String PREFERENCES = "REMOTE_CONFIG";

    private final String url;
    private final SharedPreferences activated;
    private final OkHttpClient client = new OkHttpClient();

    public RemoteConfigHelper(Context context) {
        this.url = context.getString(R.string.remote_config_url);
        this.activated = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Fetches the parameters and makes them the active ones. Emits true when they were fetched and
     * activated, false when the fetch failed (the previous parameters then stay active).
     */
    public Single<Boolean> fetchAndActivate() {
        return Single.fromCallable(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    Timber.w("Remote config: HTTP %d", response.code());
                    return false;
                }
                JSONObject entries = new JSONObject(response.body().string()).optJSONObject("entries");
                SharedPreferences.Editor editor = activated.edit().clear();
                if (entries != null) {
                    for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        editor.putString(key, entries.getString(key));
                    }
                }
                editor.apply();
                return true;
            } catch (Exception e) {
                Timber.w(e, "Remote config fetch failed");
                return false;
            }
        });
    }

    /** The active value of a parameter, "" when it has none. */
    public String getString(String key) {
        return activated.getString(key, "");
    }
}
