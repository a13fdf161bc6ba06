/*
 * Provides the RxJava form of Cloud Vision recognition. imageRecognition first checks that the
 * language is supported, then loads a size-limited bitmap from the URI and runs the annotate call
 * on the io scheduler. processBitmap builds the client with the API key plus package and
 * certificate headers, sends one text-detection or object-localization request, and emits either
 * the full detected text or a semicolon-joined list of object names. An unsupported language, a
 * released context, an empty response or a missing result each reach subscribers as an error
 * rather than a value.
 */
package com.zenvafen.cameratranslator.vision.google;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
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
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.ImageHelper;
import com.zenvafen.cameratranslator.vision.RxOCRVision;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class RxGoogleCloudVision implements RxOCRVision {

    private static final String LANGUAGE_CODE_AUTO = "auto";
    private static final String KEY_NAME = "name";

    /**
     * Held weakly so that this object does not keep an Activity alive; assertContext turns a
     * cleared reference into an error.
     */
    private final WeakReference<Context> wrContext;
    private final String signature;
    private final OCRLanguageHelper ocrLanguageHelper;

    private static final String LOCALIZED_OBJECT_ANNOTATIONS = "localizedObjectAnnotations";
    private static final int MAX_RESULTS = 10;

    public RxGoogleCloudVision(String signature, Context context, OCRLanguageHelper ocrLanguageHelper) {
        this.signature = signature;
        this.wrContext = new WeakReference<>(context);
        this.ocrLanguageHelper = ocrLanguageHelper;
    }

    /**
     * Completes when Google OCR supports the language; otherwise the exception thrown inside
     * create is delivered as onError, which stops the chain before any bitmap is loaded.
     */
    private Completable isCompatible(final String langCode) {
        return Completable.create(emitter -> {
            if (ocrLanguageHelper.isThisLanguageSupportedByGoogleOCR(langCode)) {
                emitter.onComplete();
            } else {
                throw new GoogleLanguageException();
            }
        });
    }

    @Override
    public Single<String> imageRecognition(String uri, String langCode, boolean isText, String key) {
        // andThen subscribes to the bitmap loader only after the language check completes; the
        // blocking network call is then moved to the io scheduler.
        return isCompatible(langCode).andThen(
                ImageHelper.rxLoadSizeLimitedBitmapFromUri(uri, wrContext)
                .flatMap(b -> processBitmap(b, isText, langCode, key).subscribeOn(Schedulers.io()))
        );
    }

    private Single<String> processBitmap(final Bitmap bitmap, final boolean isText, String languageCode, String key) {
        // Exceptions thrown in this lambda, including the checked ones from assertContext and
        // execute, are caught by Single.create and emitted as errors, so each failure path below
        // ends the Single with onError.
        return Single.create(emitter -> {
            final Vision.Builder visionBuilder;

                final MyVisionRequestInitializer requestInitializer
                        = new MyVisionRequestInitializer(key, assertContext().getPackageName(), signature);


                final HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
                final JsonFactory jsonFactory = GsonFactory.getDefaultInstance();
                visionBuilder = new Vision.Builder(httpTransport, jsonFactory, null)
                        .setRootUrl(assertContext().getString(R.string.google_vision_url))
                        .setVisionRequestInitializer(requestInitializer);

                final Vision vision = visionBuilder.build();

                final BatchAnnotateImagesRequest batchAnnotateImagesRequest = new BatchAnnotateImagesRequest();
                // The batch holds exactly one request, so response index 0 is the result for this
                // image.
                batchAnnotateImagesRequest.setRequests(Collections.singletonList(this.getImageRequests(bitmap, isText, languageCode)));

                final Vision.Images.Annotate annotate = vision.images().annotate(batchAnnotateImagesRequest);
                annotate.setDisableGZipContent(true);
                Timber.d("Created Cloud Vision request object, sending request");

                final BatchAnnotateImagesResponse response = annotate.execute();

                if (response == null) throw new GoogleOCRException("Response body is null");

                final List<AnnotateImageResponse> imageResponses = response.getResponses();
                if (imageResponses == null || imageResponses.isEmpty())
                    throw new GoogleOCRException("Response body is empty");

                if (isText) {

                    // The first text annotation carries the whole detected text; later entries are
                    // single words.
                    final List<EntityAnnotation> textAnnotations = imageResponses.get(0).getTextAnnotations();
                    if (textAnnotations == null || textAnnotations.isEmpty())
                        throw new Exception("Any text found in the image");

                    emitter.onSuccess(textAnnotations.get(0).getDescription().trim());
                } else {
                    // Read by JSON key from the generic response map; the instanceof checks skip
                    // any value that is not a list of maps instead of failing on a cast.
                    final Object localizedObjectAnnotationsObject = imageResponses.get(0).get(LOCALIZED_OBJECT_ANNOTATIONS);

                    if (localizedObjectAnnotationsObject instanceof List)
                    {
                        List localizedObjectAnnotations = (List) localizedObjectAnnotationsObject;
                        if (!localizedObjectAnnotations.isEmpty())
                        {
                            StringBuilder message = new StringBuilder();
                            for (int i = 0; i < localizedObjectAnnotations.size(); i++)
                            {
                                Object annotation = localizedObjectAnnotations.get(i);
                                if (annotation instanceof Map)
                                {
                                    Object nameObj = ((Map) annotation).get(KEY_NAME);
                                    if (nameObj != null)
                                    {
                                        message.append(nameObj.toString().trim());
                                        message.append("; ");
                                    }
                                }
                            }
                            if (message.length() > 0)
                            {
                                // Removes the trailing separator: "Cat; Dog; " becomes "Cat; Dog".
                                emitter.onSuccess(message.substring(0, message.length() - "; ".length()));
                                return;
                            }
                        }
                    }
                    // Reached when the field is missing, is empty, or has no named entries.
                    throw new GoogleOCRException("Any object found in the image");
                }

        });
    }

    /**
     * Consumes the bitmap: it is recycled right after JPEG compression, so the caller must not
     * draw or reuse it afterwards.
     */
    private AnnotateImageRequest getImageRequests(Bitmap bitmap, boolean isText, String languageHint) {

        AnnotateImageRequest annotateImageRequest = new AnnotateImageRequest();

        final Image base64EncodedImage = new Image();

        // Convert the bitmap to a JPEG
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        // Recycle the bitmap to free the memory
        bitmap.recycle();

        final byte[] imageBytes = byteArrayOutputStream.toByteArray();

        // Base64 encode the JPEG
        base64EncodedImage.encodeContent(imageBytes);

        annotateImageRequest.setImage(base64EncodedImage);
        annotateImageRequest.setFeatures(Collections.singletonList(getFeatureType(isText, MAX_RESULTS)));

        // Any code other than "auto" becomes the only language hint; "auto" leaves language
        // detection to the service.
        if (!LANGUAGE_CODE_AUTO.equals(languageHint)) {
            Timber.d("add hint: %s", languageHint);
            final ImageContext imageContext = new ImageContext();
            imageContext.setLanguageHints(Collections.singletonList(languageHint));
            annotateImageRequest.setImageContext(imageContext);

        } else {
            Timber.d("don't add hint");
        }

        return annotateImageRequest;
    }

    /**
     * Builds either a text detection or an object localization feature, capped at maxResults
     * annotations.
     */
    private static Feature getFeatureType(boolean isText, int maxResults) {
        final Feature feature = new Feature();
        feature.setType(isText ? "TEXT_DETECTION" : "OBJECT_LOCALIZATION");
        feature.setMaxResults(maxResults);
        return feature;
    }

    /**
     * Once the Context has been garbage collected, this throws a checked Exception wrapping
     * IllegalStateException, which the enclosing Single.create reports as an error.
     */
    private Context assertContext() throws Exception
    {
        Context context = wrContext.get();
        if (context != null)
        {
            return context;
        }
        else
        {
            throw new Exception(new IllegalStateException("The context was disposed"));
        }

    }

    /**
     * The base class adds the API key to each request; the two headers add the package name and
     * signing certificate that Android-restricted API keys are checked against.
     */
    private static class MyVisionRequestInitializer extends VisionRequestInitializer
    {

        private final static String X_ANDROID_PACKAGE = "X-Android-Package";
        private final static String X_ANDROID_CERT = "X-Android-Cert";
        private final String packageName;
        private final String signature;

        public MyVisionRequestInitializer(String key, String packageName, String signature)
        {
            super(key);
            this.packageName = packageName;
            this.signature = signature;
        }

        @Override
        protected void initializeVisionRequest(VisionRequest<?> request) throws IOException
        {
            super.initializeVisionRequest(request);

            // set package header
            request.getRequestHeaders().set(X_ANDROID_PACKAGE, packageName);

            // set sign header
            request.getRequestHeaders().set(X_ANDROID_CERT, signature);

        }
    }

    private static class KeyAndSignatureBean
    {
        public String key;
        public String signature;
    }

    /**
     * An inner, non-static class, so each instance is bound to an RxGoogleCloudVision; its message
     * is logged as an error when the exception is constructed.
     */
    public class GoogleOCRException extends Exception {
        public GoogleOCRException(String message) {
            super(message);
            Timber.e(message);
        }
    }

    /**
     * Signals, with no message, that the requested language is not supported for Google OCR.
     */
    public class GoogleLanguageException extends Exception {

    }
}
