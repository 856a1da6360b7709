/*
 * Abstract base for a step-by-step termination flow that joins lifecycle handling, step navigation
 * and step actions. It exposes step counts and the current step's tracker view, plus callback
 * slots that the hosting screen sets to receive created fragments, previews, errors, progress,
 * back and close events.
 */
package app.contract.termination3

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.lifecycle.LifecycleListener
import app.tracking2.TrackerView
import contract.termination.actions.StepActionListener
import contract.termination.navigation.TerminationNavigation
import contract.termination2.TerminationState

abstract class EvdaVoPresenter : LifecycleAwareBase(), LifecycleListener, TerminationNavigation,
    StepActionListener {

    abstract var onBackListener: (() -> Unit)?
    abstract var onFragmentCreated: ((Fragment) -> Unit)?
    abstract suspend fun getFragments(): List<Fragment>
    abstract var onError: ((TerminationState) -> Unit)?
    abstract fun onNavigateBack()
    abstract fun onDismiss()
    abstract val totalSteps: Int
    abstract val currentStepIndex: Int
    abstract var onCloseListener: (() -> Unit)?
    abstract var onStepProgress: ((Int, Int) -> Unit)?
    abstract val stepContent: TrackerView?
    abstract var onPreviewFragment: ((Fragment) -> Unit)?

}
