/*
 * Reuses one MediaPlayer: play resets it before loading each new path, so a new call replaces
 * whatever was playing, and it sends completion and errors to that call's listener. While the
 * field is null after release, isPlaying reports false and stop does nothing.
 */
package com.zenvafen.helper.speaker;

import android.media.MediaPlayer;

import java.io.IOException;

/** Plays sound files, one at a time, on the player it is given. */
public class Speaker {

    public interface SpeakerListener {
        void onFinish();

        void onFailure();
    }

    private MediaPlayer mediaPlayer;

    public Speaker(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /** Stops what is playing and plays path; after release() a new player is made. */
    public void play(String path, SpeakerListener listener) {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(player -> listener.onFinish());
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                listener.onFailure();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and onFinish.
                return true;
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            // Failures from setDataSource or prepare, and player state errors, reach onFailure
            // instead of propagating.
            listener.onFailure();
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void stop() {
        if (isPlaying()) mediaPlayer.stop();
    }

    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }
}
