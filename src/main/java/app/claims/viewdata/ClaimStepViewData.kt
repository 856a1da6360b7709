/*
 * Progress indicator state: step of stepCount, both at least 1, plus an animation flag.
 */
package app.claims.viewdata

import androidx.annotation.IntRange

data class ClaimStepViewData(
    @IntRange(from = 1) val step: Int,
    @IntRange(from = 1) val stepCount: Int,
    val lastStepAnimated: Boolean
)
