package com.zenvafen.translateconnect.dependencyInjection.conversations;

/**
 * The Talk screen's graph adds nothing of its own to the connect graph above it.
 */
@dagger.Module
public class TalkModule {
}
