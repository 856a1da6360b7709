package app.steps

import app.logging.Logger

/**
 * This class is responsible for managing navigation through a list of steps.
 * The list of steps could be predetermined, for example through an enum of possible values.
 * @property steps The initial list of all possible steps.
 */
class StepNavigator<T> (steps: List<T>) : StepNavigation<T> {

    // A copy: the callers hand in read-only lists, and inserts and removals stay in here.
    val steps: MutableList<T> = steps.toMutableList()

    /**
     * The steps that were inserted into the step list while advancing.
     * This list is dynamic, meaning it can change when steps are removed.
     * @property history The list of inserted steps.
     */
    private val history = mutableListOf<T>()


    /**
     * The index representing the current position in the step list.
     * This variable is used to track the current step and change it
     * when navigating backward or forward.
     * @property cursor The index of the current step in the list.
     */
    private var cursor = 0

    /**
     * Inserts a given step immediately after the current index in the step list
     * and records it in [history].
     *
     * @param step The step to be inserted into the list.
     */
    private fun insertAfterCurrent(step: T) {
        // The step goes right after the cursor, so the next advance lands on it. For example,
        // cursor 1 in [A, B, C] with X gives [A, B, X, C].
        steps.add(cursor + 1, step)
        history.add(step)
    }

    /**
     * Removes the given step from the step list where it is the current one.
     *
     * @param step The step to be removed from the list.
     */
    private fun removeEqualSteps(step: T) {
        // Only the entry at the cursor is dropped; a predetermined step equal to it stays.
        if (steps.getOrNull(cursor)?.let { isSameStep(step, it) } == true) steps.removeAt(cursor)
    }

    private fun isSameStep(step: Any?, it: T) = it == step

    /**
     * Navigates to the previous step in the step list.
     * If the current step was an inserted one, it is dropped from [history] and from the step list.
     */
    override fun previous(): T? {
        // Only an inserted step is taken out when going back. Predetermined steps stay in the
        // list.
        val currentStepIndex = history.indexOfFirst { it ==  current()}
        if(currentStepIndex >= 0 ) {
            history.removeAt(currentStepIndex)
            // After the removal the cursor index points at the following step, and the decrement
            // then lands before it. For example, [A, B, X, C] at X (cursor 2) becomes [A, B, C] at
            // B (cursor 1).
            current()?.let { removeEqualSteps(it) }
        }

        //go back in the steps list if we can
        return if (cursor > 0) {
            cursor--
            return current()
        } else null
    }

    /**
     * Moves to a specific step in the list.
     * @param step The desired step to navigate to.
     */
    fun moveTo(step: T) {
        // indexOf gives -1 for an absent step, so current() then returns null and progress()
        // returns 0.
        cursor = this.steps.indexOf(step)
    }

    /**
     * Returns the total number of steps in the list.
     * @return The number of steps in the list.
     */
    override fun stepCount(): Int {
        val stepCount = steps.size
        Logger.logVerbose(this::class.java.simpleName, "number of steps = $stepCount")
        return stepCount
    }

    /**
     * Returns the current step based on the [cursor] index, or null if the index is out of bounds.
     * @return The current step.
     */
    override fun current(): T? {
        val currentStep= steps.getOrNull(cursor)
        Logger.logVerbose(this::class.java.simpleName, "current step = $currentStep")
        return currentStep
    }

    /**
     * Returns the current progress based on the [cursor] index.
     * The first step has an index of 0, so we add 1 for the progress.
     * @return The current progress.
     */
    override fun progress(): Int {
        // Progress is one-based, so cursor 2 reports 3.
        val currentProgress=  cursor + 1
        Logger.logVerbose(this::class.java.simpleName, "current progress = $currentProgress")
        return currentProgress
    }


    /**
     * Returns the list of previously visited steps.
     * @return The steps up to and including the current one, or all steps if that range is invalid.
     */
    override fun getHistory(): List<T> {
        return try {
            // The end index is exclusive, hence cursor + 1. An out-of-range cursor such as -1
            // throws here and falls back to the whole list. The result is a view of steps, not a
            // copy.
            steps.subList(0, cursor + 1)
        }catch (_: Exception){
            steps
        }
    }

    /**
     * Advances to the next step in the list.
     * If the current step is the last one, the cursor stays and null is returned.
     * A given step is first inserted right after the current one.
     *
     * @param step An optional step to insert after the current one before advancing.
     */
    override fun advance(step: T?): T? {
        // The step is inserted before the bounds check, so advancing with a step moves on even
        // from the last position.
        step?.let { insertAfterCurrent(it) }

        // Without a step at the last position, the cursor stays and null is returned.
        return if (cursor < steps.size - 1) {
            cursor++
            current()
        } else null
    }

}
