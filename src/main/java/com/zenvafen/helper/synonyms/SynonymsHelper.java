package com.zenvafen.helper.synonyms;

import io.reactivex.Single;

import java.util.List;

public interface SynonymsHelper {

    /** Synonyms of one word in the given language, most frequent sense first. */
    Single<List<String>> searchSynonymsWithPriridex(String text, String languageCode);
}
