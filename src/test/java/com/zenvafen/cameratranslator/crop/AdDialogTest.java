package com.zenvafen.cameratranslator.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.cropresult.CustomCropImageActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * The native-ad dialog, from an image shared into the app: while the crop screen reads the image a
 * free user sees it (the ads stand-in serves no ad, so it keeps loading) and closes it with the icon
 * that appears after four seconds; a premium user does not see it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdDialogTest {

    @Test
    public void aFreeUserSeesTheAdWhileTheImageIsReadAndClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.start(app);
        File image = new File(app.getCacheDir(), "printed_english.png");
        try (InputStream in = getClass().getResourceAsStream("/com/zenvafen/cameratranslator/camera/printed_english.png")) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        share.setClassName(app, app.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        Intent cropIntent = shadowOf(Launcher.start(share)).getNextStartedActivity();

        Dialog dialog = read(cropIntent, false).getDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progressBarLoadingAd).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.frameLayoutBanner).getVisibility());
        View close = dialog.findViewById(R.id.appCompatImageViewClose);
        assertEquals(View.INVISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        assertNull(read(cropIntent, true));
    }

    /** Opens the crop screen, taps done once its image shows and returns the ad dialog shown with "please wait". */
    private static AdDialog read(Intent cropIntent, boolean premium) throws InterruptedException {
        CustomCropImageActivity crop = Robolectric.buildActivity(CustomCropImageActivity.class, cropIntent).setup().get();
        ReflectionHelpers.<PremiumHelper>getField(crop, "premiumHelper").setUserPremium(premium);
        View cropView = crop.findViewById(R.id.cropImageView);
        Launcher.await(() -> Launcher.draws(cropView));
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(crop).clickMenuItem(R.id.menu_crop_result_done);
        Launcher.await(() -> ShadowDialog.getShownDialogs().size() > shown);
        shadowOf(Looper.getMainLooper()).idle();
        return (AdDialog) crop.getSupportFragmentManager().findFragmentByTag(AdDialog.TAG);
    }

}
