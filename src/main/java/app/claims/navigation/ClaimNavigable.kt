package app.claims.navigation

import mitatra.DeclarationStep

/**
 * Declares no members of its own; it only extends DeclarationStep.
 */
interface ClaimNavigable: DeclarationStep
