package com.zenvafen.cameratranslator.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.translate.LanguageHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The two OCR services read a photo of printed English text through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OcrEnginesTest {

    private Context context;
    private OCRLanguageHelper ocrLanguageHelper;
    private String image;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StandInServer.start(context);
        ocrLanguageHelper = new OCRLanguageHelper(context, new LanguageHelper(context));
        File file = new File(context.getCacheDir(), "printed_english.png");
        try (InputStream in = getClass().getResourceAsStream("/com/zenvafen/cameratranslator/camera/printed_english.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        image = Uri.fromFile(file).toString();
    }

    private RxGoogleCloudVision google() {
        return new RxGoogleCloudVision(Helper.getSignature(context), context, ocrLanguageHelper);
    }

    @Test
    public void googleAndMicrosoftReadTheText() {
        assertEquals("The house is big", google().imageRecognition(image, "en", true, "key").blockingGet());
        assertEquals("The house is big", new RxMicrosoftComputerVision(context, ocrLanguageHelper)
                .imageRecognition(image, "en", true, "key").blockingGet());
    }

    @Test
    public void googleFindsNoObjectsAndRefusesLanguagesItDoesNotRead() {
        Throwable noObjects = google().imageRecognition(image, "en", false, "key").materialize().blockingGet().getError();
        assertTrue(noObjects instanceof RxGoogleCloudVision.GoogleOCRException);
        // Esperanto is not a language Google Cloud Vision reads: refused before any request.
        Throwable language = google().imageRecognition(image, "eo", true, "key").materialize().blockingGet().getError();
        assertTrue(language instanceof RxGoogleCloudVision.GoogleLanguageException);
    }
}
