package app.navigation.steps

import app.logging.Logger
import app.tracker.TrackerViewHolder
import searchmethod.SearchMethodProvider

/**
 * PathNavigator stores a path of steps and allows to move back and forth
 * The path is the part of the list of steps up to the current step
 */
class PathNavigator(
    indexer: SearchMethodProvider
) : StepNavigator {
    // full list of steps, starting with the ones provided by the indexer
    private val steps: MutableList<TrackerViewHolder>
    /**
     * Position in steps; path is steps[0..index] and progress is index + 1.
     */
    private var index = 0

    private fun insertStep(step: TrackerViewHolder) {
        // Inserted right after the current step so the next advance lands on it, and recorded in
        // history so undo can take it out again.
        steps.add(index + 1, step)
        history.add(step)
    }

    private fun removeStep(step: TrackerViewHolder) {
        // Removes only the entry at the current position, not other equal entries.
        if (steps.getOrNull(index)?.let { isSameStep(step, it) } == true) steps.removeAt(index)
    }

    private fun isSameStep(step: TrackerViewHolder, item: TrackerViewHolder): Boolean {
        return item == step
    }

    override fun undo(): TrackerViewHolder? {
        // Only steps added through next are removed; steps from the indexer stay. Example: [A, B]
        // plus next(X) gives [A, X, B] at index 1; undo removes X and returns A.
        val index = history.indexOfFirst { it == currentStep }
        if (index >= 0) {
            history.removeAt(index)
            currentStep?.let { removeStep(it) }
        }
        // At index 0 this returns null, even if a step was removed above.
        if (this.index > 0) {
            this.index--
            return currentStep
        }
        return null
    }

    override fun next(step: TrackerViewHolder?): TrackerViewHolder? {
        step?.let { insertStep(it) }
        var result: TrackerViewHolder? = null
        // After an insertion a step always lies ahead, so a non-null step always advances.
        if (this.index < steps.size - 1) {
            this.index++
            result = currentStep
        }
        return result
    }

    override val path: List<TrackerViewHolder>
        get() {
            return try {
                // Falls back to the whole list when index + 1 exceeds its size.
                steps.subList(0, index + 1)
            } catch (e: Exception) {
                steps
            }
        }

    override val stepCount: Int
        get() {
            val result = steps.size
            Logger.logVerbose(TAG, "number of steps = $result")
            return result
        }
    override val currentStep: TrackerViewHolder?
        get() {
            val result = steps.getOrNull(index)
            Logger.logVerbose(TAG, "current step = $result")
            return result
        }

    override val progress: Int
        get() {
            val result = index + 1
            Logger.logVerbose(TAG, "current progress = $result")
            return result
        }

    // list of steps that have been explicitly added. Needed to iterate back
    private val history: MutableList<TrackerViewHolder> = ArrayList()

    companion object {
        private val TAG = PathNavigator::class.java.simpleName
    }

    init {
        // A copy, so inserts and removals never touch the provider's list.
        steps = indexer.getAvailableSearchMethods()
            .toMutableList()
    }
}
