package com.zenvafen.cameratranslator.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app-configuration download (the splash's config step): AppConfigServiceImpl fetches the
 * configuration from the server named in servers.xml and hands it to the manager, whose AppConfig
 * then holds the limits and keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigServiceImplTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        standin.StandInServer.start(context);
    }

    @Test
    public void downloadsTheConfigurationWithItsLimitsAndKeys() {
        RecordingManager manager = new RecordingManager();
        RecordingCallback callback = new RecordingCallback();

        new AppConfigServiceImpl(new AppConfigHelper.Parameters(context.getString(R.string.app_config_url)))
                .downloadAppConfig(manager, callback);

        assertEquals("success", callback.result);
        AppConfig config = new Gson().fromJson(manager.config, AppConfig.class);
        assertEquals(Integer.valueOf(5), config.getCloudVisionLimit());
        assertEquals(Integer.valueOf(60), config.getCloudVisionLimitPerMonth());
        assertEquals(Integer.valueOf(2000), config.getTranslationLimitCharactersPerDay());
        assertTrue(config.getUsePriridexTranslations());
        assertTrue(config.getKeys().getMicrosoftTranslateKey().startsWith("placeholder"));
    }

    @Test
    public void aServerThatDoesNotAnswerTheConfigurationFails() {
        RecordingManager manager = new RecordingManager();
        RecordingCallback callback = new RecordingCallback();

        new AppConfigServiceImpl(new AppConfigHelper.Parameters(
                context.getString(R.string.app_config_url).replace("/app-config/", "/no-config/")))
                .downloadAppConfig(manager, callback);

        assertEquals("failure", callback.result);
        assertNull(manager.config);
    }

    /** Keeps what the service stores, as ApplicationPreferenceHelper.setAppConfig receives it. */
    private static class RecordingManager implements AppConfigManager {
        String config;

        @Override
        public void setAppConfig(String config) {
            this.config = config;
        }

        @Override
        public boolean isAppConfigReady() {
            return config != null;
        }

        @Override
        public Map<String, String> getApisKeys() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean usePriridexTranslations() {
            throw new UnsupportedOperationException();
        }
    }

    private static class RecordingCallback implements AppConfigService.AppConfigCallback {
        String result;

        @Override
        public void onSuccess() {
            result = "success";
        }

        @Override
        public void onFailure() {
            result = "failure";
        }
    }
}
