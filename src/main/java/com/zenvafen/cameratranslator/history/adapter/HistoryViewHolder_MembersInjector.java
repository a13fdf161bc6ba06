/*
 * Dagger members injector that sets HistoryViewHolder's injected Context from a provider after the
 * holder is constructed.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryViewHolder_MembersInjector implements MembersInjector<HistoryViewHolder> {
  private final Provider<Context> contextProvider;

  public HistoryViewHolder_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<HistoryViewHolder> create(Provider<Context> contextProvider) {
    return new HistoryViewHolder_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(HistoryViewHolder instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private in this package.
   */
  public static void injectContext(HistoryViewHolder instance, Context context) {
    instance.context = context;
  }
}
