/*
 * Assigns a Context from a Dagger provider to the holder's @Inject context field. injectMembers
 * gets a fresh value from the provider on each call and assigns it directly, which is why the
 * field is not private.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteViewHolder_MembersInjector implements MembersInjector<FavouriteViewHolder> {
  private final Provider<Context> contextProvider;

  public FavouriteViewHolder_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FavouriteViewHolder> create(Provider<Context> contextProvider) {
    return new FavouriteViewHolder_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FavouriteViewHolder instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FavouriteViewHolder instance, Context context) {
    instance.context = context;
  }
}
