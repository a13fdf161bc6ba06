/*
 * Declares the home screen's translation view and presenter as two nested interfaces. HomeView
 * extends Mosby's MvpView, and the presenter drives it: nearly every member is a void show, hide
 * or update command, and only isInternetAvailable and doesSoundFileExist return a value.
 * HomePresenter receives the user's actions, such as typing, the mic, language picks, copy, share,
 * speaker and PDF, and declares start and stop as its paired entry points. Data crosses between
 * the two as FromResult, ToResult, Translation, ExtendedLocale, plain text and item ids.
 */
package com.zenvafen.cameratranslator.home.vp;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.tts.TextToSpeechService;

import java.io.File;

public interface HomeContract {

    /**
     * Its full name is HomeContract.HomeView; MainActivityContract in the same package also nests
     * a HomeView, so code that imports both must qualify the name.
     */
    interface HomeView extends MvpView {
        void exit();
        /**
         * The view is handed a TextToSpeechService instance rather than building one, so it works
         * with whatever service object the caller passes in.
         */
        void initTTS(TextToSpeechService textToSpeechService);

        void showVoiceRecognition(ExtendedLocale sourceLanguage);

        /**
         * Most show commands here and below have a matching hide. One-shot messages such as
         * showCopied, showSomethingWentWrong and the limit messages have no hide.
         */
        void showSwapButton();

        void hideSwapButton();

        void showMicButton();

        void hideMicButton();

        void showTranslateButton();

        void hideTranslateButton();

        void showClearButton();

        void hideClearButton();

        void showFromContent();

        void hideFromContent();

        void showToContent();

        void hideToContent();

        void showNativeAd();

        void hideNativeAd();

        void updateFontSize(int fontSize);

        /**
         * This method is overloaded: one form takes a stored FromResult and the other raw text. A
         * bare null argument is ambiguous at the call site unless it is cast.
         */
        void updateInputText(FromResult translation);
        void updateInputText(String txt);

        void refreshFavourites();

        void refreshHistory();

        void showLimitedOfferPanel();

        void showPleaseWait();
        void hidePleaseWait();

        void showCopied();

        /**
         * The presenter can only query connectivity through the view; showInternetIsNotAvailable
         * is the matching message.
         */
        boolean isInternetAvailable();

        void showInternetIsNotAvailable();

        void fromTranslationResult(String source);

        void showTranslationResult(FromResult source);

        void openSelectFromLanguage();

        void openSelectToLanguage();

        void updateFromLanguage(ExtendedLocale fromLanguage);

        void updateToLanguage(ExtendedLocale toLanguage);

        void showToResultLanguage(ExtendedLocale toLanguage);

        void clearInputTextText(boolean clearTranslation);

        void showTranslationLoading();

        void showExpandFromButton();

        void hideExpandFromButton();

        void showExpandToButton();

        void hideExpandToButton();

        void showTranslationResultButtons();

        void showRateDialog();

        void showRequestHumanTranslation(FromResult fromResult);

        void hideTranslationResultButtons();

        void showInterstitial();

        /**
         * The view gets both expand and collapse commands for the two cards, but the presenter
         * declares only the click handlers expandFromClick and expandToClick.
         */
        void expandFrom();
        void collapseFrom();
        void expandTo();
        void collapseTo();

        void swapCards();

        void showToSpeakerLoading();
        void showSpeakerPlaying();
        void hideSpeakerPlaying();

        /**
         * This shares its name and primitive long id parameter with the presenter method of the
         * same name.
         */
        void getTranslationItemClicked(long itemId);

        void swapTranslationText();

        void hideCreatePDF();

        void showCreatePDF();

        void showShareOptions();

        void showTextToSpeechIsNotSupport();

        void showSearchDictionary(String word);

        void hideSearchDictionary();

        void showSynonymResult(String result);

        void hideSynonym();

        /**
         * The id here is a boxed Long, so unlike the long in getTranslationItemClicked it may be
         * null.
         */
        void showShareSound(Long itemID, String languageCode);

        void getSoundFileToShare(Long itemID, String languageCode);

        /**
         * This is a boolean check keyed by item id and language code. speakFromFile,
         * getSoundFileToShare and showShareSound take the same pair, so all four must agree on how
         * that pair maps to a file.
         */
        boolean doesSoundFileExist(Long itemID, String languageCode);

        void speakFromFile(Long itemID, String languageCode);

        void hideRequestHumanTranslation();

        void clearResult();

        void processTranslationFromOcr(Translation result);

        void showSomethingWentWrong();

        void clickExit();

        void removeToClick();

        void setToClick();

        void showUnableToTranslate();

        /**
         * Each of the four limit messages receives the limit value it reports; there is a per-call
         * and a per-day variant, each in a normal and a max form.
         */
        void showReachLimitCharacter(int limit);

        void showReachLimitCharacterPerDay(int limit);

        void showReachMaxLimitCharacter(int limit);

        void showMoreApp(String appPackageName);

        void showReachMaxLimitCharacterPerDay(int limitReachMaxCharacterPerDay);

        void initInterstitialAds();

        void onColorSelection(ColorChooserDialog dialog, int selectedColor);
    }

    /**
     * Unlike HomeView, this interface extends no Mosby type, so it declares no attach or detach
     * methods of its own.
     */
    interface HomePresenter {
        void start();

        void stop();

        void updatePremiumView();

        void onClickedClearInputText();

        /**
         * The source text arrives here as a plain String; FromResult values reach the presenter
         * only through setCurrentFromResult and onShowTranslationResult.
         */
        void onStartTranslate(String sourceText, boolean isSpeech);

        void onReturnFromInputText(String sourceText);

        void onTypeText(String text);

        void onClickMic();

        void onFinishSwapLanguages();

        void onClickExit();

        void onShowTranslationResult(FromResult fromResult);

        void onClickSearchDictionary(String word);

        void setCurrentFromResult(FromResult fromResult);

        void onUpdateFontSize();

        void updateLanguages();

        void swapCards();

        void finishTranslation(Translation result);

        void onClickPDF();

        void getTranslationItemClicked(long itemId);

        void onClickCreatePDF(String sourceText);

        void onClickShare();

        void onClickCopy();

        void onReceiveTxtFromPDF(String txt);

        void onClickLeftMoreApp();

        void onClickRightMoreApp();

        void onClickShareText();

        void expandFromClick();

        void expandToClick();

        void onClickToStop();

        void onClickToSpeaker();

        void favoriteStarColorSelected(int selectedColor);

        void onClickToLanguage();

        void onClickFromLanguage();

        /**
         * This is the only member in either interface that takes a ToResult; every other
         * result-carrying method uses FromResult or Translation.
         */
        void processSearchDictionaryButton(ToResult toResult);

        void onClearResultClick();

        void onClickShareSound();

        void onReturnedFromShowPremium();

        /**
         * Playback here takes a File, whereas the view's sound methods identify audio by an item
         * id and language code pair.
         */
        void playSound(File localPath);

        void translateText();
    }

}
