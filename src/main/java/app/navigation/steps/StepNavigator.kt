package app.navigation.steps

import app.tracker.TrackerViewHolder

/**
 * StepNavigator allows to move back and forward in a path of steps
 */
interface StepNavigator {
    val stepCount: Int
    val currentStep: TrackerViewHolder?
    val progress: Int
    val path: List<TrackerViewHolder>
    /**
     * A null step only advances; the result is null when no step lies ahead.
     */
    fun next(step: TrackerViewHolder?): TrackerViewHolder?
    fun undo(): TrackerViewHolder?
}
