/*
 * Receives one asynchronous outcome: the result on success, or a ServiceException on failure.
 */
package com.zenvafen.translateconnect.core.net.service;

public interface ApiCallback<T> {

    void onSuccess(T result);

    void onError(ServiceException serviceException);
}
