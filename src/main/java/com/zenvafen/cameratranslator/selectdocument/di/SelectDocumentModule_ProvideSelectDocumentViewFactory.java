/*
 * Exposes the view held by a `SelectDocumentModule` as a Factory. Unlike the list factory, every
 * `get()` returns the same object the module was constructed with.
 */
package com.zenvafen.cameratranslator.selectdocument.di;

import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectDocumentModule_ProvideSelectDocumentViewFactory implements Factory<SelectDocumentContract.SelectDocumentView> {
  private final SelectDocumentModule module;

  public SelectDocumentModule_ProvideSelectDocumentViewFactory(SelectDocumentModule module) {
    this.module = module;
  }

  @Override
  public SelectDocumentContract.SelectDocumentView get() {
    // If the module was built with a null view, this throws at injection time, before the adapter
    // or any holder can reach it.
    return Preconditions.checkNotNull(module.provideSelectDocumentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectDocumentContract.SelectDocumentView> create(
      SelectDocumentModule module) {
    return new SelectDocumentModule_ProvideSelectDocumentViewFactory(module);
  }

  /**
   * Returns the module's view directly, without the null check done in `get()`.
   */
  public static SelectDocumentContract.SelectDocumentView proxyProvideSelectDocumentView(
      SelectDocumentModule instance) {
    return instance.provideSelectDocumentView();
  }
}
