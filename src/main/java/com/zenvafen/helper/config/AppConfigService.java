package com.zenvafen.helper.config;

import androidx.annotation.NonNull;

/**
 * Downloads the application configuration into an AppConfigManager.
 */
public interface AppConfigService {

    void downloadAppConfig(AppConfigManager manager, @NonNull AppConfigCallback callback);

    interface AppConfigCallback {
        void onSuccess();

        void onFailure();
    }
}
