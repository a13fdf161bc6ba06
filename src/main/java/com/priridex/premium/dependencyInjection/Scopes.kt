/*
 * Holds the scope annotation that ties a provider's single instance to its component.
 */
package com.priridex.premium.dependencyInjection

import javax.inject.Scope

class Scopes {

    /** One instance per PremiumPriridexComponent. */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PremiumPriridex
}
