package com.zenvafen.cameratranslator.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.FragmentActivity;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.home.AlertDialogApps;
import com.zenvafen.helper.FilesUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Sharing a translation's sound, and making a PDF of its text, from the result actions. */
@RunWith(RobolectricTestRunner.class)
public class TranslationResultUtilityImplTest {

    @Test
    public void theSoundIsSharedThroughTheAppsFileProvider() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File sound = FilesUtil.getFile(activity, "sounds", FilesUtil.getFileName(7L, "es", false));
        Files.write(sound.toPath(), "mp3".getBytes(StandardCharsets.UTF_8));

        new TranslationResultUtilityImpl(activity).shareTranslationSound(sound);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/mp3", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (Cursor file = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("7_es.mp3", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void thePdfGoesToTheScannerAppOrItsDownloadOffer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TranslationResultUtilityImpl utility = new TranslationResultUtilityImpl(activity);

        utility.createPDFFromTranslationText("buenos días");
        ShadowLooper.idleMainLooper();
        AlertDialogApps offer = (AlertDialogApps) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(offer);
        offer.getView().findViewById(R.id.download_cam_scanner).performClick();
        assertEquals("market://details?id=com.zenvafen.scannerdocument", shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo scanner = new PackageInfo();
        scanner.packageName = "com.zenvafen.scannerdocument";
        shadowOf(activity.getPackageManager()).installPackage(scanner);
        utility.createPDFFromTranslationText("buenos días");
        Intent toScanner = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenvafen.scannerdocument", toScanner.getPackage());
        assertTrue(toScanner.getStringExtra(Intent.EXTRA_TEXT).contains("buenos días"));
    }
}
