/*
 * Sets the two injected fields of an existing `SelectDocumentAdapter` from providers.
 * `injectMembers` pulls one value from each provider and assigns it through the static helpers,
 * which the adapter factory also calls directly. The helpers write package-visible fields, which
 * requires this class to live in the adapter's package.
 */
package com.zenvafen.cameratranslator.selectdocument.adapter;

import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentContract;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class SelectDocumentAdapter_MembersInjector implements MembersInjector<SelectDocumentAdapter> {
  private final Provider<List<DocumentHistory>> documentHistoriesProvider;

  private final Provider<SelectDocumentContract.SelectDocumentView> selectDocumentViewProvider;

  public SelectDocumentAdapter_MembersInjector(
      Provider<List<DocumentHistory>> documentHistoriesProvider,
      Provider<SelectDocumentContract.SelectDocumentView> selectDocumentViewProvider) {
    this.documentHistoriesProvider = documentHistoriesProvider;
    this.selectDocumentViewProvider = selectDocumentViewProvider;
  }

  public static MembersInjector<SelectDocumentAdapter> create(
      Provider<List<DocumentHistory>> documentHistoriesProvider,
      Provider<SelectDocumentContract.SelectDocumentView> selectDocumentViewProvider) {
    return new SelectDocumentAdapter_MembersInjector(documentHistoriesProvider, selectDocumentViewProvider);
  }

  @Override
  public void injectMembers(SelectDocumentAdapter instance) {
    // Each call fetches fresh values. The list provider in `SelectDocumentModule` returns a new
    // `ArrayList` each time, so reinjecting an adapter that already holds three rows leaves it
    // with an empty list.
    injectDocumentHistories(instance, documentHistoriesProvider.get());
    injectSelectDocumentView(instance, selectDocumentViewProvider.get());
  }

  public static void injectDocumentHistories(SelectDocumentAdapter instance,
      List<DocumentHistory> documentHistories) {
    // A plain assignment with no change notification, so an attached RecyclerView is not redrawn.
    // `setDocumentHistories` is the path that notifies.
    instance.documentHistories = documentHistories;
  }

  public static void injectSelectDocumentView(SelectDocumentAdapter instance,
      SelectDocumentContract.SelectDocumentView selectDocumentView) {
    instance.selectDocumentView = selectDocumentView;
  }
}
