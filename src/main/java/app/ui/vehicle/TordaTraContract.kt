package app.ui.vehicle

import EK.DeclarationStep

/**
 * Adds no members; gives the damage-area step its own type.
 */
interface TordaTraContract : DeclarationStep
