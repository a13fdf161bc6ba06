/*
 * Dagger factory that builds a HistoryFilterOptionAdapter with its no-argument constructor and
 * then fills its list and view fields through the static setters of
 * HistoryFilterOptionAdapter_MembersInjector. The create method wraps the two providers that get
 * reads on every call.
 */
package com.zenvafen.cameratranslator.history.adapter;

import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class HistoryFilterOptionAdapter_Factory implements Factory<HistoryFilterOptionAdapter> {
  private final Provider<List<HistoryFilterOption>> filterOptionsProvider;

  private final Provider<HistoryContract.HistoryView> historyViewProvider;

  public HistoryFilterOptionAdapter_Factory(
      Provider<List<HistoryFilterOption>> filterOptionsProvider,
      Provider<HistoryContract.HistoryView> historyViewProvider) {
    this.filterOptionsProvider = filterOptionsProvider;
    this.historyViewProvider = historyViewProvider;
  }

  @Override
  public HistoryFilterOptionAdapter get() {
    // Each get call returns a new adapter and queries both providers again, so no adapter is
    // shared between calls.
    HistoryFilterOptionAdapter instance = newHistoryFilterOptionAdapter();
    HistoryFilterOptionAdapter_MembersInjector.injectFilterOptions(instance, filterOptionsProvider.get());
    HistoryFilterOptionAdapter_MembersInjector.injectHistoryView(instance, historyViewProvider.get());
    return instance;
  }

  public static Factory<HistoryFilterOptionAdapter> create(
      Provider<List<HistoryFilterOption>> filterOptionsProvider,
      Provider<HistoryContract.HistoryView> historyViewProvider) {
    return new HistoryFilterOptionAdapter_Factory(filterOptionsProvider, historyViewProvider);
  }

  /**
   * Creates the adapter with its injected fields still empty; get fills them right after.
   */
  public static HistoryFilterOptionAdapter newHistoryFilterOptionAdapter() {
    return new HistoryFilterOptionAdapter();
  }
}
