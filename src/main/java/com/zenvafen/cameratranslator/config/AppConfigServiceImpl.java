/*
 * Downloads the application configuration through AppConfigHelper, stores it in the given manager
 * and reports the outcome through the callback, all on the caller's thread.
 */
package com.zenvafen.cameratranslator.config;

import androidx.annotation.NonNull;

import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;

import timber.log.Timber;

public class AppConfigServiceImpl implements AppConfigService {

    private final AppConfigHelper mAppConfigHelper;

    public AppConfigServiceImpl(AppConfigHelper.Parameters... parameters) {
        mAppConfigHelper = new AppConfigHelper(parameters,
                false);
    }

    @Override
    public void downloadAppConfig(AppConfigManager manager, @NonNull AppConfigCallback callback) {
        // Any exception from the download, from setAppConfig or from onSuccess itself is logged
        // and ends in onFailure. As a result, onSuccess only starts once the manager holds the new
        // config.
        try {
            manager.setAppConfig(mAppConfigHelper.downloadApplicationConfiguration());
            callback.onSuccess();
        } catch (Exception e) {
            Timber.e(e, "Error al obtener la configuración del servidor");
            callback.onFailure();
        }
    }
}
