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
import android.widget.TextView;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.crop.CropActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import standin.StandInServer;

/**
 * The camera screen end to end: a gallery image of printed English text is cropped, read by OCR
 * through the stand-in, translated into Spanish, and both texts are shown. Native graphics, so the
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
    }
}
