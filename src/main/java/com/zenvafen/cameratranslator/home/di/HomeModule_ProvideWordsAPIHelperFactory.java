/*
 * Factory for the WordsAPI helper, created through HomeModule with no inputs. get() rejects null
 * with NullPointerException, while the static proxy calls the module method without that check.
 */
package com.zenvafen.cameratranslator.home.di;

import com.zenvafen.helper.wordsapi.WordsAPIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideWordsAPIHelperFactory implements Factory<WordsAPIHelper> {
  private final HomeModule module;

  public HomeModule_ProvideWordsAPIHelperFactory(HomeModule module) {
    this.module = module;
  }

  /**
   * Builds a new helper on every call.
   */
  @Override
  public WordsAPIHelper get() {
    return Preconditions.checkNotNull(
        module.provideWordsAPIHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsAPIHelper> create(HomeModule module) {
    return new HomeModule_ProvideWordsAPIHelperFactory(module);
  }

  public static WordsAPIHelper proxyProvideWordsAPIHelper(HomeModule instance) {
    return instance.provideWordsAPIHelper();
  }
}
