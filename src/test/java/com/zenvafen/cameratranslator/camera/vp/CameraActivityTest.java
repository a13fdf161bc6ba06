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

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.crop.CropActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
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
 * and the translation is spoken and shared. Native graphics, so the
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

        // the translation is spoken (the device plays the downloaded sound for two seconds), then shared as text
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(camera.getFile(String.valueOf(Long.MAX_VALUE), "es").getPath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        camera.findViewById(R.id.appCompatImageButtonPlayText).performClick();
        waitFor(() -> camera.findViewById(R.id.appCompatImageButtonStopText).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.appCompatImageButtonShareText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View shareText = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), camera.getString(R.string.camera_share_text));
        while (!shareText.isClickable()) shareText = (View) shareText.getParent();
        shareText.performClick();
        Intent chooser = shadowOf(camera).getNextStartedActivity();
        assertEquals("La casa es grande", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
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
