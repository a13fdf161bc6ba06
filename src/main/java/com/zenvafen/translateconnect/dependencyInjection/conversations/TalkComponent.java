/*
 * Fills a one-device fragment with a speech recogniser from the enclosing speech graph and a
 * view-model factory from the root.
 */
package com.zenvafen.translateconnect.dependencyInjection.conversations;

import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceFragment;

import dagger.Subcomponent;

/**
 * The one-device Talk screen's graph.
 */
@Subcomponent(modules = TalkModule.class)
public interface TalkComponent {

    void inject(V2VOneDeviceFragment fragment);
}
