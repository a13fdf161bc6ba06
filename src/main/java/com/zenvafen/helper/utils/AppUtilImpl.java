/*
 * Implements the AppUtil checks. Email input is matched against a given pattern and passwords
 * against a minimum length, and the network check is deferred. The held context starts the intents
 * that open Bluetooth settings or a share chooser.
 */
package com.zenvafen.helper.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.zenvafen.helper.Helper;

import java.util.regex.Pattern;

import io.reactivex.Single;

public class AppUtilImpl implements AppUtil {

    /** The shortest password the account service takes. */
    public static final int MIN_PASSWORD_LENGTH = 6;

    private final Context context;
    private final Pattern emailPattern;

    public AppUtilImpl(Context context, Pattern emailPattern) {
        this.context = context;
        this.emailPattern = emailPattern;
    }

    @Override
    public Single<Boolean> hasInternetConnection() {
        // fromCallable defers the check until subscription and runs it on the subscriber's
        // scheduler.
        return Single.fromCallable(() -> Helper.isNetWorkAvailable(context));
    }

    @Override
    public boolean isEmailValid(String email) {
        // matches() needs the whole string to fit the pattern, not just a part of it.
        return email != null && emailPattern.matcher(email).matches();
    }

    @Override
    public boolean isPasswordValid(String password) {
        // Example: "abcde" is rejected and "abcdef" is accepted.
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    @Override
    public boolean doesStringMatch(String first, String second) {
        // A null first string never matches, even when the second is also null.
        return first != null && first.equals(second);
    }

    @Override
    public boolean isStringEmpty(String text) {
        // Text made only of whitespace counts as empty.
        return text == null || text.trim().isEmpty();
    }

    @Override
    public void openBluetoothSettings() {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        // NEW_TASK is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void shareApp(String title, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
