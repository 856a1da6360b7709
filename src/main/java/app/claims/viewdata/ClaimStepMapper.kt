/*
 * Maps a claim state to a progress indicator out of four steps, or to null when no indicator
 * should be shown. The when has no else branch, so every ClaimState must be listed.
 */
package app.claims.viewdata

import claim.model.ClaimState

// @formatter:off
fun ClaimState.toClaimStepViewData(): ClaimStepViewData? =
    when(this) {
        // Declared, OpeningAnomaly, Unknown and Abandon give null, and no state here produces step
        // 1.
        ClaimState.Declared -> null
        ClaimState.Opened -> ClaimStepViewData(step = 2, stepCount = 4, lastStepAnimated = true)
        ClaimState.Pending -> ClaimStepViewData(step = 3, stepCount = 4, lastStepAnimated = true)
        // All four ending states share the final step with the animation off.
        ClaimState.Closed -> ClaimStepViewData(step = 4, stepCount = 4, lastStepAnimated = false)
        ClaimState.Cancelled -> ClaimStepViewData(step = 4, stepCount = 4, lastStepAnimated = false)
        ClaimState.Refused -> ClaimStepViewData(step = 4, stepCount = 4, lastStepAnimated = false)
        ClaimState.Duplicate -> ClaimStepViewData(step = 4, stepCount = 4, lastStepAnimated = false)
        ClaimState.OpeningAnomaly -> null
        ClaimState.Unknown -> null
        ClaimState.Abandon -> null
    }
// @formatter:on
