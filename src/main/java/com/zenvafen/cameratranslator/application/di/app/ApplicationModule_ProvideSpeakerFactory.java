/*
 * Builds a Speaker by handing ApplicationModule an Android MediaPlayer taken from its provider.
 * get() rejects a null result, but the static proxy does not.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.media.MediaPlayer;

import com.zenvafen.helper.speaker.Speaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} of {@link Speaker}.
 */
public final class ApplicationModule_ProvideSpeakerFactory implements Factory<Speaker> {
  private final ApplicationModule module;

  /**
   * Queried once per get(), so each Speaker receives whatever MediaPlayer this provider returns at
   * that moment.
   */
  private final Provider<MediaPlayer> mediaPlayerProvider;

  public ApplicationModule_ProvideSpeakerFactory(ApplicationModule module,
      Provider<MediaPlayer> mediaPlayerProvider) {
    this.module = module;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public Speaker get() {
    // A null Speaker from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSpeaker(mediaPlayerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Speaker> create(ApplicationModule module,
      Provider<MediaPlayer> mediaPlayerProvider) {
    return new ApplicationModule_ProvideSpeakerFactory(module, mediaPlayerProvider);
  }

  public static Speaker proxyProvideSpeaker(ApplicationModule instance,
      MediaPlayer mediaPlayer) {
    return instance.provideSpeaker(mediaPlayer);
  }
}
