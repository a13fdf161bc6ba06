/*
 * Fills the injected Context field of MoreResultViewHolder. injectMembers takes a Context from the
 * provider and hands it to injectContext, which assigns the package-private field directly.
 * Nothing calls these on its own, so the field stays null until a caller injects a holder.
 */
package com.zenvafen.cameratranslator.camera.adapter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreResultViewHolder_MembersInjector implements MembersInjector<MoreResultViewHolder> {
  private final Provider<Context> contextProvider;

  public MoreResultViewHolder_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MoreResultViewHolder> create(Provider<Context> contextProvider) {
    return new MoreResultViewHolder_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MoreResultViewHolder instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(MoreResultViewHolder instance, Context context) {
    instance.context = context;
  }
}
