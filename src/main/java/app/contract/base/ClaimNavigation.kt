package app.contract.base

import declaration.DeclarationStep

/**
 * Marker interface adding no members beyond DeclarationStep.
 */
interface ClaimNavigation : DeclarationStep
