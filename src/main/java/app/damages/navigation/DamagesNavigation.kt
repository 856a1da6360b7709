/*
 * Ties damage-step navigation to DeclarationStep and adds no members of its own.
 */
package app.damages.navigation

import mitatra.DeclarationStep

public interface DamagesNavigation : DeclarationStep
