/*
 * Graph for the Connect screens: it fills the users fragment and opens either a one-device Talk
 * graph or a two-device chat graph, chosen by the module type passed.
 */
package com.zenvafen.translateconnect.dependencyInjection.connect;

import com.zenvafen.translateconnect.app.users.view.V2VUsersFragment;
import com.zenvafen.translateconnect.dependencyInjection.conversations.TalkComponent;
import com.zenvafen.translateconnect.dependencyInjection.conversations.TalkModule;

import dagger.Subcomponent;

@Subcomponent(modules = ConnectModule.class)
public interface ConnectComponent {

    TalkComponent plus(TalkModule module);

    ChatSessionComponent plus(ChatSessionModule module);

    void inject(V2VUsersFragment fragment);
}
