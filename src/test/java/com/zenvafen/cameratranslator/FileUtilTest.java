/*
 * Checks FileUtil's document import on real files in the Robolectric cache folder. A picked file
 * is copied into the document temp path under its own name, read back as text, and mapped to a
 * folder of its own. A missing file gives null from the copy and an empty string from the read,
 * not an exception.
 */
package com.zenvafen.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Importing a plain-text document: copy the picked file into the temp folder, then read it. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void importedTextFileIsCopiedToTempAndReadLineByLine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picked = new File(context.getCacheDir(), "notes.txt");
        Files.write(picked.toPath(), "hola\nmundo".getBytes(StandardCharsets.UTF_8));

        File copy = FileUtil.copyDocumentToTemp(context, Uri.fromFile(picked));

        assertEquals(new File(FileUtil.getDocumentTempPath(context), "notes.txt"), copy);
        assertEquals("hola\nmundo\n", FileUtil.processTextFile(copy.getPath()));
        // The folder is the temp path joined with the file name minus its extension: notes.txt
        // gives notes.
        assertEquals(new File(FileUtil.getDocumentTempPath(context), "notes"),
                FileUtil.getDocumentTempFolderByFile(context, copy));
    }

    @Test
    public void missingFilesGiveNothing() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(FileUtil.copyDocumentToTemp(context, Uri.fromFile(new File(context.getCacheDir(), "gone.txt"))));
        assertEquals("", FileUtil.processTextFile(new File(context.getCacheDir(), "gone.txt").getPath()));
    }
}
