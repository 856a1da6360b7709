package app.damages.navigation

import app.declaration.DeclarationStep

/**
 * It adds no members and only marks a DeclarationStep for the damages flow.
 */
public interface DamagesNavigation : DeclarationStep
