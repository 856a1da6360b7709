/*
 * Contract for walking an ordered RenriLixStep list: position, progress and count queries, going
 * back, advancing with an optional inserted step, and seeking.
 */
package app.renrilix.navigation

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep

interface RenriLixNavigator {
    val steps: List<RenriLixStep>
    fun getPassedSteps() : List<RenriLixStep>
    fun getProgress(): Int
    fun getCurrentStep(): RenriLixStep?
    fun getStepCount(): Int
    fun goBack(): RenriLixStep?
    fun advanceWith(step: RenriLixStep?) : RenriLixStep?
    fun seekTo(step: RenriLixStep)
}
