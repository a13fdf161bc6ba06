package com.zenvafen.cameratranslator.camera.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.priridex.premium.view.freeAndOtherPlans.ActivityConversationPanel;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.crop.CropActivity;
import com.zenvafen.cameratranslator.cropresult.CustomCropImageActivity;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * The camera screen from the main screen's camera button: a gallery image of printed English text
 * is cropped, read by OCR through the stand-in, translated into Spanish, and both texts are shown;
 * then the languages swap, and the translation is spoken and shared as text and sound. Objects Google does not find
 * are read by Microsoft on the retry; detection does not swap; past the daily OCR quota a free
 * user gets the premium prompt (here and on a shared image's crop screen). Native graphics, so the
 * picked image decodes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    private File image;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the storage paths it first saw, and each test has storage of its own
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        StandInServer.start(RuntimeEnvironment.getApplication());
        image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "printed_english.png");
        try (InputStream in = getClass().getResourceAsStream("/com/zenvafen/cameratranslator/camera/printed_english.png")) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The camera screen the main screen's camera button opens. */
    private static ActivityController<CameraActivity> camera(MainActivity main) {
        main.findViewById(R.id.fab).performClick();
        return Robolectric.buildActivity(CameraActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Taps the gallery button and picks the image. */
    private void pick(CameraActivity camera) {
        camera.findViewById(R.id.floatingActionButtonCameraGallery).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static String shown(Activity activity, int id) throws InterruptedException {
        View results = activity.findViewById(R.id.relativeLayoutCameraResult);
        Launcher.await(() -> results.getVisibility() == View.VISIBLE);
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aGalleryImageIsCroppedReadAndTranslated() throws Exception {
        CameraActivity camera = camera(Launcher.start(Launcher.launcherIntent())).get();
        pick(camera);

        // Text mode: the picked image is cropped first.
        Intent cropIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        ActivityController<CropActivity> crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup();
        View ok = crop.get().findViewById(R.id.appCompatImageViewOk);
        Launcher.await(ok::hasOnClickListeners);
        ok.performClick();
        Launcher.await(crop.get()::isFinishing);
        shadowOf(camera).receiveResult(cropIntent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());

        assertEquals("The house is big", shown(camera, R.id.appCompatTextViewTextSource));
        assertEquals("La casa es grande", shown(camera, R.id.appCompatTextViewTextTranslated));

        // the languages swap once the swap animation ends
        TextView source = (TextView) ((ViewGroup) camera.findViewById(R.id.relativeLayoutSourceLanguage)).getChildAt(0);
        TextView target = (TextView) ((ViewGroup) camera.findViewById(R.id.relativeLayoutTargetLanguage)).getChildAt(0);
        String pair = target.getText() + ">" + source.getText();
        camera.findViewById(R.id.imageViewSwapLanguages).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(pair, source.getText() + ">" + target.getText());

        // the translation is spoken (the device plays the downloaded sound for two seconds), then shared as text and as
        // sound, through the app's FileProvider, which serves the file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(camera.getFile(String.valueOf(Long.MAX_VALUE), "es").getPath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        camera.findViewById(R.id.appCompatImageButtonPlayText).performClick();
        Launcher.await(() -> camera.findViewById(R.id.appCompatImageButtonStopText).getVisibility() == View.VISIBLE);
        assertEquals("La casa es grande", share(camera, R.string.camera_share_text).getStringExtra(Intent.EXTRA_TEXT));
        Uri sound = share(camera, R.string.camera_share_sound).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", sound.getScheme());
        camera.getContentResolver().openInputStream(sound).close();
    }

    /** Chooses the given way on the share button's list and returns what the chooser shares. */
    private static Intent share(CameraActivity camera, int way) throws InterruptedException {
        camera.findViewById(R.id.appCompatImageButtonShareText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Launcher.clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), camera.getString(way)).performClick();
        Launcher.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        return shadowOf(camera).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void objectsGoogleDoesNotFindAreReadByMicrosoftOnTheRetry() throws Exception {
        CameraActivity camera = camera(Launcher.start(Launcher.launcherIntent())).get();
        camera.findViewById(R.id.relativeLayoutCameraObject).performClick();
        pick(camera);

        assertEquals("La casa es grande", shown(camera, R.id.appCompatTextViewTextTranslated));
        assertTrue(ShadowToast.showedToast(camera.getString(R.string.camera_google_ocr_error)));
    }

    @Test
    public void detectionAsTheSourceLanguageDoesNotSwap() throws Exception {
        ActivityController<CameraActivity> controller = camera(Launcher.start(Launcher.launcherIntent()));
        CameraActivity camera = controller.get();
        camera.findViewById(R.id.relativeLayoutSourceLanguage).performClick();
        Activity languages = Robolectric.buildActivity(LanguageSelectionActivity.class,
                shadowOf(camera).getNextStartedActivityForResult().intent).setup().get();
        // detection heads the source languages
        ((ListView) languages.findViewById(com.zenvafen.helper.R.id.language_selection_list)).performItemClick(null, 0, 0);
        controller.pause().resume();
        TextView source = (TextView) ((ViewGroup) camera.findViewById(R.id.relativeLayoutSourceLanguage)).getChildAt(0);
        assertEquals(Application.getApplicationComponent().languageHelper().getAutoExtendedLocale().getDisplayLanguage(),
                source.getText().toString());

        camera.findViewById(R.id.imageViewSwapLanguages).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Application.getApplicationComponent().languageHelper().getAutoExtendedLocale().getDisplayLanguage(),
                source.getText().toString());
    }

    @Test
    public void aFreeUserPastTheDailyQuotaGetsThePremiumPrompt() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        share.setClassName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0).activityInfo.name);
        MainActivity main = Launcher.start(share);
        Intent cropIntent = shadowOf(main).getNextStartedActivity();
        ApplicationPreferenceHelper preferences = Application.getApplicationComponent().getApplicationPreferenceHelper();
        for (int i = preferences.getCloudVisionRemainingPerDay(); i > 0; i--) preferences.newCloudVisionUse();
        int limit = preferences.getCloudVisionLimitPerDay();

        // the camera's gallery button prompts instead of opening the picker; "go premium" opens the panel
        CameraActivity camera = camera(main).get();
        camera.findViewById(R.id.floatingActionButtonCameraGallery).performClick();
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(camera.getString(R.string.camera_ocr_limit_day, limit), prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ActivityConversationPanel.class.getName(),
                shadowOf(camera).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // the shared image's crop screen prompts instead of reading
        CustomCropImageActivity crop = Robolectric.buildActivity(CustomCropImageActivity.class, cropIntent).setup().get();
        View cropView = crop.findViewById(R.id.cropImageView);
        Launcher.await(() -> Launcher.draws(cropView));
        shadowOf(crop).clickMenuItem(R.id.menu_crop_result_done);
        Launcher.await(() -> ShadowDialog.getLatestDialog() != prompt);
        assertEquals(crop.getString(R.string.camera_ocr_limit, limit),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // a premium user has no quota
        camera.premiumHelper.setUserPremium(true);
        pick(camera);
    }


}
