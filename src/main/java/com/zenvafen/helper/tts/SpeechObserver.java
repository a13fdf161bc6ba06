/*
 * Adapts an RxJava single-result subscription to the service's SpeechCallback. A produced file is
 * passed to onSuccess and any error to onError, each forwarded unchanged.
 */
package com.zenvafen.helper.tts;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;

class SpeechObserver extends DisposableSingleObserver<File> {

    final TextToSpeechService.SpeechCallback speechCallback;

    SpeechObserver(TextToSpeechService.SpeechCallback speechCallback) {
        this.speechCallback = speechCallback;
    }

    @Override
    public void onSuccess(File file) {
        speechCallback.onSuccess(file);
    }

    @Override
    public void onError(Throwable e) {
        speechCallback.onError(e);
    }
}
