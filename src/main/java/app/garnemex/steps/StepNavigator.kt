/*
 * Defines moving forward and back through a flow of steps, optionally inserting one when moving
 * forward, and reports the current step, count, progress and visited steps.
 */
package app.garnemex.steps

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep

interface StepNavigator {

    fun previous(): GarneMexStep?

    fun next(insert: GarneMexStep? = null): GarneMexStep?

    fun getStepCount(): Int

    fun getCurrent(): GarneMexStep?

    fun getProgress(): Int

    fun getVisitedSteps(): List<GarneMexStep>
}
