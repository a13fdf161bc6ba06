/*
 * Builds `SelectDocumentAdapter` instances for the dependency graph. `get()` creates the adapter
 * with its no-argument constructor, then fills its two injected fields from the providers in
 * order. Every `get()` call returns a new adapter and asks each provider once.
 */
package com.zenvafen.cameratranslator.selectdocument.adapter;

import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentContract;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SelectDocumentAdapter_Factory implements Factory<SelectDocumentAdapter> {
  private final Provider<List<DocumentHistory>> documentHistoriesProvider;

  private final Provider<SelectDocumentContract.SelectDocumentView> selectDocumentViewProvider;

  public SelectDocumentAdapter_Factory(
      Provider<List<DocumentHistory>> documentHistoriesProvider,
      Provider<SelectDocumentContract.SelectDocumentView> selectDocumentViewProvider) {
    this.documentHistoriesProvider = documentHistoriesProvider;
    this.selectDocumentViewProvider = selectDocumentViewProvider;
  }

  @Override
  public SelectDocumentAdapter get() {
    SelectDocumentAdapter instance = newSelectDocumentAdapter();
    // Injection happens after construction. An adapter from `newSelectDocumentAdapter` alone has a
    // null list and a null view until both helpers run, and `getItemCount` reads the list.
    SelectDocumentAdapter_MembersInjector.injectDocumentHistories(instance, documentHistoriesProvider.get());
    SelectDocumentAdapter_MembersInjector.injectSelectDocumentView(instance, selectDocumentViewProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; they are not called until `get()`.
   */
  public static Factory<SelectDocumentAdapter> create(
      Provider<List<DocumentHistory>> documentHistoriesProvider,
      Provider<SelectDocumentContract.SelectDocumentView> selectDocumentViewProvider) {
    return new SelectDocumentAdapter_Factory(documentHistoriesProvider, selectDocumentViewProvider);
  }

  public static SelectDocumentAdapter newSelectDocumentAdapter() {
    return new SelectDocumentAdapter();
  }
}
