package app.secondary.viewmodel

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.tracking2.TrackerView

/**
 * The view model of the added-driver quote steps, which the steps screen drives: it hands the
 * screen each step's fragment and the progress, and is the screen that an [ExclusionCallback] call
 * comes from.
 */
abstract class SourceScreen : LifecycleAwareBase() {

    abstract val totalSteps: Int

    abstract val currentStep: Int

    /** Runs the block with each step fragment to push. */
    abstract fun setFragmentReadyListener(block: (Fragment) -> Unit)

    /** Runs the block with each fragment to present over the steps. */
    abstract fun setFragmentAttachedListener(block: (Fragment) -> Unit)

    /** Runs the block when the top step is to be popped. */
    abstract fun setFinishListener(block: () -> Unit)

    abstract fun setBackListener(block: () -> Unit)

    abstract fun setNextListener(block: () -> Unit)

    /** Runs the block with the current step and the number of steps. */
    abstract fun setProgressListener(block: (Int, Int) -> Unit)

    /** The fragments of the steps answered so far, to rebuild the stack. */
    abstract suspend fun restoreAllFragments(): List<Fragment>

    abstract fun onNext()

    abstract fun onClose()

    /** The tracking view of the current step, if any. */
    abstract val stepInfo: TrackerView?
}
