/*
 * Dagger members injector that writes the filter option list and the HistoryView into an existing
 * HistoryFilterOptionAdapter. injectMembers takes one value from each provider and passes it to
 * the static setters, which the factory also calls directly.
 */
package com.zenvafen.cameratranslator.history.adapter;

import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HistoryFilterOptionAdapter_MembersInjector implements MembersInjector<HistoryFilterOptionAdapter> {
  private final Provider<List<HistoryFilterOption>> filterOptionsProvider;

  private final Provider<HistoryContract.HistoryView> historyViewProvider;

  public HistoryFilterOptionAdapter_MembersInjector(
      Provider<List<HistoryFilterOption>> filterOptionsProvider,
      Provider<HistoryContract.HistoryView> historyViewProvider) {
    this.filterOptionsProvider = filterOptionsProvider;
    this.historyViewProvider = historyViewProvider;
  }

  public static MembersInjector<HistoryFilterOptionAdapter> create(
      Provider<List<HistoryFilterOption>> filterOptionsProvider,
      Provider<HistoryContract.HistoryView> historyViewProvider) {
    return new HistoryFilterOptionAdapter_MembersInjector(filterOptionsProvider, historyViewProvider);
  }

  @Override
  public void injectMembers(HistoryFilterOptionAdapter instance) {
    // The list is injected before the view, and each call gets new values from the providers.
    injectFilterOptions(instance, filterOptionsProvider.get());
    injectHistoryView(instance, historyViewProvider.get());
  }

  /**
   * Assigns the field directly, so the adapter's field must stay non-private in this package.
   */
  public static void injectFilterOptions(HistoryFilterOptionAdapter instance,
      List<HistoryFilterOption> filterOptions) {
    instance.filterOptions = filterOptions;
  }

  public static void injectHistoryView(HistoryFilterOptionAdapter instance,
      HistoryContract.HistoryView historyView) {
    instance.historyView = historyView;
  }
}
