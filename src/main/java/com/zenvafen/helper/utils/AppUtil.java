package com.zenvafen.helper.utils;

import io.reactivex.Single;

/**
 * Device and input checks, and system screens, for the Connect screens.
 */
public interface AppUtil {

    Single<Boolean> hasInternetConnection();

    boolean isEmailValid(String email);

    boolean isPasswordValid(String password);

    boolean doesStringMatch(String first, String second);

    boolean isStringEmpty(String text);

    void openBluetoothSettings();

    void shareApp(String title, String message);
}
