package com.zenvafen.translateconnect.dependencyInjection.conversations;

import dagger.Subcomponent;

/**
 * The one-device Talk screen's graph.
 */
@Subcomponent(modules = TalkModule.class)
public interface TalkComponent {
}
