/*
 * A login answer read from JSON: a status string and a token, each null when its key is absent.
 */
package com.zenvafen.translateconnect.core.net.response;

public class LoginResponse {

    private String status;
    private String token;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
