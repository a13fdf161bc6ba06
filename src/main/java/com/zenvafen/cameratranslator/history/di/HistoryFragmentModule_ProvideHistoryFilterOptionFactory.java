/*
 * Adapts HistoryFragmentModule.provideHistoryFilterOption to Dagger's Factory interface; each get
 * asks the module again, so every consumer receives its own empty filter-option list.
 */
package com.zenvafen.cameratranslator.history.di;

import com.zenvafen.cameratranslator.HistoryFilterOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HistoryFragmentModule_ProvideHistoryFilterOptionFactory implements Factory<List<HistoryFilterOption>> {
  private final HistoryFragmentModule module;

  public HistoryFragmentModule_ProvideHistoryFilterOptionFactory(HistoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public List<HistoryFilterOption> get() {
    return Preconditions.checkNotNull(
        module.provideHistoryFilterOption(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the factory; it holds only the module and caches nothing.
   */
  public static Factory<List<HistoryFilterOption>> create(HistoryFragmentModule module) {
    return new HistoryFragmentModule_ProvideHistoryFilterOptionFactory(module);
  }
}
