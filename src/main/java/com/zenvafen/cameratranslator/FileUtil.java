/*
 * Builds file paths under the app's external storage folders for temporary document copies, PDFs
 * and camera captures, copies a content Uri into the temp folder, and reads text files into a
 * string. copyDocumentToTemp opens the Uri through the ContentResolver and passes the stream to
 * copyFile, which closes both streams when it finishes. I/O errors are logged or printed instead
 * of thrown, so callers get a value back, sometimes null or "".
 */
package com.zenvafen.cameratranslator;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtil {

    public static final String CAMERA_TEMP_FILE_NAME = "temp.jpg";

    /**
     * Only the last extension is removed: "scan.v2.pdf" gives the folder "scan.v2", while ".cfg"
     * keeps its leading dot because indexDot must be above 0. The folder is only named, not
     * created.
     */
    public static File getDocumentTempFolderByFile(Context context, File file) {
        String fileName = file.getName();
        int indexDot = fileName.lastIndexOf(".");
        if (indexDot > 0) {
            fileName = fileName.substring(0, indexDot);
        }
        return new File(getDocumentTempPath(context) + File.separator +
                fileName);
    }

    public static File getDocumentTempPath(Context context) {
        return context.getExternalFilesDir("document_temp");
    }

    private static File getDocumentPath(Context context) {
        return context.getExternalFilesDir("document");
    }

    public static File getPDFFile(Context context, String fileName) {
        // ".pdf" is appended, so the caller passes a bare name: "report" gives
        // document/report.pdf.
        File file = new File(getDocumentPath(context).getAbsolutePath() + File.separator +
                fileName + ".pdf");
        Timber.d("get pdf file %s", file.getAbsolutePath());
        return file;
    }

    public static File getCameraPath(Context context) {
        return context.getExternalCacheDir();
    }

    public static File getCameraFile(Context context) {
        // Takes the first of the external picture folders; with the fixed name, each capture
        // reuses the same temp.jpg.
        return new File(ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES)[0] +
                File.separator + CAMERA_TEMP_FILE_NAME);
    }

    public static File copyDocumentToTemp(Context context, Uri documentUri) {
        if (documentUri == null || documentUri.getLastPathSegment() == null) return null;
        // getLastPathSegment decodes escaped slashes, so the segment can still contain "/"; for
        // "primary:Download/a.pdf", splitting and taking the last part gives "a.pdf".
        String[] parts = documentUri.getLastPathSegment().split("/");
        String inputName = parts[parts.length - 1];
        // copy file into the document temp folder
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(documentUri);
            // FileOutputStream truncates, so copying a second document with the same name replaces
            // the earlier temp copy.
            File tmp = new File(getDocumentTempPath(context) + File.separator + inputName);
            copyFile(inputStream, tmp);
            return tmp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void copyFile(InputStream in, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (FileNotFoundException e) {
            Timber.e(e);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // The input stream is closed here too, so the caller's stream is used up and closed
            // once the copy ends.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    // read a text file into a string
    public static String processTextFile(String path) {
        BufferedReader reader = null;
        StringBuilder text = new StringBuilder();
        try {
            File file = new File(path);
            reader = new BufferedReader(new FileReader(file));
            String line;
            // readLine strips line endings and '\n' is added back, so "a\r\nb" comes back as
            // "a\nb\n", with a trailing newline even when the file had none.
            while ((line = reader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            // The close in finally runs as well; closing a BufferedReader that is already closed
            // has no effect.
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file returns "", the same result as an empty file.
            return "";
        } finally {
            closeQuietly(reader);
        }
        return text.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        // Accepts null, so a finally block can pass a stream that was never opened.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
