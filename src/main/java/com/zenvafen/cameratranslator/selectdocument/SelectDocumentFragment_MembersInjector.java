/*
 * Fills SelectDocumentFragment's adapter field. Each injectMembers call takes a value from the
 * provider and assigns it to the field directly, which works only because that field is not
 * private.
 */
package com.zenvafen.cameratranslator.selectdocument;

import com.zenvafen.cameratranslator.selectdocument.adapter.SelectDocumentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDocumentFragment_MembersInjector implements MembersInjector<SelectDocumentFragment> {
  private final Provider<SelectDocumentAdapter> selectDocumentAdapterProvider;

  public SelectDocumentFragment_MembersInjector(
      Provider<SelectDocumentAdapter> selectDocumentAdapterProvider) {
    this.selectDocumentAdapterProvider = selectDocumentAdapterProvider;
  }

  public static MembersInjector<SelectDocumentFragment> create(
      Provider<SelectDocumentAdapter> selectDocumentAdapterProvider) {
    return new SelectDocumentFragment_MembersInjector(selectDocumentAdapterProvider);
  }

  @Override
  public void injectMembers(SelectDocumentFragment instance) {
    // Whether get returns a new adapter or a shared one depends on how the provider is scoped.
    injectSelectDocumentAdapter(instance, selectDocumentAdapterProvider.get());
  }

  /**
   * Static, so an adapter can be assigned to a fragment directly, without going through a
   * provider.
   */
  public static void injectSelectDocumentAdapter(SelectDocumentFragment instance,
      SelectDocumentAdapter selectDocumentAdapter) {
    instance.selectDocumentAdapter = selectDocumentAdapter;
  }
}
