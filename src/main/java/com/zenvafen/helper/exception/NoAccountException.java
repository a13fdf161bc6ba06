package com.zenvafen.helper.exception;

/**
 * No account is signed in, or none is stored to sign in with.
 */
public class NoAccountException extends Exception {

    public NoAccountException() {
        super("No account");
    }
}
