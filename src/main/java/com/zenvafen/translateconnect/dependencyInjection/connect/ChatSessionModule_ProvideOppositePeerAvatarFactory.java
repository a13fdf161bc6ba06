/*
 * Supplies the other user's avatar from a ChatSessionModule, as a factory or through the static
 * proxy.
 */
package com.zenvafen.translateconnect.dependencyInjection.connect;

import dagger.internal.Factory;

public final class ChatSessionModule_ProvideOppositePeerAvatarFactory implements Factory<String> {
  private final ChatSessionModule module;

  public ChatSessionModule_ProvideOppositePeerAvatarFactory(ChatSessionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // No null check, unlike the chat id and user id factories, because the provider method is
    // marked nullable, so null passes straight through.
    return module.provideOppositePeerAvatar();
  }

  public static Factory<String> create(ChatSessionModule module) {
    return new ChatSessionModule_ProvideOppositePeerAvatarFactory(module);
  }

  /** Proxies {@link ChatSessionModule#provideOppositePeerAvatar()} */
  public static String proxyProvideOppositePeerAvatar(ChatSessionModule instance) {
    return instance.provideOppositePeerAvatar();
  }
}
