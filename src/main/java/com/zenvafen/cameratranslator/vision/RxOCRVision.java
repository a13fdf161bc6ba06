package com.zenvafen.cameratranslator.vision;

import io.reactivex.Single;

/**
 * One OCR service: reads the text (isText) or names the objects of the image at uri.
 */
public interface RxOCRVision {

    Single<String> imageRecognition(String uri, String langCode, boolean isText, String key);
}
