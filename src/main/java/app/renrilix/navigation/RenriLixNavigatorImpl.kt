/*
 * Moves a current index through a caller-supplied mutable step list and edits that list in place.
 * advanceWith can splice a step right after the current one and records it in history. goBack
 * consults history and removes such a step from the list when the user leaves it backwards.
 * Inserted steps therefore exist only while they lie on the path taken. Progress is reported
 * 1-based, and getPassedSteps returns the prefix up to and including the current step.
 */
package app.renrilix.navigation

import app.logging.Logger
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep

class RenriLixNavigatorImpl(override val steps: MutableList<RenriLixStep>) : RenriLixNavigator {

    companion object {
        private val TAG = RenriLixNavigatorImpl::class.java.simpleName
    }

    // Steps inserted through advanceWith, so they can be dropped again when going back
    private val history = mutableListOf<RenriLixStep>()

    /**
     * Zero-based position in steps. It is changed only by goBack, advanceWith and seekTo.
     */
    private var index = 0

    private fun insertNext(step: RenriLixStep) {
        // Needs index + 1 <= steps.size, which holds while index points at an existing step.
        steps.add(index + 1, step)
        history.add(step)
    }

    private fun removeStep(step: RenriLixStep) {
        // Only the current slot is checked, using the step type's equality.
        if (steps.getOrNull(index)?.let { isSameStep(step, it) } == true) {
            steps.removeAt(index)
        }
    }

    private fun isSameStep(step: RenriLixStep, other: RenriLixStep): Boolean {
        return other == step
    }

    override fun getPassedSteps() : List<RenriLixStep> {
        return try {
            // Returns a view backed by steps, not a copy. If index + 1 exceeds the size, the catch
            // returns the whole list instead. Example: with 3 steps and index 2, all three are
            // returned.
            steps.subList(0, index + 1)
        } catch (e: Exception) {
            steps
        }
    }

    override fun getProgress(): Int {
        val logMessage = "current progress = ${index + 1}"
        Logger.logVerbose(TAG, logMessage)
        return index + 1
    }

    override fun getCurrentStep(): RenriLixStep? {
        val logMessage = "current step = ${steps.getOrNull(index)}"
        Logger.logVerbose(TAG, logMessage)
        return steps.getOrNull(index)
    }

    override fun getStepCount(): Int {
        val logMessage = "number of steps = ${steps.size}"
        Logger.logVerbose(TAG, logMessage)
        return steps.size
    }

    override fun goBack(): RenriLixStep? {
        // A dynamically inserted current step is removed from the flow when leaving it
        val historyIndex = history.indexOfFirst { it == getCurrentStep() }
        if (historyIndex >= 0) {
            history.removeAt(historyIndex)
            // Removes the current entry only. The next step then shifts into the current slot before
            // the decrement.
            getCurrentStep()?.let { removeStep(it) }
        }

        // Example: steps [A, X, B] with X inserted and index 1. goBack removes X, giving [A, B],
        // then index drops to 0 and A is returned. At index 0, null is returned, but any removal
        // above has already happened.
        if (index > 0) {
            index--
            return getCurrentStep()
        }
        return null
    }

    override fun advanceWith(step: RenriLixStep?) : RenriLixStep? {
        // Insertion runs before the bounds check, so a supplied step always passes it and becomes
        // current.
        step?.let {
            insertNext(it)
        }
        // On the last step with a null argument, the index stays put and null is returned.
        if (index < steps.size - 1) {
            index++
            return getCurrentStep()
        }
        return null
    }

    override fun seekTo(step: RenriLixStep) {
        // Moves to the first equal entry. An unknown step leaves the position unchanged, and
        // history is not touched.
        val index = steps.indexOfFirst { it == step }
        if (index >= 0) {
            this.index = index
        }
    }
}
