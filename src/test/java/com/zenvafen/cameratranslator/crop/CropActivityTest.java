/*
 * Goes from the main screen's camera button to the camera screen, picks a copied test image from
 * the gallery, and opens the crop screen the camera requests. Tapping the crop screen's back arrow
 * must finish it with RESULT_CANCELED. Once that result is handed back, the camera's result panel
 * stays hidden and no dialog has been shown. Each result between screens is passed along by hand
 * through Robolectric's shadows.
 */
package com.zenvafen.cameratranslator.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.camera.vp.CameraActivity;
import com.zenvafen.cameratranslator.home.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The simple crop screen, reached from the main screen's camera button and a gallery image: its back
 * arrow leaves the camera screen as it was, with nothing read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Test
    public void theBackArrowReturnsToTheCameraWithNothingRead() throws Exception {
        StandInServer.start(RuntimeEnvironment.getApplication());
        MainActivity main = Launcher.start(Launcher.launcherIntent());
        File image = new File(main.getCacheDir(), "printed_english.png");
        try (InputStream in = getClass().getResourceAsStream("/com/zenvafen/cameratranslator/camera/printed_english.png")) {
            // The image is copied into the cache dir so the picker result can point at it with
            // Uri.fromFile.
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        main.findViewById(R.id.fab).performClick();
        // The camera screen is built from the intent the fab click started, just as the main
        // screen would open it.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        camera.findViewById(R.id.floatingActionButtonCameraGallery).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        // A successful picker result makes the camera start the crop screen for a result, which
        // the next line takes.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent cropIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        View back = crop.findViewById(R.id.appCompatImageViewBack);
        // Waits until a click listener is attached, since a click before that would do nothing.
        Launcher.await(back::hasOnClickListeners);

        back.performClick();

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // Robolectric does not pass the result back between the two activities, so the canceled
        // result with no data is delivered here.
        shadowOf(camera).receiveResult(cropIntent, Activity.RESULT_CANCELED, null);
        // With nothing cropped the result panel stays GONE.
        assertEquals(View.GONE, camera.findViewById(R.id.relativeLayoutCameraResult).getVisibility());
        // no recognition started: no "please wait"
        assertNull(ShadowDialog.getLatestDialog());
    }
}
