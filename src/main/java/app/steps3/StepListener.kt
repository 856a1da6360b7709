/*
 * Receives start and finish callbacks for a step, each with the ScreenRouter it came from.
 */
package app.steps3

import navigation.routing.ScreenRouter

interface StepListener {
    fun onStepStarted(from: ScreenRouter)

    fun onStepFinished(from: ScreenRouter)
}
