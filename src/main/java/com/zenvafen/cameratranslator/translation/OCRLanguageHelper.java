/*
 * Loads two lists of OCR language codes from string-array resources once, at construction, and
 * merges them into one list. It then answers whether a code is in either list or in the merged
 * one. getAllOCRLocales resolves the merged codes to ExtendedLocale objects through LanguageHelper
 * and sorts them for display. getOCRDisplayLanguages returns their display names in that order.
 */
package com.zenvafen.cameratranslator.translation;

import android.content.Context;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Identifies the support of a language by the two OCR services (Google, Microsoft)
 */
public class OCRLanguageHelper {

    private final LanguageHelper languageHelper;
    /**
     * Filled in initOCRLanguages and not changed afterwards; each contains check is a linear scan.
     */
    private List<String> googleOCRLanguageCodes;
    private ArrayList<String> microsoftOCRLanguageCodes;
    private ArrayList<String> ocrLanguages;

    public OCRLanguageHelper(Context context, LanguageHelper languageHelper){
        this.languageHelper = languageHelper;

        initOCRLanguages(context);
    }

    public boolean isThisLanguageSupportedByMicrosoftOCR(String languageCode){
        return microsoftOCRLanguageCodes.contains(languageCode);
    }

    public boolean isThisLanguageSupportedByGoogleOCR(String languageCode){
        return googleOCRLanguageCodes.contains(languageCode);
    }

    public boolean isThisLanguageSupportedByOCR(String languageCode){
        return ocrLanguages.contains(languageCode);
    }

    /**
     * Names follow the order of getAllOCRLocales: the auto locale first, the rest by collated
     * display name.
     */
    public List<String> getOCRDisplayLanguages(){
        ArrayList<ExtendedLocale> ocrLocales = getAllOCRLocales();
        List<String> ocrLanguages = new ArrayList<>();
        for (int i=0; i != ocrLocales.size(); i++) {
            ocrLanguages.add(ocrLocales.get(i).getDisplayLanguage());
        }
        return ocrLanguages;
    }

    public ArrayList<ExtendedLocale> getAllOCRLocales(){
        ArrayList<ExtendedLocale> allLang = getOCRLocales();


        // The Collator orders names by the rules of LanguageHelper's default locale, so accented
        // names sort as in that language rather than by char code.
        final Collator c = Collator.getInstance(languageHelper.getDefaultLocale());
        // The auto locale compares lower than everything else, so it goes to the front whenever it
        // is in the list.
        Collections.sort(allLang, (lang, o2) -> {
            if (lang.equals(languageHelper.getAutoExtendedLocale()))
                return -1;
            else if (o2.equals(languageHelper.getAutoExtendedLocale()))
                return 1;
            else
                return c.compare(lang.getDisplayLanguage(), o2.getDisplayLanguage());
        });

        return allLang;
    }

    /**
     * Codes that LanguageHelper resolves to null are dropped, so this list can be shorter than
     * ocrLanguages.
     */
    private ArrayList<ExtendedLocale> getOCRLocales(){
        ArrayList<ExtendedLocale> allLang = new ArrayList<>();
        for (String x : ocrLanguages) {
            ExtendedLocale lang = languageHelper.getExtendedLocale(x);
            if (lang != null)
                allLang.add(lang);
        }
        return allLang;
    }

    private void initOCRLanguages(Context context) {
        microsoftOCRLanguageCodes = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.microsoft_ocr_languages)));
        googleOCRLanguageCodes = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.google_ocr_languages)));

        // Builds a union that keeps the first list's order and appends codes found only in the
        // second. Example: [en, de] and [de, ja] give [en, de, ja].
        ocrLanguages = new ArrayList<>();
        ocrLanguages.addAll(microsoftOCRLanguageCodes);

        for(String language : googleOCRLanguageCodes){
            if(!ocrLanguages.contains(language)){
                ocrLanguages.add(language);
            }
        }
    }

}
