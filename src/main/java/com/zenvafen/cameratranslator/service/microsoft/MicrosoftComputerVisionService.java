/*
 * Runs text recognition off the main thread as an IntentService, which handles queued intents one
 * at a time on its worker thread. Each intent carries an image URI, a language code, a
 * subscription key and a ResultReceiver. The handler loads a size-limited bitmap and re-encodes it
 * as JPEG. It sends the image to the vision client and flattens the returned regions, lines and
 * words into plain text. Text goes back with RESULT_OK under MICROSOFT_COMPUTER_OCR_RESULT, and a
 * client or I/O failure goes back as RESULT_CANCELED.
 */
package com.zenvafen.cameratranslator.service.microsoft;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.Nullable;

import com.microsoft.projectoxford.vision.VisionServiceClient;
import com.microsoft.projectoxford.vision.VisionServiceRestClient;
import com.microsoft.projectoxford.vision.contract.Line;
import com.microsoft.projectoxford.vision.contract.OCR;
import com.microsoft.projectoxford.vision.contract.Region;
import com.microsoft.projectoxford.vision.contract.Word;
import com.microsoft.projectoxford.vision.rest.VisionServiceException;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.vision.ImageHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class MicrosoftComputerVisionService extends IntentService {

    public static final String MICROSOFT_COMPUTER_VISION_KEY = "MICROSOFT_COMPUTER_VISION_KEY";
    /**
     * Extra keys for the calling Intent; onHandleIntent reads IMAGE_URI, LANGUAGE_CODE,
     * COMPUTER_VISION_KEY and MICROSOFT_COMPUTER_VISION_RECEIVER, and the reply bundle uses
     * MICROSOFT_COMPUTER_OCR_RESULT.
     */
    public static final String IMAGE_URI = "IMAGE_URI";
    public static final String LANGUAGE_CODE = "LANGUAGE_CODE";
    public static final String COMPUTER_VISION_KEY = "COMPUTER_VISION_KEY";
    public static final String MICROSOFT_COMPUTER_OCR_RESULT = "MICROSOFT_COMPUTER_OCR_RESULT";
    public static final String MICROSOFT_COMPUTER_VISION_RECEIVER = "MICROSOFT_COMPUTER_VISION_RECEIVER";

    private static final String ENDPOINT = "https://westeurope.api.cognitive.microsoft.com/vision/v1.0";
    /**
     * Rebuilt for every handled intent from that intent's own key and the microsoft_vision_url
     * resource, so no client state carries over between requests.
     */
    VisionServiceClient client;

    public MicrosoftComputerVisionService() {
        super("MicrosoftComputerVisionService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            Log.d("onHandleIntent", "onHandleIntent");
            ResultReceiver receiver = intent.getParcelableExtra(MICROSOFT_COMPUTER_VISION_RECEIVER);
            String uri = intent.getStringExtra(IMAGE_URI);
            String languageCode = intent.getStringExtra(LANGUAGE_CODE);
            String key = intent.getStringExtra(COMPUTER_VISION_KEY);

            //init client
            client = new VisionServiceRestClient(key, getString(R.string.microsoft_vision_url));

            // When the bitmap cannot be loaded the method ends without calling the receiver, so
            // the caller gets neither a result nor a failure.
            Bitmap bitmap = ImageHelper.loadSizeLimitedBitmapFromUri(Uri.parse(uri), getBaseContext().getContentResolver());

            if(bitmap != null){
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Quality 100 keeps JPEG loss low; the bytes stay in memory and are wrapped as an
                // input stream for the client.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());

                try {
                    // Blocking network call, acceptable here only because onHandleIntent already
                    // runs on the service's worker thread.
                    OCR ocr = client.recognizeText(inputStream, languageCode, false);
                    StringBuilder builder = new StringBuilder();
                    // Each word gets a trailing space and each line a newline. For example, lines
                    // "Hello world" and "Bye" build "Hello world \nBye \n", which trim turns into
                    // "Hello world \nBye"; the inner space before the newline stays.
                    for (Region reg : ocr.regions) {
                        for (Line line : reg.lines) {
                            for (Word word : line.words) {
                                builder.append(word.text);
                                builder.append(" ");
                            }
                            builder.append("\n");
                        }
                    }

                    // With no regions at all the builder is empty and nothing is sent. Lines
                    // without words still add "\n", which trims to "" and is sent as RESULT_OK.
                    if(!builder.toString().isEmpty()) {
                        String ocrResult = builder.toString();
                        ocrResult = ocrResult.trim();

                        Bundle bundle = new Bundle();
                        bundle.putString(MICROSOFT_COMPUTER_OCR_RESULT, ocrResult);
                        receiver.send(Activity.RESULT_OK, bundle);
                    }
                } catch (VisionServiceException | IOException e) {
                    e.printStackTrace();
                    // The failure code Activity.RESULT_CANCELED comes with a null bundle, so
                    // receivers must not read a result for this code.
                    receiver.send(Activity.RESULT_CANCELED, null);
                }
            }
        }
    }
}
