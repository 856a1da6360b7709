/*
 * Declares how callers move forward, back or straight to an ObveLiaStep, and read the steps,
 * current step, visited steps, step count and progress.
 */
package app.quote.navigation

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep

interface StepNavigator {

    fun isReached(step: ObveLiaStep): Boolean

    fun next(lastExecutedStep: ObveLiaStep?): ObveLiaStep?

    fun goBack(): ObveLiaStep?

    // Jumps to a specific step in the steps list.
    fun jumpTo(step: ObveLiaStep)

    val steps: List<ObveLiaStep>

    val currentStep: ObveLiaStep?

    val visitedSteps: List<ObveLiaStep>

    val stepCount: Int

    val progress: Int

}
