package com.zenvafen.cameratranslator.vision;

/**
 * Callback form of text recognition.
 */
public interface OCRVision {

    interface OCRVisionListener {
        void onSuccess(String text);

        void onFailure();
    }
}
