package com.zenvafen.translateconnect.app.users;

/**
 * A call of the log as the signed-in user sees it: made (OUT) or received (IN), answered
 * (ESTABLISHED) or not (MISSED).
 */
public enum StatusCall {
    ESTABLISHED_OUT,
    ESTABLISHED_IN,
    MISSED_OUT,
    MISSED_IN
}
