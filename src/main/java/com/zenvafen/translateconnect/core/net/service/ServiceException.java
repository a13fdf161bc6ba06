package com.zenvafen.translateconnect.core.net.service;

/**
 * A failed account-service call, carrying the message the service gave (or the transport error's).
 */
public class ServiceException extends Exception {

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
