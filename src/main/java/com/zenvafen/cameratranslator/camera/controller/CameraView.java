/*
 * The view holds at most one open Camera: start opens and configures it, and stop releases it. The
 * preview needs both that camera and a valid surface from the holder, so start, surfaceCreated and
 * the picture callback each try startPreview, and it runs only once both exist. The chosen flash
 * index lives in a field, so it survives while the camera is closed and is applied at
 * configuration and on each setFlash. takePicture answers through its Callback once the JPEG
 * arrives, after the bytes are written and the preview restarted.
 */
package com.zenvafen.cameratranslator.camera.controller;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zenvafen.cameratranslator.FileUtil;
import com.zenvafen.cameratranslator.camera.controller.util.AspectRatio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Camera preview over android.hardware.Camera: opens the back camera, shows its preview once the
 * surface exists, takes JPEG pictures (kept in FileUtil.getCameraFile) and switches the flash.
 * Picture and preview sizes are the largest of the default 4:3 aspect ratio.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    /** Indexed by the FLASH_ constants of CameraConstants. */
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH,
            Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_RED_EYE};

    /**
     * onPictureTaken gets the JPEG bytes after they were written; onFailure gets the reason when
     * the camera is closed, refuses the capture or the write fails.
     */
    public interface Callback {
        void onPictureTaken(byte[] data);

        void onFailure(Exception e);
    }

    private final SurfaceView surfaceView;
    /**
     * Null when no camera is open; the public methods and surface callbacks check it before
     * touching the hardware.
     */
    private Camera camera;
    /**
     * Must stay within 0..4, the indices of FLASH_MODES, because applyFlash indexes the array with
     * it.
     */
    private int flash = CameraConstants.FLASH_OFF;
    private final AspectRatio aspectRatio = CameraConstants.DEFAULT_ASPECT_RATIO;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // The SurfaceView fills this frame, and this view listens to its holder, so surface
        // creation and destruction drive the preview.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * Opens the first back camera. Returns false when the device has none or it is in use.
     */
    public boolean start() {
        // A second start while open returns true without reopening or reconfiguring.
        if (camera != null) return true;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first back-facing camera is tried; if opening it throws, no other camera is
        // attempted.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    camera = Camera.open(id);
                } catch (RuntimeException e) {
                    Timber.e(e, "The camera cannot be opened");
                    return false;
                }
                configure(info);
                // Does nothing while the surface is not yet valid; surfaceCreated starts the
                // preview later.
                startPreview();
                return true;
            }
        }
        return false;
    }

    public void stop() {
        if (camera != null) {
            // Clearing the field after release lets a later start open the camera again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Takes one JPEG picture, writes it to FileUtil.getCameraFile and hands its bytes on.
     */
    public void takePicture(Callback callback) {
        if (camera == null) {
            callback.onFailure(new IllegalStateException("The camera is not open"));
            return;
        }
        try {
            // Only the JPEG callback is given, and it runs later, once the capture is done.
            camera.takePicture(null, null, (data, taken) -> {
                File file = FileUtil.getCameraFile(getContext());
                // The mkdirs result is ignored; a missing directory surfaces as an IOException
                // from the stream below.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    // Restarted on failure too, because taking the picture left the preview
                    // stopped.
                    startPreview();
                    callback.onFailure(e);
                    return;
                }
                // Taking a picture stops the preview.
                startPreview();
                callback.onPictureTaken(data);
            });
        } catch (RuntimeException e) {
            // takePicture throws RuntimeException when the camera refuses the capture; that is
            // reported instead of thrown.
            callback.onFailure(e);
        }
    }

    public void setFlash(int flash) {
        // Stored first so that a closed camera picks the mode up at its next start.
        this.flash = flash;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            applyFlash(parameters);
            camera.setParameters(parameters);
        }
    }

    public int getFlash() {
        return flash;
    }

    private void configure(Camera.CameraInfo info) {
        // The preview turns with the display, and the JPEG carries the same turn in its EXIF data.
        int rotation = (info.orientation - displayDegrees() + 360) % 360;
        // Example: sensor orientation 90 with the display at 0 gives 90; with the display at 180
        // it gives (90 - 180 + 360) % 360 = 270. Adding 360 keeps the result non-negative.
        camera.setDisplayOrientation(rotation);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(rotation);
        applySizes(parameters);
        applyFlash(parameters);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // The supported list may be null; continuous-picture focus is set only when listed,
        // otherwise the camera's default focus stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    private int displayDegrees() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Turns the Surface rotation constant into degrees; ROTATION_0 and any other value count
        // as 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return CameraConstants.LANDSCAPE_90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return CameraConstants.LANDSCAPE_270;
            default:
                return 0;
        }
    }

    private void applySizes(Camera.Parameters parameters) {
        // Picture and preview sizes are chosen separately, so their resolutions may differ.
        Camera.Size picture = largest(parameters.getSupportedPictureSizes());
        if (picture != null) parameters.setPictureSize(picture.width, picture.height);
        Camera.Size preview = largest(parameters.getSupportedPreviewSizes());
        if (preview != null) parameters.setPreviewSize(preview.width, preview.height);
    }

    /** The largest size of the aspect ratio, or the largest of all when none has it. */
    private Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        boolean bestMatches = false;
        // A null list yields null, and the caller then leaves that size as the camera set it.
        if (sizes == null) return null;
        for (Camera.Size size : sizes) {
            boolean matches = aspectRatio.matches(size.width, size.height);
            // A non-matching size never replaces a matching one. Example, if only the last two
            // match: 1920x1080 is taken first, 1600x1200 replaces it by matching, and 2048x1536
            // replaces that by larger area.
            if (best == null || (matches && !bestMatches)
                    || (matches == bestMatches && size.width * size.height > best.width * best.height)) {
                best = size;
                bestMatches = matches;
            }
        }
        return best;
    }

    private void applyFlash(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        // An unlisted mode is skipped silently, so the camera keeps its current flash mode; the
        // list may be null.
        if (modes != null && modes.contains(FLASH_MODES[flash])) {
            parameters.setFlashMode(FLASH_MODES[flash]);
        }
    }

    private void startPreview() {
        Surface surface = surfaceView.getHolder().getSurface();
        // Returning here is the normal wait for the second of camera and surface.
        if (camera == null || surface == null || !surface.isValid()) return;
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Failures are only logged; there is no preview until the next successful call.
            Timber.e(e, "The camera preview cannot start");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open when the surface goes; only stop releases it, and the next
        // surfaceCreated restarts the preview.
        if (camera != null) camera.stopPreview();
    }
}
