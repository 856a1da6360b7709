/*
 * Tracks the user's position in a caller-owned, mutable list of steps, using currentStep as an
 * index into it. next can splice an extra step right after the current one and also records it in
 * a private list. previous checks that list, so a spliced step is dropped from steps again when
 * the user leaves it backwards. Progress is the index plus one.
 */
package app.garnemex.steps

import app.logging.Logger
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep

class GarneMexStepNavigator(
    val steps: MutableList<GarneMexStep>,
) : StepNavigator {

    companion object {

        private val TAG: String = GarneMexStepNavigator::class.java.simpleName
    }

    /**
     * Steps spliced in by next; an entry is removed once previous leaves it.
     */
    private val list: MutableList<GarneMexStep> = mutableListOf()

    private var currentStep: Int = 0
    private fun insertIntoList(insert: GarneMexStep) {
        // Inserting at currentStep + 1 makes the new step the very next one: steps [A, B] at index
        // 0 plus X gives [A, X, B], and next returns X.
        this.steps.add(this.currentStep + 1, insert)
        list.add(insert)
    }

    private fun removeFromList(matching: GarneMexStep) {
        // Removes every equal occurrence, not only the one at the current index.
        steps.removeAll { it == matching }
    }

    override fun next(insert: GarneMexStep?): GarneMexStep? =
        insert?.let {
                insertIntoList(it)
            }
            .let {
                    // On the last step the index stays put and null is returned, although a step
                    // passed on that call has already been inserted.
                    if (currentStep < steps.size - 1) {
                        currentStep++
                        getCurrent()
                    } else {
                        null
                    }
                }

    /**
     * A step that was inserted through [next] is removed again when navigating back from it.
     */
    override fun previous(): GarneMexStep? {
        list.indexOfFirst {
                it == getCurrent()
            }
            .let {
                // A spliced step is removed before stepping back: with [A, X, B] at index 1 (X),
                // steps become [A, B] and the decrement then yields A.
                if (it > -1) {
                    list.removeAt(it)
                    getCurrent()?.let {
                        removeFromList(it)
                    }
                }
            }
        return if (currentStep > 0) {
            currentStep--
            getCurrent()
        } else null
    }

    fun moveTo(step: GarneMexStep) {
        // A step not in the list sets the index to -1, so getCurrent returns null and getProgress
        // returns 0.
        currentStep = steps.indexOf(step)
    }

    override fun getStepCount(): Int =
        this.steps.size.also {
            Logger.logVerbose(TAG, "number of steps = $it")
        }

    override fun getCurrent(): GarneMexStep? =
        this.steps.getOrNull(this.currentStep).also {
            Logger.logVerbose(TAG, "current step = $it")
        }

    override fun getProgress(): Int =
        (this.currentStep + 1).also {
            Logger.logVerbose(TAG, "current progress = $it")
        }
    
    override fun getVisitedSteps(): List<GarneMexStep> =
        try {
            // If currentStep + 1 lies past the end, subList throws and the whole list is returned;
            // otherwise the result is a view backed by steps.
            steps.subList(0, this.currentStep + 1)
        } catch (e: Exception) {
            steps
        }
}
