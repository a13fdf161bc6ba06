/*
 * Dagger members injector that fills HistoryAdapter's injected Context and HistoryView fields on
 * an adapter that already exists. injectMembers pulls a fresh value from each provider and hands
 * it to the matching static setter.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.content.Context;

import com.zenvafen.cameratranslator.history.vp.HistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryAdapter_MembersInjector implements MembersInjector<HistoryAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<HistoryContract.HistoryView> historyViewProvider;

  public HistoryAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<HistoryContract.HistoryView> historyViewProvider) {
    this.contextProvider = contextProvider;
    this.historyViewProvider = historyViewProvider;
  }

  public static MembersInjector<HistoryAdapter> create(Provider<Context> contextProvider,
      Provider<HistoryContract.HistoryView> historyViewProvider) {
    return new HistoryAdapter_MembersInjector(contextProvider, historyViewProvider);
  }

  @Override
  public void injectMembers(HistoryAdapter instance) {
    // Each call asks both providers for a value, the context first and then the view.
    injectContext(instance, contextProvider.get());
    injectHistoryView(instance, historyViewProvider.get());
  }

  /**
   * Assigns the field directly, which works only while HistoryAdapter keeps that field non-private
   * in this same package.
   */
  public static void injectContext(HistoryAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectHistoryView(HistoryAdapter instance,
      HistoryContract.HistoryView historyView) {
    instance.historyView = historyView;
  }
}
