/*
 * Implements Dagger's MembersInjector for HistoryFilterOptionDialog. It holds a provider for the
 * adapter and, on injectMembers, takes one instance and stores it in the dialog's package-private
 * field. Being in the same package is what lets it write that field directly.
 */
package com.zenvafen.cameratranslator.history;

import com.zenvafen.cameratranslator.history.adapter.HistoryFilterOptionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryFilterOptionDialog_MembersInjector implements MembersInjector<HistoryFilterOptionDialog> {
  private final Provider<HistoryFilterOptionAdapter> historyFilterOptionAdapterProvider;

  public HistoryFilterOptionDialog_MembersInjector(
      Provider<HistoryFilterOptionAdapter> historyFilterOptionAdapterProvider) {
    this.historyFilterOptionAdapterProvider = historyFilterOptionAdapterProvider;
  }

  public static MembersInjector<HistoryFilterOptionDialog> create(
      Provider<HistoryFilterOptionAdapter> historyFilterOptionAdapterProvider) {
    return new HistoryFilterOptionDialog_MembersInjector(historyFilterOptionAdapterProvider);
  }

  @Override
  public void injectMembers(HistoryFilterOptionDialog instance) {
    // The provider is asked again on each call, so the provider's scope decides whether dialogs
    // share one adapter.
    injectHistoryFilterOptionAdapter(instance, historyFilterOptionAdapterProvider.get());
  }

  public static void injectHistoryFilterOptionAdapter(HistoryFilterOptionDialog instance,
      HistoryFilterOptionAdapter historyFilterOptionAdapter) {
    // Can be called without an injector instance to set the field directly.
    instance.historyFilterOptionAdapter = historyFilterOptionAdapter;
  }
}
