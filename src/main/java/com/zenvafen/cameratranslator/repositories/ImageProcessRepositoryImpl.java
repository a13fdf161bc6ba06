/*
 * Wraps three bitmap operations in RxJava Singles: saving a bitmap to the device's media store and
 * returning its Uri, rotating a bitmap by an angle, and cropping a bitmap to a rectangle given in
 * another coordinate space. Each Single does its work inside Single.create, so nothing runs until
 * something subscribes. Each one reports its result or failure through the emitter. Before saving,
 * the public Pictures directory is created if it is missing, and Timber logs both the missing
 * directory and any failure to create it.
 */
package com.zenvafen.cameratranslator.repositories;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zenvafen.cameratranslator.camera.vp.CameraPresenter;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

import timber.log.Timber;

public class ImageProcessRepositoryImpl implements ImageProcessRepository {

    /**
     * Used only to reach the ContentResolver when the image is inserted into MediaStore.
     */
    private final Context context;

    public ImageProcessRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * A failed mkdirs is only logged, so the caller carries on with the insert regardless.
     */
    private void preparePicturesDirectory() {

        File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if (picturesDirectory != null && !picturesDirectory.exists()) {

            Timber.e(new Exception(String.format(Locale.ENGLISH, "La ruta para las im\u00e1genes no exist\u00eda (%s)", picturesDirectory.getAbsolutePath())), "Error en la ruta donde se guardan las capturas");

            boolean result = picturesDirectory.mkdirs();

            if (!result) {
                Timber.e(new Exception(String.format(Locale.ENGLISH, "No se ha podido crear la ruta '%s'", picturesDirectory.getAbsolutePath())), "Error al crear la ruta de las capturas");
            }
        }
    }

    @Override
    public Single<Uri> getImageUri(Bitmap imageBitmap) {
        return Single.create(e -> {

            // Passes the method name to CameraPresenter's thread check before the compression and
            // storage work begins.
            CameraPresenter.checkThread("getImageUri");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            preparePicturesDirectory();
            // insertImage returns null when the store could not save the image, and the branch
            // below turns that into a NotSavedImage error.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), imageBitmap, "Title", null);
            if(path != null){
                e.onSuccess(Uri.parse(path));
            }else{
                e.onError(new NotSavedImage());
            }
        });
    }

    @Override
    public Single<Bitmap> rotateBitmap(Bitmap bitmap, float angle) {
        return Single.create(e -> {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle);
            try {
                Timber.d("Rotando imagen %.2f grados", angle);
                // The whole bitmap is drawn through the matrix, so the result's size can differ
                // from the source: 90 degrees on 400x300 gives 300x400. Filtering is off, so no
                // smoothing is applied.
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                e.onSuccess(rotated);
            } catch (OutOfMemoryError error) {
                Timber.e(error, "Error al cargar la imagen rotada (%dx%d)", bitmap.getWidth(), bitmap.getHeight());
                e.onError(error);
            }
        });
    }


    @Override
    public Single<Bitmap> cropBitmap(Bitmap bitmap, Rect rect, int realSourceWidth, int realSourceHeight) {
        return Single.create(e -> {

            // Scale the rect from source coordinates to bitmap pixels
            float left = (float) (rect.left);
            float top = (float) (rect.top);
            // These ratios map the rect from the realSourceWidth x realSourceHeight space onto the
            // bitmap. With a 1000x500 source, a 2000x1000 bitmap and a 200x100 rect at (100,50),
            // the crop is 400x200 and starts at (200,100).
            float widthRatio = ((float) rect.width()) / ((float) realSourceWidth);
            float heightRatio = ((float) rect.height()) / ((float) realSourceHeight);

            // The int casts truncate toward zero, so fractional pixels are dropped from both the
            // size and the offset.
            int width = (int) (widthRatio * bitmap.getWidth());
            int height = (int) (heightRatio * bitmap.getHeight());

            int actualLeft = (int) ((left / (float) realSourceWidth) * (float) bitmap.getWidth());
            int actualTop = (int) ((top / (float) realSourceHeight) * (float) bitmap.getHeight());


            // Only OutOfMemoryError is caught here. Any other throwable from createBitmap is left
            // to Single.create, which delivers it as an error. That includes the
            // IllegalArgumentException raised for an area outside the bitmap or of zero size.
            try {
                Bitmap crop = Bitmap.createBitmap(bitmap, actualLeft, actualTop, width, height);
                e.onSuccess(crop);
            } catch (OutOfMemoryError error) {
                Timber.e(error, "Error al cargar la imagen recortada (%dx%d) -> (%dx%d)", bitmap.getWidth(), bitmap.getHeight(), width, height);
                e.onError(error);
            }
        });
    }
}
