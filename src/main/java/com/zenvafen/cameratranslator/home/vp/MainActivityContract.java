package com.zenvafen.cameratranslator.home.vp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Contract for the activity around the home screen. Its HomeView and HomePresenter are distinct
 * from HomeContract's despite the shared names.
 */
public interface MainActivityContract {

    interface HomeView extends MvpView {

        void showPleaseWait();
        void hidePleaseWait();

        void showSelectImageFromGallery();

        void showSelectImageFromCamera();

        void openCrop(String imagePath);

        void showSomethingWentWrong();

        boolean isInternetAvailable();

        void showInternetIsNotAvailable();

        void showImageCropping(String localPath);

        void openCamera();

        void updateInputText(String imagePath);

        /**
         * The parameters run target language first, then source. translateFromObjectRecognition
         * takes the source first, so values passed between the two must be reordered.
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

        void translateFromObjectRecognition(String mfromResult, int acceptedFromLanguagePosition, String acceptedFromLanguageTag, String mdisplayToLanguage, int acceptedToLanguagePosition, String fromLabel, String mToLabel);

        void onPremiumFromTalkResult();

        void onClickCamera();
        void onClickDocument();
    }

}
