package com.zenvafen.cameratranslator.vision;

import io.reactivex.Single;

/**
 * Runs OCR over an image with the keys of the app configuration. isText is the text mode
 * (false names objects); useGoogle picks Google Cloud Vision over Microsoft Computer Vision.
 */
public interface OCRVisionHelper {

    void startOCRProcess(String srcImage, String idLangSrc, boolean isText, OCRVision.OCRVisionListener callback);

    Single<String> startOCRProcessRx(String srcImage, String idLangSrc, boolean isText, boolean useGoogle);
}
