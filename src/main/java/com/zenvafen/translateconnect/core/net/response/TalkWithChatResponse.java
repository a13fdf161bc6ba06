/*
 * Answer to the premium chat-talk call, carrying only the service's status.
 */
package com.zenvafen.translateconnect.core.net.response;

public class TalkWithChatResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
