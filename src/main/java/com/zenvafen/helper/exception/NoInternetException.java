package com.zenvafen.helper.exception;

/**
 * The device has no internet connection.
 */
public class NoInternetException extends Exception {

    public static NoInternetException create() {
        return new NoInternetException();
    }

    private NoInternetException() {
        super("No internet connection");
    }
}
