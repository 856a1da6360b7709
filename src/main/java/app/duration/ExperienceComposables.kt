/*
 * Holds composable lambdas: one shows the insurance break screen with default state and empty
 * callbacks, the other a duration label.
 */
package app.duration

import androidx.compose.runtime.Composable

object ExperienceComposables {

    val contentLambda: @Composable () -> Unit = {
        InsuranceBreakScreen(CQRagInsuranceBreakHistoryViewState(), {}, {}, {}, {})
    }

    val durationLambda: @Composable (Experience.HadExperience.ExperienceDuration) -> Unit =
        { duration ->
            DurationLabel(duration)
        }
}
