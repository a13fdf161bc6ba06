package com.zenvafen.cameratranslator.service.cloundconvert;

import java.io.File;

/**
 * Converts a document to PDF through the conversion service. Both callbacks arrive on the main
 * thread.
 */
public interface CloudConvert {

    /**
     * Checks the document and hands back the file to upload and its name.
     */
    void prepareUploadFile(String documentPath, PrepareUploadingFileCallback callback);

    /**
     * Uploads the file, converts it from inputFormat to PDF, and downloads the result to
     * FileUtil.getPDFFile(context, name of the file without its extension).
     */
    void createConversionProcess(String apiKey, String inputFormat, File file, CloudConvertListener listener);

    interface PrepareUploadingFileCallback {
        void onSuccess(String fileName, File file);

        void onFailure();
    }

    interface CloudConvertListener {
        void onSuccess(File resultFile);

        void onFailure();
    }
}
