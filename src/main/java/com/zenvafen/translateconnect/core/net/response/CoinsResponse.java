package com.zenvafen.translateconnect.core.net.response;

/**
 * The coins left after spending one: status "success", or "error" when none could be spent.
 */
public class CoinsResponse {

    private String status;
    private Long coin;

    public String getStatus() {
        return status;
    }

    public Long getCoin() {
        return coin;
    }
}
