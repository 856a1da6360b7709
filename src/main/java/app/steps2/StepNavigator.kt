/*
 * Moves a current index through a caller-supplied mutable list of SignupExplanationTracker steps
 * and edits that list in place. advanceWith can splice a step right after the current one and
 * records it in history. goBack removes a recorded step from both history and the list when it is
 * left, before stepping back. Progress is reported 1-based, and there is no seek operation.
 */
package app.steps2

import app.logging.Logger
import signup.explanation.tracker.SignupExplanationTracker

class StepNavigator(val steps: MutableList<SignupExplanationTracker>) {

    companion object {
        private val TAG = StepNavigator::class.java.simpleName
    }

    // Steps inserted through advanceWith, so they can be dropped again when going back
    private val history = mutableListOf<SignupExplanationTracker>()

    /**
     * Zero-based position in steps; getProgress reports index + 1.
     */
    private var index = 0

    private fun insertNext(step: SignupExplanationTracker) {
        // Needs index + 1 <= steps.size, which holds while index points at an existing step.
        steps.add(index + 1, step)
        history.add(step)
    }

    private fun removeStep(step: SignupExplanationTracker) {
        // Drops only the entry at the current position, not other equal entries.
        if (steps.getOrNull(index)?.let { isSameStep(step, it) } == true) steps.removeAt(index)
    }

    private fun isSameStep(step: SignupExplanationTracker, other: SignupExplanationTracker): Boolean {
        return other == step
    }

    fun getPassedSteps() : List<SignupExplanationTracker> {
        return try {
            // Returns a view backed by steps, not a copy. If index + 1 exceeds the size, the whole
            // list is returned instead.
            steps.subList(0, index + 1)
        } catch (e: Exception) {
            steps
        }
    }

    fun getProgress(): Int {
        val logMessage = "current progress = ${index + 1}"
        Logger.logVerbose(TAG, logMessage)
        return index + 1
    }

    fun getCurrentStep(): SignupExplanationTracker? {
        val logMessage = "current step = ${steps.getOrNull(index)}"
        Logger.logVerbose(TAG, logMessage)
        return steps.getOrNull(index)
    }

    fun getStepCount(): Int {
        val logMessage = "number of steps = ${steps.size}"
        Logger.logVerbose(TAG, logMessage)
        return steps.size
    }

    fun goBack(): SignupExplanationTracker? {
        // A dynamically inserted current step is removed from the flow when leaving it
        val historyIndex = history.indexOfFirst { it == getCurrentStep() }
        if (historyIndex >= 0) {
            history.removeAt(historyIndex)
            // Example: steps [A, X, B] at index 1 with X in history. X is removed, giving [A, B]
            // with B in slot 1, and the decrement below then lands on A.
            getCurrentStep()?.let { removeStep(it) }
        }

        // At the first step, null is returned and the index stays 0.
        if (index > 0) {
            index--
            return getCurrentStep()
        }
        return null
    }

    fun advanceWith(step: SignupExplanationTracker?) : SignupExplanationTracker? {
        step?.let {
            insertNext(it)
        }
        // Example: steps [A, B] at index 1 with no argument returns null. Passing X gives [A, B,
        // X] and moves to X.
        if (index < steps.size - 1) {
            index++
            return getCurrentStep()
        }
        return null
    }
}
