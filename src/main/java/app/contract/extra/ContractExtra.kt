package app.contract.extra

import declaration.DeclarationStep

/**
 * Marker interface adding no members beyond DeclarationStep.
 */
interface ContractExtra : DeclarationStep
