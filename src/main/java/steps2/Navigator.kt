package steps2

import questionnaire.TrackerKey

/**
 * Navigator interface that defines functions to move forward and backward through a list of steps.
 */
interface Navigator {
    /**
     * Move back to a previously made step.
     */
    fun goBack(): TrackerKey?

    /**
     * Move forward by inserting a new step to the current step followed existing steps.
     */
    fun goNext(step: TrackerKey?): TrackerKey?

    /**
     * Get number of steps in the current list.
     */
    fun getStepCount(): Int

    /**
     * Get tracker of current step.
     *
     * @return null if there is no step at the current index.
     */
    val currentStep: TrackerKey?

    /**
     * Get progress of current step.
     */
    fun getProgress(): Int

    /**
     * Get list of visited steps including uncompleted step.
     */
    fun getVisitedSteps(): List<TrackerKey>
}
