package com.zenvafen.cameratranslator.service.cloundconvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenvafen.cameratranslator.FileUtil;
import com.zenvafen.cameratranslator.selectdocument.TestDocuments;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Converting a Word document to PDF through the conversion service, as the document screen asks for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudConvertServiceTest {

    @Test
    public void aWordDocumentIsConvertedToThePdfTheDocumentScreenOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer.start(context);
        File document = TestDocuments.docx(new File(context.getCacheDir(), "letter.docx"), "one", "two", "three");
        CloudConvert cloudConvert = new CloudConvertService(context);
        AtomicReference<Object> result = new AtomicReference<>();

        cloudConvert.prepareUploadFile(document.getAbsolutePath(), new CloudConvert.PrepareUploadingFileCallback() {
            @Override
            public void onSuccess(String fileName, File file) {
                cloudConvert.createConversionProcess("key", "docx", file, new CloudConvert.CloudConvertListener() {
                    @Override
                    public void onSuccess(File resultFile) {
                        result.set(resultFile);
                    }

                    @Override
                    public void onFailure() {
                        result.set("conversion failed");
                    }
                });
            }

            @Override
            public void onFailure() {
                result.set("prepare failed");
            }
        });
        long end = System.currentTimeMillis() + 120_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(FileUtil.getPDFFile(context, "letter"), result.get());
        String pdf = new String(Files.readAllBytes(FileUtil.getPDFFile(context, "letter").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("/Count 3"));
    }
}
