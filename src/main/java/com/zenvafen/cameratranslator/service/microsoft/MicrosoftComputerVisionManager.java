/*
 * Keeps one shared OCR setup for the app: a single instance owns the recognition interactor and
 * the list of language codes read from the microsoft_ocr_languages string-array resource. init
 * must run before getInstance, which otherwise returns null, and each later init replaces the
 * instance.
 */
package com.zenvafen.cameratranslator.service.microsoft;

import android.content.Context;

import com.zenvafen.cameratranslator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MicrosoftComputerVisionManager {

    private MicrosoftComputerVisionInteractor microsoftComputerVisionInteractor;
    private List<String> supportedLanguages = new ArrayList<>();

    private static MicrosoftComputerVisionManager instance;

    private MicrosoftComputerVisionManager(Context context){
        microsoftComputerVisionInteractor = new MicrosoftComputerVisionInteractor(context);
        supportedLanguages = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.microsoft_ocr_languages)));
    }

    public static void init(Context context){
        instance = new MicrosoftComputerVisionManager(context);
    }

    public static MicrosoftComputerVisionManager getInstance(){
        return instance;
    }

    public MicrosoftComputerVisionInteractor getMicrosoftComputerVisionInteractor() {
        return microsoftComputerVisionInteractor;
    }

    /**
     * Matches by exact string equality against the resource list, so a code must be spelled
     * exactly as in that array to count as supported.
     */
    public boolean doesThisLanguageSupported(String langCode){
        return supportedLanguages.contains(langCode);
    }
}
