/*
 * Walks a mutable copy of the indexer's step list by index. Callers can splice extra steps in just
 * ahead of the current one, and those steps are dropped again on the way back. history records
 * only the spliced steps, which is how requestBack tells a spliced step from an original one.
 * After each move, updateStepsBehind compares the group ordinals of the old and new step to keep
 * stepsBehind as the position inside the current group.
 */
package steps.navigation

import form.InsuranceFormField
import app.logging.Logger
import app.subscription.search2.SubscriptionStep

/**
 * Step navigator default implementation.
 *
 * A step passed to [requestNext] is inserted right after the current step and removed again
 * when navigating back from it.
 *
 * Note that [DefaultStepNavigator] is not thread safe.
 */
internal class DefaultStepNavigator(indexer: StepIndexer) : StepNavigator {
    private val steps = indexer.getSteps().toMutableList()
    private val history = mutableListOf<InsuranceFormField>()
    private var currentIndex = 0

    override var stepsBehind: Int = 0
        private set

    companion object {
        private val TAG: String = DefaultStepNavigator::class.java.simpleName

        /**
         * Two steps are considered to be the same using reference equality.
         */
        private fun isSameStep(step: InsuranceFormField, other: InsuranceFormField) = other === step
    }

    private fun forceNext(step: InsuranceFormField) {
        Logger.logInfo(TAG, "forceNext(step: $step)")
        // The step is inserted directly after the current index, so the increment in requestNext
        // lands on it.
        steps.add(currentIndex + 1, step)
        history.add(step)
    }

    private fun remove(step: InsuranceFormField) {
        Logger.logInfo(TAG, "remove(step: $step)")
        // Matches by reference and removes only the occurrence at the current position.
        if (steps.getOrNull(currentIndex)?.let { isSameStep(step, it) } == true) steps.removeAt(currentIndex)
    }

    private fun updateStepsBehind(
        oldStep: InsuranceFormField?,
        oldIndex: Int
    ) {
        val oldGroup = oldStep?.group

        val oldStepGroupPriority = oldGroup?.ordinal ?: 0

        // Make sure we have enough steps and index within bounds.
        val currentStep = steps.getOrNull(currentIndex)
        val currentGroup = currentStep?.group
        val currentStepGroupPriority = currentGroup?.ordinal ?: 0

        // Entering a later group restarts the in-group count at 0, and a null step counts as
        // ordinal 0.
        if (currentStepGroupPriority > oldStepGroupPriority) {
            stepsBehind = 0
        } else if (currentStepGroupPriority < oldStepGroupPriority) {
            // Moving back into an earlier group assumes arrival at its last step. For example, 4
            // steps in that group give stepsBehind 3.
            stepsBehind = steps.count { it.group == currentGroup } - 1
        } else {
            // Within the same group the count shifts by the index delta. For example, moving from
            // index 3 to 4 raises stepsBehind from 2 to 3.
            stepsBehind += currentIndex - oldIndex
        }
    }

    override fun requestBack(): InsuranceFormField? {
        Logger.logInfo(TAG, "requestBack()")
        val oldStep = currentStep
        val oldIndex = currentIndex
        val backStep = currentStep

        backStep?.let { step ->
            history.indexOfFirst { it === step }.takeIf { it >= 0 }?.let {
                history.removeAt(it)
                remove(step)
            }
        }

        // After a removal at currentIndex, the decrement still lands on the step before the
        // removed one. At index 0 the index stays put.
        if (currentIndex > 0) --currentIndex

        updateStepsBehind(oldStep, oldIndex)
        val newStep = currentStep
        Logger.logInfo(TAG, "requestBack() current step = $newStep")
        Logger.logInfo(TAG, "requestBack() current index = $currentIndex")

        return newStep
    }

    override fun requestNext(step: InsuranceFormField?): InsuranceFormField? {
        val oldStep = currentStep
        val oldIndex = currentIndex

        step?.let { forceNext(it) }

        // At the last step nothing moves and null is returned, leaving currentIndex and
        // stepsBehind unchanged.
        val newStep = takeIf { currentIndex < steps.size - 1 }?.let {
            ++currentIndex
            currentStep
        }

        updateStepsBehind(oldStep, oldIndex)
        return newStep
    }

    override fun countStepsInGroup(group: SubscriptionStep): Int {
        return steps.count { step ->
            step.group == group
        }
    }

    override val stepCount: Int
        get() = steps.size.also {
            Logger.logInfo(TAG, "number of steps = $it")
        }

    override val currentStep: InsuranceFormField?
        get() {
            // An out-of-range index, including one into an empty step list, yields null instead of
            // throwing.
            val step = if (currentIndex < 0 || currentIndex >= steps.size) null else steps[currentIndex]

            Logger.logInfo(TAG, "current step = $step")
            return step
        }
}
