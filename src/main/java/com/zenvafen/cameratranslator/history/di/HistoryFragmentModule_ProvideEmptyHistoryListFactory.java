/*
 * Adapts HistoryFragmentModule.provideEmptyHistoryList to Dagger's Factory interface, calling it
 * again on every get, so each request yields a new empty list.
 */
package com.zenvafen.cameratranslator.history.di;

import com.zenvafen.cameratranslator.Database.FromResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HistoryFragmentModule_ProvideEmptyHistoryListFactory implements Factory<List<FromResult>> {
  private final HistoryFragmentModule module;

  public HistoryFragmentModule_ProvideEmptyHistoryListFactory(HistoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public List<FromResult> get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideEmptyHistoryList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<FromResult>> create(HistoryFragmentModule module) {
    return new HistoryFragmentModule_ProvideEmptyHistoryListFactory(module);
  }
}
