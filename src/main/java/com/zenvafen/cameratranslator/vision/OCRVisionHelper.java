package com.zenvafen.cameratranslator.vision;

import io.reactivex.Single;

/**
 * Runs OCR over an image with the keys of the app configuration. slowProcess is the text mode
 * (false names objects); googleAI picks Google Cloud Vision over Microsoft Computer Vision.
 */
public interface OCRVisionHelper {

    void startOCRProcess(String srcImage, String idLangSrc, boolean slowProcess, OCRVision.OCRVisionListener callback);

    Single<String> startOCRProcessRx(String srcImage, String idLangSrc, boolean slowProcess, boolean googleAI);
}
