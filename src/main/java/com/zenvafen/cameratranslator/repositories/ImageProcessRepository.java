package com.zenvafen.cameratranslator.repositories;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import io.reactivex.Single;

public interface ImageProcessRepository {

    /** Saves the image and gives its Uri, or fails with NotSavedImage. */
    Single<Uri> getImageUri(Bitmap imageBitmap);

    Single<Bitmap> rotateBitmap(Bitmap bitmap, float angle);

    Single<Bitmap> cropBitmap(Bitmap bitmap, Rect rect, int realSourceWidth, int realSourceHeight);

    class NotSavedImage extends Exception {
    }
}
