/*
 * Supplies AppUtil to the Dagger graph from two providers, a Context and a Pattern. Both are
 * resolved on every get and passed to V2VModule.provideAppUtil, and the static proxy makes the
 * same call with caller-supplied arguments.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.content.Context;

import com.zenvafen.helper.utils.AppUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

public final class V2VModule_ProvideAppUtilFactory implements Factory<AppUtil> {
  private final V2VModule module;

  private final Provider<Context> contextProvider;

  /**
   * Pattern provider, queried after the Context provider on every get.
   */
  private final Provider<Pattern> emailPatternProvider;

  public V2VModule_ProvideAppUtilFactory(V2VModule module, Provider<Context> contextProvider,
      Provider<Pattern> emailPatternProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.emailPatternProvider = emailPatternProvider;
  }

  @Override
  public AppUtil get() {
    // Arguments are evaluated left to right, so the Context is fetched before the Pattern. A null
    // AppUtil throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAppUtil(contextProvider.get(), emailPatternProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUtil> create(V2VModule module, Provider<Context> contextProvider,
      Provider<Pattern> emailPatternProvider) {
    return new V2VModule_ProvideAppUtilFactory(module, contextProvider, emailPatternProvider);
  }

  /** Proxies {@link V2VModule#provideAppUtil(Context, Pattern)}. */
  public static AppUtil proxyProvideAppUtil(V2VModule instance, Context context, Pattern pattern) {
    // Skips the null check that get performs.
    return instance.provideAppUtil(context, pattern);
  }
}
