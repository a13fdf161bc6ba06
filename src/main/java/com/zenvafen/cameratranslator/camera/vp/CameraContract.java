/*
 * Defines the contract between the camera screen's presenter and its view, built on Mosby's MVP
 * interfaces. The view reports user actions to CameraPresenter, and the presenter drives the
 * screen back through CameraView. Several presenter methods carry an isText flag and a
 * Translation. The view both renders state and supplies platform data to the presenter: camera
 * bytes, the current image Uri, internet status, and sound files looked up by a key and a language
 * code.
 */
package com.zenvafen.cameratranslator.camera.vp;

import android.net.Uri;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.tts.TextToSpeechService;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

public interface CameraContract {

    interface CameraPresenter extends MvpPresenter<CameraView> {

        void start();

        void stop();

        void onTakePhotoClick(boolean isText);

        void onPictureTaken(String imageUri, boolean isText , boolean isFirstAttempt);

        void onProcessPhoto(boolean isText , boolean isFirstAttempt);

        void onClickFromLanguage();

        void onClickToLanguage();

        void onClickedSwapLanguages();

        void onFinishSwapLanguages();

        void onClickToStop();

        void onClickGallery();

        void cancelOCRProcess();

        void onClickToSpeaker(boolean isText , Translation translation);

        void onClickGoPremium();

        void playSound(File soundFile);

        void onClickShare();

        void onClickShareText(Translation translation);

        void onClickShareSound(boolean isText , Translation translation);

        void fileToShareDontExists(boolean isText, Translation translation);

        void shareSound(boolean isText , Translation translation);
    }


    interface CameraView extends MvpView {

        /**
         * Returns an RxJava Single, so a subscriber receives either exactly one byte array or one
         * error, never a stream of photos.
         */
        Single<byte[]> takePhotoFromCamera();

        void setFlashOff();

        void setImageUri(Uri imageUri);

        Uri getImageUri();

        void goToCropActivity();

        File getFile(String key , String languageCode);

        boolean isInternetAvailable();

        void showInternetIsNotAvailable();

        void showTextToSpeechIsNotSupport();

        void showSomethingWentWrong();

        void showSomethingWentWrong(int errorId);

        void hideOtherValues();

        void openSelectFromLanguage();

        void openSelectToLanguage();

        void updateFromLanguage(ExtendedLocale extendedLocale);

        void updateToLanguage(ExtendedLocale extendedLocale);

        void playSwapAnimation();

        void setSelectedImage(Uri imageUri);

        void showPleaseWait(int messageId);

        void cancelPleaseWait();

        void showResult(List<Translation> value);

        void hideResults();

        void showOCRLimit(int limitNumber, boolean perDay);

        void showReachLimitTranslations(boolean isPremium , boolean isPerDay , int limit);

        void showOtherValues();

        void photoTaken();

        void selectItem(Translation translation, int position);

        void hideSpeakerPlaying();

        void showSpeakerPlaying();

        void speakFromFile(String key , Translation translation);

        void showGoPremium();

        void showShareOptions();

        void showGalleryImage();

        void showGoogleOCRError();

        void showShareLoading();

        /**
         * Unlike getFile, this returns nothing, so any file it finds has to reach the presenter
         * through a later call rather than as a return value.
         */
        void getSoundFileToShare(String key , String languageCode);

        void initTTS(TextToSpeechService textToSpeechService);

        void hidePleaseWait();

        void showToSpeakerLoading();

        /**
         * Uses the same key and language code pair as getFile and getSoundFileToShare, so all
         * three refer to the same file for a given pair.
         */
        boolean doesSoundFileExist(String key, String languageCode);

        void showShareSound(String key , String languageCode);
    }
}
