package com.zenvafen.helper.synonyms;

import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.PriridexApiClient;

import io.reactivex.Single;

import java.util.List;

/**
 * Asks the Priridex API for the synonyms; for an English word that fails, WordsAPI answers instead.
 */
public class SynonymsHelperImpl implements SynonymsHelper {

    private final LanguageHelper languageHelper;
    private final WordsAPIHelper wordsAPIHelper;
    private final PriridexApiClient priridexApiClient;

    /** The translator and the Priridex API helper are part of the graph's signature only. */
    public SynonymsHelperImpl(Translator translator, LanguageHelper languageHelper, WordsAPIHelper wordsAPIHelper, PriridexAPIHelper priridexAPIHelper, PriridexApiClient priridexApiClient) {
        this.languageHelper = languageHelper;
        this.wordsAPIHelper = wordsAPIHelper;
        this.priridexApiClient = priridexApiClient;
    }

    @Override
    public Single<List<String>> searchSynonymsWithPriridex(String text, String languageCode) {
        String word = text.trim();
        boolean english = languageCode.replace('_', '-').split("-")[0].equals(languageHelper.getEnglish());
        return priridexApiClient.searchSynonyms(languageHelper.getContext(), word, languageCode)
                .onErrorResumeNext(e -> english ? wordsAPIHelper.getSynonyms(languageHelper.getContext(), word) : Single.error(e));
    }
}
