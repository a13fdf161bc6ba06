package com.zenvafen.cameratranslator.cropresult.vp;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.helper.translate.ExtendedLocale;

/**
 * The crop-and-recognise screen: the user crops an image, OCR reads it, and the text goes to the
 * translator.
 */
public interface CropResultContract {

    interface CropResultView extends MvpView {

        void openSelectFromLanguage();

        void openSelectToLanguage();

        void playSwapAnimation();

        void updateFromLanguage(ExtendedLocale extendedLocale);

        void updateToLanguage(ExtendedLocale extendedLocale);

        void showOCRLimit(int limit);

        void showPleaseWait(int stringRes);

        void hidePleaseWait();

        void updateInputText(String inputText, String firstLanguageName, String secondLanguageName,
                             String fromLanguageCode, String toLanguageCode, int fromDrawableFlagId,
                             int toDrawableFlagId);

        void showGoogleOCRError();

        /** Google Cloud Vision does not read the source language: the view tries Microsoft. */
        void secondAttempt();

        void showSomeThingWentWrong();
    }

    /**
     * onDoneClick's isText is the text mode and isFirstAttempt picks Google Cloud Vision over
     * Microsoft, the way OCRVisionHelper.startOCRProcessRx takes them.
     */
    interface CropResultPresenter extends MvpPresenter<CropResultView> {

        void onClickFromLanguage();

        void onClickToLanguage();

        void onClickedSwapLanguages();

        void onFinishSwapLanguages();

        void updateLanguages();

        void onDoneClick(String filePath, boolean isText, boolean isFirstAttempt);

        void cancelOCRProcess();
    }
}
