package app.legal.api

import EK.DeclarationStep

/**
 * Adds no members; the contract is exactly what DeclarationStep declares.
 */
interface LegalContract: DeclarationStep
