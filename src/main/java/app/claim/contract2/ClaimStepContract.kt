package app.claim.contract2

import EK.DeclarationStep

/**
 * Adds no members and only tags a DeclarationStep as a claim step.
 */
interface ClaimStepContract: DeclarationStep {
}
