/*
 * Decodes an image from a content Uri in three passes over fresh streams. The first reads the
 * bounds to pick a power-of-two sample size, the second decodes the scaled pixels, and the third
 * reads the EXIF orientation, which rotate applies. rxLoadSizeLimitedBitmapFromUri wraps this in a
 * Single that fails where the plain method returns null.
 */
package com.zenvafen.cameratranslator.vision;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Loads an image for OCR: scaled down so that its longer side is at most IMAGE_MAX_SIDE_LENGTH,
 * and turned upright by its EXIF orientation.
 */
public class ImageHelper {

    private static final int IMAGE_MAX_SIDE_LENGTH = 1600;

    private ImageHelper() {
    }

    public static Single<Bitmap> rxLoadSizeLimitedBitmapFromUri(String uri, WeakReference<Context> wrContext) {
        // Runs on whichever thread subscribes, since no scheduler is set here; exceptions thrown
        // inside create reach the subscriber as onError.
        return Single.create(emitter -> {
            Context context = wrContext.get();
            // The context is weakly held, so it may be gone by the time of subscription.
            if (context == null) {
                throw new IllegalStateException("The context was disposed");
            }
            Bitmap bitmap = loadSizeLimitedBitmapFromUri(Uri.parse(uri), context.getContentResolver());
            if (bitmap == null) {
                throw new IOException("The image cannot be read: " + uri);
            }
            emitter.onSuccess(bitmap);
        });
    }

    /**
     * @return the bitmap, or null when the image cannot be read
     */
    public static Bitmap loadSizeLimitedBitmapFromUri(Uri uri, ContentResolver contentResolver) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only the size is read. Each pass opens a new stream
            // because decoding consumes it.
            try (InputStream in = contentResolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int maxSide = Math.max(options.outWidth, options.outHeight);
            // A size of zero or below means the bounds could not be decoded.
            if (maxSide <= 0) return null;

            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles until the longer side fits. For 4000x3000, the longer side goes 4000, 2000,
            // then 1000, so inSampleSize is 4 and the bitmap about 1000x750. A longer side of 3201
            // stops at 2, since 3201/2 is 1600.
            while (maxSide / options.inSampleSize > IMAGE_MAX_SIDE_LENGTH) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = contentResolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;

            int orientation;
            try (InputStream in = contentResolver.openInputStream(uri)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            }
            return rotate(bitmap, orientation);
        } catch (IOException | SecurityException e) {
            Timber.e(e, "Error reading the image %s", uri);
            return null;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int orientation) {
        int degrees;
        // Only the three plain rotations are handled; mirrored orientations and unknown values
        // return the bitmap unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap builds a rotated, filtered copy; the unrotated bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
