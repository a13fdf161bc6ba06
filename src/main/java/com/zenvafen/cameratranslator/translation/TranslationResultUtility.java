package com.zenvafen.cameratranslator.translation;

import java.io.File;

/**
 * What can be done with a translation result: copy it, share it as text or sound, make a PDF of it,
 * or look it up in the dictionary.
 */
public interface TranslationResultUtility {

    void copyTranslationText(String text);

    void shareTranslationText(String text);

    void createPDFFromTranslationText(String text);

    void shareTranslationSound(File file);

    void shareTextToDictionary(String text);
}
