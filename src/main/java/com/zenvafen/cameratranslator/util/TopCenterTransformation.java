/*
 * Glide bitmap transformation that builds a matrix placing the source bitmap horizontally centred
 * in the target size, with its bottom edge on the target's bottom edge. Every instance counts as
 * the same transformation, so Glide can share cached results between instances.
 */
package com.zenvafen.cameratranslator.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class TopCenterTransformation extends BitmapTransformation {

    /**
     * Identity of the transformation: the disk cache key uses its bytes and hashCode uses its
     * hash.
     */
    private static final String ID = "com.tictalk.cameratranslator.util.TopcenterTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix m = new Matrix();
        // The offsets centre the bitmap horizontally and line its bottom up with the target's
        // bottom; for a 100x200 bitmap and a 200x300 target, dx = 50 and dy = 100.
        m.postTranslate((outWidth - toTransform.getWidth()) / 2f, outHeight - toTransform.getHeight());

        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), m, false);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // All instances hold no state, so any two are equal, which matches hashCode being derived
        // from the shared ID.
        return obj instanceof TopCenterTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

}
