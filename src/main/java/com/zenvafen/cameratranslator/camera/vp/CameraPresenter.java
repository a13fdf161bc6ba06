/*
 * Drives the camera translation screen: it gets a photo or image URI from the view, runs text or
 * object recognition on it, translates the recognised text, and returns position-paired
 * translations to the view. It also generates, plays, shares and prunes text-to-speech audio for a
 * translation. Reactive chains start with assertApplicationConfig, so a missing app config is
 * downloaded before any other work. Image and network work runs on computation or io schedulers,
 * and observers on the main thread turn each error type into a view message. Recognition quotas
 * are checked in onProcessPhoto and onClickGallery, and character limits before each translation
 * in the Rx pipeline. Running chains live in two CompositeDisposables: cancelOCRProcess clears
 * them and stop disposes them.
 */
package com.zenvafen.cameratranslator.camera.vp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.repositories.ImageProcessRepository;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presentador del Cameratranslator
 */
public class CameraPresenter extends MvpBasePresenter<CameraContract.CameraView> implements
    CameraContract.CameraPresenter {

  /**
   * Timber tag used by checkThread, so thread-tracing log lines can be filtered apart from the
   * others.
   */
  private static final String TAG = "Hebras";
  //Texto que se usa para guardar el fichero con el texto traducido
  private static final String LONG_FILE_NAME = String.valueOf(Long.MAX_VALUE);

  //El numero máximo de ficheros de audio que se usan para reproducir la traducción
  private static final int MAX_FILES = 30;

  /**
   * Field-injected dependencies stay null until the injector fills them after construction, so no
   * presenter method may run before injection.
   */
  @Inject OCRVisionHelper ocrVisionHelper;
  @Inject TextToSpeechService textToSpeechService;
  @Inject Speaker speaker;
  @Inject ApplicationPreferenceHelper applicationPreferenceHelper;
  @Inject AppConfigService appConfigService;
  @Inject LanguageHelper languageHelper;
  @Inject LanguageHistory languageHistoryHelper;
  @Inject Translator translator;
  @Inject TranslationResultUtility translationResultUtility;
  @Inject ImageProcessRepository imageProcessRepository;
  @Inject PremiumHelper mPremiumHelper;

  @Inject
  CameraPresenter() {
  }

  /**
   * Holds the photo, image-processing and OCR chains; onPictureTaken clears it before starting, so
   * only one chain from that entry point runs at a time.
   */
  private final CompositeDisposable disposableOCRProcess = new CompositeDisposable();
  /**
   * Holds the translation subscriptions started after onPictureTaken's OCR result, kept apart so
   * that cancelOCRProcess and stop end them as well.
   */
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  /**
   * Last recognised text handed to showResult.
   */
  private String ocrText;

  /**
   * Método que se usa para saber cuales son las hebras que se usan en cada operación
   */
  public static void checkThread(String message) {
    // Timber.tag applies only to the next log call, so it must stay directly before Timber.d.
    Timber.tag(TAG);
    Timber.d("%s - %s", message, Thread.currentThread().getName());
  }

  @Override
  public void start() {
    Timber.d("Número de caracteres traducidos %d",
        applicationPreferenceHelper.getCharactersTranslated());

    // Hands the injected TTS service to the view; if no view is attached, nothing happens.
    ifViewAttached(view -> view.initTTS(textToSpeechService));
  }

  private Single<BeanOCRToShow> processOCROverImage(Uri uri, boolean isText, boolean isFirstAttempt){
    // This first stage runs on the caller's subscription scheduler (computation in
    // onProcessPhoto). It gathers the language codes and API keys into a BeanOCRResult that later
    // stages fill in.
    return Single.<BeanOCRResult>create(emitter -> {
      checkThread("processOCROverImage");
      ifViewAttached(view -> view.setSelectedImage(uri));

      BeanOCRResult beanOCRResult = new BeanOCRResult();

      // Languages
      beanOCRResult.fromLanguage = languageHistoryHelper.getFirstExtendedLocale(false,
          languageHelper.getFirstDefaultLanguage()).getLanguageCode();

      beanOCRResult.toLanguage = languageHistoryHelper.getSecondExtendedLocale(false,
          languageHelper.getSecondDefaultLanguage()).getLanguageCode();

      //APIs Keys
      beanOCRResult.keys = applicationPreferenceHelper.getApisKeys();

      // In text mode the audio cached under LONG_FILE_NAME for the target language belongs to the
      // previous text, so it is removed before the new result can be spoken.
      if (isText) {
        deleteTextAudioFile(languageHistoryHelper.getSecondExtendedLocale(false,
            languageHelper.getSecondDefaultLanguage()).getLanguageCode());
      }

      emitter.onSuccess(beanOCRResult);
    }).flatMap(beanOCRResult -> ocrVisionHelper.startOCRProcessRx(uri.toString(),
        beanOCRResult.fromLanguage, isText, isFirstAttempt)
        .map(ocrResult -> {
          // The OCR call runs on io and its result is stored in the same bean, so the languages
          // and keys travel with it to the translation stage.
          beanOCRResult.result = ocrResult;
          return beanOCRResult;
        })
        .subscribeOn(Schedulers.io()))
        .flatMap(beanOCRResult -> {
          // An English source or text mode is translated directly. Otherwise
          // translateFromObjectRecognitionRx first translates the result from English into the
          // source language and then into the target language, checking the character limit before
          // each step.
          if (beanOCRResult.fromLanguage.equals(languageHelper.getEnglish()) || isText) {
            return translateFromTextRx(beanOCRResult.keys, beanOCRResult.fromLanguage, beanOCRResult.toLanguage,
                beanOCRResult.result, isText).map(listTranslations -> {
                  BeanOCRToShow beanOCRToShow = new BeanOCRToShow();
                  beanOCRToShow.ocrText = beanOCRResult.result;
                  beanOCRToShow.translations = listTranslations;
                  return beanOCRToShow;
                });
          } else {
            return translateFromObjectRecognitionRx(beanOCRResult.keys, beanOCRResult.fromLanguage,
                beanOCRResult.toLanguage, beanOCRResult.result).map(listTranslations -> {
                  BeanOCRToShow beanOCRToShow = new BeanOCRToShow();
                  beanOCRToShow.ocrText = beanOCRResult.result;
                  beanOCRToShow.translations = listTranslations;
                  return beanOCRToShow;
                });
          }
    }).map(beanOCRToShow -> {
      // A use is counted here only when recognition and translation both succeed; failures are
      // counted in ProcessOCRObserver.onError instead.
      applicationPreferenceHelper.newCloudVisionUse();
      return beanOCRToShow;
    });
  }

  /**
   * El usuario clica en el botón de hacer foto
   * @param isText Si se usa el Camera Translator como ocr o no
   */
  @Override
  public void onTakePhotoClick(boolean isText) {
    ifViewAttached(view -> {
      view.showPleaseWait(R.string.camera_title_loading);
      // Order: config check, photo bytes from the view, EXIF-aware decoding and rotation in
      // prepareImage, then saving the bitmap to get a URI. PhotoTakenObserver receives that URI on
      // the main thread with isFirstAttempt set to true.
      disposableOCRProcess.add(assertApplicationConfig()
          .andThen(view.takePhotoFromCamera()
              .observeOn(Schedulers.computation()))
          .flatMap(this::prepareImage)
          .flatMap(bitmap -> imageProcessRepository.getImageUri(bitmap))
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new PhotoTakenObserver(isText, true)));
    });
  }

  @Override
  public void onProcessPhoto(boolean isText, boolean isFirstAttempt) {
    // Non-premium users are stopped when either quota is reached. The daily check comes first, so
    // when both are reached the view gets the daily limit with true as the per-day flag.
    if (!mPremiumHelper.isUserPremium() &&
        applicationPreferenceHelper.hasReachedMaxCloudVisionUsedPerDay()) {
      ifViewAttached(view -> view.showOCRLimit(applicationPreferenceHelper.getCloudVisionLimitPerDay(),
          true));
    } else if (!mPremiumHelper.isUserPremium() &&
        applicationPreferenceHelper.hasReachedMaxCloudVisionUsedPerMonth()) {
      ifViewAttached(view -> view.showOCRLimit(applicationPreferenceHelper.getCloudVisionLimitPerMonth(),
          false));
    } else {
      ifViewAttached(view -> {
        view.showPleaseWait(R.string.camera_title_recognizing);

        // The image URI is read from the view at this point, so setImageUri must already have run,
        // as PhotoTakenObserver does before calling here.
        disposableOCRProcess.add(assertApplicationConfig()
            .andThen(processOCROverImage(view.getImageUri(), isText, isFirstAttempt))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new ProcessOCRObserver()));
      });
    }
  }

  private Completable assertApplicationConfig() {
    // defer reads isAppConfigReady at subscription time rather than when the chain is built, so a
    // config downloaded by an earlier run is picked up.
    return Single.defer(() -> Single.just(applicationPreferenceHelper.isAppConfigReady()))
        .flatMapCompletable(configReady -> {
          if (configReady) {
            return Completable.complete();
          }
          else {
            return downloadAppConfig();
          }
        });
  }

  private Completable downloadAppConfig() {
    // Adapts the callback API to a Completable; a failure becomes an error signal, and nothing
    // chained after it with andThen runs.
    return Completable.create(new CompletableOnSubscribe() {
      @Override
      public void subscribe(final CompletableEmitter emitter) throws Exception {
        appConfigService.downloadAppConfig(applicationPreferenceHelper,
            new AppConfigService.AppConfigCallback() {
              @Override
              public void onSuccess() {
                emitter.onComplete();
              }

              @Override
              public void onFailure() {
                emitter.onError(new Exception("Application Config is not available"));
              }
            });
      }
    });
  }

  /**
   * Método que se usa para obtener la orientación exif de una imagen pasada como array de bytes
   *
   * @param data byte[]
   * @return int el valor de orientación exif, 0 si no se puede leer
   */
  private int getOrientation(byte[] data) {
    // A result of 0 (undefined orientation) makes prepareImage keep the bitmap exactly as decoded.
    int ret = 0;
    try (InputStream is = new ByteArrayInputStream(data)) {
      ExifInterface exif = new ExifInterface(is);
      ret = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
    } catch (IOException e) {
      Timber.d(e, "Error al leer la información exif de un array de bytes");
    }
    return ret;
  }

  /**
   * Carries the decoded bitmap and its EXIF orientation between the two stages of prepareImage.
   */
  private static class BitmapAndRotation {
    public Bitmap image;
    int exifRotation;
  }

  private Single<Bitmap> prepareImage(byte[] bytes) {
    return Single.create((SingleOnSubscribe<BitmapAndRotation>) emitter -> {
      checkThread("prepareImage");

      BitmapAndRotation bitmapAndRotation = new BitmapAndRotation();

      // The same bytes are read twice, once to decode and once for EXIF, because a decoded Bitmap
      // carries no EXIF orientation.
      bitmapAndRotation.image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      bitmapAndRotation.exifRotation = getOrientation(bytes);

      emitter.onSuccess(bitmapAndRotation);
    }).flatMap(bitmapAndRotation -> {
      // Only the three pure rotation values are corrected, for example ORIENTATION_ROTATE_90 turns
      // the bitmap by 90 degrees. Normal, undefined, flipped and transposed values fall through
      // and the image is returned unrotated.
      switch (bitmapAndRotation.exifRotation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          return imageProcessRepository.rotateBitmap(bitmapAndRotation.image,
              90);

        case ExifInterface.ORIENTATION_ROTATE_180:
          return imageProcessRepository.rotateBitmap(bitmapAndRotation.image,
              180);

        case ExifInterface.ORIENTATION_ROTATE_270:
          return imageProcessRepository.rotateBitmap(bitmapAndRotation.image,
              270);
      }

      return Single.just(bitmapAndRotation.image);
    });
  }

  @Override
  public void onPictureTaken(String imageUri, boolean isText, boolean isFirstAttempt) {
    // Clearing cancels any running photo or OCR chain before a new one starts.
    disposableOCRProcess.clear();
    ifViewAttached(view -> view.showPleaseWait(R.string.camera_title_loading));

    final String fromLanguage = languageHistoryHelper.getFirstExtendedLocale(false,
        languageHelper.getFirstDefaultLanguage()).getLanguageCode();

    // This path checks no character limit, because its translation goes straight to
    // priridexTranslate through translateAndShowResult or translateFromObjectRecognition.
    disposableOCRProcess.add(assertApplicationConfig()
        .andThen(ocrVisionHelper.startOCRProcessRx(imageUri, fromLanguage, isText, isFirstAttempt))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<String>() {
          @Override public void onSuccess(String result) {
            if (isText) {
              deleteTextAudioFile(languageHistoryHelper.getSecondExtendedLocale(false,
                  languageHelper.getSecondDefaultLanguage()).getLanguageCode());
            }

            // APIs Keys
            final Map<String, String> keys = applicationPreferenceHelper.getApisKeys();

            if (fromLanguage.equals(languageHelper.getEnglish()) || isText) {
              translateAndShowResult(keys, fromLanguage, result, isText);
            } else {
              translateFromObjectRecognition(keys, fromLanguage, result);
            }

            // The use is counted as soon as OCR succeeds, before the translation started above has
            // finished.
            applicationPreferenceHelper.newCloudVisionUse();
          }

          @Override public void onError(Throwable e) {
            Timber.d(e, "Error en el procesado OCR");
            showSomethingWentWrong();
          }
        }));
  }

  @Override
  public void cancelOCRProcess() {
    // clear disposes the running chains but keeps both containers usable for later runs, unlike
    // stop.
    disposableOCRProcess.clear();
    mCompositeDisposable.clear();

    ifViewAttached(CameraContract.CameraView::cancelPleaseWait);
  }

  @Override
  public void onClickFromLanguage() {
    ifViewAttached(CameraContract.CameraView::openSelectFromLanguage);
  }

  @Override
  public void onClickToLanguage() {
    ifViewAttached(CameraContract.CameraView::openSelectToLanguage);
  }

  @Override
  public void onClickedSwapLanguages() {
    // Returns without a swap while the source is the automatic locale; the stored swap itself
    // happens in onFinishSwapLanguages, not here.
    if (languageHistoryHelper.getFirstExtendedLocale(false,
        languageHelper.getFirstDefaultLanguage())
        .equals(languageHelper.getAutoExtendedLocale())) {
      return;
    }

    ifViewAttached(CameraContract.CameraView::playSwapAnimation);
  }

  @Override
  public void onFinishSwapLanguages() {
    ifViewAttached(view -> {
      // The swap is stored in the language history first, then both labels are refreshed from that
      // history.
      languageHistoryHelper.swapLanguage(false, languageHelper.getFirstDefaultLanguage(),
          languageHelper.getSecondDefaultLanguage());

      view.updateFromLanguage(languageHistoryHelper.getFirstExtendedLocale(false,
          languageHelper.getFirstDefaultLanguage()));

      view.updateToLanguage(languageHistoryHelper.getSecondExtendedLocale(false,
          languageHelper.getSecondDefaultLanguage()));
    });
  }

  @Override
  public void onClickGallery() {
    ifViewAttached(view -> {
      // Same quota gate as onProcessPhoto: daily before monthly, and premium users skip both
      // checks.
      if (!mPremiumHelper.isUserPremium() &&
          applicationPreferenceHelper.hasReachedMaxCloudVisionUsedPerDay()) {
        view.showOCRLimit(applicationPreferenceHelper.getCloudVisionLimitPerDay(),
            true);
      } else if (!mPremiumHelper.isUserPremium() &&
          applicationPreferenceHelper.hasReachedMaxCloudVisionUsedPerMonth()) {
        view.showOCRLimit(applicationPreferenceHelper.getCloudVisionLimitPerMonth(),
            false);
      } else {
        view.setFlashOff();
        view.showGalleryImage();
      }
    });
  }

  @Override
  public void onClickGoPremium() {
    ifViewAttached(CameraContract.CameraView::showGoPremium);
  }

  /**
   * El usuario clica en el botón de escuchar
   *
   * @param textTranslations Los textos traducidos
   */
  @Override
  public void onClickToSpeaker(boolean isText, Translation textTranslations) {
    final String languageCode = textTranslations.getToLanguageCode();

    // The TTS support check uses the translation's target language code; unsupported languages
    // never reach startSpeak.
    if (!languageHelper.isTTSLanguage(languageCode)) {
      ifViewAttached(CameraContract.CameraView::showTextToSpeechIsNotSupport);
    } else {
      startSpeak(isText, textTranslations);
    }
  }

  @Override
  public void stop() {
    // Playback is stopped only if it is running. Both containers are then disposed, so any
    // disposable added to them later is disposed at once.
    if (speaker != null) {
      if (speaker.isPlaying()) {
        speaker.stop();
      }
    }

    disposableOCRProcess.dispose();
    mCompositeDisposable.dispose();
  }

  @Override
  @MainThread
  public void playSound(File file) {
    ifViewAttached(view -> {
      view.showSpeakerPlaying();

      // Finish and failure both hide the playing indicator on the view captured when playback
      // started.
      speaker.play(file.getPath(), new Speaker.SpeakerListener() {
        @Override
        public void onFinish() {
          view.hideSpeakerPlaying();
        }

        @Override
        public void onFailure() {
          view.hideSpeakerPlaying();
        }
      });
    });
  }

  @Override
  public void onClickToStop() {
    ifViewAttached(view -> {
      if (speaker != null) {
        if (speaker.isPlaying()) {
          speaker.stop();
        }
      }

      view.hideSpeakerPlaying();
    });
  }

  @Override
  public void onClickShare() {
    ifViewAttached(CameraContract.CameraView::showShareOptions);
  }

  @Override
  public void onClickShareText(Translation textTranslations) {
    ifViewAttached(view -> translationResultUtility.shareTranslationText(textTranslations.getToText()));
  }

  @Override
  public void onClickShareSound(boolean isText, Translation textTranslations) {
    if (!languageHelper.isTTSLanguage(textTranslations.getToLanguageCode())) {
      ifViewAttached(CameraContract.CameraView::showTextToSpeechIsNotSupport);
    } else {
      // Text mode uses the fixed LONG_FILE_NAME key, so one audio file per target language is
      // reused for text. Label mode keys the file by the translated text itself.
      final String key =  isText ? LONG_FILE_NAME : textTranslations.getToText();
      ifViewAttached(view -> view.getSoundFileToShare(key,
          textTranslations.getToLanguageCode()));
    }
  }

  @Override
  public void shareSound(boolean isText, Translation textTranslations) {
    final String key = isText ? LONG_FILE_NAME : textTranslations.getToText();
    ifViewAttached(view -> view.showShareSound(key,
        textTranslations.getToLanguageCode()));
  }

  @Override
  public void fileToShareDontExists(boolean isText, Translation textTranslations) {
    ifViewAttached(view -> {
      final Map<String, String> keys = applicationPreferenceHelper.getApisKeys();

      view.showShareLoading();

      final String key = isText ? LONG_FILE_NAME : textTranslations.getToText();

      // Generates the audio into the sounds folder under the name FilesUtil builds from the key
      // and language, which is the same key the view looks up. It then prunes the folder and calls
      // shareSound to share the new file.
      textToSpeechService.speech(keys, textTranslations.getToText(), textTranslations.getToLanguageCode(),
          "sounds",
          FilesUtil.getFileName(key,
              textTranslations.getToLanguageCode(), true),
          new TextToSpeechService.SpeechCallback() {
            @Override
            public void onSuccess(File soundFile) {
              deleteOldFiles(soundFile);

              shareSound(isText, textTranslations);
            }

            @Override
            public void onError(Throwable t) {
              view.showSomethingWentWrong();
            }
          });
    });
  }

  /**
   * Comienza el proceso de reproducción de la información del traductor
   *
   * @param textTranslations las traducciones a reproducir
   */
  private void startSpeak(boolean isText, Translation textTranslations) {
    ifViewAttached(view -> {
      // Only hides the playing indicator; the current playback is not stopped here.
      if (speaker.isPlaying()) {
        //Ya hay un fichero en reproducción
        onFinishedSpeak();
      }

      onCheckedSoundFileExist(isText, textTranslations);
    });
  }

  /**
   * Oculta el indicador de reproducción
   */
  private void onFinishedSpeak() {
    ifViewAttached(CameraContract.CameraView::hideSpeakerPlaying);
  }

  /**
   * Comprobar si el fichero de audio local existe o no
   *
   * @param textTranslations las traducciones a reproducir
   */
  private void onCheckedSoundFileExist(boolean isText, Translation textTranslations) {
    ifViewAttached(view -> {
      view.showToSpeakerLoading();

      final String key =  isText ? LONG_FILE_NAME : textTranslations.getToText();

      // A cached file is played only when nothing else is playing. A missing file is fetched from
      // the TTS service if the network is available.
      if (view.doesSoundFileExist(key, textTranslations.getToLanguageCode())) {
        if (!speaker.isPlaying()) {
          view.showSpeakerPlaying();
          view.speakFromFile(key, textTranslations);
        }
      } else {
        if (view.isInternetAvailable()) {
          startLoadSoundFileForSpeaking(key, textTranslations);
        } else {
          view.showInternetIsNotAvailable();
        }
      }
    });
  }

  private void startLoadSoundFileForSpeaking(final String key, Translation textTranslations) {
    ifViewAttached(view -> {
      final Map<String, String> keys = applicationPreferenceHelper.getApisKeys();

      textToSpeechService.speech(keys, textTranslations.getToText(), textTranslations.getToLanguageCode(),
          "sounds",
          FilesUtil.getFileName(key,
              textTranslations.getToLanguageCode(), true),
          new TextToSpeechService.SpeechCallback() {
            @Override
            public void onSuccess(File soundFile) {
              // Pruning runs before playback. The new file has the newest modification time, so it
              // is always among the kept files.
              deleteOldFiles(soundFile);
              onSuccessStartLoadSoundFileForSpeaking(soundFile);
            }

            @Override
            public void onError(Throwable t) {
              Timber.d(t, "Error al generar el audio");
              view.hideSpeakerPlaying();
              view.showSomethingWentWrong();
            }
          });
    });
  }

  final void onSuccessStartLoadSoundFileForSpeaking(File soundFile) {
    playSound(soundFile);
  }

  /**
   * Borrar el fichero temporal donde el sistema guarda los mensajes de voz
   */
  private void deleteTextAudioFile(String language) {
    // The view's lookup and File.exists must both agree before the delete; a failed delete is
    // ignored.
    ifViewAttached(view -> {
      if (view.doesSoundFileExist(LONG_FILE_NAME, language)) {
        File file = view.getFile(LONG_FILE_NAME, language);
        if (file.exists()) {
          if (file.delete()) {
            Timber.i("Borrado fichero");
          }
        }
      }
    });
  }

  /**
   * Al crear nuevos archivos se llama a este método para eliminar los antiguos y dejar libre
   * espacio de memoria.
   *
   * @param file Archivo nuevo que se va a reproducir
   */
  final void deleteOldFiles(File file) {
    File directory = new File(file.getParent());

    // get all the files from a directory
    if (directory.isDirectory()) {
      File[] files = directory.listFiles();

      // sort the files, newest first
      Arrays.sort(files, (o1, o2) -> {
        long i1 = o1.lastModified();
        long i2 = o2.lastModified();

        // Swapped arguments sort by descending modification time, newest first.
        return Long.compare(i2, i1);
      });

      // For example, with 35 files, indices 30 to 34 are the five oldest and are deleted, leaving
      // MAX_FILES files.
      if (files.length > MAX_FILES) {
        //Limitamos el número de archivos que se guardan
        for (int i = MAX_FILES; i < files.length; i++) {
          File file1 = files[i];

          if (file1.delete()) {
            Timber.d("Borrado %s", file1.getName());
          }
        }
      }
    }
  }

  private void showSomethingWentWrong() {
    ifViewAttached(CameraContract.CameraView::showSomethingWentWrong);
  }

  private void showSomethingWentWrong(int stringResource) {
    ifViewAttached(view -> view.showSomethingWentWrong(stringResource));
  }

  private void showGoogleOCRError() {
    ifViewAttached(CameraContract.CameraView::showGoogleOCRError);
  }

  private void showReachLimit(boolean isPremium, boolean isPerDay, int limit) {
    ifViewAttached(view -> view.showReachLimitTranslations(isPremium, isPerDay, limit));
  }

  private void showResult(String ocrText, List<Translation> translations) {
    ifViewAttached(view -> {
      // The text is stored only when a view is attached, in the same step that displays the
      // result.
      this.ocrText = ocrText;

      view.showResult(translations);

      // A single pair, which text mode always produces, hides the extra-values section.
      if (translations.size() == 1) {
        view.hideOtherValues();
      } else {
        view.showOtherValues();
      }
    });
  }

  /**
   * Translate the result before translate it to the configured language
   */
  private void translateFromObjectRecognition(Map<String, String> keys, String fromLanguage,
      String result) {
    // Object labels are first translated from English into the source language, and
    // translateAndShowResult then translates that into the target language.
    mCompositeDisposable.add(priridexTranslate(keys, languageHelper.getEnglish(), fromLanguage,
        result)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<Translation>() {
          @Override
          public void onSuccess(Translation value) {
            translateAndShowResult(keys, fromLanguage, value.getToText(), false);
          }

          @Override
          public void onError(Throwable e) {
            showSomethingWentWrong();
          }
        }));
  }

  /**
   * first, it tries with priridex translator, if fails, tries with regular translator.
   */
  private Single<Translation> priridexTranslate(Map<String, String> keys, String fromLanguage,
      String toLanguage, String result) {
    // The Priridex call reads the keys again from preferences instead of using the keys argument.
    // Any error from it falls back to the regular translator with the given keys.
    return translator.translateWithPriridex(applicationPreferenceHelper.getApisKeys().get("priridex_client"),
        applicationPreferenceHelper.getApisKeys().get("microsoft"),
        false,
        fromLanguage,
        toLanguage,
        result)
        .onErrorResumeNext(throwable -> {
          Timber.e(throwable, "Camera Translator - Error en la traducción de priridex");
          return regularTranslation(keys, fromLanguage, toLanguage, result);
        });
  }

  private Single<Translation> regularTranslation(Map<String, String> keys, String fromLanguage,
      String toLanguage, String result) {
    // Wraps the listener-based translator in a Single and passes through the config's flag for
    // priridex translations.
    return Single.create(emitter -> translator.translate(keys, false,
        applicationPreferenceHelper.getAppConfig().getUsePriridexTranslations(),
        fromLanguage,
        toLanguage,
        result,
        new Translator.TranslatorListener() {
          @Override
          public void onSuccess(@NonNull Translation value) {
            emitter.onSuccess(value);
          }

          @Override
          public void onFailure() {
            emitter.onError(new Exception("Camera Translator - Error durante la traducción normal"));
          }
        }));
  }

  private Single<List<Translation>> translateFromObjectRecognitionRx(Map<String, String> keys,
      String fromLanguage, String toLanguage, String result) {
    // The character limit is checked twice here, once for the English-to-source step and once
    // inside translateFromTextRx.
    return translateResult(keys, languageHelper.getEnglish(), fromLanguage,
        result).flatMap(translation -> translateFromTextRx(keys, fromLanguage, toLanguage,
        translation.getToText(), false));
  }

  /**
   * Each limit error carries the limit that was exceeded. The subclass records whether it was the
   * premium limit, the per-day limit or both, and ProcessOCRObserver tells them apart by type.
   */
  private static class ReachCharactersLimit extends Exception {
    private final int limit;

    ReachCharactersLimit(int limit) {
      this.limit = limit;
    }

    public int getLimit() {
      return limit;
    }
  }

  private static class ReachCharactersLimitPremium extends ReachCharactersLimit {

    ReachCharactersLimitPremium(int limit) {
      super(limit);
    }
  }

  private static class ReachCharactersLimitPerDay extends ReachCharactersLimit {

    ReachCharactersLimitPerDay(int limit) {
      super(limit);
    }
  }

  private static class ReachCharactersLimitPremiumPerDay extends ReachCharactersLimitPremium {

    ReachCharactersLimitPremiumPerDay(int limit) {
      super(limit);
    }
  }

  private Completable checkTranslationCharactersLimit(int numberCharacters) {
    // The per-request limit is checked first, then today's total plus this request against the
    // daily limit. For example, 900 characters already translated plus a 200-character text gives
    // 1100, which exceeds a daily limit of 1000 and raises the per-day error.
    return Completable.create(emitter -> {
      // Premium users are checked against the maximum limits and the rest against the regular
      // ones, both in the same two-step order.
      if (mPremiumHelper.isUserPremium()) {
        final int charactersLimit = applicationPreferenceHelper.getAppConfig()
            .getMaximumTranslationLimitCharacters();

        if (numberCharacters > charactersLimit) {
          emitter.onError(new ReachCharactersLimitPremium(charactersLimit));
        } else if (applicationPreferenceHelper.getCharactersTranslated() + numberCharacters >
            applicationPreferenceHelper.getAppConfig()
                .getMaximumTranslationLimitCharactersPerDay()) {
          emitter.onError(new ReachCharactersLimitPremiumPerDay(applicationPreferenceHelper
              .getAppConfig()
              .getMaximumTranslationLimitCharactersPerDay()));
        }
      } else {
        final int charactersLimit = applicationPreferenceHelper.getAppConfig()
            .getTranslationLimitCharacters();

        if (numberCharacters > charactersLimit) {
          emitter.onError(new ReachCharactersLimit(charactersLimit));
        } else if (applicationPreferenceHelper.getCharactersTranslated() + numberCharacters >
            applicationPreferenceHelper.getAppConfig()
                .getTranslationLimitCharactersPerDay()) {
          emitter.onError(new ReachCharactersLimitPerDay(applicationPreferenceHelper
              .getAppConfig()
              .getTranslationLimitCharactersPerDay()));
        }
      }

      // This completes only when no error was emitted, because the create emitter drops a terminal
      // event that follows onError.
      emitter.onComplete();
    });
  }

  private Single<Translation> translateResult(Map<String, String> keys, String fromLanguage,
      String toLanguage, String result) {
    // The limit counts result.length() in UTF-16 chars and is checked before any network call, on
    // the caller's scheduler.
    return checkTranslationCharactersLimit(result.length())
        .andThen(priridexTranslate(keys, fromLanguage, toLanguage, result)
            .subscribeOn(Schedulers.io()));
  }

  private Single<List<Translation>> translateFromTextRx(Map<String, String> keys,
      String fromLanguage, String toLanguage, String text, boolean isText) {
    return translateResult(keys, fromLanguage, toLanguage, text).map(translation -> {
      List<String> originalWords = new ArrayList<>();
      List<String> resultWords = new ArrayList<>();
      // Text mode yields exactly one pair. Labels are joined by "; ", so both sides are split and
      // paired by position: "cat; dog" translated to "gato; perro" gives two pairs, but "gato,
      // perro" gives one element against two and fails.
      if (isText) {
        originalWords.add(translation.getFromText());
        resultWords.add(translation.getToText());
      } else {
        originalWords = Arrays.asList(translation.getFromText().split("; "));
        resultWords = Arrays.asList(translation.getToText().split("; "));
      }

      if (originalWords.isEmpty() || originalWords.size() != resultWords.size()) {
        // Thrown inside map, this becomes an error signal that ProcessOCRObserver reports as a
        // generic failure.
        throw new Exception("The translation was not correct");
      }

      List<Translation> translations = new ArrayList<>();
      for (int i = 0; i < originalWords.size(); i++) {
        translations.add(new Translation(translation.getFromLanguageCode(),
            translation.getToLanguageCode(), originalWords.get(i), resultWords.get(i), ""));
      }

      return translations;
    });
  }

  /**
   * Translate the result and show it
   */
  private void translateAndShowResult(Map<String, String> keys, String fromLanguage,
      String result, boolean isText) {
    mCompositeDisposable.add(priridexTranslate(keys, fromLanguage, languageHistoryHelper
        .getSecondExtendedLocale(false, languageHelper.getSecondDefaultLanguage()).getLanguageCode(),
        result)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<Translation>() {
          @Override
          public void onSuccess(Translation value) {
            // Same pairing rule as translateFromTextRx, but a mismatch is shown to the view
            // directly instead of being signalled as an error.
            List<String> originalWords = new ArrayList<>();
            List<String> resultWords = new ArrayList<>();
            if (isText) {
              originalWords.add(value.getFromText());
              resultWords.add(value.getToText());
            } else {
              originalWords = Arrays.asList(value.getFromText().split("; "));
              resultWords = Arrays.asList(value.getToText().split("; "));
            }

            if (originalWords.size() != resultWords.size() || originalWords.size() == 0) {
              showSomethingWentWrong();
            } else {
              List<Translation> translations = new ArrayList<>();
              for (int i = 0; i < originalWords.size(); i++) {
                translations.add(new Translation(value.getFromLanguageCode(),
                    value.getToLanguageCode(), originalWords.get(i), resultWords.get(i), ""));
              }

              showResult(result, translations);
            }
          }

          @Override
          public void onError(Throwable e) {
            showSomethingWentWrong();
          }
        }));
  }

  /**
   * Mutable carrier that collects the languages, keys and OCR result across the stages of
   * processOCROverImage.
   */
  private static class BeanOCRResult {
    public Map<String, String> keys;
    String fromLanguage;
    String toLanguage;
    public String result;
  }

  /**
   * Final result for ProcessOCRObserver: the recognised text plus its position-paired
   * translations.
   */
  private static class BeanOCRToShow {
    List<Translation> translations;
    String ocrText;
  }

  private class PhotoTakenObserver extends DisposableSingleObserver<Uri> {

    /**
     * Copied from the constructor so onSuccess can choose between handing control back to the view
     * and processing at once.
     */
    private boolean isText;
    private boolean isFirstAttempt;

    PhotoTakenObserver(boolean isText, boolean isFirstAttempt) {
      this.isText = isText;
      this.isFirstAttempt = isFirstAttempt;
    }

    @Override
    public void onSuccess(Uri uri) {
      ifViewAttached(view -> {
        view.setImageUri(uri);
        view.hidePleaseWait();

        // Text mode stops after the photo is saved and leaves the next step to the view, while
        // label mode starts recognition immediately.
        if (isText) {
          view.photoTaken();
        } else {
          onProcessPhoto(false, isFirstAttempt);
        }
      });
    }

    @Override
    public void onError(Throwable e) {
      // Out-of-memory errors get their own message; anything else is logged and reported
      // generically.
      if (e instanceof OutOfMemoryError) {
        showSomethingWentWrong(R.string.camera_not_enough_memory);
      } else {
        Timber.d(e, "Error al tomar la foto");
        showSomethingWentWrong();
      }
    }
  }

  private class ProcessOCRObserver extends DisposableSingleObserver<BeanOCRToShow> {

    @Override public void onSuccess(BeanOCRToShow value) {
      ifViewAttached(CameraContract.CameraView::hidePleaseWait);

      // The character counter grows by the recognised text's length, not by the translated length.
      applicationPreferenceHelper.increaseCharactersTranslated(value.ocrText.length());

      showResult(value.ocrText, value.translations);
    }

    @Override
    public void onError(Throwable e) {
      ifViewAttached(CameraContract.CameraView::hidePleaseWait);
      ifViewAttached(CameraContract.CameraView::hideResults);

      // The most specific types are tested first. ReachCharactersLimitPremiumPerDay is also a
      // ReachCharactersLimitPremium and a ReachCharactersLimit, so moving a broader check earlier
      // would report the wrong limit.
      if (e instanceof OutOfMemoryError) {
        showSomethingWentWrong(R.string.camera_not_enough_memory);
      } else if (e instanceof ImageProcessRepository.NotSavedImage) {
        showSomethingWentWrong(R.string.camera_cannot_save_picture);
      } else if(e instanceof ReachCharactersLimitPremiumPerDay){
        showReachLimit(true, true,
            ((ReachCharactersLimitPremiumPerDay) e).getLimit());
      } else if(e instanceof ReachCharactersLimitPerDay) {
        showReachLimit(false, true,
            ((ReachCharactersLimitPerDay) e).getLimit());
      } else if(e instanceof ReachCharactersLimitPremium) {
        showReachLimit(true, false,
            ((ReachCharactersLimitPremium) e).getLimit());
      } else if(e instanceof ReachCharactersLimit) {
        showReachLimit(false, false,
            ((ReachCharactersLimit) e).getLimit());
      } else {
        Timber.d(e, "Error en el procesado OCR");

        if (e instanceof RxGoogleCloudVision.GoogleOCRException ||
            e instanceof RxGoogleCloudVision.GoogleLanguageException) {
          showGoogleOCRError();
        } else {
          showSomethingWentWrong();
        }

        // Only this last branch counts a recognition use; memory, image-save and limit errors do
        // not.
        applicationPreferenceHelper.newCloudVisionUse();
      }
    }
  }
}
