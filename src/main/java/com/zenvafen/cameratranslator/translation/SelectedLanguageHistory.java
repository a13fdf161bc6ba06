/*
 * Keeps an ordered list of language codes, most recently used first. It persists the list either
 * as a comma-joined string in a SharedPreferences instance or through ApplicationPreferenceHelper
 * under a caller-given key. Both constructors load the stored data and write it straight back, and
 * each addNewHistory moves a code to the front and stores the whole list. Readers see at most the
 * first 15 codes, resolved to ExtendedLocale objects through LanguageHelper. A flag records
 * whether the last addition changed the head of the list, until resetLanguageSelected clears it.
 */
package com.zenvafen.cameratranslator.translation;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifies the history of the user's selected language based on its use
 */
public class SelectedLanguageHistory {

    /**
     * Stays unchanged when the list was empty at the time of an addition.
     */
    private boolean isNewLanguageSelected;
    private ApplicationPreferenceHelper applicationPreferenceHelper;
    private LanguageHelper languageHelper;
    private String key;
    /** Set by the second constructor: the history is kept there, under "history". */
    private SharedPreferences prefs;
    private List<String> languageCodeHistories;

    /**
     * Writing straight after reading stores the list in its normalized form, with empty entries
     * dropped.
     */
    public SelectedLanguageHistory(ApplicationPreferenceHelper applicationPreferenceHelper, LanguageHelper languageHelper, String key) {
        isNewLanguageSelected = false;
        this.applicationPreferenceHelper = applicationPreferenceHelper;
        this.languageHelper = languageHelper;
        this.key = key;
        refresh();
        saveData();
    }

    public SelectedLanguageHistory(LanguageHelper languageHelper, SharedPreferences prefs) {
        this.languageHelper = languageHelper;
        this.prefs = prefs;
        this.key = "history";
        refresh();
        saveData();
    }

    public void refresh(){
        // Which store is used depends only on whether prefs was set; with the first constructor
        // prefs stays null.
        readData(prefs != null ? prefs.getString(key, "") : applicationPreferenceHelper.getSpinnerHistoryData(key));
    }

    private void store() {
        if (prefs != null) prefs.edit().putString(key, TextUtils.join(",", languageCodeHistories)).apply();
        else applicationPreferenceHelper.saveSpinnerHistoryData(key, languageCodeHistories);
    }

    /**
     * Capped at 15, the same cap as getRecentHistories.
     */
    public int getHistoryCount(){
        if(languageCodeHistories.size() >= 15){
            return 15;
        }
        return languageCodeHistories.size();
    }

    public void log(){
        for(int x=0;x!=languageCodeHistories.size();x++){
            Log.d("spinner history index",""+languageCodeHistories.get(x));
        }
    }

    /**
     * Empty input gives an empty list, and empty segments are skipped, so "en,,fr" gives [en, fr].
     */
    public void readData(String languageData){
        languageCodeHistories = new ArrayList<>();
        String[] languageSplit;
        if(languageData.equals("")){
            return;
        }

        languageSplit = languageData.split(",");
        for(int i=0;i!=languageSplit.length;i++){
            if(!languageSplit[i].equals("")) {
                languageCodeHistories.add(languageSplit[i]);
            }
        }
    }

    /**
     * Copies at most the first 15 codes; the full list is kept and stored untrimmed.
     */
    public ArrayList<String> getRecentHistories(){
        ArrayList<String> recentCodes = new ArrayList<>();
        for(int i =0;i!=languageCodeHistories.size();i++){
            recentCodes.add(languageCodeHistories.get(i));
            if(recentCodes.size() == 15){
                break;
            }
        }
        return recentCodes;
    }

    /**
     * Throws IndexOutOfBoundsException when the history is empty.
     */
    public String getFirstHistory(){
        return  languageCodeHistories.get(0);
    }

    /**
     * Example: with [fr, en, de], adding "en" sets the flag (the head was fr), removes en at index
     * 1 and gives [en, fr, de]. Adding "fr" instead keeps the order and clears the flag.
     */
    public void addNewHistory(String newLanguageHistory){

        if(!languageCodeHistories.isEmpty()) {
            String latestLanguageCode = languageCodeHistories.get(0);
            isNewLanguageSelected = !newLanguageHistory.equals(latestLanguageCode);
        }

        int indexExisted = languageCodeHistories.indexOf(newLanguageHistory);
        if (indexExisted != -1){
            languageCodeHistories.remove(indexExisted);
        }

        languageCodeHistories.add(0, newLanguageHistory);

        store();
    }

    public void resetLanguageSelected(){
        isNewLanguageSelected = false;
    }

    public boolean isNewLanguageSelected(){
        return this.isNewLanguageSelected;
    }

    public void saveData(){
        store();
    }


    /**
     * With an empty history, falls back to LanguageHelper's first default language.
     */
    public ExtendedLocale getFirstLanguage() {
        List<String> languages = getRecentHistories();
        if (languages.size() > 0)
            return languageHelper.getExtendedLocale(languages.get(0));
        return languageHelper.getExtendedLocale(languageHelper.getFirstDefaultLanguage());
    }

    public ExtendedLocale getFirstLanguage(String defLanguage) {
        List<String> languages = getRecentHistories();
        if (!languages.isEmpty())
            return languageHelper.getExtendedLocale(languages.get(0));
        return languageHelper.getExtendedLocale(defLanguage);
    }

    /**
     * Reads from the given history, not this one, and uses the default only when that history
     * returns null.
     */
    public ExtendedLocale getFirstLanguageOcr(SelectedLanguageHistory ocrLanguagesHistory, String defaultOcrLanguage) {
        ExtendedLocale ocrLocale = ocrLanguagesHistory.getFirstLanguage();
        if (ocrLocale == null){
            ocrLocale = languageHelper.getExtendedLocale(defaultOcrLanguage);
        }
        return ocrLocale;
    }

    public ArrayList<ExtendedLocale> getRecentLanguages() {
        ArrayList<ExtendedLocale> recentLanguages = new ArrayList<>();
        ArrayList<String> recentCodes = getRecentHistories();
        for(int i=0;i!=recentCodes.size();i++){
            String code = recentCodes.get(i);
            recentLanguages.add(languageHelper.getExtendedLocale(code));
        }
        return recentLanguages;
    }

    /**
     * Returns at most min(itemLimit, 15) locales; zero gives an empty list.
     */
    public ArrayList<ExtendedLocale> getRecentLanguages(int itemLimit){
        ArrayList<ExtendedLocale> recentLanguages = new ArrayList<>();
        ArrayList<String> recentCodes = getRecentHistories();
        for(int i=0;i!=itemLimit;i++){
            if (i < recentCodes.size()) {
                String code = recentCodes.get(i);
                recentLanguages.add(languageHelper.getExtendedLocale(code));
            }else{
                break;
            }
        }
        return recentLanguages;
    }

}
