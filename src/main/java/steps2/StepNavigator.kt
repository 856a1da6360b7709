package steps2

import app.logging.Logger
import questionnaire.TrackerKey

/**
 * Step navigator
 */
class StepNavigator(
  val steps: MutableList<TrackerKey>
): Navigator {

  companion object {
    private val TAG = StepNavigator::class.java.simpleName
  }
  private val history: MutableList<TrackerKey> = ArrayList()
  private var currentIndex = 0

  /**
   * Add one step after the current step to the existing step list.
   */
  private fun insertStep(step: TrackerKey) {
    steps.add(currentIndex + 1, step)
    history.add(step) // maintain previous steps
  }

  /**
   * Remove step from existing step list.
   */
  private fun removeStep(step: TrackerKey) {
    // Removes only the entry at currentIndex, not other equal entries.
    if (steps.getOrNull(currentIndex) == step) steps.removeAt(currentIndex)
  }

  /**
   * Move back to a previously made step.
   */
  override fun goBack(): TrackerKey? {
    // Only steps inserted by goNext are in history, so only those are deleted from steps on the
    // way back. Example: with steps [A, B] at index 0, goNext(C) gives [A, C, B] at C, and goBack
    // turns that back into [A, B] and returns A.
    val index = history.indexOfFirst { step -> step == currentStep }
    if (index >= 0) {
      history.removeAt(index)
      currentStep?.let {
        removeStep(it)
      }
    }
    if (currentIndex > 0) {
      currentIndex--
      return currentStep
    }
    return null
  }

  /**
   * Move forward by inserting a new step to the current step followed existing steps.
   */
  override fun goNext(step: TrackerKey?): TrackerKey? {
    step?.let {
      insertStep(it)
    }
    // A non-null step always makes room to advance. With null at the last index, the index stays
    // put and null is returned.
    return if (currentIndex < steps.size - 1) {
      currentIndex++
      currentStep
    } else {
      null
    }
  }

  /**
   * Jump to a particular checkpoint.
   */
  fun jumpTo(step: TrackerKey) {
    // indexOf gives -1 for an absent step, so currentStep becomes null and progress 0.
    currentIndex = steps.indexOf(step)
  }

  /**
   * Get number of steps in the current list.
   */
  override fun getStepCount(): Int {
    val count = steps.size
    Logger.logVerbose(TAG, "number of steps = $count")
    return count
  }

  /**
   * Get tracker of current step.
   *
   * @return null if there is no step at the current index.
   */
  override val currentStep: TrackerKey?
    get() {
      val current = steps.getOrNull(currentIndex)
      Logger.logVerbose(TAG, "current step = $current")
      return current
    }

  /**
   * Get current progress of step list.
   */
  override fun getProgress(): Int {
    val progress = currentIndex + 1
    Logger.logVerbose(TAG, "current progress = $progress")
    return progress
  }

  /**
   * Get visited steps including uncompleted step.
   */
  override fun getVisitedSteps() = try {
    // subList throws when currentIndex + 1 exceeds the size, and the whole list is returned then.
    steps.subList(0, currentIndex + 1)
  } catch (e: Exception) {
    steps
  }
}
