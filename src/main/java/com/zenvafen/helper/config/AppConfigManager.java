package com.zenvafen.helper.config;

import java.util.Map;

/**
 * Holds the application configuration downloaded by AppConfigService and hands out what the
 * helpers read from it.
 */
public interface AppConfigManager {

    /** Stores the configuration as downloaded (a JSON document). */
    void setAppConfig(String config);

    boolean isAppConfigReady();

    /** The service keys of the configuration, by service name. */
    Map<String, String> getApisKeys();

    boolean usePriridexTranslations();
}
