package com.zenvafen.helper.tts;

/** Text to speech of the app; its listener reports when the speech engines are ready. */
public interface Tts {

    interface OnInitListener {
        void onInit(boolean success);
    }
}
