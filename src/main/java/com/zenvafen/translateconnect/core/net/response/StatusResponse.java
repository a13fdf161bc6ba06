package com.zenvafen.translateconnect.core.net.response;

/**
 * An account-service answer that carries only its status and a message for the user.
 */
public class StatusResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
