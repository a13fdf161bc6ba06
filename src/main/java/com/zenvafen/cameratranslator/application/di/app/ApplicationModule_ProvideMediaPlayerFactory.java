/*
 * Supplies the MediaPlayer that ApplicationModule provides as a Dagger Factory; get asks the
 * module again on each call and refuses a null result.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.media.MediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMediaPlayerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayer get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(module.provideMediaPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayer> create(ApplicationModule module) {
    return new ApplicationModule_ProvideMediaPlayerFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideMediaPlayer()}. */
  public static MediaPlayer proxyProvideMediaPlayer(ApplicationModule instance) {
    return instance.provideMediaPlayer();
  }
}
