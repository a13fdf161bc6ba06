package com.zenvafen.cameratranslator.Database;

import com.zenvafen.helper.translate.ExtendedLocale;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

/**
 * Source side of one stored translation (table FROM_RESULT). Its translations are ToResult rows whose
 * FROM_ID is this id; TranslationDatabaseManagerHelper fills toResultList when it lists entries.
 * Star colour 0xff9e9e9e means not favourite, -1 hides the entry.
 */
@Entity
public class FromResult {

    @Id(autoincrement = true)
    private Long id;
    private String languageCode;
    private String text;
    private Integer starColor;
    private Long listPosition;

    @Transient
    private int fontSize;
    @Transient
    private List<ToResult> toResultList = new ArrayList<>();
    @Transient
    private ExtendedLocale extendedLocale;

    public FromResult(Long id, String languageCode, String text, Integer starColor, Long listPosition) {
        this.id = id;
        this.languageCode = languageCode;
        this.text = text;
        this.starColor = starColor;
        this.listPosition = listPosition;
    }

    public FromResult() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getStarColor() {
        return starColor;
    }

    public void setStarColor(Integer starColor) {
        this.starColor = starColor;
    }

    public Long getListPosition() {
        return listPosition;
    }

    public void setListPosition(Long listPosition) {
        this.listPosition = listPosition;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public List<ToResult> getToResultList() {
        return toResultList;
    }

    public void addToResult(ToResult toResult) {
        toResultList.add(toResult);
    }

    /** The translation with the given order, or null when there is none. */
    public ToResult getTranslationResultByOrder(int order) {
        for (ToResult toResult : toResultList) {
            if (toResult.getTranslationOrder() == order) return toResult;
        }
        return null;
    }

    /** A human translation can be asked for a source text that has a translation. */
    public boolean canRequestHumanTranslation() {
        return text != null && !text.trim().isEmpty() && !toResultList.isEmpty();
    }

    public ExtendedLocale getExtendedLocale() {
        return extendedLocale;
    }

    public void setExtendedLocale(ExtendedLocale extendedLocale) {
        this.extendedLocale = extendedLocale;
    }
}
