package com.zenvafen.cameratranslator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.policy.PolicyActivity;

import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.cameratranslator.loading.LoadingActivity;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Starts the app the way the launcher does and plays the part of the device along the splash chain:
 * the runtime permissions are granted, each text-to-speech engine reports ready (Robolectric's never
 * does by itself), the privacy policy is accepted, until the splash opens MainActivity.
 */
public final class Launcher {

    private Launcher() {
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The splash of the last start. */
    static LoadingActivity splash;

    /** Runs LoadingActivity with the given intent and returns the MainActivity it ends in. */
    public static MainActivity start(Intent intent) throws InterruptedException {
        return start(intent, TextToSpeech.SUCCESS);
    }

    /** As start(intent), with the text-to-speech engines reporting the given status. */
    static MainActivity start(Intent intent, int ttsStatus) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // after awaitFrames a screen still open may hold a frame, and with it a layout barrier that
        // stops the splash's posts, until the clock moves: that frame is drawn, then frames run freely
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        ShadowChoreographer.setPaused(false);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        splash = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        started = null;
        return follow(ttsStatus);
    }

    /** The MainActivity of the last start, to recreate it as a rotation does. */
    public static ActivityController<MainActivity> main;

    /** The engine last reported on. */
    private static TextToSpeech started;

    /** Plays the device along the chain of the splash; null while the splash waits on its update prompt. */
    static MainActivity follow(int ttsStatus) throws InterruptedException {
        TextToSpeech seen = null;
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // an engine reports on a later turn, as a real one does, once its constructor has returned
            if (seen != null && seen != started) {
                started = seen;
                shadowOf(seen).getOnInitListener().onInit(ttsStatus);
            }
            seen = ShadowTextToSpeech.getLastTextToSpeechInstance();
            ShadowActivity.IntentForResult opened = shadowOf(splash).getNextStartedActivityForResult();
            // an implicit intent an earlier screen started (a market link) names no component
            String screen = opened == null || opened.intent.getComponent() == null ? null : opened.intent.getComponent().getClassName();
            if (PolicyActivity.class.getName().equals(screen)) {
                Activity policyScreen = Robolectric.buildActivity(PolicyActivity.class, opened.intent).setup().get();
                findButton(policyScreen.getWindow().getDecorView()).performClick();
                shadowOf(splash).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
                continue;
            }
            if (MainActivity.class.getName().equals(screen)) {
                main = Robolectric.buildActivity(MainActivity.class, opened.intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
                return main.get();
            }
            if (splash.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") != null) return null;
            Thread.sleep(20);
        }
        throw new AssertionError("the splash did not open MainActivity");
    }

    /**
     * The app started again for Translate Connect or Talk, as it re-opens itself
     * (Application.startAppAndProcess): the splash runs, then the screen it opens is built.
     */
    public static <T extends Activity> T reopenFor(ConnectDIInterface.Target target, Class<T> screen) throws InterruptedException {
        return reopenFor(target, screen, TextToSpeech.SUCCESS);
    }

    /** As reopenFor(target, screen), with the text-to-speech engines reporting the given status. */
    public static <T extends Activity> T reopenFor(ConnectDIInterface.Target target, Class<T> screen, int ttsStatus) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        ((ConnectDIInterface) app).startAppAndProcess(new Bundle(), target);
        MainActivity main = start(shadowOf(app).getNextStartedActivity(), ttsStatus);
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, next).setup().get();
            }
        }
        throw new AssertionError("the splash did not open " + screen.getSimpleName());
    }

    /**
     * Runs the main looper a frame at a time until the condition holds (services answer from other
     * threads). The choreographer is paused so that the endless dot animations of the Connect
     * screens' waiting rows draw one frame per step instead of running the clock on forever.
     */
    public static void awaitFrames(BooleanSupplier condition) throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the view draws something at its centre. */
    public static boolean draws(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2) != 0;
    }

    /** The text view under the given view that shows the text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The clickable view (a list row, a menu item) that holds the text. */
    public static View clickableWithText(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    private static Button findButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button button = findButton(group.getChildAt(i));
                if (button != null) return button;
            }
        }
        return null;
    }
}
