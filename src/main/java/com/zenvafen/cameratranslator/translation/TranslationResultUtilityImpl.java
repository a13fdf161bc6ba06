/*
 * Carries out the actions offered on a translation result for the hosting FragmentActivity. It
 * copies text to the clipboard, shares text or an audio file through the system chooser, and hands
 * text to other apps. Two of those actions first check whether a given app package is installed,
 * and otherwise send the user to a dialog or a download screen.
 */
package com.zenvafen.cameratranslator.translation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.home.AlertDialogApps;
import com.zenvafen.cameratranslator.moreapp.DownloadDictionaryActivity;
import com.zenvafen.helper.Helper;

import java.io.File;

public class TranslationResultUtilityImpl implements TranslationResultUtility {

    private FragmentActivity activity;

    public TranslationResultUtilityImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void copyTranslationText(String text) {
        Log.d("TranslationResultUtil", "copy: " + text);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Text" is only the clip's label; the clip's content is the plain text.
        ClipData clip = ClipData.newPlainText("Text", text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void shareTranslationText(String text) {
        Log.d("TranslationResultUtil", "shareTranslationText: " + text);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system offer every app that accepts plain text, every time, with
        // no remembered default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_text)));
    }

    @Override
    public void createPDFFromTranslationText(String text) {
        Log.d("TranslationResultUtil", "createPDFFromTranslationText: " + text);
        // Hands the text to a separate installed app; when that app is missing, a dialog from
        // AlertDialogApps is shown instead.
        if (Helper.isAppInstalled(activity, "com.zenvafen.scannerdocument")) {
            Helper.shareTextToCamScanner(activity, text);
        } else {
            AlertDialogApps.newInstance(2).show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void shareTranslationSound(File audioFile) {
        // Helper.prepareFileUri builds the URI that the receiving app gets in EXTRA_STREAM.
        Uri soundUri = Helper.prepareFileUri(activity, audioFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("audio/mp3");
        shareIntent.putExtra(Intent.EXTRA_STREAM, soundUri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_sound)));

    }

    @Override
    public void shareTextToDictionary(String text) {
        if(Helper.isAppInstalled(activity, "com.zenvafen.dictionary")) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The explicit component opens that app's activity directly instead of a chooser, and
            // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps it out of the recents list.
            shareIntent.setComponent(new ComponentName("com.zenvafen.dictionary", "zenvafen.dictionary.LoadingActivity"));
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(shareIntent);
        }else{
            // Without that app installed, opens an in-app screen for getting it.
            DownloadDictionaryActivity.startActivity(activity);
        }
    }
}
