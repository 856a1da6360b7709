/*
 * Marker interface for claim steps; it adds nothing to DeclarationStep.
 */
package app.claim.contract2

import mitatra.DeclarationStep

interface ClaimStepContract: DeclarationStep {
}
