/*
 * Holds one translated text of a source entry as a greenDAO entity. The fields id, fromId,
 * languageCode, text and translationOrder map to table columns. The @Transient fields live only in
 * memory and are lost when a row is reloaded. The five-argument constructor mirrors exactly the
 * persisted columns, while the no-argument one leaves every field at its default.
 * canSearchDictionary and getTextForDictionary work as a pair: the first checks that the text is a
 * single word, and the second returns it trimmed.
 */
package com.zenvafen.cameratranslator.Database;

import com.zenvafen.helper.translate.ExtendedLocale;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One translation of a FromResult (table TO_RESULT, mapped by ToResultDao). fromId is the parent's
 * id; translationOrder ranks the translations of one source text, 0 first.
 */
@Entity
public class ToResult {

    /**
     * Null until the row is inserted; with autoincrement the database chooses the value.
     */
    @Id(autoincrement = true)
    private Long id;
    private Long fromId;
    private String languageCode;
    private String text;
    @NotNull
    private int translationOrder;

    /**
     * These three fields are not columns, so they must be set again on every object loaded from
     * the database.
     */
    @Transient
    private String synonymText;
    @Transient
    private boolean playingSound;
    @Transient
    private ExtendedLocale extendedLocale;

    public ToResult(Long id, Long fromId, String languageCode, String text, int translationOrder) {
        this.id = id;
        this.fromId = fromId;
        this.languageCode = languageCode;
        this.text = text;
        this.translationOrder = translationOrder;
    }

    public ToResult() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFromId() {
        return fromId;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTranslationOrder() {
        return translationOrder;
    }

    public void setTranslationOrder(int translationOrder) {
        this.translationOrder = translationOrder;
    }

    /** Synonyms found for this translation; kept in memory only. */
    public String getSynonymText() {
        return synonymText;
    }

    public void setSynonymText(String synonymText) {
        this.synonymText = synonymText;
    }

    public void setPlayingSound(boolean playingSound) {
        this.playingSound = playingSound;
    }

    /** A dictionary looks up one word, as the synonym search does. */
    public boolean canSearchDictionary() {
        // Null or blank text is rejected before splitting. Otherwise the trimmed text must split
        // on runs of whitespace into exactly one piece, so " cat " passes and "black cat" (two
        // pieces) does not.
        return text != null && !text.trim().isEmpty() && text.trim().split("\\s+").length == 1;
    }

    /**
     * Throws NullPointerException when text is null, so call it only after canSearchDictionary
     * returned true.
     */
    public String getTextForDictionary() {
        return text.trim();
    }

    public ExtendedLocale getExtendedLocale() {
        return extendedLocale;
    }

    public void setExtendedLocale(ExtendedLocale extendedLocale) {
        this.extendedLocale = extendedLocale;
    }
}
