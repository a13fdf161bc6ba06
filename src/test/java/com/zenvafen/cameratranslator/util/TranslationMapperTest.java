package com.zenvafen.cameratranslator.util;

import static org.junit.Assert.assertEquals;

import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A translator result becomes the history entry: source text and locale, with its one translation. */
@RunWith(RobolectricTestRunner.class)
public class TranslationMapperTest {

    @Test
    public void translationBecomesFromResultWithItsToResult() {
        LanguageHelper languageHelper = new LanguageHelper(RuntimeEnvironment.getApplication());

        FromResult fromResult = TranslationMapper.toFromResult(
                new Translation("en", "es", "good morning", "buenos días", ""), languageHelper);

        assertEquals("good morning", fromResult.getText());
        assertEquals("en", fromResult.getExtendedLocale().getLanguageCode());
        ToResult toResult = fromResult.getTranslationResultByOrder(0);
        assertEquals("buenos días", toResult.getText());
        assertEquals("es", toResult.getLanguageCode());
        assertEquals("es", toResult.getExtendedLocale().getLanguageCode());
    }
}
