/*
 * Tracks a position in a mutable list of claim steps and moves forward, back, or straight to a
 * given step. A step passed to next is inserted just after the current one and remembered. When
 * undo leaves such a step, it removes it, so inserted steps disappear on the way back. All lookups
 * compare by reference.
 */
package mitatra.navigation

import app.logging.Logger
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

/**
 * Class internally manages the steps list to allow injection of steps.
 */
class ClaimStepNavigator(
    override val steps: MutableList<MitaTraStep>,
) : StepNavigator {
    companion object {
        private val TAG = ClaimStepNavigator::class.java.simpleName
    }

    private var currentIndex: Int = 0
    /**
     * Holds only the steps inserted through next, so undo can tell them apart from the list's own
     * steps.
     */
    private val visitedSteps: MutableList<MitaTraStep> = mutableListOf()

    /**
     * Inserts the step right after the current one. Multiple insertions will take the last
     * insertion preference and show at first.
     */
    private fun insertAfterCurrent(step: MitaTraStep) {
        steps.add(currentIndex + 1, step)
        visitedSteps.add(step)
    }

    private fun removeStep(step: MitaTraStep) {
        steps.removeAll { isSameStep(step, it) }
    }

    /**
     * Step comparison is based on referential equality.
     */
    private fun isSameStep(step: MitaTraStep, other: MitaTraStep): Boolean {
        return other === step
    }

    override fun undo(): MitaTraStep? {
        // Only a step inserted by next is found here. It is dropped from both lists before the
        // index moves back.
        val visitedIndex = visitedSteps.indexOfFirst { it === currentStep }
        if (visitedIndex >= 0) {
            visitedSteps.removeAt(visitedIndex)
            currentStep?.let { removeStep(it) }
        }

        return if (currentIndex > 0) {
            currentIndex--
            currentStep
        } else {
            null
        }
    }

    override fun next(step: MitaTraStep?): MitaTraStep? {
        step?.let { insertAfterCurrent(it) }
        // With a null step this only advances. At the last step it returns null and leaves the
        // index where it is.
        return if (currentIndex < steps.size - 1) {
            currentIndex++
            currentStep
        } else null
    }

    override fun goTo(step: MitaTraStep) {
        val position = steps.indexOfFirst { it === step }
        // An unknown step leaves the index unchanged.
        if (position >= 0) {
            currentIndex = position
        }
    }

    override val previousSteps: List<MitaTraStep>
        get() = try {
            steps.subList(0, currentIndex)
        } catch (e: Exception) {
            steps
        }

    override val currentStep: MitaTraStep?
        get() = steps.getOrNull(currentIndex).also {
            Logger.logVerbose(TAG, "current step = $it")
        }

    override val progress: Int
        get() = (currentIndex + 1).also {
            Logger.logVerbose(TAG, "current progress = $it")
        }

    override val stepsUntilCurrent: List<MitaTraStep>
        get() = try {
            // For an empty list this asks for subList(0, 1), which throws, so the empty list
            // itself is returned.
            steps.subList(0, currentIndex + 1)
        } catch (e: Exception) {
            steps
        }
}
