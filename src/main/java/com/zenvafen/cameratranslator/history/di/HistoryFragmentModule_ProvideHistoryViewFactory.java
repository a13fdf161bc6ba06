/*
 * Exposes the view stored in HistoryFragmentModule through a Factory; get returns whatever view
 * the module was built with, so it yields the same object on every call.
 */
package com.zenvafen.cameratranslator.history.di;

import com.zenvafen.cameratranslator.history.vp.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryFragmentModule_ProvideHistoryViewFactory implements Factory<HistoryContract.HistoryView> {
  private final HistoryFragmentModule module;

  public HistoryFragmentModule_ProvideHistoryViewFactory(HistoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public HistoryContract.HistoryView get() {
    // A null view passed to the module constructor surfaces here as a NullPointerException, not
    // when the module is created.
    return Preconditions.checkNotNull(
        module.provideHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.HistoryView> create(HistoryFragmentModule module) {
    return new HistoryFragmentModule_ProvideHistoryViewFactory(module);
  }

  /** Proxies {@link HistoryFragmentModule#provideHistoryView()}. */
  public static HistoryContract.HistoryView proxyProvideHistoryView(HistoryFragmentModule instance) {
    // Unlike get, this proxy skips the null check and returns the module's value as is.
    return instance.provideHistoryView();
  }
}
