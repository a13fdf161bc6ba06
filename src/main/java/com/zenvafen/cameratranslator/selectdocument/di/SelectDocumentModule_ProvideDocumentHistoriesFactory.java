/*
 * Wraps `SelectDocumentModule.provideDocumentHistories` as a Factory. Each `get()` yields a
 * separate empty `ArrayList`, so two adapters built through it never share rows.
 */
package com.zenvafen.cameratranslator.selectdocument.di;

import com.zenvafen.cameratranslator.Database.DocumentHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SelectDocumentModule_ProvideDocumentHistoriesFactory implements Factory<List<DocumentHistory>> {
  private final SelectDocumentModule module;

  public SelectDocumentModule_ProvideDocumentHistoriesFactory(SelectDocumentModule module) {
    this.module = module;
  }

  @Override
  public List<DocumentHistory> get() {
    // Throws `NullPointerException` with this message if the module ever returns null instead of a
    // list.
    return Preconditions.checkNotNull(module.provideDocumentHistories(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<DocumentHistory>> create(SelectDocumentModule module) {
    return new SelectDocumentModule_ProvideDocumentHistoriesFactory(module);
  }

  /**
   * Direct call to the module without the null check.
   */
  public static List<DocumentHistory> proxyProvideDocumentHistories(SelectDocumentModule instance) {
    return instance.provideDocumentHistories();
  }
}
