package com.zenvafen.translateconnect.core.net.response;

/**
 * The account service's answer to a chat creation: status "success", or an error with its message.
 */
public class CreateChatResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
