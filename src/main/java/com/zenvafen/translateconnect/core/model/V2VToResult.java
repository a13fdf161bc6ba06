/*
 * A mutable holder whose four fields are set one by one; id and flagId stay 0 and text and
 * languageCode null until their setters are called.
 */
package com.zenvafen.translateconnect.core.model;

/**
 * One target of a spoken phrase: the translated text and its language.
 */
public class V2VToResult {

    private int id;
    private String text;
    private String languageCode;
    private int flagId;

    public V2VToResult() {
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
}
