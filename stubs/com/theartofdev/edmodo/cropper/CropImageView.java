/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper, not served
 * in a form that fits): a view that loads an image from a Uri (turned upright from its EXIF orientation), shows
 * it with a crop window that starts as the whole image and follows the finger (edges and corners move, the
 * inside drags it), and saves the part inside the window to a Uri. Loading and saving run on a background
 * thread; the listeners are called on the main looper.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends View {

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** Where the cropped image was saved; null on an error. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    /** Longest side an image is loaded at. */
    private static final int MAX_SIDE = 2048;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint dim = new Paint();
    private final Paint frame = new Paint();
    private final Matrix imageToView = new Matrix();

    private Bitmap bitmap;
    /** The crop window, in bitmap pixels. */
    private final RectF window = new RectF();
    private OnSetImageUriCompleteListener setImageUriCompleteListener;
    private OnCropImageCompleteListener cropImageCompleteListener;

    private int dragEdges;
    private float lastX, lastY;
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, INSIDE = 16;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(Color.argb(136, 0, 0, 0));
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageCompleteListener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap loaded = null;
            Exception error = null;
            try {
                loaded = load(uri);
            } catch (Exception e) {
                error = e;
            }
            Bitmap image = loaded;
            Exception failure = error;
            main.post(() -> {
                if (image != null) {
                    bitmap = image;
                    // The crop window is reset to cover the whole loaded image, whereas
                    // Android-Image-Cropper by default starts it inset from each edge by a tenth
                    // of the image (initialCropWindowPaddingRatio 0.1).
                    window.set(0, 0, image.getWidth(), image.getHeight());
                    invalidate();
                }
                if (setImageUriCompleteListener != null) setImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
            });
        }).start();
    }

    /** Saves the image inside the crop window to saveUri: PNG when its name ends in .png, else JPEG. */
    public void saveCroppedImageAsync(Uri saveUri) {
        Bitmap source = bitmap;
        Rect crop = new Rect();
        window.round(crop);
        new Thread(() -> {
            Exception error = null;
            try (OutputStream out = open(saveUri)) {
                if (source == null) throw new IllegalStateException("No image loaded");
                Bitmap cropped = Bitmap.createBitmap(source, crop.left, crop.top, Math.max(1, crop.width()), Math.max(1, crop.height()));
                // The format is chosen from the file name, so a name ending in .png gives PNG,
                // whereas the library's saveCroppedImageAsync(Uri) always saves JPEG at quality 90
                // unless a format is passed in.
                boolean png = String.valueOf(saveUri.getPath()).toLowerCase().endsWith(".png");
                cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(error == null ? saveUri : null, error);
            main.post(() -> {
                if (cropImageCompleteListener != null) cropImageCompleteListener.onCropImageComplete(this, result);
            });
        }).start();
    }

    private Bitmap load(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = read(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap decoded;
        try (InputStream in = read(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IOException("Not an image: " + uri);
        int degrees;
        try (InputStream in = read(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) return decoded;
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
    }

    private InputStream read(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return new FileInputStream(uri.getPath());
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot read " + uri);
        return in;
    }

    private OutputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return new FileOutputStream(uri.getPath());
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) throw new IOException("Cannot write " + uri);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        imageToView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
                Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, imageToView, null);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF w = new RectF(window);
        imageToView.mapRect(image);
        imageToView.mapRect(w);
        canvas.drawRect(image.left, image.top, image.right, w.top, dim);
        canvas.drawRect(image.left, w.bottom, image.right, image.bottom, dim);
        canvas.drawRect(image.left, w.top, w.left, w.bottom, dim);
        canvas.drawRect(w.right, w.top, image.right, w.bottom, dim);
        canvas.drawRect(w, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        Matrix viewToImage = new Matrix();
        imageToView.invert(viewToImage);
        float[] p = {event.getX(), event.getY()};
        viewToImage.mapPoints(p);
        float touch = viewToImage.mapRadius(24 * getResources().getDisplayMetrics().density);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = 0;
                if (Math.abs(p[0] - window.left) < touch) dragEdges |= LEFT;
                else if (Math.abs(p[0] - window.right) < touch) dragEdges |= RIGHT;
                if (Math.abs(p[1] - window.top) < touch) dragEdges |= TOP;
                else if (Math.abs(p[1] - window.bottom) < touch) dragEdges |= BOTTOM;
                if (dragEdges == 0 && window.contains(p[0], p[1])) dragEdges = INSIDE;
                getParent().requestDisallowInterceptTouchEvent(dragEdges != 0);
                break;
            case MotionEvent.ACTION_MOVE:
                moveWindow(p[0] - lastX, p[1] - lastY, touch);
                invalidate();
                break;
            default:
                dragEdges = 0;
        }
        lastX = p[0];
        lastY = p[1];
        return dragEdges != 0;
    }

    /** Moves the grabbed edges (or the whole window) within the image, keeping the window at least 2 * min wide and high. */
    private void moveWindow(float dx, float dy, float min) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (dragEdges == INSIDE) {
            dx = Math.max(-window.left, Math.min(dx, w - window.right));
            dy = Math.max(-window.top, Math.min(dy, h - window.bottom));
            window.offset(dx, dy);
            return;
        }
        if ((dragEdges & LEFT) != 0) window.left = Math.max(0, Math.min(window.left + dx, window.right - 2 * min));
        if ((dragEdges & RIGHT) != 0) window.right = Math.min(w, Math.max(window.right + dx, window.left + 2 * min));
        if ((dragEdges & TOP) != 0) window.top = Math.max(0, Math.min(window.top + dy, window.bottom - 2 * min));
        if ((dragEdges & BOTTOM) != 0) window.bottom = Math.min(h, Math.max(window.bottom + dy, window.top + 2 * min));
    }
}
