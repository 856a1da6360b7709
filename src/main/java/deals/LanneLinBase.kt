/*
 * Declares the API of a deals flow coordinator on top of LifecycleAwareBase and DealsContract. It
 * covers callback setters, back and continue handling, step index and count, tracking info for the
 * current step, and suspend loading of step Fragments.
 */
package deals

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.tracking2.TrackerView

abstract class LanneLinBase: LifecycleAwareBase(), DealsContract {

    abstract fun setStepListener(listener: ((Fragment) -> Unit)?)

    abstract fun setContinueCallback(callback: (() -> Unit)?)

    abstract fun onBack()

    abstract fun onContinue()

    abstract fun getStepCount(): Int

    abstract fun getStepIndex(): Int

    abstract fun setSecondaryStepListener(listener: ((Fragment) -> Unit)?)

    abstract fun setSelectionListener(listener: ((Int, Int) -> Unit)?)

    abstract fun setRetryCallback(callback: (() -> Unit)?)

    abstract fun getCurrentStepInfo(): TrackerView?

    abstract suspend fun loadControllers(): List<Fragment>

}
