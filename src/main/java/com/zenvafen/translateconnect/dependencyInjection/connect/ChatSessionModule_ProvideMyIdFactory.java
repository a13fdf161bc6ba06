/*
 * Supplies the signed-in user's id from a ChatSessionModule, as a factory object or through the
 * static proxy that calls the module directly.
 */
package com.zenvafen.translateconnect.dependencyInjection.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSessionModule_ProvideMyIdFactory implements Factory<String> {
  private final ChatSessionModule module;

  public ChatSessionModule_ProvideMyIdFactory(ChatSessionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Null is rejected with a NullPointerException; the static proxy below performs no such check.
    return Preconditions.checkNotNull(
        module.provideMyId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ChatSessionModule module) {
    return new ChatSessionModule_ProvideMyIdFactory(module);
  }

  /** Proxies {@link ChatSessionModule#provideMyId()} */
  public static String proxyProvideMyId(ChatSessionModule instance) {
    return instance.provideMyId();
  }
}
