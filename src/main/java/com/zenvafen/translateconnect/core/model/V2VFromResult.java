/*
 * A mutable holder filled through setters; id and flagId stay 0 and the strings null until set,
 * and the list of translations only grows through addToResult.
 */
package com.zenvafen.translateconnect.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A spoken phrase: the recognised text in its language, and the translations made of it.
 */
public class V2VFromResult {

    private int id;
    private String text;
    private String languageCode;
    private int flagId;
    /**
     * Created with the object and never replaced; getToResultList returns this same list, so
     * changes made through it show here.
     */
    private final List<V2VToResult> toResultList = new ArrayList<>();

    public V2VFromResult() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    /**
     * Appends in call order and keeps duplicates.
     */
    public void addToResult(V2VToResult toResult) {
        toResultList.add(toResult);
    }

    public List<V2VToResult> getToResultList() {
        return toResultList;
    }
}
