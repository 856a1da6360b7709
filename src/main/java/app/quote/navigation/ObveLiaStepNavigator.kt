package app.quote.navigation

import app.logging.Logger
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep

/**
 * Class for Usual housing quote step navigation
 */
class ObveLiaStepNavigator(override val steps: MutableList<ObveLiaStep>) :
    StepNavigator {
    companion object {
        private val tag: String = ObveLiaStepNavigator::class.java.simpleName
    }

    /**
     * This list contains the steps inserted through [next], so that these steps can be discarded
     * if the user taps "back" to go back to a previous step.
     */
    private val history = ArrayList<ObveLiaStep>()
    /**
     * Position in steps; starting at 0 makes the first step current.
     */
    private var index = 0

    private fun addStep(step: ObveLiaStep) {
        // Inserted right after the current step so next() lands on it: [A, C], index 0, next(B)
        // gives [A, B, C] and returns B.
        steps.add(index + 1, step)
        history.add(step)
    }

    private fun removeFromHistory(step: ObveLiaStep) {
        // Removes only the step at the current position, not other equal steps.
        if (steps.getOrNull(index) == step) steps.removeAt(index)
    }

    override fun goBack(): ObveLiaStep? {
        // Shadows the field; the position is this.index below.
        val index = history.indexOfFirst { it == currentStep }
        // If the current step was inserted dynamically, drop it again.
        if (index >= 0) {
            history.removeAt(index)
            // Removed before decrementing, so the position then lands on the preceding step.
            currentStep?.let(this::removeFromHistory)
        }
        return when {
            this.index > 0 -> {
                this.index--
                this.currentStep
            }
            else -> {
                null
            }
        }
    }

    // Jumps to a specific step in the steps list.
    override fun jumpTo(step: ObveLiaStep) {
        val index = steps.indexOfFirst { it == step }
        if (index >= 0) {
            this.index = index
        }
    }

    override fun isReached(step: ObveLiaStep): Boolean {
        // subList throws once index + 1 exceeds size; the fallback counts every listed step as
        // reached.
        return try {
            steps.subList(0, index + 1).contains(step)
        } catch (e: Exception) {
            steps.contains(step)
        }
    }

    override fun next(lastExecutedStep: ObveLiaStep?): ObveLiaStep? {
        lastExecutedStep?.let(this::addStep)
        // A non-null lastExecutedStep was just inserted, so this always advances onto it.
        return if (index < steps.size - 1) {
            index++
            currentStep
        } else {
            null
        }
    }

    override val stepCount: Int
        get() {
            val count = steps.size
            Logger.logVerbose(tag, "number of steps = $count")
            return count
        }

    override val currentStep: ObveLiaStep?
        get() {
            // Null for an empty list or an out-of-range index.
            val step = steps.getOrNull(index)
            Logger.logVerbose(tag, "current step = $step")
            return step
        }

    override val progress: Int
        get() {
            // 1-based: index 0 reports progress 1.
            val progress = index + 1
            Logger.logVerbose(tag, "current progress = $progress")
            return progress
        }

    override val visitedSteps: List<ObveLiaStep>
        get() = try {
            steps.subList(0, index + 1)
        } catch (e: Exception) {
            steps
        }

}
