/*
 * Runs a single Google Cloud Vision request in a background IntentService. The caller passes these
 * values as Intent extras: an image URI, an API key, a language code, a certificate signature, a
 * text-or-object flag and a ResultReceiver. The image is loaded as a size-limited bitmap,
 * JPEG-encoded, base64-wrapped and sent as one annotate request, using either text detection or
 * object localization. The reply is reduced to one string, either the full detected text or a
 * semicolon-joined list of object names, and is handed back through the receiver with RESULT_OK.
 * An image that fails to load, an I/O error or an empty result is reported as RESULT_CANCELED.
 */
package com.zenvafen.cameratranslator.vision.google;

import android.app.Activity;
import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ArrayMap;
import com.google.api.services.vision.v1.Vision;
import com.google.api.services.vision.v1.VisionRequest;
import com.google.api.services.vision.v1.VisionRequestInitializer;
import com.google.api.services.vision.v1.model.AnnotateImageRequest;
import com.google.api.services.vision.v1.model.AnnotateImageResponse;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesResponse;
import com.google.api.services.vision.v1.model.EntityAnnotation;
import com.google.api.services.vision.v1.model.Feature;
import com.google.api.services.vision.v1.model.Image;
import com.google.api.services.vision.v1.model.ImageContext;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.vision.ImageHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoogleCloudVisionService extends IntentService
{

    /**
     * Intent extra keys shared with callers; each names one value read in onHandleIntent, except
     * GOOGLE_CLOUD_VISION_RESULT, which names the string in the reply Bundle.
     */
    public static final String KEY = "KEY";
    public static final String IMAGE_URI = "IMAGE_URI";
    public static final String LANGUAGE_CODE = "LANGUAGE_CODE";
    public static final String GOOGLE_CLOUD_VISION_RESULT = "GOOGLE_CLOUD_VISION_RESULT";
    public static final String GOOGLE_CLOUD_VISION_RECEIVER = "GOOGLE_CLOUD_VISION_RECEIVER";
    public static final String IS_TEXT = "IS_TEXT";
    public static final String SIGNATURE = "SIGNATURE";

    /**
     * JSON field name read directly from the generic response map, and the per-object key that
     * holds the label text.
     */
    private static final String LOCALIZED_OBJECT_ANNOTATIONS = "localizedObjectAnnotations";
    private static final String KEY_NAME = "name";

    public GoogleCloudVisionService()
    {
        // The name labels the worker thread; IntentService handles queued intents one at a time on
        // that thread, so this method may block freely.
        super("GoogleCloudVisionService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent)
    {

        // A null intent carries no receiver, so nothing can be reported and the call does nothing.
        if (intent != null)
        {
            ResultReceiver receiver = intent.getParcelableExtra(GOOGLE_CLOUD_VISION_RECEIVER);
            final String key = intent.getStringExtra(KEY);
            String imageUri = intent.getStringExtra(IMAGE_URI);
            final String languageCode = intent.getStringExtra(LANGUAGE_CODE);
            final String signature = intent.getStringExtra(SIGNATURE);

            // Text detection is the default when the caller omits the flag.
            final boolean isText = intent.getBooleanExtra(IS_TEXT, true);

            Uri uri = Uri.parse(imageUri);
            ContentResolver contentResolver = getBaseContext().getContentResolver();

            // Returns null when the image cannot be loaded; that case is answered with
            // RESULT_CANCELED in the final else branch.
            final Bitmap bitmap = ImageHelper.loadSizeLimitedBitmapFromUri(uri, contentResolver);

            if (bitmap != null)
            {

                final Vision.Builder visionBuilder;
                Vision vision;
                try
                {

                    // The base initializer attaches the API key to every request; the two extra
                    // headers identify the calling app by package name and signing certificate,
                    // which is how Cloud Vision checks Android-restricted keys.
                    VisionRequestInitializer requestInitializer = new VisionRequestInitializer(key) {
                        @Override
                        protected void initializeVisionRequest(VisionRequest<?> visionOCRRequest) throws IOException {
                            super.initializeVisionRequest(visionOCRRequest);

                            String packageName = getPackageName();

                            // set package header
                            visionOCRRequest.getRequestHeaders().set("X-Android-Package", packageName);

                            // set sign header
                            visionOCRRequest.getRequestHeaders().set("X-Android-Cert", signature);

                        }
                    };

                    HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
                    JsonFactory jsonFactory = GsonFactory.getDefaultInstance();
                    // No HttpRequestInitializer is given; per-request setup comes only from the
                    // Vision initializer set below.
                    visionBuilder = new Vision.Builder(httpTransport, jsonFactory, null);

                    // The endpoint root comes from a string resource, so the target host is
                    // configured outside this code.
                    visionBuilder.setRootUrl(getString(R.string.google_vision_url)).setVisionRequestInitializer(requestInitializer);

                    vision = visionBuilder.build();

                    BatchAnnotateImagesRequest batchAnnotateImagesRequest = new BatchAnnotateImagesRequest();

                    // The double-brace anonymous list builds the single-element batch inline; its
                    // initializer block runs once here and captures bitmap, isText and
                    // languageCode, which is why they must be final or effectively final.
                    batchAnnotateImagesRequest.setRequests(new ArrayList<AnnotateImageRequest>()
                    {
                        {
                            AnnotateImageRequest annotateImageRequest = new AnnotateImageRequest();

                            Image base64EncodedImage = new Image();
                            // Convert the bitmap to a JPEG
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Quality 100 keeps JPEG loss to a minimum at the cost of a larger
                            // upload.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                            byte[] imageBytes = byteArrayOutputStream.toByteArray();

                            // Base64 encode the JPEG
                            base64EncodedImage.encodeContent(imageBytes);

                            annotateImageRequest.setImage(base64EncodedImage);
                            annotateImageRequest.setFeatures(new ArrayList<Feature>()
                            {
                                {
                                    Feature feature = new Feature();
                                    feature.setType(isText ? "TEXT_DETECTION" : "OBJECT_LOCALIZATION");
                                    // At most ten annotations of the chosen type are requested.
                                    feature.setMaxResults(10);
                                    add(feature);
                                }
                            });

                            // The value "auto" means no hint, so the service detects the language;
                            // any other code is sent as the only language hint.
                            if (!languageCode.equals("auto"))
                            {

                                Timber.d("add hint: %s", languageCode);

                                List<String> languageHints = new ArrayList<>();
                                languageHints.add(languageCode);

                                ImageContext imageContext = new ImageContext();
                                imageContext.setLanguageHints(languageHints);
                                annotateImageRequest.setImageContext(imageContext);

                            }
                            else {
                                Timber.d("don't add hint");

                            }

                            add(annotateImageRequest);
                        }
                    });

                    Vision.Images.Annotate annotate = vision.images().annotate(batchAnnotateImagesRequest);

                    // Sends the request body uncompressed.
                    annotate.setDisableGZipContent(true);

                    Timber.d("created Cloud Vision request object, sending request");

                        BatchAnnotateImagesResponse response = annotate.execute();

                        if (response != null)
                        {

                            StringBuilder message = new StringBuilder();

                            List<AnnotateImageResponse> imageResponses = response.getResponses();

                            if (imageResponses != null && !imageResponses.isEmpty())
                            {

                                if (isText)
                                {

                                    // Only one image was sent, so only one image response is read.
                                    // Its first text annotation holds the whole detected text,
                                    // while later entries hold individual words, so only the first
                                    // is kept.
                                    List<EntityAnnotation> textAnnotations = imageResponses.get(0).getTextAnnotations();

                                    if (textAnnotations != null && !textAnnotations.isEmpty())
                                    {
                                        message = new StringBuilder(textAnnotations.get(0).getDescription().trim());

                                    }


                                }
                                else {

                                    // Object results are read by JSON key from the response's
                                    // generic map; the code expects a list whose elements are
                                    // ArrayMap objects, each carrying a name entry.
                                    Object localizedObjectAnnotationsObject = imageResponses.get(0).get(LOCALIZED_OBJECT_ANNOTATIONS);

                                    if (localizedObjectAnnotationsObject != null)
                                    {
                                        ArrayList localizedObjectAnnotations = (ArrayList) localizedObjectAnnotationsObject;
                                        if (localizedObjectAnnotations.size() > 0)
                                        {
                                            for (int i = 0; i < localizedObjectAnnotations.size(); i++)
                                            {
                                                Object nameObj = ((ArrayMap) (localizedObjectAnnotations.get(i))).get(KEY_NAME);
                                                if (nameObj != null)
                                                {
                                                    message.append(nameObj.toString().trim());
                                                    message.append("; ");
                                                }
                                            }
                                            if (message.length() > 0)
                                            {
                                                // Drops the trailing separator: names "Cat" and
                                                // "Dog" build "Cat; Dog; ", which becomes "Cat;
                                                // Dog".
                                                message = new StringBuilder(message.substring(0, message.length() - "; ".length()));
                                            }
                                        }
                                    }
                                }

                                // An empty message, from no text, no objects or no named objects,
                                // counts as a failure and is sent as RESULT_CANCELED without a
                                // bundle.
                                if (message.length() > 0)
                                {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(GOOGLE_CLOUD_VISION_RESULT, message.toString());
                                    receiver.send(Activity.RESULT_OK, bundle);
                                } else {
                                    receiver.send(Activity.RESULT_CANCELED, null);
                                }


                            }
                        }

                } catch (IOException e)
                {
                    e.printStackTrace();
                    // I/O errors from building or executing the request end here and are reported
                    // as RESULT_CANCELED.
                    receiver.send(Activity.RESULT_CANCELED, null);
                }

            } else
            {
                receiver.send(Activity.RESULT_CANCELED, null);
            }
        }
    }
}
