/*
 * Declares the main screen's view and presenter pair. MainActivityContract.HomeView is a Mosby
 * MvpView that receives commands about picking, cropping and photographing images, OCR results,
 * and premium and ad display. The nested HomePresenter receives resume, stop and click events.
 * Both nested names repeat names in HomeContract in the same package, so code that uses both
 * contracts must qualify them.
 */
package com.zenvafen.cameratranslator.home.vp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MainActivityContract {

    interface HomeView extends MvpView {

        void showPleaseWait();
        void hidePleaseWait();

        /**
         * Image paths cross this contract as plain Strings: in openCrop and showImageCropping
         * here, and in the presenter's onFinishSelectImage and onReceiveImageFromPDF.
         */
        void showSelectImageFromGallery();

        void showSelectImageFromCamera();

        void openCrop(String imagePath);

        void showSomethingWentWrong();

        boolean isInternetAvailable();

        void showInternetIsNotAvailable();

        void showImageCropping(String localPath);

        void openCamera();

        void updateInputText(String text);

        /**
         * Takes translateFromObjectRecognition's values in its own order: the target language
         * first, then the source.
         */
        void updateFromOcr(final String toLanguageTag, final int toLanguagePosition, final String fromLanguageTag, final String fromDialect, final int fromLanguagePosition, final String fromContent, final String toContent);

        void onClickCamera();

        void showTalk();

        void showInterstitial(boolean freeAd);

        void showGoPremiumForTalk();

        void showV2VMissingCallsBubble(int totalCount);

        void showPremiumToolbarLogo();

        void showNonPremiumToolbarLogo();

        void showFavoriteColorPickerDialog();

        void showDocumentSelection();
    }

    interface HomePresenter {
        void resume();

        void updateActionBar();

        void stop();

        void onReceiveTxtFromPDF(String result);

        void onTalkClick();

        void onFinishSelectImage(String imagePath);

        void onReceiveImageFromPDF(String imagePath);

        void onHistoryItemStarClicked();

        /**
         * The parameters come as two groups of a language string, an int flag and a code, target
         * first and then source, followed by the text. The view's updateFromOcr takes a different
         * set of values in a different order.
         */
        void translateFromObjectRecognition(String toLanguage, int toFlag, String toLanguageCode, String fromLanguage, int fromLanguageFlag, String fromLanguageCode, String text);

        void onPremiumFromTalkResult();

        void onClickCamera();
        void onClickDocument();
    }

}
