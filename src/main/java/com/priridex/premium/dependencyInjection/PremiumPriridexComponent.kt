/*
 * Dagger component that exposes one object, the view-model factory, built from
 * PremiumPriridexModule and held once per component.
 */
package com.priridex.premium.dependencyInjection

import com.priridex.premium.view.ConversationPanelVMFactory
import dagger.Component

@Scopes.PremiumPriridex
@Component(modules = [PremiumPriridexModule::class])
interface PremiumPriridexComponent {

    fun conversationPanelVMFactory(): ConversationPanelVMFactory
}
