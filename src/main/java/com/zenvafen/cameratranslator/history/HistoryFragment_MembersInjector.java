/*
 * Implements Dagger's MembersInjector for HistoryFragment. It keeps one provider per injected
 * field and, on injectMembers, takes a value from each provider and writes the matching
 * package-private field directly. Each static inject method sets exactly one field and can also be
 * used on its own. The fragment's detach and destroy callbacks and its delete and ad paths read
 * these fields, so injection has to finish before any of them run.
 */
package com.zenvafen.cameratranslator.history;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.tts.TextToSpeechService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<TextToSpeechService> textToSpeechServiceProvider;

  private final Provider<Speaker> speakerProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  /**
   * Providers are stored unchanged in the same order as create. Their types all differ, so a
   * swapped argument does not compile.
   */
  public HistoryFragment_MembersInjector(
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<Speaker> speakerProvider,
      Provider<PremiumHelper> mPremiumHelperProvider) {
    this.translationDatabaseManagerHelperProvider = translationDatabaseManagerHelperProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.textToSpeechServiceProvider = textToSpeechServiceProvider;
    this.speakerProvider = speakerProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<Speaker> speakerProvider, Provider<PremiumHelper> mPremiumHelperProvider) {
    // Only forwards to the constructor.
    return new HistoryFragment_MembersInjector(translationDatabaseManagerHelperProvider, languageHelperProvider, textToSpeechServiceProvider, speakerProvider, mPremiumHelperProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // Fields are set in this fixed order, and each provider is asked once per call. Provider scope
    // decides whether instances are shared between fragments.
    injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    injectSpeaker(instance, speakerProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
  }

  public static void injectTranslationDatabaseManagerHelper(HistoryFragment instance,
      TranslationDatabaseManagerHelper translationDatabaseManagerHelper) {
    // Held on the fragment for database access.
    instance.translationDatabaseManagerHelper = translationDatabaseManagerHelper;
  }

  public static void injectLanguageHelper(HistoryFragment instance,
      LanguageHelper languageHelper) {
    // Held on the fragment for language handling.
    instance.languageHelper = languageHelper;
  }

  public static void injectTextToSpeechService(HistoryFragment instance,
      TextToSpeechService textToSpeechService) {
    // onDetach calls shutdown on this field without a null check, so it must be set before the
    // fragment detaches.
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectSpeaker(HistoryFragment instance, Speaker speaker) {
    // onDestroy checks this field for null, but onDeleteItem calls isPlaying without a check. It
    // must therefore be set before any delete request arrives.
    instance.speaker = speaker;
  }

  public static void injectMPremiumHelper(HistoryFragment instance,
      PremiumHelper mPremiumHelper) {
    // loadListAd reads this field to skip ads for premium users.
    instance.mPremiumHelper = mPremiumHelper;
  }
}
