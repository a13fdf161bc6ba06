/*
 * Reads image text through the Microsoft Vision REST client. imageRecognition first checks the
 * language with OCRLanguageHelper, then loads a size-limited, upright bitmap via ImageHelper.
 * recognizeText sends it as JPEG on the io scheduler and flattens regions, lines and words into
 * one string.
 */
package com.zenvafen.cameratranslator.vision.microsoft;

import android.content.Context;
import android.graphics.Bitmap;

import com.microsoft.projectoxford.vision.VisionServiceClient;
import com.microsoft.projectoxford.vision.VisionServiceRestClient;
import com.microsoft.projectoxford.vision.contract.Line;
import com.microsoft.projectoxford.vision.contract.OCR;
import com.microsoft.projectoxford.vision.contract.Region;
import com.microsoft.projectoxford.vision.contract.Word;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.ImageHelper;
import com.zenvafen.cameratranslator.vision.RxOCRVision;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

/**
 * Microsoft Computer Vision OCR, the second reader after Google Cloud Vision. It reads the text of
 * the image in either mode (naming objects is Google's alone). The endpoint is
 * microsoft_vision_url of the settings resource.
 */
public class RxMicrosoftComputerVision implements RxOCRVision {

    /**
     * Weakly held so a pending recognition keeps no activity alive; each step fails if the context
     * has been collected.
     */
    private final WeakReference<Context> wrContext;
    private final OCRLanguageHelper ocrLanguageHelper;

    public RxMicrosoftComputerVision(Context context, OCRLanguageHelper ocrLanguageHelper) {
        this.wrContext = new WeakReference<>(context);
        this.ocrLanguageHelper = ocrLanguageHelper;
    }

    @Override
    public Single<String> imageRecognition(String uri, String langCode, boolean isText, String key) {
        // Deferred into a Completable so that an unsupported language fails the Single at
        // subscription, before any image is loaded. The image itself loads on the subscribing
        // thread; only the service call moves to io.
        return Completable.fromAction(() -> {
            if (!ocrLanguageHelper.isThisLanguageSupportedByMicrosoftOCR(langCode)) {
                throw new Exception("Language not supported by Microsoft OCR: " + langCode);
            }
        }).andThen(ImageHelper.rxLoadSizeLimitedBitmapFromUri(uri, wrContext)
                .flatMap(bitmap -> recognizeText(bitmap, langCode, key).subscribeOn(Schedulers.io())));
    }

    /**
     * Words are joined by spaces and lines by newlines, as MicrosoftComputerVisionService does.
     */
    private Single<String> recognizeText(Bitmap bitmap, String langCode, String key) {
        return Single.fromCallable(() -> {
            Context context = wrContext.get();
            if (context == null) {
                throw new IllegalStateException("The context was disposed");
            }
            // A new client is built on each call with the key passed in, so the key can differ
            // from call to call.
            VisionServiceClient client = new VisionServiceRestClient(key,
                    context.getString(R.string.microsoft_vision_url));

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The bitmap is recycled right after compressing, so a bitmap handed in here must not
            // be used again.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            bitmap.recycle();

            // The third argument is false, so the service is not asked to detect orientation.
            OCR ocr = client.recognizeText(new ByteArrayInputStream(outputStream.toByteArray()), langCode, false);
            StringBuilder builder = new StringBuilder();
            // Two lines 'Hello world' and 'Bye' build 'Hello world \nBye \n'. trim removes only
            // the outer whitespace, giving 'Hello world \nBye', which keeps the space before the
            // inner newline.
            for (Region region : ocr.regions) {
                for (Line line : region.lines) {
                    for (Word word : line.words) {
                        builder.append(word.text);
                        builder.append(" ");
                    }
                    builder.append("\n");
                }
            }
            String text = builder.toString().trim();
            // An image with no words ends as an error rather than an empty string.
            if (text.isEmpty()) {
                throw new Exception("Any text found in the image");
            }
            return text;
        });
    }
}
