package app.claims.callbacks2

import EK.DeclarationStep

/**
 * Declares no members of its own; it only extends DeclarationStep.
 */
interface ClaimRouteListener : DeclarationStep
