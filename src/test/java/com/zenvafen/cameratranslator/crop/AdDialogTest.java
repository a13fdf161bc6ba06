package com.zenvafen.cameratranslator.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvafen.cameratranslator.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native-ad dialog: it waits for the ad, and its close icon appears only after four seconds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdDialogTest {

    @Test
    public void closeIconAppearsAfterFourSecondsAndClosesTheDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdDialog adDialog = new AdDialog();
        adDialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = adDialog.getDialog();
        View close = dialog.findViewById(R.id.appCompatImageViewClose);
        // No ad is served, so the spinner stays and the ad frame stays hidden.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progressBarLoadingAd).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.frameLayoutBanner).getVisibility());
        assertEquals(View.INVISIBLE, close.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(View.INVISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, close.getVisibility());

        assertTrue(dialog.isShowing());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
