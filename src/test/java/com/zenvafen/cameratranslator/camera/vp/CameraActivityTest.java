package com.zenvafen.cameratranslator.camera.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.crop.CropActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * The camera screen end to end: a gallery image of printed English text is cropped, read by OCR
 * through the stand-in, translated into Spanish, and both texts are shown; then the languages swap,
 * and the translation is spoken and shared as text and sound. Native graphics, so the
 * picked image decodes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void aGalleryImageIsCroppedReadAndTranslated() throws Exception {
        StandInServer.start(RuntimeEnvironment.getApplication());
        // FileProvider keeps the storage paths it first saw, and each test has storage of its own
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "printed_english.png");
        try (InputStream in = getClass().getResourceAsStream("/com/zenvafen/cameratranslator/camera/printed_english.png")) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.findViewById(R.id.floatingActionButtonCameraGallery).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // Text mode: the picked image is cropped first.
        Intent cropIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        ActivityController<CropActivity> crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup();
        View ok = crop.get().findViewById(R.id.appCompatImageViewOk);
        waitFor(ok::hasOnClickListeners);
        ok.performClick();
        waitFor(crop.get()::isFinishing);
        shadowOf(camera).receiveResult(cropIntent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());

        View results = camera.findViewById(R.id.relativeLayoutCameraResult);
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals("The house is big", ((TextView) camera.findViewById(R.id.appCompatTextViewTextSource)).getText().toString());
        assertEquals("La casa es grande", ((TextView) camera.findViewById(R.id.appCompatTextViewTextTranslated)).getText().toString());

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
        waitFor(() -> camera.findViewById(R.id.appCompatImageButtonStopText).getVisibility() == View.VISIBLE);
        assertEquals("La casa es grande", share(camera, R.string.camera_share_text).getStringExtra(Intent.EXTRA_TEXT));
        Uri sound = share(camera, R.string.camera_share_sound).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", sound.getScheme());
        camera.getContentResolver().openInputStream(sound).close();
    }

    /** Chooses the given way on the share button's list and returns what the chooser shares. */
    private static Intent share(CameraActivity camera, int way) throws InterruptedException {
        camera.findViewById(R.id.appCompatImageButtonShareText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), camera.getString(way));
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        return shadowOf(camera).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
