package com.zenvafen.cameratranslator.vision;

/**
 * The app configuration, which holds the OCR keys, has not been downloaded yet.
 */
public class AppUnconfiguredException extends Exception {
}
