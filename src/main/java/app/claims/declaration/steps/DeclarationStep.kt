package app.claims.declaration.steps

import app.claims.navigation.StepNavigation

/**
 * Adds nothing beyond StepNavigation. Declaration steps share that navigation contract.
 */
interface DeclarationStep : StepNavigation
