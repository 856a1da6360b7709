/*
 * Walks a mutable step list by index. goNext can splice an extra step right after the current one,
 * and goBack drops that step again when leaving it backwards. visitedSteps records only spliced
 * steps, which is how goBack tells them from planned ones.
 */
package appointment3

import app.logging.Logger

class StepNavigatorImpl(
    val steps: MutableList<FlowStep>
) : StepNavigator {

    private val visitedSteps = mutableListOf<FlowStep>()
    private var currentIndex = 0

    private fun insertAfterCurrent(step: FlowStep) {
        // For example, at index 1 of [Profile, Schedule, Confirm], goNext(Claim) gives [Profile,
        // Schedule, Claim, Confirm] and then moves to index 2, Claim.
        steps.add(currentIndex + 1, step)
        visitedSteps.add(step)
    }

    fun setCurrentStep(step: FlowStep) {
        // A step not in the list sets the index to -1, so getCurrentStep returns null and
        // getProgress 0.
        currentIndex = steps.indexOf(step)
    }

    private fun removeStep(step: FlowStep) {
        steps.removeAll { isSameStep(step, it) }
    }

    private fun isSameStep(step: FlowStep, it: FlowStep) =
        it == step

    override fun goBack(): FlowStep? {
        // A step inserted while going forward is dropped again when leaving it backwards
        val position = visitedSteps.indexOfFirst { it == getCurrentStep() }
        if (position >= 0) {
            visitedSteps.removeAt(position)
            // Removal happens before the decrement, so the index then lands on the step before the
            // removed one.
            getCurrentStep()?.also { removeStep(it) }
        }

        return if (currentIndex > 0) {
            currentIndex--
            getCurrentStep()
        } else {
            null
        }
    }

    override fun goNext(step: FlowStep?): FlowStep? {
        step?.also { insertAfterCurrent(it) }
        return if (currentIndex < steps.size - 1) {
            currentIndex++
            getCurrentStep()
        } else {
            null
        }
    }

    override fun getStepCount(): Int {
        val size = steps.size
        Logger.logVerbose(TAG, "number of steps = $size")
        return size
    }

    override fun getCurrentStep(): FlowStep? {
        val current = steps.getOrNull(currentIndex)
        Logger.logVerbose(TAG, "current step = $current")
        return current
    }

    override fun getProgress(): Int {
        val progress = currentIndex + 1
        Logger.logVerbose(TAG, "current progress = $progress")
        return progress
    }

    override fun getPath(): List<FlowStep> {
        val path = try {
            // An index past the end makes subList throw, and the whole list is returned instead.
            steps.subList(0, currentIndex + 1)
        } catch (e: Exception) {
            steps
        }
        return path
    }

    companion object {
        private val TAG: String = StepNavigatorImpl::class.java.simpleName
    }
}
