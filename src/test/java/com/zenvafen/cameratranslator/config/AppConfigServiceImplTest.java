/*
 * Fetches the configuration through AppConfigServiceImpl into ApplicationPreferenceHelper and
 * checks the limits and keys it reports afterwards, then checks that a URL path with no
 * configuration reports failure and leaves the config not ready. Each test starts StandInServer
 * and gets a fresh preference helper. The callback's outcome is asserted right after
 * downloadAppConfig returns, so these tests rely on the download completing within that call.
 */
package com.zenvafen.cameratranslator.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.translate.LanguageHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash's config step: AppConfigServiceImpl fetches the configuration from the server named in
 * servers.xml into ApplicationPreferenceHelper, which then reports the limits and keys.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigServiceImplTest {

    private Context context;
    private ApplicationPreferenceHelper preferences;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        standin.StandInServer.start(context);
        // A new helper for each test, so readiness and limits from one test do not leak into the
        // next.
        preferences = new ApplicationPreferenceHelper(context, new LanguageHelper(context));
    }

    @Test
    public void downloadsTheConfigurationWithItsLimitsAndKeys() {
        RecordingCallback callback = new RecordingCallback();

        new AppConfigServiceImpl(new AppConfigHelper.Parameters(context.getString(R.string.app_config_url)))
                .downloadAppConfig(preferences, callback);

        assertEquals("success", callback.result);
        assertTrue(preferences.isAppConfigReady());
        // The daily and monthly Cloud Vision limits and the daily translation character limit are
        // read back from the downloaded configuration.
        assertEquals(5, preferences.getCloudVisionLimitPerDay());
        assertEquals(60, preferences.getCloudVisionLimitPerMonth());
        assertEquals(Integer.valueOf(2000), preferences.getAppConfig().getTranslationLimitCharactersPerDay());
        // Passes if at least one stored key value begins with "placeholder".
        assertTrue(preferences.getApisKeys().values().stream().anyMatch(key -> key.startsWith("placeholder")));
    }

    @Test
    public void aServerThatDoesNotAnswerTheConfigurationFails() {
        RecordingCallback callback = new RecordingCallback();

        // Swapping the "/app-config/" path segment for "/no-config/" keeps the server but asks a
        // path that has no configuration.
        new AppConfigServiceImpl(new AppConfigHelper.Parameters(
                context.getString(R.string.app_config_url).replace("/app-config/", "/no-config/")))
                .downloadAppConfig(preferences, callback);

        assertEquals("failure", callback.result);
        // A failed download leaves the helper reporting that the config is not ready.
        assertFalse(preferences.isAppConfigReady());
    }

    /**
     * Keeps the last outcome as a string; it stays null if neither callback method runs.
     */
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
