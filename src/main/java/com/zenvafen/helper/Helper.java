package com.zenvafen.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

/**
 * App-wide helpers: the Play Store and the maker's pages, installed-app checks, sharing files and
 * text, the keyboard, and facts about this package.
 */
public class Helper {

    /** The scanner app that turns a shared text into a PDF. */
    private static final String CAM_SCANNER_PACKAGE = "com.zenvafen.scannerdocument";

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Own package not found");
            return 0;
        }
    }

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's page in the Play Store app, or on the web when the store is missing. */
    public static void showPlayStoreForApp(Activity activity, String packageName) {
        openMarketOrWeb(activity,
                "market://details?id=" + packageName,
                activity.getString(R.string.play_store_web_app_url, packageName));
    }

    /** Opens the app when it is installed, otherwise its Play Store page. */
    public static void launchAppOrPlayStore(Activity activity, String packageName) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            showPlayStoreForApp(activity, packageName);
        }
    }

    /** The maker's page in the Play Store, with all its apps. */
    public static void launchPriridexPlayStore(Activity activity) {
        openMarketOrWeb(activity,
                activity.getString(R.string.priridex_play_store_market_url),
                activity.getString(R.string.priridex_play_store_web_url));
    }

    public static void launchPriridexWebsite(Activity activity) {
        openUrl(activity, activity.getString(R.string.priridex_website_url));
    }

    public static void launchPriridexPrivacyPolicy(Activity activity) {
        openUrl(activity, activity.getString(R.string.priridex_privacy_policy_url));
    }

    /** Writes an e-mail to the maker; the subject names the app and its version. */
    public static void launchPriridexContactUs(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.priridex_contact_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.contact_us_subject,
                packageName, getAppVersionCode(activity), Build.VERSION.RELEASE));
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact_us_chooser)));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No e-mail app");
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A content URI, through the app's FileProvider, that other apps may read. */
    public static Uri prepareFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void shareSoundFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/mp3");
        intent.putExtra(Intent.EXTRA_STREAM, prepareFileUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_sound)));
    }

    /** Hands the text to the scanner app, which makes a PDF of it. */
    public static void shareTextToCamScanner(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(CAM_SCANNER_PACKAGE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    /**
     * SHA-1 of this package's signing certificate as upper-case hex, the form the Google APIs take
     * in X-Android-Cert; null when the package has no signature.
     */
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return null;
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Timber.e(e, "No signature");
            return null;
        }
    }

    private static void openMarketOrWeb(Activity activity, String marketUrl, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            openUrl(activity, webUrl);
        }
    }

    private static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No browser for %s", url);
        }
    }
}
