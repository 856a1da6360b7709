package mitatra.navigation

import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

/**
 * A non-null step is inserted right after the current one before moving forward.
 */
interface StepNavigator {
    val steps: List<MitaTraStep>
    val currentStep: MitaTraStep?
    val previousSteps: List<MitaTraStep>
    val progress: Int
    val stepsUntilCurrent: List<MitaTraStep>
    fun next(step: MitaTraStep?): MitaTraStep?
    fun goTo(step: MitaTraStep)
    /**
     * Returns the new current step.
     *
     * If it returns null, we reached the first step in the navigator. A step inserted by [next]
     * is removed from the steps when it is undone.
     */
    fun undo(): MitaTraStep?
}
