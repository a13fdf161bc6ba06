/*
 * Wraps V2VModule.provideEmailPattern as a Factory of java.util.regex.Pattern. get() asks the
 * module on each call and turns a null into a NullPointerException.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

public final class V2VModule_ProvideEmailPatternFactory implements Factory<Pattern> {
  private final V2VModule module;

  public V2VModule_ProvideEmailPatternFactory(V2VModule module) {
    this.module = module;
  }

  @Override
  public Pattern get() {
    return Preconditions.checkNotNull(
        module.provideEmailPattern(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pattern> create(V2VModule module) {
    return new V2VModule_ProvideEmailPatternFactory(module);
  }

  /** Proxies {@link V2VModule#provideEmailPattern()} */
  public static Pattern proxyProvideEmailPattern(V2VModule instance) {
    // Skips the null check, so callers of this static path get exactly what the module returns.
    return instance.provideEmailPattern();
  }
}
