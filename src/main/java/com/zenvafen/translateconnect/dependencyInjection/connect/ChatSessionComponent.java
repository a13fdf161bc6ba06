package com.zenvafen.translateconnect.dependencyInjection.connect;

import dagger.Subcomponent;

@Subcomponent(modules = ChatSessionModule.class)
public interface ChatSessionComponent {
}
