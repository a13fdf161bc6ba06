/*
 * Supplies the chat id from a ChatSessionModule, either as a reusable factory object or through
 * the static proxy that calls the module directly.
 */
package com.zenvafen.translateconnect.dependencyInjection.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSessionModule_ProvideChatIdFactory implements Factory<String> {
  private final ChatSessionModule module;

  public ChatSessionModule_ProvideChatIdFactory(ChatSessionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null chat id fails here with a NullPointerException carrying this message, not later where
    // the id is used.
    return Preconditions.checkNotNull(
        module.provideChatId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ChatSessionModule module) {
    return new ChatSessionModule_ProvideChatIdFactory(module);
  }

  /** Proxies {@link ChatSessionModule#provideChatId()} */
  public static String proxyProvideChatId(ChatSessionModule instance) {
    return instance.provideChatId();
  }
}
