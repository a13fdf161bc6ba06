/*
 * Injects a two-device chat activity with the values of one ChatSessionModule and the enclosing
 * graphs.
 */
package com.zenvafen.translateconnect.dependencyInjection.connect;

import com.zenvafen.translateconnect.app.twodevices.view.V2VTwoDevicesActivity;

import dagger.Subcomponent;

@Subcomponent(modules = ChatSessionModule.class)
public interface ChatSessionComponent {

    void inject(V2VTwoDevicesActivity activity);
}
